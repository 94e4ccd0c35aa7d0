/*
 * Declares registration by country id, names, company, email and password, plus a login by email,
 * password and code.
 */
package com.belbenix.modules.user.model;

import com.belbenix.bean.UserBean;
import com.belbenix.http.MySubscriber;

public interface RegisterModel {

    void register(int country, String firstName, String lastNmae, String companyName,
                  String email, String pwd,
                  MySubscriber<Object> subscriber);

    void login(String mail, String pwd, String code,
               MySubscriber<UserBean> subscriber);

}
