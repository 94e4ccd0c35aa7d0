package com.belbenix.callbackresult;

import com.belbenix.bean.CommentResultBean;

import java.util.List;

/**
 * 评论列表: rt.num is the feed's comment total, rt.data one page of comments.
 */
public class FeedCommentResult extends NetworkResult {
    private RtBean rt;

    public RtBean getRt() {
        return rt;
    }

    public static class RtBean {
        private int num;
        private List<CommentResultBean> data;

        public int getNum() {
            return num;
        }

        public List<CommentResultBean> getData() {
            return data;
        }
    }
}
