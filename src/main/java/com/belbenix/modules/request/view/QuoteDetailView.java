/*
 * Success callbacks for a sent reply and for a loaded QuoteDetailBean.
 */
package com.belbenix.modules.request.view;

import com.belbenix.bean.QuoteDetailBean;
import com.belbenix.mvp.BaseView;

public interface QuoteDetailView extends BaseView {
    void onReplySuccess(Object o);
    void onQuoteDetailSuccess(QuoteDetailBean o);
}
