// Stand-in for the WeChat OpenSDK's BaseReq: a request sent to WeChat, tagged by its transaction.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
