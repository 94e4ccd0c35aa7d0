/*
 * Carries a product's publishing fields as public strings and can be serialized. toString renders
 * the instance as JSON through Gson, which leaves null fields out.
 */
package com.belbenix.modules.product;

import com.google.gson.Gson;

import java.io.Serializable;

public class ProductPublishModel implements Serializable {
    public String pid;
    public String pro_name;
    public String pro_keyword;
    public String image_info;
    public String cate_id;
    public String fob_price;
    public String fob_type;
    public String pay_terms;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
