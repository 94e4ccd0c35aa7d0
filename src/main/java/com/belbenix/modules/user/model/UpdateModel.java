/*
 * Declares a single call that fetches app update information as an UpdateResult.
 */
package com.belbenix.modules.user.model;

import com.belbenix.bean.UpdateResult;
import com.belbenix.http.MySubscriber;

public interface UpdateModel {

    void getUpdateInfo(MySubscriber<UpdateResult> subscriber);

}
