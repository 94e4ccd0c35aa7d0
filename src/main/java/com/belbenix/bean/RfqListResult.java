/*
 * Holds one page of RfqListBean entries. Unlike the other page results in this package, page and
 * pages are longs, and toString prints it as JSON.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class RfqListResult {

    private long page;
    private long pages;
    private List<RfqListBean> list;

    public long getPage() {
        return page;
    }

    public long getPages() {
        return pages;
    }

    public List<RfqListBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
