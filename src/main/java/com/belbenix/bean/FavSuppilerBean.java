/*
 * Holds one favourite-supplier entry: numeric icid, cid and can_view, several display strings and
 * a list of Product items. Gson fills them all by field name, and they are exposed through getters
 * only.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class FavSuppilerBean {

    private long icid;
    private long cid;
    private int can_view;
    private String en_name;
    private String btype;
    private String imgurl;
    private String nation_flat;
    private String nation_name;
    private String manage_cert;
    /**
     * Null when the JSON has no products key; an empty JSON array gives an empty list instead.
     */
    private List<Product> products;

    public int getCan_view() {
        return can_view;
    }

    public long getIcid() {
        return icid;
    }

    public long getCid() {
        return cid;
    }

    public String getBtype() {
        return btype;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getManage_cert() {
        return manage_cert;
    }

    public String getNation_flat() {
        return nation_flat;
    }

    public String getNation_name() {
        return nation_name;
    }

    public List<Product> getProducts() {
        return products;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
