/*
 * Holds a product's pid, title and two image fields, img_url and imgurl. Each has its own getter
 * and its own JSON key, and toString prints them with Gson.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

public class Product {
    private String pid;
    private String title;
    private String img_url;
    private String imgurl;

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getImgurl() {
        return imgurl;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
