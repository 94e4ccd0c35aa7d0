/*
 * Holds one JSON record whose private String fields Gson fills by matching field names, plus an
 * isSelect flag that only setSelect changes.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

public class ActBean {

    /**
     * toString emits this flag too, false by default, because Gson writes every non-transient
     * field and not just the ones read from JSON.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private String tid;
    private String title;
    private String en_title;
    private String addtime;
    private String topic_code;
    private String img_url;

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getEn_title() {
        return en_title;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getTopic_code() {
        return topic_code;
    }

    public String getImg_url() {
        return img_url;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
