package com.belbenix.callbackresult;

import com.belbenix.bean.LikedResultBean;

import java.util.List;

/**
 * 点赞列表, shaped like the comment list: rt.num is the like total, rt.data one page of likers.
 */
public class FeedLikedResult extends NetworkResult {
    private RtBean rt;

    public RtBean getRt() {
        return rt;
    }

    public static class RtBean {
        private int num;
        private List<LikedResultBean> data;

        public int getNum() {
            return num;
        }

        public List<LikedResultBean> getData() {
            return data;
        }
    }
}
