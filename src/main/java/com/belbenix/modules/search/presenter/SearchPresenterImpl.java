/*
 * Connects a SearchView to a SearchModelImpl. Each request method shows the loading indicator,
 * starts the model call with an anonymous MySubscriber, and routes the outcome back to the view:
 * data goes to the matching success callback, completion to hideLoading, and errors to hideLoading
 * plus showErrorMsg with the exception message. All methods go through one model that cancels its
 * previous request when a new one starts, so calls on the same presenter never run side by side.
 */
package com.belbenix.modules.search.presenter;

import com.belbenix.base.BaseActivity;
import com.belbenix.base.BaseFragment;
import com.belbenix.bean.AgencyBean;
import com.belbenix.bean.ProductBean;
import com.belbenix.bean.SourceBean;
import com.belbenix.bean.SupplierBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.search.model.SearchModel;
import com.belbenix.modules.search.model.SearchModelImpl;
import com.belbenix.modules.search.view.SearchView;
import com.belbenix.mvp.BasePresenterImpl;

import java.util.List;

public class SearchPresenterImpl extends BasePresenterImpl<SearchView> implements SearchPresenter {

    SearchModel model;

    /**
     * With a fragment, the model binds the product, supplier, agency and source searches to the
     * fragment's DESTROY event.
     */
    public SearchPresenterImpl(SearchView mView, BaseFragment fragment) {
        this.mView=mView;
        model=new SearchModelImpl(fragment);
    }

    /**
     * With an activity, the model runs searchSource without any lifecycle binding.
     */
    public SearchPresenterImpl(SearchView mView, BaseActivity activity) {
        this.mView=mView;
        model=new SearchModelImpl(activity);
    }



    @Override
    public void doSearch(String k,String category_id,String page,String pn,String country_id,String is_gold,String is_assessed) {
        // The indicator is hidden in onCompleted or onError; a request cancelled by a later call
        // gets neither, and the later call's own callbacks hide it.
        mView.showLoading();
        model.search(k, category_id, page, pn, country_id, is_gold, is_assessed, new MySubscriber<List<ProductBean>>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // onError checks mView for null before touching it.
                if (mView != null) {
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(List<ProductBean> productlists) {
                mView.onSearchSuccess(productlists);
            }
        });
    }

    @Override
    public void doSearchSupplier(String k, String category_id, String page, String pn, String country_id,String is_gold,String is_assessed) {
        // Same flow as doSearch, ending in onSearchSupplierSuccess.
        mView.showLoading();
        model.searchSupplier(k, category_id, page, pn,country_id,is_gold,is_assessed, new MySubscriber<List<SupplierBean>>() {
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
            public void onNext(List<SupplierBean> supplierBeans) {
                mView.onSearchSupplierSuccess(supplierBeans);
            }
        });
    }

    @Override
    public void doSearchSource(String k, String category_id, String page, String pn, String country_id) {
        // Whether this request is tied to a fragment lifecycle depends on which constructor built
        // the model, not on this method.
        mView.showLoading();
        model.searchSource(k, category_id, page, pn,country_id, new MySubscriber<List<SourceBean>>() {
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
            public void onNext(List<SourceBean> sourceBeans) {
                mView.onSearchSourceSuccess(sourceBeans);
            }
        });
    }

    @Override
    public void doSearchSourceActivity(String k, String category_id, String page, String pn, String country_id) {
        // Makes the same model call and view callbacks as doSearchSource.
        mView.showLoading();
        model.searchSource(k, category_id, page, pn,country_id, new MySubscriber<List<SourceBean>>() {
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
            public void onNext(List<SourceBean> sourceBeans) {
                mView.onSearchSourceSuccess(sourceBeans);
            }
        });
    }

    @Override
    public void doSearchAgency(String k, String category_id, String page, String pn,String country_id,String is_gold,String is_assessed) {
        // Same flow as doSearch, ending in onSearchAgencySuccess.
        mView.showLoading();
        model.searchAgency(k, category_id, page, pn,country_id,is_gold,is_assessed, new MySubscriber<List<AgencyBean>>() {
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
            public void onNext(List<AgencyBean> agencyBeen) {
                mView.onSearchAgencySuccess(agencyBeen);
            }
        });
    }

    @Override
    public void addFavor(String type, String tid) {
        // Because the model shares one subscription, starting a favorite change cancels a search
        // still loading on this presenter, and a later search cancels this change.
        mView.showLoading();
        model.favProduct(type, tid, new MySubscriber<Object>() {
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
            public void onNext(Object object) {
                // The response payload is passed on as a plain Object.
                mView.onFavoriteSuccess(object);
            }
        });
    }

    @Override
    public void delFavor(String type, String tid) {
        // tid is forwarded as is; the model signs it under the key "id".
        mView.showLoading();
        model.delFavProduct(type, tid, new MySubscriber<Object>() {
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
            public void onNext(Object object) {
                mView.onDelFavoriteSuccess(object);
            }
        });
    }
}
