/*
 * Declares the home screen's requests: three paged loads taking v, page and pn, and a favorite
 * action keyed by type and tid, each reporting to its subscriber.
 */
package com.belbenix.modules.main.model;

import com.belbenix.bean.EasySourceResult;
import com.belbenix.bean.FeedsResult;
import com.belbenix.bean.RealTimeDataResult;
import com.belbenix.http.MySubscriber;

public interface HomeModel {
    void getEasySource(String v, String page, String pn, MySubscriber<EasySourceResult> subscriber);

    void getFeeds(String v, String page, String pn, MySubscriber<FeedsResult> subscriber);

    void getRealTime(String v, String page, String pn, MySubscriber<RealTimeDataResult> subscriber);

    void favProduct(String type, String tid, MySubscriber<Object> subscriber);
}
