/*
 * Contract for the presenter that takes the inquiry form fields and image ids and sends the
 * inquiry.
 */
package com.belbenix.modules.inquiry.presenter;

public interface PostInquiryPresenter {
    void doPostInquirys(String cart_type, String email, String item_to, String content, String sex, String first_name, String company, String country, String tel_1, String tel_2, String tel_3, String image_ids);
}
