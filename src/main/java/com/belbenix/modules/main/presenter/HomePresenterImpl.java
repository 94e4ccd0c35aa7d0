/*
 * Serves the home view with four independent requests that follow one pattern: show loading, call
 * the shared model with a subscriber, and deliver a successful result to a matching view callback.
 * Loading is hidden when the request completes or fails, and the error text is also shown on
 * failure. The view and model are set once in the constructor and reused by every request. Nothing
 * orders the calls, so requests may overlap, and each one's completion calls hideLoading whether
 * or not others are still running.
 */
package com.belbenix.modules.main.presenter;

import com.belbenix.bean.EasySourceResult;
import com.belbenix.bean.FeedsResult;
import com.belbenix.bean.RealTimeDataResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.main.model.HomeModel;
import com.belbenix.modules.main.model.HomeModelImpl;
import com.belbenix.modules.main.view.HomeView;
import com.belbenix.mvp.BasePresenterImpl;

public class HomePresenterImpl extends BasePresenterImpl<HomeView> implements HomePresenter {
    HomeModel model;

    public HomePresenterImpl(HomeView mView) {
        this.mView = mView;
        model = new HomeModelImpl();
    }

    @Override
    public void doGetEasySource(String code, String startDate, String endDate) {
        mView.showLoading();
        model.getEasySource(code, startDate, endDate, new MySubscriber<EasySourceResult>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // If the view reference is null, the error is dropped without being shown.
                if (null != mView) {
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(EasySourceResult easySourceResult) {
                mView.onGetEasySourceData(easySourceResult);
            }
        });
    }

    @Override
    public void doGetFeeds(String activity_type, String page, String pageSize) {
        mView.showLoading();
        // Same request shape as the feed presenter's, made through the home model.
        model.getFeeds(activity_type, page, pageSize, new MySubscriber<FeedsResult>() {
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
            public void onNext(FeedsResult result) {
                mView.onGetFeedsData(result);
            }
        });

    }

    @Override
    public void doGetRealTime(final String code, final String bench_time, final String update_time) {
        mView.showLoading();
        model.getRealTime(code, bench_time, update_time, new MySubscriber<RealTimeDataResult>() {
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
            public void onNext(RealTimeDataResult result) {
                mView.onGetRealTimeData(result);
            }
        });

    }

    @Override
    public void addFavor(String productId, String userId) {
        mView.showLoading();
        // Sends the product and user ids to the model; the view gets back whatever object the
        // model emits.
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
