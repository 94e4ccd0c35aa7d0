/*
 * Bridges a cart view and its model: each request shows the view's loading state and hands the
 * model a subscriber. That subscriber routes a successful result to a view callback, hides loading
 * on completion, and on failure hides loading and shows the error message. The view is supplied at
 * construction and the model is created there, so both exist before any request method runs.
 */
package com.belbenix.modules.main.presenter;

import com.belbenix.bean.InquiryCartBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.main.model.CartModel;
import com.belbenix.modules.main.model.CartModelImpl;
import com.belbenix.modules.main.view.CartView;
import com.belbenix.mvp.BasePresenterImpl;

import java.util.List;

public class CartPresenterImpl extends BasePresenterImpl<CartView>
        implements CartPresenter {
    CartModel model;

    /**
     * Sets the inherited view reference that every callback below writes to.
     */
    public CartPresenterImpl(CartView mView) {
        this.mView = mView;
        model = new CartModelImpl();
    }

    @Override
    public void doGetInquirys() {
        mView.showLoading();
        model.getInquirys(new MySubscriber<List<InquiryCartBean>>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Only the error path checks for a missing view before updating it.
                if (null != mView) {
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(List<InquiryCartBean> merchants) {
                mView.onGetInquirysData(merchants);
            }
        });
    }

    @Override
    public void addFavor(String productId, String userId) {
        mView.showLoading();
        model.favProduct(productId, userId, new MySubscriber<Object>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(Object object) {
                mView.onFavoriteSuccess(object);
            }
        });
    }
}
