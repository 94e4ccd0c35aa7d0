package com.belbenix.callbackresult;

import com.belbenix.bean.FeedsBean;

import java.util.List;

/**
 * 动态列表: rt.v is the list version the next request sends back, rt.data one page of feeds.
 */
public class FeedsListResult extends NetworkResult {
    private RtBean rt;

    public RtBean getRt() {
        return rt;
    }

    public static class RtBean {
        private String v;
        private List<FeedsBean> data;

        public String getV() {
            return v;
        }

        public List<FeedsBean> getData() {
            return data;
        }
    }
}
