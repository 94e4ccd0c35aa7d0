/*
 * Declares the product-detail requests: loading a product with an is_desc flag, and adding or
 * removing a favorite.
 */
package com.belbenix.modules.product.model;

import com.belbenix.bean.ProductDetailBean;
import com.belbenix.http.MySubscriber;

public interface ProductDetailModel {

    //获取产品详情
    void getDetail(String pid, String isDesc, MySubscriber<ProductDetailBean> mySubscriber);

    //我的关注
    void favProduct(String type, String tid, MySubscriber<Object> mySubscriber);

    //取消关注
    void delFavProduct(String type, String tid, MySubscriber<Object> mySubscriber);
}
