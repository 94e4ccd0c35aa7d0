/*
 * Runs three independent account requests for LogoutView through one LogoutModelImpl: logout,
 * update-info lookup, and cancellation. Each one shows loading before calling the model and hides
 * it on completion or error. Each passes the response to its own view callback and shows errors
 * through showErrorMsg.
 */
package com.belbenix.modules.user.presenter;

import com.belbenix.bean.UpdateResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.user.model.LogoutModel;
import com.belbenix.modules.user.model.LogoutModelImpl;
import com.belbenix.modules.user.view.LogoutView;
import com.belbenix.mvp.BasePresenterImpl;

public class LogoutPresenterImpl extends BasePresenterImpl<LogoutView> implements LogoutPresenter {

    LogoutModel model;

    public LogoutPresenterImpl(LogoutView mView) {
        this.mView = mView;
        model = new LogoutModelImpl();
    }


    @Override
    public void doLogout() {
        mView.showLoading();
        // Logout takes no arguments, so identifying the session is up to the model, and this
        // presenter clears nothing on success.
        model.logout(new MySubscriber<Object>() {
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
            public void onNext(Object bean) {
                mView.onLogoutSuccess(bean);
            }
        });
    }

    @Override
    public void doGetVersion() {
        mView.showLoading();
        // Only this response is typed. Its UpdateResult goes straight to onGetVersionSuccess, and
        // no version comparison is done here.
        model.getUpdateInfo(new MySubscriber<UpdateResult>() {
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
            public void onNext(UpdateResult result) {
                mView.onGetVersionSuccess(result);
            }
        });
    }

    @Override
    public void doCancellation() {
        mView.showLoading();
        // Cancellation uses the same error handling as logout, so a failure leaves loading hidden
        // and shows the throwable's message.
        model.cancellation(new MySubscriber<Object>() {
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
            public void onNext(Object bean) {
                mView.onCancellationSuccess(bean);
            }
        });
    }



}
