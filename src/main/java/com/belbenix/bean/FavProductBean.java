/*
 * Models one favourite-product entry filled by Gson, whose field names must match the JSON keys.
 * It mixes String fields with the numeric icid, can_view and can_edit, and toString turns the
 * whole bean back into JSON.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

public class FavProductBean {

    /**
     * can_view : 1 //是否可以看到供应商
     * can_edit : 1 //是否可以操作（包括搜索，修改，删除，移动等）
     * can_edit_not_re : 允许修改和删除操作，不允许置顶刷新操作
     */

    private String pid;
    private String title;
    private String product_img;
    private String fob_price;
    private String min_order;
    private String min_order_unit;
    /**
     * A long, so it reads as 0 when the key is absent, which cannot be told apart from an explicit
     * 0.
     */
    private long icid;
    private String uid;
    private String company_id;
    private String company_name;
    private String status;
    private String addtime;
    private String updatetime;
    /**
     * Numeric flags default to 0 when absent; can_view has no setter, so only deserialization
     * fills it.
     */
    private int can_view;
    private int can_edit;
    /**
     * A free-text string, unlike the two int flags above it.
     */
    private String can_edit_not_re;

    public int getCan_edit() {
        return can_edit;
    }

    public void setCan_edit(int can_edit) {
        this.can_edit = can_edit;
    }

    public String getCan_edit_not_re() {
        return can_edit_not_re;
    }

    public void setCan_edit_not_re(String can_edit_not_re) {
        this.can_edit_not_re = can_edit_not_re;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getCan_view() {
        return can_view;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCompany_name() {
        return company_name;
    }

    public long getIcid() {
        return icid;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getProduct_img() {
        return product_img;
    }

    /**
     * Reads fob_price. The JSON key is the field name, so renaming this method is harmless, but
     * renaming the field breaks the binding.
     */
    public String getFot_price() {
        return fob_price;
    }

    public String getMin_order() {
        return min_order;
    }

    public String getMin_order_unit() {
        return min_order_unit;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
