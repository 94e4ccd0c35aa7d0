/*
 * Loads one notification's detail for the view. doGetNotifys shows the loading indicator, hands
 * the id to the model created in the constructor, and passes the result back through
 * onGetNotifyDetailSuccess. Completion or error hides the indicator, and an error also shows the
 * exception message.
 */
package com.belbenix.modules.message.presenter;

import com.belbenix.bean.NotificationDetailBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.message.model.NotifyDetailModel;
import com.belbenix.modules.message.model.NotifyDetailModelImpl;
import com.belbenix.modules.message.view.NotifyDetailView;
import com.belbenix.mvp.BasePresenterImpl;

public class NotifyDetailPresenterImpl extends BasePresenterImpl<NotifyDetailView> implements NotifyDetailPresenter {

    NotifyDetailModel model;

    public NotifyDetailPresenterImpl(NotifyDetailView mView) {
        this.mView = mView;
        model = new NotifyDetailModelImpl();
    }

    /**
     * 获取通知详情
     */
    @Override
    public void doGetNotifys(int typeId) {
        mView.showLoading();
        // The id goes to the model unchanged, and the subscriber callbacks are the only route back
        // to the view.
        model.getNotifys(typeId, new MySubscriber<NotificationDetailBean>() {
            @Override
            public void onCompleted() { mView.hideLoading(); }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // The indicator is hidden here too, because an error ends the stream without
                    // onCompleted being called.
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(NotificationDetailBean bean) {
                mView.onGetNotifyDetailSuccess(bean);
            }
        });
    }

}
