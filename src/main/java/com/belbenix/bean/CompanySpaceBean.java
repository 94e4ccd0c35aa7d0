/*
 * Models a company space together with its own nested types for banner images, showcased products
 * and sourcing requests. is_favorited is the only field with a setter, so a changed favorite state
 * is carried along when toString serializes the whole object. That serialization includes the
 * nested lists and uses a new Gson each call.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * A supplier's company space; toString gives the JSON that ProductShowcaseActivity reads back.
 */
public class CompanySpaceBean {
    private String cid;
    private String en_name;
    private String icon;
    private String admin_uid;
    private int is_favorited;
    /**
     * Unlike is_favorited, these two flags are booleans and have no setters.
     */
    private boolean gmp_status;
    private boolean gold_member;
    private String location;
    private String establishment;
    private String introduction;
    private String typeName;
    /**
     * Inside this class, BannerBean refers to the nested class below, whose field is img_src. It
     * does not refer to com.belbenix.bean.BannerBean, whose field is img_url.
     */
    private List<BannerBean> banner;
    private List<ShowCaseBean> product_list;
    private List<CompanyRequestBean> sourcing_list;

    public String getCid() {
        return cid;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getAdmin_uid() {
        return admin_uid;
    }

    public int getIs_favorited() {
        return is_favorited;
    }

    public void setIs_favorited(int is_favorited) {
        this.is_favorited = is_favorited;
    }

    public boolean isGmp_status() {
        return gmp_status;
    }

    public boolean isGold_member() {
        return gold_member;
    }

    public String getLocation() {
        return location;
    }

    public String getEstablishment() {
        return establishment;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<ShowCaseBean> getProduct_list() {
        return product_list;
    }

    public List<CompanyRequestBean> getSourcing_list() {
        return sourcing_list;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class BannerBean {
        private String img_src;

        public String getImg_src() {
            return img_src;
        }
    }

    /** 公司展示的产品，同 Product (pid, title, img_url) */
    public static class ShowCaseBean extends Product {
    }

    /** 公司的采购需求，同 CompanyBuyOffersBean，另带数量单位 */
    public static class CompanyRequestBean extends CompanyBuyOffersBean {
        /**
         * Gson reads and writes unit together with the fields inherited from CompanyBuyOffersBean.
         */
        private String unit;

        public String getUnit() {
            return unit;
        }
    }
}
