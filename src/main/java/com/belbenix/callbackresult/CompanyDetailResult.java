/*
 * Maps the company-space home answer into rt: company identity and status flags, a banner list
 * reused from CompanySpaceBean, category entries, and two product lists. Both product lists use
 * NewProductDetailBean, so each entry has a pid, title, img_url, FOB price, minimum order and
 * unit. CategoryBean is the only nested bean that is Serializable.
 */
package com.belbenix.callbackresult;

import com.belbenix.bean.CompanySpaceBean;
import com.belbenix.bean.NewProductDetailBean;

import java.io.Serializable;
import java.util.List;

/**
 * 企业空间首页 (company-new/company_space.json).
 */
public class CompanyDetailResult extends NetworkResult {
    private RtBean rt;

    public RtBean getRt() {
        return rt;
    }

    public static class RtBean {
        private String cid;
        private String admin_uid;
        private String name;
        private String icon;
        private boolean gold_member;
        private boolean is_verified;
        /**
         * An int rather than a boolean, unlike the two membership flags above it.
         */
        private int is_favorited;
        /**
         * Same banner items (img_src) as the older company space.
         */
        private List<CompanySpaceBean.BannerBean> banner;
        /**
         * To serialize this list as a whole, the List implementation itself must also be
         * Serializable, as ArrayList is.
         */
        private List<CategoryBean> categories;
        /**
         * product_case and product_featured are separate lists of the same type; either stays null
         * unless filled.
         */
        private List<NewProductDetailBean> product_case;
        private List<NewProductDetailBean> product_featured;

        public String getCid() {
            return cid;
        }

        public String getAdmin_uid() {
            return admin_uid;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isGold_member() {
            return gold_member;
        }

        public boolean isIs_verified() {
            return is_verified;
        }

        public int getIs_favorited() {
            return is_favorited;
        }

        public List<CompanySpaceBean.BannerBean> getBanner() {
            return banner;
        }

        public List<CategoryBean> getCategories() {
            return categories;
        }

        public List<NewProductDetailBean> getProduct_case() {
            return product_case;
        }

        public List<NewProductDetailBean> getProduct_featured() {
            return product_featured;
        }

        /**
         * Serializable because CompanyCategoryActivity receives the list as an intent extra.
         */
        public static class CategoryBean implements Serializable {
            /**
             * cid and type are kept exactly as sent; nothing here checks or converts them.
             */
            private String cid;
            private String type;
            private String title;

            public String getCid() {
                return cid;
            }

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
