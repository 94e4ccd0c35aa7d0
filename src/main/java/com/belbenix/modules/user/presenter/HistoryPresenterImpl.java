/*
 * Fetches the browsing history for HistoryView through a HistoryModelImpl made in the constructor.
 * doGetHistorys takes no arguments, so the model decides what history to load. The result arrives
 * as a plain Object and is passed to onGetHistorySuccess without conversion.
 */
package com.belbenix.modules.user.presenter;

import com.belbenix.http.MySubscriber;
import com.belbenix.modules.user.model.HistoryModel;
import com.belbenix.modules.user.model.HistoryModelImpl;
import com.belbenix.modules.user.view.HistoryView;
import com.belbenix.mvp.BasePresenterImpl;

/**
 * 浏览历史
 */

public class HistoryPresenterImpl extends BasePresenterImpl<HistoryView> implements HistoryPresenter {

    HistoryModel model;

    public HistoryPresenterImpl(HistoryView mView) {
        this.mView = mView;
        model = new HistoryModelImpl();
    }

    @Override
    public void doGetHistorys() {
        mView.showLoading();
        // The subscriber is typed Object, so the view must know the response's real shape to use
        // it.
        model.getHistory(new MySubscriber<Object>() {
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
            public void onNext(Object o) {
                mView.onGetHistorySuccess(o);
            }
        });
    }

}
