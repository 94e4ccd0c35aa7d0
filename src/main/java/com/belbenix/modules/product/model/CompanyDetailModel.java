/*
 * Declares the company-page requests: a paged showcase list, the company detail, and adding or
 * removing a favorite, each reported to a MySubscriber.
 */
package com.belbenix.modules.product.model;

import com.belbenix.bean.CompanySpaceBean;
import com.belbenix.bean.ShowcaseResult;
import com.belbenix.http.MySubscriber;

public interface CompanyDetailModel {

    //厂家推荐
    void getShowcase(String cid, String pindex, MySubscriber<ShowcaseResult> mySubscriber);

    //厂家品牌
    void getDetail(String path, MySubscriber<CompanySpaceBean> mySubscriber);

    //收藏产品
    void favProduct(String type, String tid, MySubscriber<Object> mySubscriber);

    //取消收藏产品
    void delFavProduct(String type, String tid, MySubscriber<Object> mySubscriber);

}
