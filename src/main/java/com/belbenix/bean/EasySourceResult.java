package com.belbenix.bean;

import java.util.List;

/**
 * app/easy_sourcing.json: the latest sourcing requests.
 */
public class EasySourceResult {
    private List<RfqListBean> data;

    public List<RfqListBean> getData() {
        return data;
    }
}
