package com.belbenix.bean;

/**
 * One ad-account transaction in cents (fen); cost "0" marks a recharge of recharge.
 */
public class TransactionInfoBean {
    private String description;
    private String cost;
    private String recharge;
    private String create_time;

    public String getDescription() {
        return description;
    }

    public String getCost() {
        return cost;
    }

    public String getRecharge() {
        return recharge;
    }

    public String getCreate_time() {
        return create_time;
    }
}
