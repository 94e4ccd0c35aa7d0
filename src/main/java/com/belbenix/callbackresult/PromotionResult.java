/*
 * List response without code or msg: rt holds the promotion entries, is null when the key is
 * absent, and toString prints everything as JSON.
 */
package com.belbenix.callbackresult;

import com.belbenix.bean.PromotionBean;
import com.google.gson.Gson;

import java.util.List;

public class PromotionResult {
    private List<PromotionBean> rt;

    public List<PromotionBean> getRt() {
        return rt;
    }

    public void setRt(List<PromotionBean> rt) {
        this.rt = rt;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
