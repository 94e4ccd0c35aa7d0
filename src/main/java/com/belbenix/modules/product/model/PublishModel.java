/*
 * Declares loading a product's info by pid, and publishing a product from its category, name,
 * keyword, price, payment and image fields.
 */
package com.belbenix.modules.product.model;

import com.belbenix.http.MySubscriber;
import com.belbenix.modules.product.ProductInfoModel;

public interface PublishModel {

    //获取产品详情
    void getDetail(String pid, MySubscriber<ProductInfoModel> mySubscriber);

    //产品发布
    void publish(String cate_id, String pro_name, String pro_keyword, String fob_type, String pay_terms, String pid, String fob_price, String image_info, MySubscriber<Object> mySubscriber);
}
