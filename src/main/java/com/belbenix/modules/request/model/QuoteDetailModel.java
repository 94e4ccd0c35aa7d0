/*
 * Declares loading one quote's details by rfqqid and sending a reply of a given type to a given
 * id.
 */
package com.belbenix.modules.request.model;

import com.belbenix.bean.QuoteDetailBean;
import com.belbenix.http.MySubscriber;

public interface QuoteDetailModel {
    void getQuoteDetail(String rfqqid, MySubscriber<QuoteDetailBean> subscriber);
    void sendReply(String type, String id, String content, MySubscriber<Object> subscriber);
}
