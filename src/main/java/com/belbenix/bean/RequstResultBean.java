/*
 * Holds one page of SourceRequestBean entries with the current page and total page count, printed
 * as JSON by toString; both counts read 0 if never set.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class RequstResultBean {
    private int page;
    private int pages;
    private List<SourceRequestBean> list;

    public int getPage() {
        return page;
    }

    public int getPages() {
        return pages;
    }

    public List<SourceRequestBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
