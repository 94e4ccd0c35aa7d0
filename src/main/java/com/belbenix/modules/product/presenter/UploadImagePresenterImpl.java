/*
 * Uploads one image file through UploadImageModelImpl and reports the UploadResult to the view. It
 * shows a loading indicator for the duration and the exception message if the upload fails.
 */
package com.belbenix.modules.product.presenter;

import com.belbenix.bean.UploadResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.product.model.UploadImageMedol;
import com.belbenix.modules.product.model.UploadImageModelImpl;
import com.belbenix.modules.product.view.UploadImageView;
import com.belbenix.mvp.BasePresenterImpl;

import java.io.File;

public class UploadImagePresenterImpl extends BasePresenterImpl<UploadImageView> implements UploadImagePresenter {

    UploadImageMedol model;

    public UploadImagePresenterImpl(UploadImageView mView) {
        this.mView = mView;
        model = new UploadImageModelImpl();
    }

    @Override
    public void doUploadImage(File file) {
        mView.showLoading();
        // The File is passed as is; whether it exists or is readable is not checked before the
        // model is called.
        model.uploadImage(file, new MySubscriber<UploadResult>() {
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
            public void onNext(UploadResult result) {
                // The UploadResult goes to the view unchanged.
                mView.onUploadImageSuccess(result);
            }
        });
    }
}
