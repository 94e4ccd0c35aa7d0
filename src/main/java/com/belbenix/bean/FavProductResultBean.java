/*
 * Wraps one page of favourite products: page and pages are longs that default to 0, and list stays
 * null if the JSON omits it.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class FavProductResultBean {

    private long page;
    private long pages;
    private List<FavProductBean> list;

    public long getPage() {
        return page;
    }

    public long getPages() {
        return pages;
    }

    public List<FavProductBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
