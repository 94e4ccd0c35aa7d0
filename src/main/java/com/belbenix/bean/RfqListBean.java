/*
 * Holds one sourcing request as read-only strings: what is wanted, who asks, when, from which
 * country, and how to reach the buyer by email, mobile or phone.
 */
package com.belbenix.bean;

/**
 * A sourcing request (RFQ); cc_id identifies it.
 */
public class RfqListBean {
    private String cc_id;
    private String product_name;
    private String description;
    private String purchaser;
    /**
     * Kept as sent, with no date parsing, so its format is whatever the server supplies.
     */
    private String post_date;
    private String country;
    private String country_code;
    /**
     * email, mobile and telphone are independent of each other; nothing here requires any of them,
     * so each may be null.
     */
    private String email;
    private String mobile;
    private String telphone;

    public String getCc_id() {
        return cc_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getDescription() {
        return description;
    }

    public String getPurchaser() {
        return purchaser;
    }

    public String getPost_date() {
        return post_date;
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTelphone() {
        return telphone;
    }
}
