/*
 * Loads the quote list for QuoteView through a QuoteModelImpl made in the constructor. doGetQuotes
 * shows loading and passes userid and keyword to getQuoteList. It sends the QuotesResult to
 * onGetQuoteSuccess and hides loading on completion or error.
 */
package com.belbenix.modules.user.presenter;

import com.belbenix.bean.QuotesResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.user.model.QuoteModel;
import com.belbenix.modules.user.model.QuoteModelImpl;
import com.belbenix.modules.user.view.QuoteView;
import com.belbenix.mvp.BasePresenterImpl;

/**
 * Quote
 */

public class QuotePresenterImpl extends BasePresenterImpl<QuoteView> implements QuotePresenter {

    QuoteModel model;

    public QuotePresenterImpl(QuoteView mView) {
        this.mView = mView;
        model = new QuoteModelImpl();
    }

    @Override
    public void doGetQuotes(String userid, String keyword) {
        mView.showLoading();
        model.getQuoteList(userid, keyword,new MySubscriber<QuotesResult>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if(mView != null){
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(QuotesResult result) {
                mView.onGetQuoteSuccess(result);
            }
        });
    }

}
