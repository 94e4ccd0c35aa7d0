/*
 * Carries an error type and code, a token, a uid and a nested UserInfoBean, read only through
 * getters (info is also public); toString renders them all as JSON with Gson.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

public class UserBean {
    private String err_type;
    private String err_code;
    private String token;
    private String uid;
    public UserInfoBean info;

    public String getErr_type() {
        return err_type;
    }

    public String getErr_code() {
        return err_code;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public UserInfoBean getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
