package com.belbenix.event;

import java.util.List;

/**
 * One loaded page for BaseListActivity/BaseListFragment.handleEvent: success, its rows, or the error text.
 */
public class BaseListEvent<T> {
    private boolean success;
    private List<T> datas;
    private String msg;

    public BaseListEvent(boolean success, List<T> datas, String msg) {
        this.success = success;
        this.datas = datas;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<T> getDatas() {
        return datas;
    }

    public String getMsg() {
        return msg;
    }
}
