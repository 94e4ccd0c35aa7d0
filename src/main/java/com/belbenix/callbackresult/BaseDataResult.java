package com.belbenix.callbackresult;

import com.belbenix.bean.UserAgeBean;
import com.google.gson.Gson;

import java.util.List;

/**
 * 推广基础数据: the ad types and user age ranges a promotion can choose from.
 */
public class BaseDataResult extends NetworkResult {
    private RtBean rt;

    public RtBean getRt() {
        return rt;
    }

    public static class RtBean {
        private List<AdTypeBean> ad_type;
        private List<UserAgeBean> user_age;

        public List<AdTypeBean> getAd_type() {
            return ad_type;
        }

        public List<UserAgeBean> getUser_age() {
            return user_age;
        }
    }

    public static class AdTypeBean {
        private int id;
        private String title;
        private String price;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        /**
         * UpdateAdTypeActivity returns this JSON as its result and AdPromotionActivity parses it back.
         */
        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    /**
     * 推广平台, only carried in a promotion's _tar_platforms list; no field of it is read.
     */
    public static class AdPlatformBean {
    }
}
