// Stand-in for the NetEase QR scan module's IScanModuleCallBack: receives the decoded text and the capture screen.
package com.netease.scan;

import android.content.Context;

public interface IScanModuleCallBack {
    void OnReceiveDecodeResult(Context context, String result);
}
