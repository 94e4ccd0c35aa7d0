/*
 * Loads a page of feeds for a feed view. It shows loading, asks the model for the page, and passes
 * the result to the view. Loading is hidden when the request completes or fails, and the error
 * message is shown on failure.
 */
package com.belbenix.modules.main.presenter;

import com.belbenix.bean.FeedsResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.main.model.FeedsModel;
import com.belbenix.modules.main.model.FeedsModelImpl;
import com.belbenix.modules.main.view.FeedsView;
import com.belbenix.mvp.BasePresenterImpl;

public class FeedsPresenterImpl extends BasePresenterImpl<FeedsView>
        implements FeedsPresenter {
    FeedsModel model;

    public FeedsPresenterImpl(FeedsView mView) {
        this.mView = mView;
        model = new FeedsModelImpl();
    }

    @Override
    public void doGetFeeds(String activity_type, String page, String pageSize) {
        mView.showLoading();
        // The three strings go to the model unchanged, in the order received; no paging arithmetic
        // happens here.
        model.getFeeds(activity_type, page, pageSize, new MySubscriber<FeedsResult>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(FeedsResult result) {
                mView.onGetFeedsData(result);
            }
        });

    }
}
