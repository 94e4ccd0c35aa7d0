/*
 * Sends signed requests for product, supplier, source and agency searches and for adding and
 * removing favorites, and hands each typed result to a caller-supplied MySubscriber on the main
 * thread. Every method follows the same path: cancel the previous request, put its arguments into
 * a parameter map, sign that map with C.SECRET, call the matching service method with app id,
 * version, token, the arguments and the key, then convert, schedule and subscribe. All methods
 * share one mSubscription, so an instance keeps at most one request running at a time.
 */
package com.belbenix.modules.search.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseActivity;
import com.belbenix.base.BaseFragment;
import com.belbenix.bean.AgencyBean;
import com.belbenix.bean.ProductBean;
import com.belbenix.bean.SourceBean;
import com.belbenix.bean.SupplierBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.http.ResultFunc;
import com.belbenix.http.RetrofitManager;
import com.belbenix.util.KeySortUtils;
import com.belbenix.util.LogUtil;
import com.trello.rxlifecycle.FragmentEvent;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchModelImpl implements SearchModel {

    /**
     * Holds the most recent request from any method; each method overwrites it, so unSubscribe
     * cancels only the latest one.
     */
    Subscription mSubscription;
    /**
     * Set only by the activity constructor; searchSource checks it to decide whether to bind the
     * request to a fragment lifecycle.
     */
    private BaseActivity mActivity;
    /**
     * Set only by the fragment constructor; search, searchSupplier and searchAgency call
     * bindUntilEvent on it, so they need an instance built with a fragment.
     */
    private BaseFragment mFragment;

    /**
     * 取消订阅
     */
    public void unSubscribe() {
        // Does nothing when no request has started or the last one has already ended; once
        // unsubscribed, that request's subscriber gets no further callbacks.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }

    public SearchModelImpl(BaseFragment fragment) {
        // Leaves mActivity null, which makes searchSource take the fragment-bound path.
        this.mFragment=fragment;
    }

    public SearchModelImpl(BaseActivity activity) {
        // Leaves mFragment null, which makes searchSource skip the lifecycle binding.
        this.mActivity=activity;
    }

    @Override
    public void search(String k, String category_id, String page, String pn,String country_id,String is_gold,String is_assessed, MySubscriber<List<ProductBean>> mySubscriber) {
        // Cancelling first means a new search replaces any request still running on this instance,
        // including a pending favorite change.
        unSubscribe();
        // The map is used only for signing, while the same values travel as separate arguments to
        // the service call, so both must list the same parameters or the key covers different
        // values than the ones sent.
        HashMap<String, String> map = KeySortUtils.getParams();
        map.put("k", k);
        map.put("category_id", category_id);
        map.put("page", page);
        map.put("pn", pn);
        map.put("country_id", country_id);
        map.put("is_gold", is_gold);
        map.put("is_assessed", is_assessed);

        String key = null;
        try {
            // If signing throws IOException, the stack trace is printed and the request is still
            // sent, with key left null.
            key=KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY","###SignKey###"+key);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // subscribeOn(io) runs the network call off the main thread, ResultFunc turns the response
        // into the List<ProductBean> the subscriber expects, observeOn(mainThread) delivers it
        // there, and bindUntilEvent ends the stream when the fragment reaches DESTROY.
        mSubscription = RetrofitManager.builder(1).apiService
                .searchProductData(C.APPID, C.VER, APP.getToken(),k,category_id,page,pn,country_id,is_gold,is_assessed,key)
                .map(new ResultFunc<List<ProductBean>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(mySubscriber);
    }

    @Override
    public void searchSupplier(String k, String category_id, String page, String pn,String country_id,String is_gold,String is_assessed, MySubscriber<List<SupplierBean>> mySubscriber) {
        // Same sequence as search, against the supplier endpoint with a List<SupplierBean> result.
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        map.put("k", k);
        map.put("category_id", category_id);
        map.put("page", page);
        map.put("pn", pn);
        map.put("country_id", country_id);
        map.put("is_gold", is_gold);
        map.put("is_assessed", is_assessed);

        String key = null;
        try {
            key=KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY","###SignKey###"+key);
        } catch (IOException e) {
            e.printStackTrace();
        }

        mSubscription = RetrofitManager.builder(1).apiService
                .searchSupplierData(C.APPID, C.VER, APP.getToken(),k,category_id,page,pn,country_id,is_gold,is_assessed,key)
                .map(new ResultFunc<List<SupplierBean>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(mySubscriber);
    }

    @Override
    public void searchSource(String k, String category_id, String page, String pn, String country_id,MySubscriber<List<SourceBean>> mySubscriber) {
        // Signs five parameters, because this endpoint takes no is_gold or is_assessed.
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        map.put("k", k);
        map.put("category_id", category_id);
        map.put("page", page);
        map.put("pn", pn);
        map.put("country_id", country_id);
        String key = null;
        try {
            key=KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY","###SignKey###"+key);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The chain stops before compose so the lifecycle binding can be added or left out,
        // depending on which constructor built this instance.
        Observable<List<SourceBean>> request = RetrofitManager.builder(1).apiService
                .searchSourcingData(C.APPID, C.VER, APP.getToken(),k,category_id,page,pn,country_id,key)
                .map(new ResultFunc<List<SourceBean>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Built with an activity (SourceRequestActivity), there is no fragment lifecycle to bind to.
        mSubscription = (mActivity != null ? request : request.compose(mFragment.<List<SourceBean>>bindUntilEvent(FragmentEvent.DESTROY))).subscribe(mySubscriber);
    }



    @Override
    public void searchAgency(String k, String category_id, String page, String pn,String country_id,String is_gold,String is_assessed, MySubscriber<List<AgencyBean>> mySubscriber) {
        // Same sequence as search, against the agency endpoint with a List<AgencyBean> result.
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        map.put("k", k);
        map.put("category_id", category_id);
        map.put("page", page);
        map.put("pn", pn);
        map.put("country_id", country_id);
        map.put("is_gold", is_gold);
        map.put("is_assessed", is_assessed);

        String key = null;
        try {
            key=KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY","###SignKey###"+key);
        } catch (IOException e) {
            e.printStackTrace();
        }

        mSubscription = RetrofitManager.builder(1).apiService
                .searchAgencyData(C.APPID, C.VER, APP.getToken(),k,category_id,page,pn,country_id,is_gold,is_assessed,key)
                .map(new ResultFunc<List<AgencyBean>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(mySubscriber);
    }



    @Override
    public void favProduct(String type, String tid, MySubscriber<Object> mySubscriber) {
        // Favorite changes are not bound to any lifecycle; only completion, an error or a later
        // call that triggers unSubscribe ends them.
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        map.put("type", type);
        map.put("tid", tid);

        String key = null;
        try {
            key=KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY","###SignKey###"+key);
        } catch (IOException e) {
            e.printStackTrace();
        }

        mSubscription = RetrofitManager.builder(1).apiService
                .addFavProduct(C.APPID, C.VER, APP.getToken(),type,tid,key)
                .map(new ResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mySubscriber);
    }

    @Override
    public void delFavProduct(String type, String tid, MySubscriber<Object> mySubscriber) {
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        map.put("type", type);
        // The value is signed under the key "id", unlike favProduct's "tid", while the same value
        // is passed to delFavProducts.
        map.put("id", tid);

        String key = null;
        try {
            key=KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY","###SignKey###"+key);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Like favProduct, this request has no lifecycle binding.
        mSubscription = RetrofitManager.builder(1).apiService
                .delFavProducts(C.APPID, C.VER, APP.getToken(), type, tid, key)
                .map(new ResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mySubscriber);
    }
}
