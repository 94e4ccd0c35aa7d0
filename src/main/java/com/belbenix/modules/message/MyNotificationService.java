/*
 * Turns a push payload, passed as the "UmengMsg" string extra, into one system notification and
 * then stops itself. Each start parses the payload, tells UTrack the previously shown message was
 * dismissed, and posts the new one under a fixed id. The raw JSON travels on in the click and
 * delete intents.
 */
package com.belbenix.modules.message;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.belbenix.R;
import com.belbenix.util.LogUtil;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示友盟推送消息的通知；点击和删除通知都发给 NotificationBroadcast(MSG=消息 JSON, ACTION=点击/删除)
 */
public class MyNotificationService extends Service {

    private static final int NOTIFICATION_ID = 100;

    /** 当前显示着的推送消息，新消息到达时替换它 */
    public static UMessage oldMessage = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent leaves message null; parsing then fails, and the catch below only logs it.
        String message = intent == null ? null : intent.getStringExtra("UmengMsg");
        try {
            UMessage msg = new UMessage(new JSONObject(message));
            if (oldMessage != null) {
                // The earlier message is reported as dismissed before the new one replaces it in
                // the tray.
                UTrack.getInstance(getApplicationContext()).setClearPrevMessage(true);
                UTrack.getInstance(getApplicationContext()).trackMsgDismissed(oldMessage);
            }
            showNotification(msg, message);
        } catch (JSONException | NullPointerException e) {
            LogUtil.e("Notice", "bad push message: " + message);
        }
        // stopSelf(startId) ends the service only if no later start is pending, and
        // START_NOT_STICKY keeps the system from recreating it after a kill.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void showNotification(UMessage msg, String json) {
        // Recorded before posting, so the next start can report this message as dismissed.
        oldMessage = msg;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.text)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentIntent(getBroadcast(json, NotificationBroadcast.ACTION_CLICK))
                .setDeleteIntent(getBroadcast(json, NotificationBroadcast.ACTION_DISMISS));
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The fixed NOTIFICATION_ID means a new notify replaces the one already shown, so at most
        // one is visible.
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private PendingIntent getBroadcast(String json, int action) {
        Intent intent = new Intent(this, NotificationBroadcast.class);
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_MSG, json);
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_ACTION, action);
        // Using the action as the request code keeps the click and dismiss PendingIntents apart;
        // FLAG_UPDATE_CURRENT writes the newest JSON into an existing one with that code.
        return PendingIntent.getBroadcast(this, action, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
