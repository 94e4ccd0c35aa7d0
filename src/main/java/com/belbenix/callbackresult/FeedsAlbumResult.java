/*
 * Maps the album answer through two levels, rt and then data, before reaching the photo list and
 * its total.
 */
package com.belbenix.callbackresult;

import com.belbenix.bean.AlbumImageBean;

import java.util.List;

/**
 * 我的图片: rt.data.list is one page of my feed photos, rt.data.count their total.
 */
public class FeedsAlbumResult extends NetworkResult {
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
        /**
         * Kept as a string, not an int, so it must be parsed before any arithmetic;
         * Integer.parseInt throws NumberFormatException on a non-numeric value.
         */
        private String count;
        private List<AlbumImageBean> list;

        public String getCount() {
            return count;
        }

        public List<AlbumImageBean> getList() {
            return list;
        }
    }
}
