/*
 * Connects a publish form view to PublishModelImpl. One method submits the eight form fields; the
 * other loads a product's detail as a ProductInfoModel. Both show a loading indicator, make one
 * model call with a MySubscriber, and hand the result to the view. Both hide the indicator on
 * completion or on error, and an error also shows the exception message.
 */
package com.belbenix.modules.product.presenter;

import com.belbenix.http.MySubscriber;
import com.belbenix.modules.product.ProductInfoModel;
import com.belbenix.modules.product.model.PublishModel;
import com.belbenix.modules.product.model.PublishModelImpl;
import com.belbenix.modules.product.view.PublishView;
import com.belbenix.mvp.BasePresenterImpl;

public class PublishPresenterImpl extends BasePresenterImpl<PublishView> implements PublishPresenter {
    PublishModel model;

    public PublishPresenterImpl(PublishView mView) {
        this.mView = mView;
        model = new PublishModelImpl();
    }

    @Override
    public void doPublishProduct(String name, String category, String price, String quantity,
                                 String description, String image, String dueDate, String telephone) {
        mView.showLoading();
        // All eight fields go to the model as strings in the declared order, with no checks here,
        // so empty or malformed values reach the model unchanged.
        model.publish(name, category, price, quantity, description, image, dueDate, telephone, new MySubscriber<Object>
                () {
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
                mView.onPublishSuccess(result);
            }
        });
    }

    @Override
    public void doGetProductDetail(String proId) {
        mView.showLoading();
        // Fetches the detail for one product id.
        model.getDetail(proId, new MySubscriber<ProductInfoModel>() {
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

            // The parameter shadows the model field, so inside this method model means the
            // received ProductInfoModel, not the PublishModel.
            @Override
            public void onNext(ProductInfoModel model) {
                mView.onGetDetailSuccess(model);
            }
        });
    }
}
