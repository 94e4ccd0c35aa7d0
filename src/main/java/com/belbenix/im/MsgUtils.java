/*
 * Builds and posts Android system notifications, either a generic one or one for an incoming chat
 * message, and can remove them. Every notification uses id 0 and PendingIntent request code 0, so
 * each new one replaces the previous one and cancelNotification removes whichever is showing. Both
 * builders set C.isFromNotify to true, and nothing here resets it.
 */
package com.belbenix.im;

import DduIM.DduChat;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.belbenix.R;
import com.belbenix.app.C;
import com.belbenix.modules.message.ChatActivity;
import com.belbenix.util.LogUtil;
import com.belbenix.util.SerMap;
import com.belbenix.util.UIUtils;

import java.util.HashMap;

/**
 * 消息提醒等方法
 */
public class MsgUtils {
    /**
     * 发送消息通知
     */
    public static void sendNotification(int code, String title, String content) {
        C.isFromNotify = true;
        Context context = UIUtils.getContext();
        String packageName = "com.belbenix";
        // Starts from the package's launch intent; NEW_TASK is needed to start an activity from a
        // non-activity context, and RESET_TASK_IF_NEEDED brings an existing task forward.
        Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        Bundle mBundle = new Bundle();
        String urlPath = "http://portal.example";
        mBundle.putString("urlPath", urlPath);
        mBundle.putString("title", "");
        // The extras travel inside one Bundle under the EXTRA_BUNDLE key, with an empty title.
        notificationIntent.putExtra("EXTRA_BUNDLE", mBundle);

        // FLAG_UPDATE_CURRENT keeps an existing PendingIntent with request code 0 but replaces its
        // extras with these, so tapping the notification always delivers the latest bundle.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)//打开过后，自动消失
                .setContentIntent(contentIntent)
                .setSmallIcon(R.mipmap.ic_launcher);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(0, mBuilder.build());

        LogUtil.e("IM", "发送消息通知");
    }

    /**
     * 发送推送消息通知
     */
    public static void sendNotifications(DduChat.Chat chat) {
        Context context = UIUtils.getContext();
        Intent notificationIntent = null;
        // A status of 1 or 2 opens ChatActivity directly; any other status goes through the app's
        // launch intent, and each comparison queries the status separately.
        if (UIUtils.getAppSatus(context, "com.belbenix") == 1 ||
                UIUtils.getAppSatus(context, "com.belbenix") == 2) {
            notificationIntent = new Intent(context, ChatActivity.class);
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", "message");
            map.put("id", chat.getCmsg().getFUser().getUid());
            map.put("title", chat.getCmsg().getFUser().getName());
            map.put("headImage", chat.getCmsg().getFUser().getHeadimg());

            // The map is wrapped in SerMap and stored under KEY as a Serializable, because Bundle
            // extras cannot hold a plain map.
            SerMap serMap = new SerMap();
            serMap.setMap(map);
            //intent传Map 必须使用Bundle
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY", serMap);
            notificationIntent.putExtras(bundle);

        } else {
            String packageName = "com.belbenix";
            notificationIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            // The fallback carries the same four fields as strings in a Bundle under EXTRA_BUNDLE,
            // so the receiver must read them from a different place than in the ChatActivity
            // branch.
            Bundle mBundle = new Bundle();
            mBundle.putString("type", "message");
            mBundle.putString("id", chat.getCmsg().getFUser().getUid());
            mBundle.putString("title", chat.getCmsg().getFUser().getName());
            mBundle.putString("headImage", chat.getCmsg().getFUser().getHeadimg());
            notificationIntent.putExtra("EXTRA_BUNDLE", mBundle);
        }

        C.isFromNotify = true;

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The notification shows the sender's name as the title and the message text as the body.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setContentTitle(chat.getCmsg().getFUser().getName())
                .setContentText(chat.getCmsg().getText())
                .setAutoCancel(true)//打开过后，自动消失
                .setContentIntent(contentIntent)
                .setSmallIcon(R.mipmap.ic_launcher);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(0, mBuilder.build());

        LogUtil.e("IM", "发送消息通知");
    }

    /**
     * 取消
     */
    public static void cancelNotification() {
        Context context = UIUtils.getContext();
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels id 0, the id that every method here posts under.
        mNotificationManager.cancel(0);
    }


}
