/*
 * Holds one notification's bid, subject, content, en_name and add time, all as strings. They are
 * exposed through getters only and printed as JSON by toString.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

public class NotificationDetailBean {
    private String bid;
    private String content;
    private String en_name;
    private String subject;
    private String addtime;
    public String getBid() {
        return bid;
    }

    public String getContent() {
        return content;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getSubject() {
        return subject;
    }

    public String getAddtime() {
        return addtime;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
