/*
 * Links a product list view to ProductListModelImpl for two operations: fetching a page of
 * products and polishing one product. Each shows a loading indicator, makes one model call with a
 * MySubscriber, and passes the result to the view. Each hides the indicator on completion or
 * error. On error it also shows the exception message when the view is non-null.
 */
package com.belbenix.modules.product.presenter;

import com.belbenix.bean.FavProductResultBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.product.model.ProductListModel;
import com.belbenix.modules.product.model.ProductListModelImpl;
import com.belbenix.modules.product.view.ProductListView;
import com.belbenix.mvp.BasePresenterImpl;

public class ProductListPresenterImpl extends BasePresenterImpl<ProductListView> implements ProductListPresenter {

    ProductListModel model;

    public ProductListPresenterImpl(ProductListView mView) {
        this.mView = mView;
        model = new ProductListModelImpl();
    }

    @Override
    public void doGetProduct(String companyId, String pageNo, String pageSize, String showcaseCode) {
        mView.showLoading();
        model.getProList(companyId, pageNo, pageSize, showcaseCode, new MySubscriber<FavProductResultBean>() {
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
            public void onNext(FavProductResultBean result) {
                // The page arrives as a FavProductResultBean and goes to the view as is; nothing
                // here merges it with earlier pages.
                mView.onGetProSuccess(result);
            }
        });
    }

    @Override
    public void doPolish(String proId) {
        mView.showLoading();
        // Only the product id is sent; the untyped result is forwarded to onPolishSuccess.
        model.polish(proId, new MySubscriber<Object>() {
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
            public void onNext(Object product) {
                mView.onPolishSuccess(product);
            }
        });
    }
}
