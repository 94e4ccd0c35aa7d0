/*
 * Declares a paged request for real-time data, reported to the given subscriber.
 */
package com.belbenix.modules.main.model;

import com.belbenix.bean.RealTimeDataResult;
import com.belbenix.http.MySubscriber;

public interface RealTimeModel {
    void getRealTime(String v, String page, String pn, MySubscriber<RealTimeDataResult> subscriber);
}
