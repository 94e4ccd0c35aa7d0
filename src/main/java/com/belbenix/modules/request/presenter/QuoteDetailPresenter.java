/*
 * Declares two operations: fetching a quote detail by id and sending a reply.
 */
package com.belbenix.modules.request.presenter;

public interface QuoteDetailPresenter {
    void doReply(String id,String user_id,String content);
    void doGetQuoteDetail(String id);
}
