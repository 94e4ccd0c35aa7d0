package com.belbenix.bean;

import java.util.List;

/**
 * One page of a company's showcase products.
 */
public class ShowcaseResult {
    private List<ShowCaseBean> list;

    public List<ShowCaseBean> getList() {
        return list;
    }

    /** 同 Product (pid, title, img_url) */
    public static class ShowCaseBean extends Product {
    }
}
