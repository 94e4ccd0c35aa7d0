/*
 * Declares the inquiry actions: a paged list, loading one inquiry, and replying to it.
 */
package com.belbenix.modules.user.presenter;

public interface InquiryPresenter {
    public void doGetInquirys(int pageNo, int pageSize, int type);
    public void doGetInquiryDetail(String id);
    public void doReply(String id,String content, String attachment);
}
