/*
 * Drives the notification list screen. Each action calls the model created in the constructor and
 * forwards the subscriber's results to the NotifyView. Only loading a page shows and hides the
 * loading indicator. Marking all or one notification as read runs without it and passes the raw
 * result to onReadAllSuccess or onReadSuccess. Any error ends in showErrorMsg with the exception
 * message.
 */
package com.belbenix.modules.message.presenter;

import com.belbenix.bean.NotificationBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.message.model.NotifyModel;
import com.belbenix.modules.message.model.NotifyModelImpl;
import com.belbenix.modules.message.view.NotifyView;
import com.belbenix.mvp.BasePresenterImpl;

import java.util.List;

public class NotifyPresenterImpl extends BasePresenterImpl<NotifyView> implements NotifyPresenter {
    
    NotifyModel model;

    public NotifyPresenterImpl(NotifyView mView) {
        // The view comes from the caller, while the model is a new instance owned by this
        // presenter.
        this.mView = mView;
        model = new NotifyModelImpl();
    }

    /**
     * 获取通知列表
     */
    @Override
    public void doGetNotifys(int iscategory, int category, int page) {
        mView.showLoading();
        // The three paging values go to the model unchanged, and the loaded page arrives as one
        // list in onNext.
        model.getNotifys(iscategory, category, page, new MySubscriber<List<NotificationBean>>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // An error ends the stream without onCompleted, so the indicator must be
                    // hidden here as well.
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(List<NotificationBean> list) {
                mView.onGetNotifyListSuccess(list);
            }
        });
    }

    /**
     * 全部标记为已读
     */
    @Override
    public void doReadAll() {
        // There is no loading indicator and no completion handling, so the view learns of success
        // only through onNext.
        model.readallNotifys(new MySubscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showErrorMsg(e.getMessage());
            }

            @Override
            public void onNext(Object s) {
                mView.onReadAllSuccess(s);
            }
        });
    }

    /**
     * 标记为已读
     */
    @Override
    public void doReadNotice(String ntid) {
        // The notice id string is passed unchanged to the model's readNotice.
        model.readNotice(ntid, new MySubscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showErrorMsg(e.getMessage());
            }

            @Override
            public void onNext(Object s) {
                mView.onReadSuccess(s);
            }
        });
    }

}
