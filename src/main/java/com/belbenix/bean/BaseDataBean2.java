/*
 * Holds a version, two lists of BannerBean and a list of keyword strings, all with getters only.
 * Any list missing from the JSON stays null, so callers must check it before iterating.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class BaseDataBean2 {

    private String version;
    private List<BannerBean> banner_list;
    private List<BannerBean> index_ad_pic;
    private List<String> hot_keywords;

    public String getVersion() {
        return version;
    }

    public List<BannerBean> getBanner_list() {
        return banner_list;
    }

    public List<BannerBean> getIndex_ad_pic() {
        return index_ad_pic;
    }

    public List<String> getHot_keywords() {
        return hot_keywords;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
