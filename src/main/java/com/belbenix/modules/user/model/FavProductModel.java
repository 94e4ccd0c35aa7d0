/*
 * Declares an asynchronous request for one page of FavProductResultBean results, filtered by
 * keyword kw.
 */
package com.belbenix.modules.user.model;

import com.belbenix.bean.FavProductResultBean;
import com.belbenix.http.MySubscriber;

public interface FavProductModel {
    void getFavProList(String kw,String psize,String page,MySubscriber<FavProductResultBean> subscriber);
}
