/*
 * Holds one product listing as text fields for price, unit, type, id, title, image and minimum
 * order. It also holds an int favorite flag, a list of verified icon codes and an isProduct
 * marker. Getters and setters cover every field except quantity_unit, which is read-only, and
 * toString prints it all as JSON.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class ProductBean {

    /**
     * Starts at 1 rather than the int default 0, so a new object reports 1 until setIsProduct
     * changes it.
     */
    private int isProduct = 1;

    public int getIsProduct() {
        return isProduct;
    }

    public void setIsProduct(int isProduct) {
        this.isProduct = isProduct;
    }

    /**
     * fob_price : 0
     * quantity_unit : Pound
     * is_favorited : 0
     * type : 1
     * pid : 49FAEF2649BAB1921A51EFF1DC2D91FA
     * title : name1
     * img_url :
     * mini_order : 0.000
     */
    private String fob_price;
    private String quantity_unit;
    /**
     * An int flag; the sample above shows 0, which is also what it holds when never set.
     */
    private int is_favorited;
    /**
     * Type is text here, "1" in the sample, so compare it as a String, not as a number.
     */
    private String type;
    private String pid;
    private String title;

    private String img_url;
    /**
     * The getter and setter are named Mini_order and the sample key is mini_order, but toString
     * writes this value under the field name min_order.
     */
    private String min_order;
    /**
     * verified_icons
     * 认证图标{0:SGS,1:PAL,2:ISO,3:HACCP,4:MSJJ,5:JJNT,6:JJWS,7:NYSX,8:DJYZ,9:ZXYZ,10:GJXJW}
     */
    private List<String> verified_icons;

    /**
     * Price stays a String such as "0", so it must be parsed before any arithmetic.
     */
    public String getFob_price() {
        return fob_price;
    }

    public void setFob_price(String fob_price) {
        this.fob_price = fob_price;
    }

    public String getQuantity_unit() {
        return quantity_unit;
    }

    public int getIs_favorited() {
        return is_favorited;
    }

    public void setIs_favorited(int is_favorited) {
        this.is_favorited = is_favorited;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getMini_order() {
        return min_order;
    }

    public void setMini_order(String min_order) {
        this.min_order = min_order;
    }

    public List<String> getVerified_icons() {
        return verified_icons;
    }

    public void setVerified_icons(List<String> verified_icons) {
        this.verified_icons = verified_icons;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
