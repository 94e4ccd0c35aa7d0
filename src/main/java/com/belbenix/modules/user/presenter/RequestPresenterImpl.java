/*
 * Supplies RequestView with two lists from a RequestModelImpl: a page of requests filtered by type
 * and product name, and the available request types. Each call shows loading and forwards to the
 * model. On success it passes the typed result to onGetRequestSuccess or onGetRequestTypeSuccess,
 * and it hides loading on completion or error.
 */
package com.belbenix.modules.user.presenter;

import com.belbenix.bean.RequstResultBean;
import com.belbenix.bean.SourceRequestTypeBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.user.model.RequestModel;
import com.belbenix.modules.user.model.RequestModelImpl;
import com.belbenix.modules.user.view.RequestView;
import com.belbenix.mvp.BasePresenterImpl;

import java.util.List;

public class RequestPresenterImpl extends BasePresenterImpl<RequestView> implements RequestPresenter {

    RequestModel model;

    public RequestPresenterImpl(RequestView mView) {
        this.mView = mView;
        model = new RequestModelImpl();
    }


    @Override
    public void doGetRequests(int page,String sourceRequestType,String productName) {
        mView.showLoading();
        model.getRequestList(page,sourceRequestType,productName,new MySubscriber<RequstResultBean>() {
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
            public void onNext(RequstResultBean bean) {
                mView.onGetRequestSuccess(bean);
            }
        });
    }

    @Override
    public void doGetRequestType() {
        mView.showLoading();
        // The types arrive as a List of SourceRequestTypeBean and are handed to the view as the
        // same List instance.
        model.getRequestTypeList(new MySubscriber<List<SourceRequestTypeBean>>() {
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
            public void onNext(List<SourceRequestTypeBean> bean) {
                mView.onGetRequestTypeSuccess(bean);
            }
        });
    }

}
