/*
 * Declares logout, update-information and cancellation server calls, each reporting its result
 * through a MySubscriber.
 */
package com.belbenix.modules.user.model;

import com.belbenix.bean.UpdateResult;
import com.belbenix.http.MySubscriber;

public interface LogoutModel {

    void logout(MySubscriber<Object> subscriber);

    void getUpdateInfo(MySubscriber<UpdateResult> subscriber);

    void cancellation(MySubscriber<Object> subscriber);
}
