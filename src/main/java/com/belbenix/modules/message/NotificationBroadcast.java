/*
 * Handles the broadcasts sent when the user taps or dismisses a push notification. onReceive reads
 * the message JSON from the "MSG" extra and the action code from "ACTION", rebuilds a UMessage and
 * reports the dismissal or click to UTrack. On a click it reads m_url, msg_id and type from the
 * message extras. If the app is judged running, it opens the screen for that type directly.
 * Otherwise it starts the app's launcher activity with the same data in a bundle.
 */
package com.belbenix.modules.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.belbenix.modules.feeds.FeedDetailPage;
import com.belbenix.modules.request.QuoteDetailActivity;
import com.belbenix.modules.user.InquiryDetailActivity;
import com.belbenix.modules.user.promotion.PromotionListActivity;
import com.belbenix.modules.user.promotion.RechargeActivity;
import com.belbenix.modules.webview.CustomWebView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.SerMap;
import com.belbenix.util.UIUtils;
import com.belbenix.util.UmengEventUtils;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationBroadcast extends BroadcastReceiver {

    private static final String TAG = NotificationBroadcast.class.getName();
    /**
     * Action codes the sender puts under EXTRA_KEY_ACTION. Any other value, including the -1
     * default for a missing extra, is parsed and logged but otherwise ignored.
     */
    public static final int ACTION_CLICK = 10;
    public static final int ACTION_DISMISS = 11;

    public static final String EXTRA_KEY_ACTION = "ACTION";

    public static final int EXTRA_ACTION_NOT_EXIST = -1;

    public static final String EXTRA_KEY_MSG = "MSG";


    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra(EXTRA_KEY_MSG);
        int action = intent.getIntExtra(EXTRA_KEY_ACTION, EXTRA_ACTION_NOT_EXIST);
        try {
            // A missing or malformed message string makes this throw. Both catch blocks below only
            // print the trace, so the broadcast ends with nothing tracked or opened.
            UMessage uMessage = new UMessage(new JSONObject(msg));
            LogUtil.e("TAG","消息推送=="+uMessage.extra.toString());
            switch (action) {
                case ACTION_DISMISS:
                    LogUtil.e("Notice","dismiss notification");
                    UTrack.getInstance(context).setClearPrevMessage(true);
                    UTrack.getInstance(context).trackMsgDismissed(uMessage);
                    break;
                case ACTION_CLICK:
                    LogUtil.e("Notice","click notification");
                    UTrack.getInstance(context).setClearPrevMessage(true);
                    // Clears the notification service's shared oldMessage once a message has been
                    // tapped.
                    MyNotificationService.oldMessage=null;
                    UTrack.getInstance(context).trackMsgClick(uMessage);
                    // Missing extras come back null. A null type matches no case and opens nothing.
                    String url = uMessage.extra.get("m_url");
                    String m_id = uMessage.extra.get("msg_id");
                    String type = uMessage.extra.get("type");
                    // The click is also reported as an analytics event keyed by the message id.
                    UmengEventUtils.toNotifyEventClick(context,m_id,"Notification_click");

                    for (Map.Entry<String, String> entry : uMessage.extra.entrySet()) {
                        LogUtil.e("TAG","key="+entry.getKey()+"||value="+entry.getValue());
                    }

                    //判断app进程是否存在
                    if(UIUtils.getAppSatus(context,"com.belbenix")==1|| UIUtils.getAppSatus(context,"com.belbenix")==2) {
                        // Web notices open CustomWebView with the same keys NotificationActivity
                        // sends for unread notices, so the web view knows which message was
                        // opened.
                        if("Ddu_Notice".equals(type)) {
                            Intent intent1 = new Intent(context, CustomWebView.class);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("urlPath", url);
                            map.put("title", "");
                            map.put("type", type);
                            map.put("isNotice", true);
                            map.put("msg_id",m_id);
                            // These detail screens get their parameters as a SerMap stored under
                            // "KEY" in the extras bundle.
                            SerMap serMap = new SerMap();
                            serMap.setMap(map);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("KEY", serMap);//把map集合序列化放到bundle中
                            intent1.putExtras(bundle);//intent1中存入bundle数据包
                            // FLAG_ACTIVITY_NEW_TASK is needed because the context here is a
                            // broadcast receiver's, not an activity's.
                            context.startActivity(intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }else if ("inbox_notice".equals(type)){
                            // inbox_notice and inquiry_notice both open the inquiry detail,
                            // passing msg_id as the id.
                            Intent intent1 = new Intent(context, InquiryDetailActivity.class);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("id", m_id);
                            SerMap serMap = new SerMap();
                            serMap.setMap(map);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("KEY", serMap);//把map集合序列化放到bundle中
                            intent1.putExtras(bundle);//intent1中存入bundle数据包
                            context.startActivity(intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }else if ("inquiry_notice".equals(type)){
                            Intent intent1 = new Intent(context, InquiryDetailActivity.class);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("id", m_id);
                            SerMap serMap = new SerMap();
                            serMap.setMap(map);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("KEY", serMap);//把map集合序列化放到bundle中
                            intent1.putExtras(bundle);//intent1中存入bundle数据包
                            context.startActivity(intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }else if ("quotation_notice".equals(type)){
                            Intent intent1 = new Intent(context, QuoteDetailActivity.class);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("id", m_id);
                            SerMap serMap = new SerMap();
                            serMap.setMap(map);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("KEY", serMap);//把map集合序列化放到bundle中
                            intent1.putExtras(bundle);//intent1中存入bundle数据包
                            context.startActivity(intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }else if ("feeds_like".equals(type)) {
                            // Feed notifications skip the SerMap and pass the id and a like or
                            // comment marker as plain extras.
                            Intent intent1 = new Intent(context, FeedDetailPage.class);
                            intent1.putExtra("key_id", m_id);
                            intent1.putExtra("key_type", "like");
                            context.startActivity(intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }else if ("feeds_comment".equals(type)){ Intent intent1 = new Intent(context, FeedDetailPage.class);
                            intent1.putExtra("key_id", m_id);
                            intent1.putExtra("key_type", "comment");
                            context.startActivity(intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));}
                          else if("promotion_list".equals(type)){
                            // Promotion screens open with no extras; a type that matches no branch
                            // opens nothing.
                            Intent intent1 = new Intent(context,PromotionListActivity.class);
                            context.startActivity(intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }else if("promotion_recharge".equals(type)){
                            Intent intent1 = new Intent(context,RechargeActivity.class);
                            context.startActivity(intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    }else {//判断app进程是否存活
                        Log.i("NotificationReceiver", "the app process is dead");
                        // The app is started from its launcher activity in a new task. The
                        // notification data goes along as plain bundle entries under
                        // "EXTRA_BUNDLE", and what happens next is up to that activity.
                        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.belbenix");
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                        Bundle bundle = new Bundle();
                        bundle.putString("urlPath", url);
                        bundle.putString("msg_id", m_id);
                        bundle.putString("title", "");
                        bundle.putString("type", type);
                        bundle.putBoolean("isNotice", true);
                        launchIntent.putExtra("EXTRA_BUNDLE", bundle);
                        context.startActivity(launchIntent);
                    }

                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
