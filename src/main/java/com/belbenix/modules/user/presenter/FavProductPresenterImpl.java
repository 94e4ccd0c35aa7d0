/*
 * Loads the user's favorite products for the view it is built with. The constructor stores the
 * view and creates its own FavproductModelImpl. doGetFavProduct shows loading, hands the arguments
 * to the model, and maps the subscriber callbacks back to the view: the result goes to
 * onGetFavProSuccess, and an error hides loading and shows the throwable's message.
 */
package com.belbenix.modules.user.presenter;

import com.belbenix.bean.FavProductResultBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.user.model.FavProductModel;
import com.belbenix.modules.user.model.FavproductModelImpl;
import com.belbenix.modules.user.view.FavProductView;
import com.belbenix.mvp.BasePresenterImpl;

/**
 * 收藏
 */

public class FavProductPresenterImpl extends BasePresenterImpl<FavProductView> implements FavProductPresenter {

    FavProductModel model;

    public FavProductPresenterImpl(FavProductView mView) {
        this.mView = mView;
        model = new FavproductModelImpl();
    }


    @Override
    public void doGetFavProduct(String userId, String token, String page) {
        mView.showLoading();
        // userId, token and page are passed on unchanged; no paging state is kept here, so the
        // caller tracks which page to ask for.
        model.getFavProList(userId, token, page, new MySubscriber<FavProductResultBean>() {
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
            public void onNext(FavProductResultBean bean) {
                mView.onGetFavProSuccess(bean);
            }
        });
    }



}
