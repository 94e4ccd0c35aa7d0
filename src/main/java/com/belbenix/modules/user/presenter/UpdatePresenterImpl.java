/*
 * Fetches update information for an UpdateView. doGetVersion shows a loading state and calls
 * UpdateModelImpl, then passes the UpdateResult to onGetVersionSuccess or the error message to
 * showErrorMsg.
 */
package com.belbenix.modules.user.presenter;

import com.belbenix.bean.UpdateResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.user.model.UpdateModel;
import com.belbenix.modules.user.model.UpdateModelImpl;
import com.belbenix.modules.user.view.UpdateView;
import com.belbenix.mvp.BasePresenterImpl;

public class UpdatePresenterImpl extends BasePresenterImpl<UpdateView> implements UpdatePresenter {

    /**
     * Created in the constructor and reused for each doGetVersion call.
     */
    UpdateModel model;

    public UpdatePresenterImpl(UpdateView mView) {
        this.mView = mView;
        this.model = new UpdateModelImpl();
    }

    @Override
    public void doGetVersion() {
        mView.showLoading();
        model.getUpdateInfo(new MySubscriber<UpdateResult>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }


            @Override
            public void onError(Throwable e) {
                // On failure the loading state is hidden and the exception's message is shown;
                // nothing is passed to onGetVersionSuccess.
                if (mView != null) {
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(UpdateResult result) {
                mView.onGetVersionSuccess(result);
            }
        });

    }
}
