/*
 * Holds one feed item as a flat set of JSON fields that Gson binds by name, with every scalar kept
 * as a String and four lists of strings. The fields fall into groups by prefix: link and ad
 * fields; common id, type, time and counter fields; info_ fields; prd_ fields; and media_ fields.
 * Nothing here requires any group to be filled, so any field may be null. Each field has a plain
 * getter and setter, and toString renders the non-null fields back to JSON.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class FeedsBean {

    /**
     * link_type and link_info are independent strings; nothing here checks that one is set along
     * with the other.
     */
    private String link_type;
    private String link_info;
    /**
     * is_addud is a String rather than a boolean, so a flag value has to be compared as text.
     */
    private String is_addud;
    private String addud_url;
    private String id;
    private String type;
    private String push_time;
    /**
     * Counts are stored as strings. Adding to them means parsing first, and a null or non-numeric
     * value makes Integer.parseInt throw.
     */
    private String like_num;
    private String comment_num;
    private String is_liked;
    private String info_id;
    private String info_type;
    private String info_title;
    private String info_img;
    private String info_url;
    private String info_intro;
    private String info_exh_place;
    private String info_exh_date;
    private String prd_id;
    private String prd_title;
    private String prd_min_order;
    private String prd_fob;
    private String prd_admin_id;
    private String prd_comp_logo;
    private String prd_comp_name;
    /**
     * List fields stay null when their key is absent and become an empty list when the JSON holds
     * an empty array.
     */
    private List<String> verified_icons;
    private String prd_verify;
    private String media_id;
    private List<String> media_imgs;
    private String media_video_url;
    private String media_link;
    private String media_desc;
    private String media_user_id;
    private String media_user_head;
    private String media_user_name;
    private String media_lbs_name;
    private String media_lbs_location;
    private List<String> prd_imgs;
    private String media_type;
    private String ad_promotionid;


    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getLink_info() {
        return link_info;
    }

    public void setLink_info(String link_info) {
        this.link_info = link_info;
    }

    public String getIs_addud() {
        return is_addud;
    }

    public void setIs_addud(String is_addud) {
        this.is_addud = is_addud;
    }

    public String getAddud_url() {
        return addud_url;
    }

    public void setAddud_url(String addud_url) {
        this.addud_url = addud_url;
    }

    public List<String> getVerified_icons() {
        return verified_icons;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list change this bean too.
     */
    public void setVerified_icons(List<String> verified_icons) {
        this.verified_icons = verified_icons;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    /**
     * Each call builds a new Gson and omits null fields, so an item with only id and media_id set
     * prints just those two keys.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters replace the value in place, and every holder of this same instance sees the new
     * value at once.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getPush_time() {
        return push_time;
    }

    public void setPush_time(String push_time) {
        this.push_time = push_time;
    }

    public String getLike_num() {
        return like_num;
    }

    /**
     * Replaces the count string as given, with no check that it is numeric.
     */
    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }


    public String getIs_liked() {
        return is_liked;
    }

    /**
     * Stores the flag as text exactly as passed; no value is validated.
     */
    public void setIs_liked(String is_liked) {
        this.is_liked = is_liked;
    }

    public String getInfo_id() {
        return info_id;
    }

    public void setInfo_id(String info_id) {
        this.info_id = info_id;
    }

    public String getInfo_type() {
        return info_type;
    }

    public void setInfo_type(String info_type) {
        this.info_type = info_type;
    }

    /**
     * info_ fields are separate strings, and none of them, including info_exh_date, is parsed or
     * checked here.
     */
    public String getInfo_title() {
        return info_title;
    }

    public void setInfo_title(String info_title) {
        this.info_title = info_title;
    }

    public String getInfo_img() {
        return info_img;
    }

    public void setInfo_img(String info_img) {
        this.info_img = info_img;
    }

    public String getInfo_url() {
        return info_url;
    }

    public void setInfo_url(String info_url) {
        this.info_url = info_url;
    }

    public String getInfo_intro() {
        return info_intro;
    }

    public void setInfo_intro(String info_intro) {
        this.info_intro = info_intro;
    }

    public String getInfo_exh_place() {
        return info_exh_place;
    }

    public void setInfo_exh_place(String info_exh_place) {
        this.info_exh_place = info_exh_place;
    }

    public String getInfo_exh_date() {
        return info_exh_date;
    }

    public void setInfo_exh_date(String info_exh_date) {
        this.info_exh_date = info_exh_date;
    }

    public String getPrd_id() {
        return prd_id;
    }

    public void setPrd_id(String prd_id) {
        this.prd_id = prd_id;
    }

    public String getPrd_title() {
        return prd_title;
    }

    public void setPrd_title(String prd_title) {
        this.prd_title = prd_title;
    }

    public String getPrd_min_order() {
        return prd_min_order;
    }

    public void setPrd_min_order(String prd_min_order) {
        this.prd_min_order = prd_min_order;
    }

    /**
     * prd_fob and prd_min_order are kept as text and are not parsed into numbers here.
     */
    public String getPrd_fob() {
        return prd_fob;
    }

    public void setPrd_fob(String prd_fob) {
        this.prd_fob = prd_fob;
    }

    public String getPrd_admin_id() {
        return prd_admin_id;
    }

    public void setPrd_admin_id(String prd_admin_id) {
        this.prd_admin_id = prd_admin_id;
    }

    public String getPrd_comp_logo() {
        return prd_comp_logo;
    }

    public void setPrd_comp_logo(String prd_comp_logo) {
        this.prd_comp_logo = prd_comp_logo;
    }

    public String getPrd_comp_name() {
        return prd_comp_name;
    }

    public void setPrd_comp_name(String prd_comp_name) {
        this.prd_comp_name = prd_comp_name;
    }

    /**
     * prd_verify is a single string separate from the verified_icons list; nothing keeps the two
     * in step.
     */
    public String getPrd_verify() {
        return prd_verify;
    }

    public void setPrd_verify(String prd_verify) {
        this.prd_verify = prd_verify;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    /**
     * Returns the internal list, so callers that add or remove images change this bean.
     */
    public List<String> getMedia_imgs() {
        return media_imgs;
    }

    public void setMedia_imgs(List<String> media_imgs) {
        this.media_imgs = media_imgs;
    }

    public String getMedia_video_url() {
        return media_video_url;
    }

    public void setMedia_video_url(String media_video_url) {
        this.media_video_url = media_video_url;
    }

    public String getMedia_link() {
        return media_link;
    }

    public void setMedia_link(String media_link) {
        this.media_link = media_link;
    }

    public String getMedia_desc() {
        return media_desc;
    }

    public void setMedia_desc(String media_desc) {
        this.media_desc = media_desc;
    }

    public String getMedia_user_id() {
        return media_user_id;
    }

    public void setMedia_user_id(String media_user_id) {
        this.media_user_id = media_user_id;
    }

    public String getMedia_user_head() {
        return media_user_head;
    }

    public void setMedia_user_head(String media_user_head) {
        this.media_user_head = media_user_head;
    }

    public String getMedia_user_name() {
        return media_user_name;
    }

    public void setMedia_user_name(String media_user_name) {
        this.media_user_name = media_user_name;
    }

    public String getMedia_lbs_name() {
        return media_lbs_name;
    }

    public void setMedia_lbs_name(String media_lbs_name) {
        this.media_lbs_name = media_lbs_name;
    }

    /**
     * media_lbs_name and media_lbs_location are plain strings that nothing here splits or parses.
     */
    public String getMedia_lbs_location() {
        return media_lbs_location;
    }

    public void setMedia_lbs_location(String media_lbs_location) {
        this.media_lbs_location = media_lbs_location;
    }

    /**
     * Follows the same list rules as media_imgs: the internal reference is returned and may be
     * null.
     */
    public List<String> getPrd_imgs() {
        return prd_imgs;
    }

    public void setPrd_imgs(List<String> prd_imgs) {
        this.prd_imgs = prd_imgs;
    }

    /**
     * ad_promotionid is a String like the other ids and has no link to is_addud in this class.
     */
    public String getAd_promotionid() {
        return ad_promotionid;
    }

    public void setAd_promotionid(String ad_promotionid) {
        this.ad_promotionid = ad_promotionid;
    }
}
