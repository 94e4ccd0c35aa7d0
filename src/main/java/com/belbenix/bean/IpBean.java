/*
 * Holds two string lists, api and im, each null until assigned, and prints them as JSON through
 * Gson.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class IpBean {
    private List<String> api;
    private List<String> im;

    public List<String> getApi() {
        return api;
    }

    public List<String> getIm() {
        return im;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
