/*
 * Loads one source's details for a SourceDetailView. doGetSourceDetail shows a loading state, asks
 * SourceDetailModelImpl for the record, and routes the model's callbacks back to the view. The
 * view and the model are fixed in the constructor and shared by every call.
 */
package com.belbenix.modules.user.presenter;

import com.belbenix.bean.SourceDetailBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.user.model.SourceDetailModel;
import com.belbenix.modules.user.model.SourceDetailModelImpl;
import com.belbenix.modules.user.view.SourceDetailView;
import com.belbenix.mvp.BasePresenterImpl;

public class SourceDetailPresenterImpl extends BasePresenterImpl<SourceDetailView> implements SourceDetailPresenter {

    SourceDetailModel model;

    public SourceDetailPresenterImpl(SourceDetailView mView) {
        this.mView = mView;
        this.model = new SourceDetailModelImpl();
    }

    @Override
    public void doGetSourceDetail(String source_id) {
        // Loading is shown before the request; onCompleted or onError hides it again.
        mView.showLoading();
        model.getSourceDetail(source_id, new MySubscriber<SourceDetailBean>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }


            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(SourceDetailBean s) {
                mView.onGetSourceDetailSuccess(s);
            }

        });

    }
}
