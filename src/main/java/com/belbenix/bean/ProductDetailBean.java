/*
 * Maps the product-detail answer into nested types: DataBean holds the favourite and certification
 * flags, ProductBean holds the product with its images, price tiers and attributes, and
 * RelateProductBean holds the other listed products. Field names serve as the JSON keys, so
 * toString writes them as they stand, and renaming a field changes its output. Once filled, every
 * value is read-only.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * company/product_detail.json; the second request (is_desc "1") is read only for description.
 */
public class ProductDetailBean {
    /**
     * Favourite and certification flags, kept apart from the product itself.
     */
    private DataBean data;
    private ProductBean product;
    /**
     * Stays null unless filled, so check it before listing related products.
     */
    private List<RelateProductBean> latesProduct;
    private String description;

    public DataBean getData() {
        return data;
    }

    public ProductBean getProduct() {
        return product;
    }

    public List<RelateProductBean> getLatesProduct() {
        return latesProduct;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // Gson leaves out null fields by default, so an unfilled list or description is absent
        // from this JSON.
        return new Gson().toJson(this);
    }

    /** 收藏与公司认证状态 */
    public static class DataBean {
        /**
         * An int rather than a boolean, unlike the two status flags beside it.
         */
        private int is_favorited;
        private boolean gmp_status;
        private boolean gold_status;

        public int getIs_favorited() {
            return is_favorited;
        }

        public boolean isGmp_status() {
            return gmp_status;
        }

        public boolean isGold_status() {
            return gold_status;
        }
    }

    /**
     * The product itself, together with its company fields company_id, en_name, company_logo and
     * admin_uid.
     */
    public static class ProductBean {
        private String pid;
        private String title;
        private String pay_terms;
        private String company_id;
        private String en_name;
        private String company_logo;
        private String admin_uid;
        /**
         * Each image entry carries only img_big.
         */
        private List<ImgagesBean> imgages;
        /**
         * Price tiers, each made of a quantity, a unit and a price.
         */
        private List<PriceInfoBean> price_info;
        /**
         * Attribute pairs, each a name and a value, both strings.
         */
        private List<AttrBean> attr;

        public String getPid() {
            return pid;
        }

        public String getTitle() {
            return title;
        }

        public String getPay_terms() {
            return pay_terms;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getEn_name() {
            return en_name;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public String getAdmin_uid() {
            return admin_uid;
        }

        public List<ImgagesBean> getImgages() {
            return imgages;
        }

        public List<PriceInfoBean> getPrice_info() {
            return price_info;
        }

        public List<AttrBean> getAttr() {
            return attr;
        }

        public static class ImgagesBean {
            private String img_big;

            public String getImg_big() {
                return img_big;
            }
        }

        public static class PriceInfoBean {
            /**
             * num, unit and price stay strings, so an empty or non-numeric value reaches the
             * caller unchanged; parse them before doing any arithmetic.
             */
            private String num;
            private String unit;
            private String price;

            public String getNum() {
                return num;
            }

            public String getUnit() {
                return unit;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class AttrBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }

    /**
     * A lighter product entry with only pid, title and img.
     */
    public static class RelateProductBean {
        private String pid;
        private String title;
        private String img;

        public String getPid() {
            return pid;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
