/*
 * Declares two asynchronous calls: login with email, password and token, and favProduct with a
 * user token and product id.
 */
package com.belbenix.modules.user.model;

import com.belbenix.bean.UserBean;
import com.belbenix.http.MySubscriber;

public interface LoginModel {
    void login(String email,String password,String token, MySubscriber<UserBean> subscriber);
    void favProduct(String use_token,String productId, MySubscriber<Object> subscriber);
}
