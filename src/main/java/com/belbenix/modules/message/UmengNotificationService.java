/*
 * Handles an incoming Umeng push by taking its "body" string extra and starting
 * MyNotificationService with that text under the "UmengMsg" extra; no parsing happens here.
 */
package com.belbenix.modules.message;

import android.content.Context;
import android.content.Intent;

import com.belbenix.util.LogUtil;
import com.umeng.message.UmengMessageService;

public class UmengNotificationService extends UmengMessageService {
    @Override
    public void onMessage(Context context, Intent intent) {
        LogUtil.e("Notice", "onMessage");
        String message = intent.getStringExtra("body");

        Intent i = new Intent();
        i.setClass(context, MyNotificationService.class);
        i.putExtra("UmengMsg", message);
        context.startService(i);
    }
}
