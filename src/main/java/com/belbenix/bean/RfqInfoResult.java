/*
 * Joins an RfqInfoBean and an RfqViewBean into one result so both parts travel together. Each has
 * a getter and a setter and may be null.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

public class RfqInfoResult {
    private RfqInfoBean info;
    private RfqViewBean view;

    public void setView(RfqViewBean view) {
        this.view = view;
    }

    public RfqViewBean getView() {
        return view;
    }

    public void setInfo(RfqInfoBean info) {
        this.info = info;
    }

    public RfqInfoBean getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
