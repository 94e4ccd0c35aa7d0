/*
 * Models an agency record that Gson fills by field name, so each field name is also its JSON key.
 * It has String details, a list of icon strings and a list of CountryBean entries, which is an
 * inner class here. The getters only expose the data, and toString serializes it back.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class AgencyBean {

    private String adi;
    private String title;
    private String img_url;
    private String business_type;
    private String company_name;
    private List<String> verified_icons;
    private List<CountryBean> target_countries;

    public String getAdi() {
        return adi;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public String getCompany_name() {
        return company_name;
    }

    public List<CountryBean> getTarget_countries() {
        return target_countries;
    }

    public List<String> getVerified_icons() {
        return verified_icons;
    }

    /**
     * Non-static inner class whose three String fields, filled by Gson, make up one element of
     * target_countries.
     */
    private class CountryBean {
        /**
         * country_id : 60
         * country_code : US
         * name : 美国
         */

        private String country_id;
        private String country_code;
        private String name;

        public String getCountry_id() {
            return country_id;
        }

        public String getCountry_code() {
            return country_code;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    /**
     * Gson serializes target_countries by reflecting on CountryBean's fields, not by calling its
     * toString.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
