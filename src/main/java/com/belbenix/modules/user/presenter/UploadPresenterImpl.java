/*
 * Handles two image steps for an UploadView. doUploadImage sends a File through UploadModelImpl
 * and hands the UploadResult to onUploadImageSuccess. doSubmitImage sends a string id and reports
 * to onSubmitHeadSuccess. Both show loading first and hide it on completion or error, and an
 * error's message is shown.
 */
package com.belbenix.modules.user.presenter;

import com.belbenix.bean.UploadResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.user.model.UploadModel;
import com.belbenix.modules.user.model.UploadModelImpl;
import com.belbenix.modules.user.view.UploadView;
import com.belbenix.mvp.BasePresenterImpl;

import java.io.File;

public class UploadPresenterImpl extends BasePresenterImpl<UploadView> implements UploadPresenter {

    UploadModel model;

    public UploadPresenterImpl(UploadView mView) {
        this.mView = mView;
        this.model = new UploadModelImpl();
    }

    @Override
    public void doUploadImage(File headfile) {
        // Each call shows loading on its own, so overlapping upload and submit calls each hide it
        // when they end.
        mView.showLoading();
        model.uploadImage(headfile, new MySubscriber<UploadResult>() {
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
            public void onNext(UploadResult s) {
                mView.onUploadImageSuccess(s);
            }
        });

    }

    @Override
    public void doSubmitImage(String imageId) {
        mView.showLoading();
        model.submitmage(imageId, new MySubscriber<Object>() {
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
            public void onNext(Object s) {
                mView.onSubmitHeadSuccess(s);
            }
        });
    }
}
