/*
 * Holds one timed activity entry: type, id, user name, verified icon codes, image, an activity
 * message and a ready-made relative time string. Every field has a getter and a setter, and
 * toString prints it as JSON.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class RealTimeBean {

    /**
     * id : 0F7DFA5E1A342952EF9DB6A841E6C847
     * verified_icons : ["HACCP","MSJJ","JJNT","NYSX","ZXYZ","GJXJW"]
     * img_url :
     * time_str : 1分钟前
     */

    private String type;
    private String id;
    private String user_name;
    /**
     * Icons are code strings, as in the sample list, not images; the list is null until set.
     */
    private List<String> verified_icons;
    private String img_url;
    private String activity_msg;
    /**
     * time_str is already display text, as the sample shows, so this class does no time arithmetic
     * on it; setTime_str replaces it whole.
     */
    private String time_str;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public List<String> getVerified_icons() {
        return verified_icons;
    }

    public void setVerified_icons(List<String> verified_icons) {
        this.verified_icons = verified_icons;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getActivity_msg() {
        return activity_msg;
    }

    public void setActivity_msg(String activity_msg) {
        this.activity_msg = activity_msg;
    }

    public String getTime_str() {
        return time_str;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
