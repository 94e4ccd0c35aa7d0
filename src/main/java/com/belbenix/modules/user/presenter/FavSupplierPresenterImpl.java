/*
 * Loads the user's favorite suppliers for the view it is built with, using the same show-loading,
 * call-model, report-back flow as the product favorites. Its model is a FavSupplierModelImpl
 * created in the constructor. Results reach onGetFavSupplierSuccess, and failures hide loading and
 * show the error message.
 */
package com.belbenix.modules.user.presenter;

import com.belbenix.bean.FavSupplierResultBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.user.model.FavSupplierModel;
import com.belbenix.modules.user.model.FavSupplierModelImpl;
import com.belbenix.modules.user.view.FavSupplierView;
import com.belbenix.mvp.BasePresenterImpl;

public class FavSupplierPresenterImpl extends BasePresenterImpl<FavSupplierView> implements FavSupplierPresenter {

    FavSupplierModel model;

    public FavSupplierPresenterImpl(FavSupplierView mView) {
        this.mView = mView;
        model = new FavSupplierModelImpl();
    }


    @Override
    public void doGetFavSupplier(String userId, String token, String page) {
        mView.showLoading();
        // The supplier list is requested through the model's getFavProList method; userId, token
        // and page are forwarded as given.
        model.getFavProList(userId, token,page, new MySubscriber<FavSupplierResultBean>() {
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
            public void onNext(FavSupplierResultBean bean) {
                mView.onGetFavSupplierSuccess(bean);
            }
        });
    }



}
