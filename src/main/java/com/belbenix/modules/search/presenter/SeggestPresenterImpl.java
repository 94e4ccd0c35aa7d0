/*
 * Drives suggestion lookups for a SuggestView. It shows loading, passes the keyword, category and
 * num to a SeggestModelImpl, sends the returned strings to onSuggestSuccess, and hides loading on
 * completion or error.
 */
package com.belbenix.modules.search.presenter;

import com.belbenix.http.MySubscriber;
import com.belbenix.modules.search.model.SeggestModel;
import com.belbenix.modules.search.model.SeggestModelImpl;
import com.belbenix.modules.search.view.SuggestView;
import com.belbenix.mvp.BasePresenterImpl;

import java.util.List;

public class SeggestPresenterImpl extends BasePresenterImpl<SuggestView> implements SeggestPresenter {

    /**
     * One model per presenter, so a new doSeggest cancels the previous lookup before it can
     * deliver.
     */
    SeggestModel model;


    public SeggestPresenterImpl(SuggestView mView) {
        this.mView=mView;
        model=new SeggestModelImpl();
    }



    @Override
    public void doSeggest(String k, String category_id, int num) {
        mView.showLoading();
        model.seggest(k, category_id, num, new MySubscriber<List<String>>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Errors hide loading and show the exception's message, after a null check on
                // mView.
                if (mView != null) {
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(List<String> products) {
                mView.onSuggestSuccess(products);
            }
        });
    }

}
