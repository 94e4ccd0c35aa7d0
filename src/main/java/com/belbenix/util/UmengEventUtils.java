/*
 * Sends custom analytics events through Umeng's MobclickAgent. Some helpers attach an attribute
 * map (uid, product, RFQ or message id), others pass a single label string or nothing. The event
 * id is fixed except where the caller supplies eventId.
 */
package com.belbenix.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 友盟自定义事件
 */
public class UmengEventUtils {

    /** 事件 eventId，带上用户 uid */
    public static void toEventClick(Context context, String uid, String eventId) {
        // A new map is built on each call, so attributes never leak from one event to the next.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        MobclickAgent.onEvent(context, eventId, map);
    }

    public static void toProductDetailClick(Context context, String uid, String productId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("pid", productId);
        MobclickAgent.onEvent(context, "Product_detail_click", map);
    }

    public static void toRfqDetailClick(Context context, String uid, String rfqId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("rfqid", rfqId);
        MobclickAgent.onEvent(context, "Rfq_detail_click", map);
    }

    public static void toLogoutClick(Context context, String uid) {
        // A logout is reported as a uid event under a fixed event id.
        toEventClick(context, uid, "Logout_click");
    }

    public static void toNotifyEventClick(Context context, String msgId, String eventId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("msg_id", msgId);
        MobclickAgent.onEvent(context, eventId, map);
    }

    /** feedType: FEED_PHOTO / FEED_VIDEO / FEED_PRODUCT / FEED_NEWS */
    public static void toClickFeedShare(Context context, String feedType) {
        // The feed type is sent as the event's single label, not as an attribute map.
        MobclickAgent.onEvent(context, "Feed_share_click", feedType);
    }

    public static void toFeedDetail(Context context, String feedType) {
        MobclickAgent.onEvent(context, "Feed_detail_click", feedType);
    }

    public static void toClickFeedSponsored(Context context) {
        MobclickAgent.onEvent(context, "Feed_sponsored_click");
    }

    public static void toPlayFeedVideo(Context context) {
        MobclickAgent.onEvent(context, "Feed_video_play");
    }

    /** H5 页面加载超时或出错 */
    public static void toH5EventLoading(Context context, String url, String eventId) {
        // The url is the label, so each distinct url is tallied as its own value under eventId.
        MobclickAgent.onEvent(context, eventId, url);
    }

    /** 接口耗时，message 为 OkHttp 日志中的响应行 */
    public static void toApiRequestTime(Context context, String message) {
        // The whole response line is the label, so events with different lines are counted apart.
        MobclickAgent.onEvent(context, "Api_request_time", message);
    }
}
