/*
 * A LitePal row holding one keyword, fixed at construction since the class has no setter.
 */
package com.belbenix.db;

import org.litepal.crud.DataSupport;

/**
 * 搜索历史, one row per searched keyword.
 */
public class SearchKeyBean extends DataSupport {
    private String keyword;

    public SearchKeyBean(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
