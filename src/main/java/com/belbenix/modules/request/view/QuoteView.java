/*
 * Callback receiving the untyped result of a successful quote submission.
 */
package com.belbenix.modules.request.view;

import com.belbenix.mvp.BaseView;

public interface QuoteView extends BaseView {
    void onQuoteSuccess(Object o);
}
