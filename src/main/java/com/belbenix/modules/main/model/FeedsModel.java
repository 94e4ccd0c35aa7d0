/*
 * Declares a single paged feed request whose result arrives at the given subscriber.
 */
package com.belbenix.modules.main.model;

import com.belbenix.bean.FeedsResult;
import com.belbenix.http.MySubscriber;

public interface FeedsModel {
    void getFeeds(String v, String page, String pn, MySubscriber<FeedsResult> subscriber);
}
