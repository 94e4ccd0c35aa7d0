/*
 * Declares a parameterless history request whose untyped result goes to the subscriber.
 */
package com.belbenix.modules.user.model;

import com.belbenix.http.MySubscriber;

public interface HistoryModel {
    void getHistory(MySubscriber<Object> subscriber);
}
