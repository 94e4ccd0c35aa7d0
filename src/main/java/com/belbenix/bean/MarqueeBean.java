/*
 * Pairs two RfqListBean entries so they can be handled as one unit. Both are set at construction
 * and can be replaced through setters, and toString prints both as JSON.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

public class MarqueeBean {

    private RfqListBean bean1;
    private RfqListBean bean2;


    /**
     * Neither argument is checked, so a pair holding only bean1, or two nulls, is allowed.
     */
    public MarqueeBean(RfqListBean bean1, RfqListBean bean2) {
        this.bean1 = bean1;
        this.bean2 = bean2;

    }

    public RfqListBean getBean1() {
        return bean1;
    }

    public RfqListBean getBean2() {
        return bean2;
    }

    public void setBean1(RfqListBean bean1) {
        this.bean1 = bean1;
    }

    public void setBean2(RfqListBean bean2) {
        this.bean2 = bean2;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
