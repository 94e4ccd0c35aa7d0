/*
 * Holds an ad record in eleven public String fields that callers read and assign directly;
 * toString writes the non-null ones out as JSON with a new Gson each call.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

public class AdInfoModel {
    public String end_time;
    public String id;
    public String image_ids;
    public String image_url;
    public String on_going;
    public String start_time;
    public String tar_ages;
    public String tar_counttrys;
    public String tar_platforms;
    public String title;
    public String type;


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
