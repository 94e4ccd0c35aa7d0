/*
 * Contract for sending an inquiry with the contact form fields and image ids, reporting the result
 * through a subscriber.
 */
package com.belbenix.modules.inquiry.model;

import com.belbenix.http.MySubscriber;

public interface PostInquiryModel {
    void postInquiry(String cart_type, String email, String item_to, String content, String sex, String first_name, String company, String country, String tel_1, String tel_2, String tel_3, String image_ids, MySubscriber<Object> subscriber);
}
