/*
 * Fields have getters only; their values come from Gson, which matches each JSON key to the field
 * of the same name, such as cat_id or fob_price.
 */
package com.belbenix.modules.product;

import com.google.gson.Gson;

import java.util.List;

/**
 * 编辑产品时取回的产品信息(prod_manage/edit_info.json)；toString 返回 Gson JSON
 */
public class ProductInfoModel {

    private String pid;
    private String title;
    private String kw;
    private String cat_id;
    private String fob_type;
    private String pay_terms;
    private List<FobPriceModel> fob_price;
    private List<ImageModel> images;

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getKw() {
        return kw;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getFob_type() {
        return fob_type;
    }

    public String getPay_terms() {
        return pay_terms;
    }

    public List<FobPriceModel> getFob_price() {
        return fob_price;
    }

    public List<ImageModel> getImages() {
        return images;
    }

    @Override
    public String toString() {
        // A new Gson is built on every call; the nested price and image lists are serialized with
        // it, and null fields are left out by Gson's default.
        return new Gson().toJson(this);
    }

    /**
     * One product image entry, with its aid, url and desc strings filled the same way by Gson.
     */
    public static class ImageModel {
        private String aid;
        private String url;
        private String desc;

        public String getAid() {
            return aid;
        }

        public String getUrl() {
            return url;
        }

        public String getDesc() {
            return desc;
        }
    }
}
