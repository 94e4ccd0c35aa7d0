/*
 * Groups base data that Gson reads from JSON by field name: a version string, category and country
 * lists, a units object and an ip list. Setters can replace version and the first two lists, while
 * units and ip_list have getters only.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class BaseDataBean {


    private String version;
    private List<CategoryBean> category_list;
    private List<CountryBean> country_list;
    /**
     * units : {"pieces_cn":"个","pieces_en":"piece","usd_usd":"美元","usd_rmb":"元"}
     */

    private UnitBean units;
    /**
     * ip : 203.0.113.1
     * addrcode : 320100
     * addrname : 江苏南京市
     */

    private List<IpBean> ip_list;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<CategoryBean> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<CategoryBean> category_list) {
        this.category_list = category_list;
    }

    public List<CountryBean> getCountry_list() {
        return country_list;
    }

    public void setCountry_list(List<CountryBean> country_list) {
        this.country_list = country_list;
    }

    public UnitBean getUnits() {
        return units;
    }

    public List<IpBean> getIp_list() {
        return ip_list;
    }

    /**
     * Each call builds a new Gson and serializes nested list elements by their fields; null fields
     * are left out.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
