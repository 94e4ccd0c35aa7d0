/*
 * Holds the full detail of one request: status, title, quantity and unit id, country, category id,
 * description, times, and image ids and URLs. It also holds an int type, a can_not_q flag with its
 * message, and a list of RequstQuoteBean entries. Only image_ids has a setter; the rest are read
 * through getters, and toString prints it as JSON.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class SourceDetailBean {
    private String id;// "2",
    /**
     * status is text, so compare it with strings such as "1" rather than the int 1.
     */
    private String status;// 询盘状态 {0:保存,1:已发布,2:已过期,3:审核中,4:审核失败 }"
    private String title;// "样品",
    private String quantity;// 1,
    private String quanty_unit;// 单位id
    private String country_id;// 503,
    private String catgory_id;// 类别id "560A370E6BC5D009F9EDD94BA45B9D75"
    /**
     * Several ids joined in one string, as the sample shows, so split on commas to get each id;
     * setImage_ids replaces the whole string.
     */
    private String image_ids;// "id1,id2,id3"

    public void setImage_ids(String image_ids) {
        this.image_ids = image_ids;
    }

    private List<String> images_url;
    private String country_code;// "CN",
    private String country_name;// "China",
    private String desc;// 描述,
    private String quotes_num;//被回复次数
    private String posted_time;
    private String valid_time;

    public String getQuanty_unit() {
        return quanty_unit;
    }

    /**
     * Returns the int field declared just below; it reads 0 if never set.
     */
    public int getType() {
        return type;
    }

    private int type;
    private int can_not_q;//": 1,
    private String can_not_q_msg;//": ""

    /**
     * can_not_q and can_not_q_msg are read separately, and nothing in this class keeps the two
     * consistent.
     */
    public int getCan_not_q() {
        return can_not_q;
    }

    public String getCan_not_q_msg() {
        return can_not_q_msg;
    }

    public List<String> getImages_url() {
        return images_url;
    }

    public List<RequstQuoteBean> getQuota_list() {
        return quota_list;
    }

    private List<RequstQuoteBean> quota_list;


    public String getCountry_code() {
        return country_code;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getId() {
        return id;
    }


    public String getTitle() {
        return title;
    }


    public String getCountry_id() {
        return country_id;
    }

    /**
     * Named getCategory_id but returns the field catgory_id, which is also the key toString
     * writes.
     */
    public String getCategory_id() {
        return catgory_id;
    }

    public String getDesc() {
        return desc;
    }

    public String getValid_time() {
        return valid_time;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getQuotes_num() {
        return quotes_num;
    }

    public String getPosted_time() {
        return posted_time;
    }

    public String getStatus() {
        return status;
    }

    public String getImage_ids() {
        return image_ids;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
