/*
 * Holds one page of inquiries: the current page number, the total page count and the InquiryBean
 * list for that page, with a Gson toString.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class InquiryResult {
    private int page;
    private int pages;
    private List<InquiryBean> list;

    public int getPage() {
        return page;
    }

    public int getPages() {
        return pages;
    }

    public List<InquiryBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
