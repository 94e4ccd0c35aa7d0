/*
 * View callback that receives the QuotesResult once a quote fetch succeeds.
 */
package com.belbenix.modules.user.view;

import com.belbenix.bean.QuotesResult;
import com.belbenix.mvp.BaseView;

public interface QuoteView extends BaseView {

    void onGetQuoteSuccess(QuotesResult data);
}
