/*
 * Declares the single call that binds an RFQ id to a tid, with the outcome delivered to a
 * subscriber.
 */
package com.belbenix.modules.request.model;

import com.belbenix.http.MySubscriber;

public interface BindModel {
    void bindRFQ(String rfqid,String tid,MySubscriber<Object> subscriber);
}
