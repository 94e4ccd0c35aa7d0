package com.belbenix.bean;

/**
 * notication/unread.json: the number of unread notifications.
 */
public class MessageNotifyBean {
    private int count;

    public int getCount() {
        return count;
    }
}
