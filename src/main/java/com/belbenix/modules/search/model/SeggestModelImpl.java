/*
 * Fetches search suggestions by signing the keyword, category and count, calling the seggest
 * service, and delivering the returned strings to the subscriber on the main thread. A new call
 * cancels the previous one through the shared mSubscription.
 */
package com.belbenix.modules.search.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.http.MySubscriber;
import com.belbenix.http.ResultFunc;
import com.belbenix.http.RetrofitManager;
import com.belbenix.util.KeySortUtils;
import com.belbenix.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeggestModelImpl implements SeggestModel {

    Subscription mSubscription;

    /**
     * 取消订阅
     */
    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }

    public SeggestModelImpl() {
    }

    @Override
    public void seggest(String k, String category_id, int num, MySubscriber<List<String>> mySubscriber) {
        // Cancelling first keeps only the newest lookup alive, so results for an older keyword
        // cannot arrive after a newer call has started.
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        map.put("k", k);
        // category_id is signed under the name "type".
        map.put("type", category_id);
        // The map holds only strings, so num 10 is signed as "10" while the service receives the
        // int itself.
        map.put("num", String.valueOf(num));

        String key = null;
        try {
            key=KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY","###SignKey###"+key);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This request is not tied to any lifecycle.
        mSubscription = RetrofitManager.builder(1).apiService
                .seggest(C.APPID, C.VER, APP.getToken(),k,category_id,num,key)
                .map(new ResultFunc<List<String>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mySubscriber);
    }
}
