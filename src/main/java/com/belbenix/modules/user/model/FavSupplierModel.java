/*
 * Declares an asynchronous request for one page of FavSupplierResultBean results, filtered by
 * keyword kw.
 */
package com.belbenix.modules.user.model;

import com.belbenix.bean.FavSupplierResultBean;
import com.belbenix.http.MySubscriber;

public interface FavSupplierModel {
    void getFavProList(String kw,String psize,String page,MySubscriber<FavSupplierResultBean> subscriber);
}
