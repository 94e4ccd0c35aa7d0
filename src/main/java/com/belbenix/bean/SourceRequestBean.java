/*
 * Holds one request row: numeric rfqid, product name, an is_check flag, add and expiry times, a
 * status string and a response count respNum. They are read through getters and printed as JSON.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

public class SourceRequestBean {
    private long rfqid;//" :  13,
    private String product_name;//": "ff",
    private int is_check;//":0, 是否查看
    private String addtime;
    private String expiretime;
    private String status;// {0:保存,1:已发布,2:已过期,3:审核中,4:审核失败}
    /**
     * toString writes this int under the key respNum, unlike the snake_case keys of the other
     * fields.
     */
    private int respNum;


    public long getRfqid() {
        return rfqid;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getIs_check() {
        return is_check;
    }

    public int getRespNum() {
        return respNum;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getExpiretime() {
        return expiretime;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
