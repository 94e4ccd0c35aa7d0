/*
 * Holds one feed item: id, type, title, logo and product images, verified icons, company and
 * country, price and minimum order, counts, and validity dates. All of these are strings or string
 * lists. longClick is the only field with a setter, and it is false until set.
 */
package com.belbenix.bean;

import java.util.List;

/**
 * One home-feed item; type is "product", "infomation", "agency" or else a sourcing request.
 */
public class InfomationData {
    private String id;
    private String type;
    private String title;
    private String logo_img;
    private List<String> product_imgs;
    private List<String> verified_icons;
    private String company_name;
    private String country_name;
    private String country_code;
    private String fob_price;
    private String min_order;
    private String quotes_num;
    /**
     * vaild_to_date and valid_to_date are kept side by side, each with its own getter, and each is
     * filled on its own. A reader must use whichever one the data sets.
     */
    private String vaild_to_date;
    private String valid_to_date;
    /**
     * view_count, comment_count and quotes_num are strings, so callers must parse them before
     * doing any arithmetic.
     */
    private String view_count;
    private String comment_count;
    private boolean longClick;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo_img() {
        return logo_img;
    }

    public List<String> getProduct_imgs() {
        return product_imgs;
    }

    public List<String> getVerified_icons() {
        return verified_icons;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getFob_price() {
        return fob_price;
    }

    public String getMin_order() {
        return min_order;
    }

    public String getQuotes_num() {
        return quotes_num;
    }

    public String getVaild_to_date() {
        return vaild_to_date;
    }

    public String getValid_to_date() {
        return valid_to_date;
    }

    public String getView_count() {
        return view_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public boolean isLongClick() {
        return longClick;
    }

    public void setLongClick(boolean longClick) {
        this.longClick = longClick;
    }
}
