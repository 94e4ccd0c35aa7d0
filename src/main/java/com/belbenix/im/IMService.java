/*
 * Ties the IM connection to the service lifecycle: creation connects and sends a check-in on a
 * worker thread, and destruction stops the connection on another. Binding is not supported, since
 * onBind returns null.
 */
package com.belbenix.im;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.belbenix.util.LogUtil;

public class IMService extends Service {

    @Override
    public void onCreate() {
        LogUtil.e("IM_TAG", "IMService onCreate");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getInstance blocks on the socket connect, hence the worker thread; the second
                // call returns the cached instance.
                if(IMSendUtils.getInstance() != null){
                    IMSendUtils.getInstance().sendCheckIn();
                }
            }
        }).start();
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e("IM_TAG", "IMService onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.e("IM_TAG", "IMService onBind");
        return null;
    }

    @Override
    public void onDestroy() {
        LogUtil.e("IM_TAG", "IMService onDestroy");
        new Thread(new Runnable() {
            @Override
            public void run() {
                IMSendUtils.getInstance().stopIm();
            }
        }).start();


        super.onDestroy();
    }
}
