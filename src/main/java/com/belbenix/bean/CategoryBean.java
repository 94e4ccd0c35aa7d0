/*
 * Models one node of a category tree whose JSON fields bind by name. sons holds child nodes of the
 * same type, so the tree can nest to any depth. isSelect is a local flag, and isHasChild tells
 * leaves from parents. toString serializes the node together with all its descendants.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * @describe 左侧导航 分类
 */

public class CategoryBean {

    private int cid;
    private int pid;
    private String title_en;
    private String title_cn;
    private String c_icon;
    private String c_icon_r;
    private String g_s_c_icon;
    private String p_d_c_icon;
    private String sort_id;
    private ArrayList<CategoryBean> sons;//子分类
    private boolean isSelect;

    public CategoryBean() {

    }

    /**
     * Stores the given list itself as sons, not a copy, so later changes to that list show up in
     * this node.
     */
    public CategoryBean(int cid, int pid, String title_en, String title_cn, String c_icon, String c_icon_r, String g_s_c_icon, String p_d_c_icon, String sort_id, ArrayList<CategoryBean> data) {
        this.cid = cid;
        this.pid = pid;
        this.title_en = title_en;
        this.title_cn = title_cn;
        this.c_icon = c_icon;
        this.c_icon_r = c_icon_r;
        this.g_s_c_icon = g_s_c_icon;
        this.p_d_c_icon = p_d_c_icon;
        this.sort_id = sort_id;
        this.sons = data;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public ArrayList<CategoryBean> getChilds() {
        return sons;
    }

    /**
     * True only for a non-null, non-empty list: null gives false, an empty list gives false, one
     * child gives true.
     */
    public boolean isHasChild() {
        return sons != null && sons.size() > 0;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setTitle_en(String title_en) {
        this.title_en = title_en;
    }

    public void setC_icon(String c_icon) {
        this.c_icon = c_icon;
    }

    public void setC_icon_r(String c_icon_r) {
        this.c_icon_r = c_icon_r;
    }

    public int getCid() {
        return cid;
    }

    /**
     * Widens the int pid to long.
     */
    public long getPid() {
        return pid;
    }

    public String getTitle_en() {
        return title_en;
    }

    public String getTitle_cn() {
        return title_cn;
    }

    public String getC_icon() {
        return c_icon;
    }

    public String getC_icon_r() {
        return c_icon_r;
    }

    public String getG_s_c_icon() {
        return g_s_c_icon;
    }

    public String getP_d_icon() {
        return p_d_c_icon;
    }

    public String getSort_id() {
        return sort_id;
    }

    /**
     * Returns the same list reference as getChilds.
     */
    public ArrayList<CategoryBean> getSons() {
        return sons;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
