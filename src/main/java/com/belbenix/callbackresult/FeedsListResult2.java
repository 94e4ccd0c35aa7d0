package com.belbenix.callbackresult;

import com.belbenix.bean.FeedsBean;

import java.util.List;

/**
 * 我的动态列表: rt.data.list is one page of my feeds, with my comment and like totals beside it.
 */
public class FeedsListResult2 extends NetworkResult {
    private RtBean rt;

    public RtBean getRt() {
        return rt;
    }

    public static class RtBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }
    }

    public static class DataBean {
        private String sum_Comment;
        private String sum_Like;
        private List<FeedsBean> list;

        public String getSum_Comment() {
            return sum_Comment;
        }

        public String getSum_Like() {
            return sum_Like;
        }

        public List<FeedsBean> getList() {
            return list;
        }
    }
}
