/*
 * Fetches notification data for the message view. Loading is shown, and the model's result goes to
 * the view's success callback. Loading is hidden on completion or failure, with the error message
 * shown on failure.
 */
package com.belbenix.modules.main.presenter;

import com.belbenix.bean.MessageNotifyBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.main.model.MessageModel;
import com.belbenix.modules.main.model.MessageModelImpl;
import com.belbenix.modules.main.view.MessageView;
import com.belbenix.mvp.BasePresenterImpl;

public class MessagePresenterImpl
        extends BasePresenterImpl<MessageView>
        implements MessagePresenter {
    MessageModel model;

    public MessagePresenterImpl(MessageView mView) {
        this.mView = mView;
        model = new MessageModelImpl();
    }

    @Override
    public void doGetMessageNotify() {
        mView.showLoading();
        // Takes no arguments; what to fetch is decided entirely by the model.
        model.getNotify(new MySubscriber<MessageNotifyBean>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    mView.hideLoading();
                    // The shown text is the throwable's message, which may be null.
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(MessageNotifyBean data) {
                mView.onMessageNotifySuccess(data);
            }
        });
    }
}
