package com.belbenix.bean;

/**
 * A browsed product (as ProductBean), or a date header row when time is true (title holds the date).
 */
public class HistoryBean extends ProductBean {
    private boolean time;

    public boolean isTime() {
        return time;
    }

    public void setTime(boolean time) {
        this.time = time;
    }
}
