/*
 * Implements the inquiry list, single-inquiry lookup and reply calls against the remote API. Each
 * call builds a signed parameter map from getParams, sends the request on an IO thread, and
 * delivers the mapped result on the Android main thread. All three share the single mSubscription,
 * and each call starts by unsubscribing it. Starting any one call cancels whichever call is still
 * running, whatever its kind. For example, sending a reply while a detail load is pending drops
 * the detail result.
 */
package com.belbenix.modules.user.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.InquiryBean;
import com.belbenix.bean.InquiryResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.http.ResultFunc;
import com.belbenix.http.RetrofitManager;
import com.belbenix.util.KeySortUtils;
import com.belbenix.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InquiryModelImpl implements InquiryModel {
    Subscription mSubscription;

    /**
     * Does nothing when nothing was requested yet or the last subscription has already ended or
     * been cancelled.
     */
    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getInquiryList(int type, int page, int psize, MySubscriber<InquiryResult> subscriber) {
        unSubscribe();
        // The ints are signed as their decimal strings, while the API call below receives them as
        // ints. For type 1, page 2, psize 10, the map gains "1", "2" and "10".
        HashMap<String, String> params = KeySortUtils.getParams();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("psize", String.valueOf(psize));

        // If getSignature throws IOException, the trace is printed and the list request is sent
        // with a null sign.
        String sign = null;
        try {
            sign = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + sign);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The result is mapped to InquiryResult, which the subscriber receives on the main thread.
        mSubscription = RetrofitManager.builder(1).apiService
                .getInquirys(C.APPID, C.VER, APP.getToken(), type, page, psize, sign)
                .map(new ResultFunc<InquiryResult>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getInquiryDetailList(String qid, MySubscriber<InquiryBean> subscriber) {
        unSubscribe();
        HashMap<String, String> params = KeySortUtils.getParams();
        // String.valueOf on a String qid returns it unchanged, except that a null qid becomes the
        // text "null" in the signed map. The API call itself still receives the raw qid.
        params.put("qid", String.valueOf(qid));

        String sign = null;
        try {
            sign = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + sign);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Cancels any running list or reply request via the unSubscribe call above, and delivers
        // an InquiryBean to the subscriber.
        mSubscription = RetrofitManager.builder(1).apiService
                .getInquiryDetail(C.APPID, C.VER, APP.getToken(), qid, sign)
                .map(new ResultFunc<InquiryBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void sendReply(String type, String id, String content, MySubscriber<Object> subscriber) {
        unSubscribe();
        // type, id and content are signed and sent as strings unchanged.
        HashMap<String, String> params = KeySortUtils.getParams();
        params.put("type", type);
        params.put("id", id);
        params.put("content", content);
        String sign = null;
        try {
            sign = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + sign);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The reply result stays untyped because ResultFunc is inferred as Object from the
        // subscriber.
        mSubscription = RetrofitManager.builder(1).apiService
                .reply(C.APPID, C.VER, APP.getToken(), type, id, content, sign)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
