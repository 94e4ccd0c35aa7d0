/*
 * Connects the inquiry screen to the model. doPostInquirys shows the loading indicator and
 * forwards the form fields to PostInquiryModelImpl. It then maps the subscriber callbacks back
 * onto the view as a result, an error message or the end of loading.
 */
package com.belbenix.modules.inquiry.presenter;

import com.belbenix.http.MySubscriber;
import com.belbenix.modules.inquiry.model.PostInquiryModelImpl;
import com.belbenix.modules.inquiry.view.PostInquiryView;
import com.belbenix.mvp.BasePresenterImpl;

public class PostInquiryPresenterImpl extends BasePresenterImpl<PostInquiryView> implements PostInquiryPresenter{

    /**
     * One model per presenter, so its cancelling of a previous request applies across this
     * screen's submissions.
     */
    PostInquiryModelImpl model;

    public PostInquiryPresenterImpl(PostInquiryView mView) {
        super.mView = mView;
        model = new PostInquiryModelImpl();
    }


    @Override
    public void doPostInquirys(String cart_type, String email, String item_to, String content, String sex, String first_name, String company, String country, String tel_1, String tel_2, String tel_3, String image_ids) {
        mView.showLoading();
        model.postInquiry(cart_type, email, item_to, content, sex, first_name, company, country, tel_1, tel_2, tel_3, image_ids, new MySubscriber<Object>() {

            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // The error path hides loading itself, because RxJava does not call
                    // onCompleted after onError.
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(Object s) {
                mView.onPostInquiry(s);
            }
        });
    }


}
