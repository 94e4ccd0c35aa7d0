/*
 * View callbacks for three successful outcomes: an InquiryResult list, a single InquiryBean
 * detail, and an untyped reply result.
 */
package com.belbenix.modules.user.view;

import com.belbenix.bean.InquiryBean;
import com.belbenix.bean.InquiryResult;
import com.belbenix.mvp.BaseView;

public interface InquiryView extends BaseView {

    void onGetInquirySuccess(InquiryResult data);
    void onGetInquiryDetailSuccess(InquiryBean data);
    void onReplySuccess(Object data);
}
