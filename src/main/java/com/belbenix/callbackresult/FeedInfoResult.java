/*
 * Wraps a single feed info payload under rt and renders itself as JSON through Gson for logging.
 */
package com.belbenix.callbackresult;

import com.belbenix.bean.FeedInfoResultBean;
import com.google.gson.Gson;

/**
 * 由于这个类没有code,msg所以需要特殊处理
 */
public class FeedInfoResult {
    private FeedInfoResultBean rt;

    public FeedInfoResultBean getRt() {
        return rt;
    }

    public void setRt(FeedInfoResultBean rt) {
        this.rt = rt;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
