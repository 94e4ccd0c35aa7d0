/*
 * Declares fetching the details of one source, identified by its sid string.
 */
package com.belbenix.modules.user.model;

import com.belbenix.bean.SourceDetailBean;
import com.belbenix.http.MySubscriber;

public interface SourceDetailModel {

    void getSourceDetail(String sid, MySubscriber<SourceDetailBean> subscriber);
}
