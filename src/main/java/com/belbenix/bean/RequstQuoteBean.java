/*
 * Holds a quote request's numeric rfqqid, an email and a time string, read through getters and
 * printed as JSON by toString.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

public class RequstQuoteBean {
    private long rfqqid;
    private String email;
    private String addtime;

    public long getRfqqid() {
        return rfqqid;
    }

    public String getEmail() {
        return email;
    }

    public String getAddtime() {
        return addtime;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
