package com.belbenix.bean;

import com.google.gson.Gson;

/**
 * aid "0" stands for all countries / WorldWide. toString gives the JSON that
 * StringUtils.jsonToObj and jsonToCountryList read back.
 */
public class CountryBean {
    private String aid;
    private String name;
    private boolean checked;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
