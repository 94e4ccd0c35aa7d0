/*
 * Connects a QuoteDetailView to QuoteDetailModelImpl for two requests: loading a quote's detail by
 * id, and sending a reply with id, user_id and content. Both show the view's loading state first
 * and hide it on completion or error. An error's message is passed to showErrorMsg, and results go
 * to onQuoteDetailSuccess or onReplySuccess respectively. The presenter keeps no state between the
 * two calls, so they may be issued in any order.
 */
package com.belbenix.modules.request.presenter;

import com.belbenix.bean.QuoteDetailBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.request.model.QuoteDetailModel;
import com.belbenix.modules.request.model.QuoteDetailModelImpl;
import com.belbenix.modules.request.view.QuoteDetailView;
import com.belbenix.mvp.BasePresenterImpl;

public class QuoteDetailPresenterImpl extends BasePresenterImpl<QuoteDetailView>
        implements QuoteDetailPresenter {

    QuoteDetailModel model;
    public QuoteDetailPresenterImpl(QuoteDetailView mView) {

        this.mView = mView;
        model = new QuoteDetailModelImpl();
    }

    @Override
    public void doGetQuoteDetail(String id) {
        mView.showLoading();
        model.getQuoteDetail(id, new MySubscriber<QuoteDetailBean>() {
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
            public void onNext(QuoteDetailBean quoteDetailBean) {
                mView.onQuoteDetailSuccess(quoteDetailBean);
            }
        });
    }

    @Override
    public void doReply(String id,String user_id,String content) {
        mView.showLoading();
        // A successful reply yields an untyped Object, passed straight to onReplySuccess; this
        // method does not reload the detail afterwards.
        model.sendReply(id, user_id, content, new MySubscriber<Object>() {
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
            public void onNext(Object o) {
                mView.onReplySuccess(o);
            }
        });
    }
}
