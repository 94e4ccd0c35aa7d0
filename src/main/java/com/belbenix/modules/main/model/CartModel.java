/*
 * Declares the cart's two server calls, each reporting its result asynchronously to the given
 * subscriber.
 */
package com.belbenix.modules.main.model;

import com.belbenix.bean.InquiryCartBean;
import com.belbenix.http.MySubscriber;

import java.util.List;

public interface CartModel {
    void getInquirys(MySubscriber<List<InquiryCartBean>> subscriber);

    void favProduct(String type, String cartId, MySubscriber<Object> favProductSubscriber);
}
