/*
 * Declares three asynchronous inquiry calls, each reporting to its own subscriber: a paged list,
 * one inquiry by qid, and sending a reply.
 */
package com.belbenix.modules.user.model;

import com.belbenix.bean.InquiryBean;
import com.belbenix.bean.InquiryResult;
import com.belbenix.http.MySubscriber;

public interface InquiryModel {
    void getInquiryList(int type, int page, int psize, MySubscriber<InquiryResult> subscriber);

    void getInquiryDetailList(String qid, MySubscriber<InquiryBean> subscriber);

    void sendReply(String type, String id, String content, MySubscriber<Object> subscriber);
}
