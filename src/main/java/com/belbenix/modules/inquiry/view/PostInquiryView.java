/*
 * Inquiry screen contract; onPostInquiry receives each result of a submitted inquiry.
 */
package com.belbenix.modules.inquiry.view;

import com.belbenix.mvp.BaseView;

public interface PostInquiryView extends BaseView {

    void onPostInquiry(Object object);
}
