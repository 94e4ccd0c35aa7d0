/*
 * Drives a product detail view from ProductDetailModelImpl. Each method shows a loading indicator,
 * makes one model call with a MySubscriber callback, and reports the value, completion or error
 * back to the view. Loading a product differs from the favourite calls: its errors show a fixed
 * network message instead of the exception text. The view and model are set once in the
 * constructor and shared by all three methods.
 */
package com.belbenix.modules.product.presenter;

import com.belbenix.bean.ProductDetailBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.product.model.ProductDetailModel;
import com.belbenix.modules.product.model.ProductDetailModelImpl;
import com.belbenix.modules.product.view.ProductDetailView;
import com.belbenix.mvp.BasePresenterImpl;

public class ProductDetailPresenterImpl extends BasePresenterImpl<ProductDetailView> implements ProductDetailPresenter {
    ProductDetailModel model;

    public ProductDetailPresenterImpl(ProductDetailView mView) {
        this.mView = mView;
        model = new ProductDetailModelImpl();
    }

    @Override
    public void getProduct(String userId, String proId) {
        mView.showLoading();
        model.getDetail(userId, proId, new MySubscriber<ProductDetailBean>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoading();
                    // A fixed message is shown instead of e.getMessage(), so the exception's own
                    // text never reaches the user for this call.
                    mView.showErrorMsg("Check current network and try again");
                }

            }

            @Override
            public void onNext(ProductDetailBean product) {
                // The ProductDetailBean goes to the view unchanged.
                mView.onGetDetail(product);
            }
        });
    }

    @Override
    public void addFavor(String userId, String proId) {
        mView.showLoading();
        // Marks the product as a favourite; the untyped Object result is passed to
        // onFavoriteSuccess as is.
        model.favProduct(userId, proId, new MySubscriber<Object>() {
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
            public void onNext(Object result) {
                mView.onFavoriteSuccess(result);
            }
        });
    }

    @Override
    public void delFavor(String userId, String proId) {
        mView.showLoading();
        // Removing the favourite follows the same steps, reporting through onDelFavoriteSuccess
        // and showing the exception message on failure.
        model.delFavProduct(userId, proId, new MySubscriber<Object>() {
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
            public void onNext(Object result) {
                mView.onDelFavoriteSuccess(result);
            }
        });
    }
}
