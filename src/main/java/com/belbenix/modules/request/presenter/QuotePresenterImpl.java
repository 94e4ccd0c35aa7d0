/*
 * Submits a quote through QuoteModelImpl on behalf of a QuoteView. doPost shows loading, forwards
 * all ten fields with a MySubscriber, and on success hands the untyped result to onQuoteSuccess.
 * Loading is hidden on completion, and on error the view also receives the exception message.
 */
package com.belbenix.modules.request.presenter;

import com.belbenix.http.MySubscriber;
import com.belbenix.modules.request.model.QuoteModel;
import com.belbenix.modules.request.model.QuoteModelImpl;
import com.belbenix.modules.request.view.QuoteView;
import com.belbenix.mvp.BasePresenterImpl;

public class QuotePresenterImpl extends BasePresenterImpl<QuoteView>
        implements QuotePresenter {

    QuoteModel model;
    public QuotePresenterImpl(QuoteView mView) {

        this.mView = mView;
        model = new QuoteModelImpl();
    }

    @Override
    public void doPost(String rfq_id, int quantity, int unit_price, int supply_ability,
                       String packaging, String specification, String company_info, String shipping_price, String terms_payment,
                       String validity) {
        mView.showLoading();
        // Fields go to the model in declared order; shipping_price, terms_payment and validity are
        // Strings beside int prices, so their order must match the model's.
        model.post(rfq_id,quantity,unit_price,supply_ability,packaging,specification,company_info,
                shipping_price,terms_payment,validity, new MySubscriber<Object>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null) {
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(Object s) {
                mView.onQuoteSuccess(s);
            }
        });
    }
}
