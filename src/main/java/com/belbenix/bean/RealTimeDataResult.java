/*
 * Wraps a list of RealTimeBean entries; toString renders the whole list as JSON with Gson.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class RealTimeDataResult {
    private List<RealTimeBean> data;

    public List<RealTimeBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
