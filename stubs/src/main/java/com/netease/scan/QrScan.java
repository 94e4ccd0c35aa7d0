// Stand-in for the NetEase QR scan module's QrScan: keeps the configuration, opens the capture screen and closes it.
package com.netease.scan;

import android.app.Activity;
import android.content.Intent;

import com.netease.scan.ui.CaptureActivity;

public class QrScan {
    private static final QrScan INSTANCE = new QrScan();
    private QrScanConfiguration configuration;
    private IScanModuleCallBack callBack;

    public static QrScan getInstance() {
        return INSTANCE;
    }

    public void init(QrScanConfiguration configuration) {
        this.configuration = configuration;
    }

    public QrScanConfiguration getConfiguration() {
        return configuration;
    }

    public IScanModuleCallBack getCallBack() {
        return callBack;
    }

    public void launchScan(Activity activity, IScanModuleCallBack callBack) {
        this.callBack = callBack;
        activity.startActivity(new Intent(activity, CaptureActivity.class));
    }

    public void finishScan(CaptureActivity activity) {
        callBack = null;
        activity.finish();
    }
}
