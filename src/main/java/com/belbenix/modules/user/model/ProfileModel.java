/*
 * Declares fetching the user's profile and binding a device token, app version and anon value.
 */
package com.belbenix.modules.user.model;

import com.belbenix.bean.ProfileBean;
import com.belbenix.http.MySubscriber;

public interface ProfileModel {

    void getProfile(MySubscriber<ProfileBean> subscriber);

    void bindDevice(String deviceToken, String appver, String anon, MySubscriber<Object> subscriber);
}
