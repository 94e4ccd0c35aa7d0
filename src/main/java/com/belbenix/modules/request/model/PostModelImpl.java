/*
 * Runs the request post, inquiry, image upload and act-list calls over one shared subscription, so
 * starting any call cancels whichever of them is still pending on this instance. Each signed call
 * puts its form values into the base parameter map under the keys it signs, signs that map with
 * C.SECRET, and passes the raw values plus the sign key to the API. Work runs on the io scheduler
 * and results reach the subscriber on the Android main thread.
 */
package com.belbenix.modules.request.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.ActBean;
import com.belbenix.bean.UploadResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.http.ResultFunc;
import com.belbenix.http.RetrofitManager;
import com.belbenix.util.KeySortUtils;
import com.belbenix.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostModelImpl implements PostModel {
    /**
     * Shared by all four calls; only the most recent subscription is kept.
     */
    Subscription mSubscription;

    /**
     * Does nothing before the first call or when the held subscription is already unsubscribed.
     */
    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void post(String title, String quantity, int product_unit_id, String valid_time, String image_ids, String desc, int catagory_id,String tid,
                     MySubscriber<Object> subscriber) {
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        map.put("title", title);
        map.put("quantity", quantity);
        // The unit id is signed under the key "unit", and as text, while the API call receives the
        // int itself.
        map.put("unit", String.valueOf(product_unit_id));
        map.put("valid_time", valid_time);
        map.put("image_ids", image_ids);
        map.put("desc", desc);
        map.put("catagory_id", String.valueOf(catagory_id));
        map.put("tid", tid);
        // If getSignature throws IOException the trace is printed and the request still goes out
        // with a null sign key.
        String signKey = null;
        try {
            signKey = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY","###SignKey###"+signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Subscribing starts the request; subscribeOn runs it on the io scheduler, unsubscribeOn
        // moves cancellation work to the io scheduler, and observeOn delivers results on the
        // Android main thread.
        mSubscription = RetrofitManager.builder(1)
                .apiService.postSource(C.APPID, C.VER, APP.getToken(),title,quantity,product_unit_id,valid_time,image_ids,desc,catagory_id,tid, signKey)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void uploadImage(File file, MySubscriber<UploadResult> subscriber) {
        unSubscribe();

        // Unlike the other calls, the upload carries no app id, token or signature and skips
        // ResultFunc, so the subscriber receives the UploadResult as the service returns it.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Wraps the file as a multipart part named "file", keeping the file's own name as the
        // filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        mSubscription = RetrofitManager.builder(5)
                .apiService.uploadImage(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    @Override
    public void postInquiry(String catagory_type, String fromEmail, String toEmail, String desc, String sex, String name, String company, String country, String phone_work, String phone_home, String phone_mobile, String image_ids, MySubscriber<Object> subscriber) {
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        // The map keys differ from the parameter names (catagory_type is signed as cart_type, name
        // as first_name, the phones as tel_1 to tel_3), so renaming a key changes the signature.
        String signKey = null;
        try {
            map.put("cart_type", catagory_type);
            map.put("email", fromEmail);
            map.put("item_to",toEmail);
            map.put("content", desc);
            map.put("sex",sex);
            map.put("first_name", name);
            map.put("company", company);
            map.put("country", country);
            map.put("tel_1", phone_work);
            map.put("tel_2", phone_home);
            map.put("tel_3", phone_mobile);
            map.put("image_ids", image_ids);
            signKey = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY","###SignKey###"+signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1)
                .apiService.postInquiry(C.APPID, C.VER, APP.getToken(),catagory_type,fromEmail,toEmail,desc,sex,name,company,country,phone_work,phone_home,phone_mobile,image_ids,signKey)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getActList(MySubscriber<List<ActBean>> subscriber) {
        unSubscribe();
        // Nothing is added, so the signature covers only the base parameters from getParams.
        HashMap<String, String> map = KeySortUtils.getParams();
        String signKey = null;
        try {
            signKey = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY","###SignKey###"+signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1)
                .apiService.getActList(C.APPID, C.VER, APP.getToken(),signKey)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
