/*
 * Promotion detail response with no code or msg: rt holds one PromotionInfoBean whose scalar
 * values arrive as strings, plus three lists typed by BaseDataResult's nested beans and
 * UserAgeBean. Gson fills the fields reflectively from matching JSON keys, so the accessor method
 * names do not affect parsing, and both toString methods here serialize back to JSON.
 */
package com.belbenix.callbackresult;

import com.belbenix.bean.UserAgeBean;
import com.google.gson.Gson;

import java.util.List;

public class PromotionInfoResult {
    private PromotionInfoBean rt;

    public PromotionInfoBean getRt() {
        return rt;
    }

    public void setRt(PromotionInfoBean rt) {
        this.rt = rt;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Flat bean for one promotion; every scalar is a String, so time or numeric-looking values
     * stay as text and callers must convert them themselves.
     */
    public static class PromotionInfoBean {
        private String status_str;

        /**
         * These scalar fields stay null until set or parsed; Gson skips absent keys, so a partial
         * response leaves gaps rather than empty strings.
         */
        private String id;
        private String img_ids;
        private String img_urls;
        private String on_going;
        private String type;
        private String tar_ages;
        private String tar_countrys;
        private String tar_platforms;
        private String title;
        private String start_time;
        private String end_time;
        /**
         * The three lists are filled from their own keys (_type, _tar_ages, _tar_platforms); a
         * missing key leaves the list null rather than empty, so check before iterating.
         */
        private List<BaseDataResult.AdTypeBean> _type;
        private List<UserAgeBean> _tar_ages;
        private List<BaseDataResult.AdPlatformBean> _tar_platforms;

        public String getStatus_str() {
            return status_str;
        }

        public void setStatus_str(String status_str) {
            this.status_str = status_str;
        }

        /**
         * The accessor pair named img_url reads and writes the img_urls field; with Gson's
         * field-based mapping the JSON key stays img_urls whatever these methods are called.
         */
        public String getImg_url() {
            return img_urls;
        }

        public void setImg_url(String img_url) {
            this.img_urls = img_url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg_ids() {
            return img_ids;
        }

        public void setImg_ids(String img_ids) {
            this.img_ids = img_ids;
        }

        public String getOn_going() {
            return on_going;
        }

        public void setOn_going(String on_going) {
            this.on_going = on_going;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTar_ages() {
            return tar_ages;
        }

        public void setTar_ages(String tar_ages) {
            this.tar_ages = tar_ages;
        }

        public String getTar_countrys() {
            return tar_countrys;
        }

        public void setTar_countrys(String tar_countrys) {
            this.tar_countrys = tar_countrys;
        }

        /**
         * This accessor pair reads and writes tar_platforms under the method names shown; the JSON
         * key is still tar_platforms.
         */
        public String getTar_platfoms() {
            return tar_platforms;
        }

        public void setTar_platfoms(String tar_platfoms) {
            this.tar_platforms = tar_platfoms;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public List<BaseDataResult.AdTypeBean> get_type() {
            return _type;
        }

        public void set_type(List<BaseDataResult.AdTypeBean> _type) {
            this._type = _type;
        }

        public List<UserAgeBean> get_tar_ages() {
            return _tar_ages;
        }

        public void set_tar_ages(List<UserAgeBean> _tar_ages) {
            this._tar_ages = _tar_ages;
        }

        public List<BaseDataResult.AdPlatformBean> get_tar_platforms() {
            return _tar_platforms;
        }

        public void set_tar_platforms(List<BaseDataResult.AdPlatformBean> _tar_platforms) {
            this._tar_platforms = _tar_platforms;
        }

        /**
         * Serializing this bean on its own emits just the promotion fields, without the outer rt
         * wrapper.
         */
        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }
}
