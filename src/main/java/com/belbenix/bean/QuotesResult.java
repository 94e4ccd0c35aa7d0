/*
 * Holds one page of QuoteBean results with the current page and total page count as ints, printed
 * as JSON by toString.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class QuotesResult {
    private int page;
    private int pages;
    private List<QuoteBean> list;

    public int getPage() {
        return page;
    }

    public int getPages() {
        return pages;
    }

    public List<QuoteBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
