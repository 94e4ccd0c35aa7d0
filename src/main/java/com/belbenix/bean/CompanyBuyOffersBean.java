/*
 * Holds one buy-offer record read from JSON by field name. Every value, including quantities,
 * dates and counts, is kept as text, so an entry such as a quantity with its unit attached passes
 * through unchanged. Each field has a plain getter and setter, and no method keeps the fields
 * consistent with each other.
 */
package com.belbenix.bean;

import java.util.List;

public class CompanyBuyOffersBean {

    /**
     * rfqid : 204760
     * product_name : 显示罩
     * addr_name : 上海市市
     * addr_code : 310100
     * quanty : 100pcs
     * expiretime : 一个月
     * image_ids : 456105,456104,456103,456102,456101
     * quotas : 10/
     * country_icon : https://cdn.example/upload_img/imgs/country/icons/63.png
     * country_name : CountryCA
     * valid_time : 2018/10/10
     * images : []
     */

    private String rfqid;
    private String product_name;
    private String addr_name;
    private String addr_code;
    private String quanty;
    private String expiretime;
    /**
     * Kept as one string and never split here; setting it leaves images unchanged, and setImages
     * leaves it unchanged.
     */
    private String image_ids;
    private String quotas;
    private String country_icon;
    private String country_name;
    private String valid_time;
    /**
     * Declared with a wildcard element type, so Gson has no target class and reads the elements as
     * generic values such as maps, lists, strings and doubles; callers must cast them.
     */
    private List<?> images;

    public String getRfqid() {
        return rfqid;
    }

    public void setRfqid(String rfqid) {
        this.rfqid = rfqid;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getAddr_name() {
        return addr_name;
    }

    public void setAddr_name(String addr_name) {
        this.addr_name = addr_name;
    }

    public String getAddr_code() {
        return addr_code;
    }

    public void setAddr_code(String addr_code) {
        this.addr_code = addr_code;
    }

    public String getQuanty() {
        return quanty;
    }

    public void setQuanty(String quanty) {
        this.quanty = quanty;
    }

    public String getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(String expiretime) {
        this.expiretime = expiretime;
    }

    public String getImage_ids() {
        return image_ids;
    }

    public void setImage_ids(String image_ids) {
        this.image_ids = image_ids;
    }

    public String getQuotas() {
        return quotas;
    }

    public void setQuotas(String quotas) {
        this.quotas = quotas;
    }

    public String getCountry_icon() {
        return country_icon;
    }

    public void setCountry_icon(String country_icon) {
        this.country_icon = country_icon;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    /**
     * valid_time and expiretime are separate strings; nothing here parses or compares them.
     */
    public String getValid_time() {
        return valid_time;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }

    public List<?> getImages() {
        return images;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setImages(List<?> images) {
        this.images = images;
    }
}
