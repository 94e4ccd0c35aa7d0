/*
 * Shares a web page to WeChat chats or moments. The constructor creates and registers the SDK API
 * for the app id, and getShareContentWebpag packs the page fields. shareByWebchat loads the
 * thumbnail asynchronously through Glide. send builds and dispatches the request only once that
 * load succeeds or fails, so the share always waits for the image.
 */
package com.belbenix.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信网页分享: 缩略图取自 imageUrl，取不到时不带缩略图
 */
public class WechatShareManager {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Target size in pixels for the thumbnail request, so Glide downsamples the image to fit 150 x
     * 150 before it goes into the message.
     */
    private static final int THUMB_SIZE = 150;

    private final Activity mActivity;
    private final IWXAPI mWXApi;

    public WechatShareManager(Activity activity) {
        mActivity = activity;
        // The last argument turns on signature checking of the WeChat app. registerApp has to
        // happen before sendReq.
        mWXApi = WXAPIFactory.createWXAPI(activity, WECHAT_APP_ID, true);
        mWXApi.registerApp(WECHAT_APP_ID);
    }

    public ShareContentWebpage getShareContentWebpag(String title, String content, String url, String imageUrl) {
        return new ShareContentWebpage(title, content, url, imageUrl);
    }

    /** shareType: 0 微信好友, 1 朋友圈 */
    public void shareByWebchat(final ShareContentWebpage content, final int shareType) {
        Glide.with(mActivity).load(content.imageUrl).asBitmap().into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                send(content, shareType, bitmap);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A failed load, or a null imageUrl, still shares the page, just without a
                // thumbnail.
                send(content, shareType, null);
            }
        });
    }

    private void send(ShareContentWebpage content, int shareType, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = content.url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = content.title;
        msg.description = content.content;
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each transaction id distinct, so a response can be matched to its
        // request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any value other than 1 sends to a chat, so 0 and 2 both share with friends.
        req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // sendReq only reports whether the request was handed to WeChat, not whether the user
        // finished sharing.
        boolean sent = mWXApi.sendReq(req);
        LogUtil.e("WECHAT", "share " + content.url + " sent=" + sent);
    }

    /**
     * The fields can only be read inside WechatShareManager, and other code gets instances through
     * getShareContentWebpag because the constructor is package-private.
     */
    public static class ShareContentWebpage {
        private final String title;
        private final String content;
        private final String url;
        private final String imageUrl;

        ShareContentWebpage(String title, String content, String url, String imageUrl) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.imageUrl = imageUrl;
        }
    }
}
