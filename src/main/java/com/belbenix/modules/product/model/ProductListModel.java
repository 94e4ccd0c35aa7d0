/*
 * Declares a paged product-list request filtered by keyword and status, and a polish request for
 * one product.
 */
package com.belbenix.modules.product.model;

import com.belbenix.bean.FavProductResultBean;
import com.belbenix.http.MySubscriber;

public interface ProductListModel {

    //获取我的发布
    void getProList(String kw, String status, String psize, String page, MySubscriber<FavProductResultBean> mySubscriber);

    //擦亮产品
    void polish(String pid, MySubscriber<Object> mySubscriber);

}
