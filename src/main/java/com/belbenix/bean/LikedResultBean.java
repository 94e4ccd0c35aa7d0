package com.belbenix.bean;

/**
 * A user who liked a feed; empty marks a padding row the adapter adds itself.
 */
public class LikedResultBean {
    private String uid;
    private String name;
    private String head_img;
    private String create_date;
    private boolean empty;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getCreate_date() {
        return create_date;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
