/*
 * Sends a feedback entry through FeedbackModelImpl and reports the outcome to the feedback view.
 * Loading is shown before the request and hidden on completion or error. The untyped response
 * object is handed to onFeedbackSuccess unchanged.
 */
package com.belbenix.modules.user.presenter;

import com.belbenix.http.MySubscriber;
import com.belbenix.modules.user.model.FeedbackModel;
import com.belbenix.modules.user.model.FeedbackModelImpl;
import com.belbenix.modules.user.view.FeedbackView;
import com.belbenix.mvp.BasePresenterImpl;

/**
 * 反馈
 */

public class FeedbackPresenterImpl extends BasePresenterImpl<FeedbackView> implements FeedbackPresenter {

    FeedbackModel model;

    public FeedbackPresenterImpl(FeedbackView mView) {
        this.mView = mView;
        model = new FeedbackModelImpl();
    }


    @Override
    public void doFeedback(String content, String contact, String type, String images) {
        mView.showLoading();
        // All four strings, including images, are forwarded as given, so any formatting of the
        // images value is up to the caller and the model.
        model.postFeedback(content,contact,type, images, new MySubscriber<Object>() {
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
                mView.onFeedbackSuccess(bean);
            }
        });
    }



}
