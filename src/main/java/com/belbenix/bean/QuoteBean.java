/*
 * Holds one quote summary: a numeric qid, the target email, a product name and a time string. They
 * are exposed by getters and printed as JSON.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

public class QuoteBean {
    /**
     * A long, so ids beyond the int range are held without overflow.
     */
    private long qid;
    private String to_email;
    private String product_name;
    private String addtime;

    public long getQid() {
        return qid;
    }

    public String getTo_email() {
        return to_email;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getAddtime() {
        return addtime;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
