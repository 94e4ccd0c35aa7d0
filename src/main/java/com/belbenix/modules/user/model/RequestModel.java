/*
 * Declares fetching the list of request types and a paged list of requests filtered by a numeric
 * type id.
 */
package com.belbenix.modules.user.model;

import com.belbenix.bean.RequstResultBean;
import com.belbenix.bean.SourceRequestTypeBean;
import com.belbenix.http.MySubscriber;

import java.util.List;

public interface RequestModel {

    void getRequestTypeList(MySubscriber<List<SourceRequestTypeBean>> subscriber);

    void getRequestList(int requestId, String psize, String page, MySubscriber<RequstResultBean> subscriber);

}
