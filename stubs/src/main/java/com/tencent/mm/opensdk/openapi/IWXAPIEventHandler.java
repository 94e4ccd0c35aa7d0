// Stand-in for the WeChat OpenSDK's IWXAPIEventHandler: the app's entry activity receives WeChat's answers here.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
