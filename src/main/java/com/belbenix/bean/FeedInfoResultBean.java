/*
 * Wraps one FeedsBean in a data field, exposed only through getData.
 */
package com.belbenix.bean;

public class FeedInfoResultBean {
    private FeedsBean data;

    public FeedsBean getData() {
        return data;
    }
}
