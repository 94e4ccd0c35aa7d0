/*
 * Holds a list of SplashPicBean pictures and a version string, each with a getter and a setter,
 * and prints both as JSON.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class SplashPicResult {

    private List<SplashPicBean> pic_list;
    private String version;

    /**
     * The methods are named getVerion and setVerion, but they use the field version, which is the
     * key toString writes.
     */
    public String getVerion() {
        return version;
    }

    public void setVerion(String version) {
        this.version = version;
    }

    public List<SplashPicBean> getPic_list() {
        return pic_list;
    }

    public void setPic_list(List<SplashPicBean> pic_list) {
        this.pic_list = pic_list;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
