/*
 * Declares posting a quote against an RFQ, with the outcome delivered to a subscriber.
 */
package com.belbenix.modules.request.model;

import com.belbenix.http.MySubscriber;

public interface QuoteModel {
    void post(String rfqid,int is_sample,int pay_terms,int ship_terms,String product_name,String model_sn,String prod_desc,String port,String expiretime,String unit_price,MySubscriber<Object> subscriber);
}
