// Stand-in for Umeng push's UTrack: logs message clicks and dismissals (no push server to report to).
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static final UTrack INSTANCE = new UTrack();
    private boolean clearPrevMessage;

    public static UTrack getInstance(Context context) {
        return INSTANCE;
    }

    public void setClearPrevMessage(boolean clear) {
        clearPrevMessage = clear;
    }

    public void trackMsgClick(UMessage message) {
        Log.i("UTrack", "click " + message.msg_id + (clearPrevMessage ? ", previous cleared" : ""));
    }

    public void trackMsgDismissed(UMessage message) {
        Log.i("UTrack", "dismissed " + message.msg_id + (clearPrevMessage ? ", previous cleared" : ""));
    }
}
