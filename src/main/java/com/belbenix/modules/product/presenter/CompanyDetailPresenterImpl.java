/*
 * Connects a company detail view to CompanyDetailModelImpl. Each public method shows a loading
 * indicator, hands its arguments to one model call with a MySubscriber callback, and routes the
 * outcome back to the view. A delivered value goes to a view method matching the call, and
 * completion hides the indicator. An error hides the indicator and shows the exception's message
 * when the inherited mView is non-null. The view and model are set once at construction and shared
 * by all four operations, so overlapping requests drive the same loading indicator.
 */
package com.belbenix.modules.product.presenter;

import com.belbenix.bean.CompanySpaceBean;
import com.belbenix.bean.ShowcaseResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.product.model.CompanyDetailModel;
import com.belbenix.modules.product.model.CompanyDetailModelImpl;
import com.belbenix.modules.product.view.CompanyDetailView;
import com.belbenix.mvp.BasePresenterImpl;

public class CompanyDetailPresenterImpl extends BasePresenterImpl<CompanyDetailView> implements CompanyDetailPresenter {
    /**
     * Set once in the constructor to a new CompanyDetailModelImpl; nothing shown replaces it.
     */
    CompanyDetailModel model;

    public CompanyDetailPresenterImpl(CompanyDetailView mView) {
        // mView is inherited from BasePresenterImpl; assigning it here is what lets every callback
        // below reach the view.
        this.mView = mView;
        model = new CompanyDetailModelImpl();
    }

    @Override
    public void getSupplier(String id) {
        // Shown before the request starts; it is hidden again in onCompleted or onError below.
        mView.showLoading();
        model.getDetail(id, new MySubscriber<CompanySpaceBean>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Hides the indicator and shows the exception's message, and does nothing when
                // mView is null.
                if (mView != null) {
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }

            }

            @Override
            public void onNext(CompanySpaceBean showCase) {
                // Passes the CompanySpaceBean straight to the view; no copying or filtering
                // happens here.
                mView.onGetDetail(showCase);
            }
        });
    }

    @Override
    public void getShowcase(String name, String code) {
        mView.showLoading();
        // Same steps as getSupplier, with a ShowcaseResult delivered to onGetShowcase.
        model.getShowcase(name, code, new MySubscriber<ShowcaseResult>() {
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
            public void onNext(ShowcaseResult showCase) {
                mView.onGetShowcase(showCase);
            }
        });
    }

    @Override
    public void addFavor(String userId, String proId) {
        mView.showLoading();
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
                // The result is typed as Object and handed to the view unchanged, so any reading
                // of it happens in the view.
                mView.onFavoriteSuccess(result);
            }
        });
    }

    @Override
    public void delFavor(String userId, String proId) {
        mView.showLoading();
        // Mirrors addFavor but calls delFavProduct and reports through onDelFavoriteSuccess.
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
