// Stand-in for the WeChat OpenSDK's BaseResp: WeChat's answer to a request, with its error code (0 done, -2 the user cancelled).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
