package com.belbenix.bean;

/**
 * One day of ad statistics; cost is in cents (fen), as a string for AmountUtils.changeF2Y.
 */
public class AdAnalysisInfoBean {
    private String day;
    private String cost;
    private int impressions;
    private int click;
    private int comments;
    private int liked;

    public String getDay() {
        return day;
    }

    public String getCost() {
        return cost;
    }

    public int getImpressions() {
        return impressions;
    }

    public int getClick() {
        return click;
    }

    public int getComments() {
        return comments;
    }

    public int getLiked() {
        return liked;
    }
}
