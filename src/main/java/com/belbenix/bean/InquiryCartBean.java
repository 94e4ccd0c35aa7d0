/*
 * Holds one stored entry: its own id, a target id and type, a title, an image string and a time,
 * plus an ischeck selection flag. It extends LitePal's DataSupport, which maps it to a row in the
 * local database. It is Serializable, and every field is a primitive or a String. Setters and
 * getters cover every field, and toString prints it as JSON.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class InquiryCartBean extends DataSupport implements Serializable {
    private long icid;
    private long target_id;
    private long type;
    private String title;
    private String img;
    private String addtime;

    public void setIcid(long icid) {
        this.icid = icid;
    }

    public void setTarget_id(long target_id) {
        this.target_id = target_id;
    }

    /**
     * Takes an int though the field is a long; the value widens with no loss, so setType(3) stores
     * 3L and getType returns a long.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    /**
     * The getter is named ischeck rather than getIscheck; toString writes the field under the key
     * ischeck.
     */
    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    /** 点击框IsCheck */
    private boolean ischeck;

    public long getIcid() {
        return icid;
    }

    public long getTarget_id() {
        return target_id;
    }

    public long getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getAddtime() {
        return addtime;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
