/*
 * Handles inquiries for InquiryView with one InquiryModelImpl shared by three requests: a paged
 * list, a single inquiry's detail, and a reply. Each request shows loading first. The model's
 * subscriber then sends the result to the matching view callback and hides loading on completion
 * or error. The presenter keeps no state besides the model, so a detail or reply request does not
 * depend on an earlier list call.
 */
package com.belbenix.modules.user.presenter;

import com.belbenix.bean.InquiryBean;
import com.belbenix.bean.InquiryResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.user.model.InquiryModel;
import com.belbenix.modules.user.model.InquiryModelImpl;
import com.belbenix.modules.user.view.InquiryView;
import com.belbenix.mvp.BasePresenterImpl;

/**
 *  询价
 */

public class InquiryPresenterImpl extends BasePresenterImpl<InquiryView> implements InquiryPresenter {

    InquiryModel model;

    public InquiryPresenterImpl(InquiryView mView) {
        this.mView = mView;
        model = new InquiryModelImpl();
    }


    @Override
    public void doGetInquirys(int pageNo, int pageSize, int type) {
        mView.showLoading();
        // pageNo, pageSize and type go to the model as given; no range check is made here, so a
        // zero or negative page is sent unchanged.
        model.getInquiryList(pageNo, pageSize, type,new MySubscriber<InquiryResult>() {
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
            public void onNext(InquiryResult bean) {
                mView.onGetInquirySuccess(bean);
            }
        });
    }

    @Override
    public void doGetInquiryDetail(String id) {
        mView.showLoading();
        // Despite the model method's name getInquiryDetailList, the subscriber expects a single
        // InquiryBean for the given id.
        model.getInquiryDetailList(id,new MySubscriber<InquiryBean>() {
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
            public void onNext(InquiryBean bean) {
                mView.onGetInquiryDetailSuccess(bean);
            }
        });
    }

    @Override
    public void doReply(String id, String content, String attachment) {
        mView.showLoading();
        // The reply's content and attachment are sent for inquiry id, and the untyped response
        // goes to onReplySuccess.
        model.sendReply(id,content,attachment,new MySubscriber<Object>() {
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
                mView.onReplySuccess(bean);
            }
        });
    }



}
