/*
 * Holds one ad promotion as read-only strings. Numbers are strings too, so parse impressions,
 * comment and like before doing arithmetic with them.
 */
package com.belbenix.bean;

/**
 * One ad promotion; cost is in cents (fen), status_str e.g. "Active", "Pending", "Unpaid".
 */
public class PromotionBean {
    private String id;
    private String title;
    /**
     * One string despite the plural name; nothing here splits it into several URLs.
     */
    private String img_urls;
    private String status_str;
    private String cost;
    private String impressions;
    private String comment;
    private String like;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_urls() {
        return img_urls;
    }

    public String getStatus_str() {
        return status_str;
    }

    public String getCost() {
        return cost;
    }

    public String getImpressions() {
        return impressions;
    }

    public String getComment() {
        return comment;
    }

    public String getLike() {
        return like;
    }
}
