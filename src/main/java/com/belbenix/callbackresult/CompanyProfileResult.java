/*
 * Maps the company-profile answer into rt: a flat set of descriptive strings, two status flags,
 * and a list of Imagebean photos, each offered in a small and a big size. Every field is read-only
 * once filled. Text such as establishment stays a string, so no date or number handling happens
 * here.
 */
package com.belbenix.callbackresult;

import java.util.List;

/**
 * 企业资料 (company-new/company_profile.json); environment holds the album photos.
 */
public class CompanyProfileResult extends NetworkResult {
    private RtBean rt;

    public RtBean getRt() {
        return rt;
    }

    public static class RtBean {
        private String name;
        private String icon;
        private String admin_uid;
        private String location;
        private String country_flag;
        private String typeName;
        private String establishment;
        private String main_products;
        private String introduction;
        private String slogan;
        private String address;
        /**
         * gold_member and is_verified are primitives that default to false, so a flag that is
         * never set reads as not a member and not verified.
         */
        private boolean gold_member;
        private boolean is_verified;
        /**
         * Stays null unless filled, so check it before showing photos.
         */
        private List<Imagebean> environment;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getAdmin_uid() {
            return admin_uid;
        }

        public String getLocation() {
            return location;
        }

        public String getCountry_flag() {
            return country_flag;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getEstablishment() {
            return establishment;
        }

        public String getMain_products() {
            return main_products;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getAddress() {
            return address;
        }

        public boolean isGold_member() {
            return gold_member;
        }

        public boolean isIs_verified() {
            return is_verified;
        }

        public List<Imagebean> getEnvironment() {
            return environment;
        }
    }

    public static class Imagebean {
        /**
         * Each photo carries both sizes as separate strings, and either one may be null on its
         * own.
         */
        private String img_small;
        private String img_big;

        public String getImg_small() {
            return img_small;
        }

        public String getImg_big() {
            return img_big;
        }
    }
}
