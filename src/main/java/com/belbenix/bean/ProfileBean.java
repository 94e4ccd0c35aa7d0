/*
 * Holds a user's profile: phone and email, company and country details, avatar, user type, name,
 * and a product-edit status with its message. Only user_type, prd_edit_status, prd_edit_msg and
 * headimg have setters. Those four are the only values that can change after the object exists,
 * and toString prints the profile as JSON.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

public class ProfileBean {

    private String telphone;
    private String company_name;
    private String country_name;
    private String prd_edit_msg;
    private String country_code;
    private String uid;
    private String email;
    private String headimg;
    private String user_type;
    private String name;
    /**
     * The only numeric field in the class; it reads 0 when never set, while country_id beside it
     * is kept as a String.
     */
    private int prd_edit_status;
    private String country_id;

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public int getPrd_edit_status() {
        return prd_edit_status;
    }

    public void setPrd_edit_status(int prd_edit_status) {
        this.prd_edit_status = prd_edit_status;
    }

    public String getPrd_edit_msg() {
        return prd_edit_msg;
    }

    public void setPrd_edit_msg(String prd_edit_msg) {
        this.prd_edit_msg = prd_edit_msg;
    }

    public String getUid() {
        return uid;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    /**
     * Replaces the stored avatar string in place, so later calls to getHeadimg and toString return
     * the new value.
     */
    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
