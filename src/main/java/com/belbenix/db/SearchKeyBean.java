package com.belbenix.db;

import org.litepal.crud.DataSupport;

/**
 * 搜索历史, one row per searched keyword.
 */
public class SearchKeyBean extends DataSupport {
    private String keyword;

    /**
     * LitePal builds the rows it reads back through this.
     */
    public SearchKeyBean() {
    }

    public SearchKeyBean(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
