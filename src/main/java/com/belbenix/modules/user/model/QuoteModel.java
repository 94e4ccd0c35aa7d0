/*
 * Declares a paged quote list request taking page size and page number.
 */
package com.belbenix.modules.user.model;

import com.belbenix.bean.QuotesResult;
import com.belbenix.http.MySubscriber;

public interface QuoteModel {

    void getQuoteList(String psize, String page, MySubscriber<QuotesResult> subscriber);
}
