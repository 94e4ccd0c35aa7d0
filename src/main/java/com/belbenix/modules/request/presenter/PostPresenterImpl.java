/*
 * Runs four PostView requests through one PostModelImpl: posting a request, uploading an image
 * file, posting an inquiry and fetching the act list. Every method follows the same sequence. It
 * calls showLoading, then hands the arguments plus a MySubscriber to the model. onNext is routed
 * to the matching PostView callback, completion calls hideLoading, and an error calls hideLoading
 * and then showErrorMsg. The view is stored in the constructor and must be set before any do
 * method runs, since each one calls it first.
 */
package com.belbenix.modules.request.presenter;

import com.belbenix.bean.ActBean;
import com.belbenix.bean.UploadResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.request.model.PostModel;
import com.belbenix.modules.request.model.PostModelImpl;
import com.belbenix.modules.request.view.PostView;
import com.belbenix.mvp.BasePresenterImpl;

import java.io.File;
import java.util.List;

public class PostPresenterImpl extends BasePresenterImpl<PostView>
        implements PostPresenter {

    /**
     * Created in the constructor and shared by all four operations.
     */
    PostModel model;

    public PostPresenterImpl(PostView mView) {
        this.mView = mView;
        model = new PostModelImpl();
    }

    @Override
    public void doPost(String title, String category_id, int process, String product, String target_countries, String remark, int storage, String contact) {
        mView.showLoading();
        // Arguments are forwarded in declared order; category_id, product, target_countries,
        // remark and contact are all Strings, so swapping two of them would still compile.
        model.post(title,category_id,process,product,target_countries,remark,storage,contact, new MySubscriber<Object>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Only the error path checks mView; e.getMessage() may be null, and that null is
                // passed on unchanged.
                if (mView!=null) {
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(Object s) {
                mView.onPostSuccess(s);
            }
        });
    }

    @Override
    public void doUploadImage(File file) {
        mView.showLoading();
        model.uploadImage(file, new MySubscriber<UploadResult>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null) {
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(UploadResult s) {
                // The UploadResult is handed to the view as received; this presenter keeps no copy
                // of it.
                mView.onUploadImageSuccess(s);
            }
        });
    }

    @Override
    public void doPostInquirys(String map, String product_id, String category_id, String product, String target_countries, String remark, String validity,String contact,
                               String quantity, String unit, String price, String email) {
        mView.showLoading();
        // Twelve String arguments are forwarded by position to postInquiry, so the order here must
        // match the model's parameter order exactly.
        model.postInquiry(map,product_id,category_id,product,target_countries,remark,validity,contact,
                quantity,unit,price,email, new MySubscriber<Object>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null) {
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

    @Override
    public void doGetActList() {
        mView.showLoading();
        model.getActList(new MySubscriber<List<ActBean>>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null) {
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(List<ActBean> list) {
                mView.onGetActListSuccess(list);
            }
        });
    }
}
