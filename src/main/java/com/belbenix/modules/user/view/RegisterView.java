/*
 * View callbacks for a successful registration and the following login's UserBean.
 */
package com.belbenix.modules.user.view;

import com.belbenix.bean.UserBean;
import com.belbenix.mvp.BaseView;

public interface RegisterView extends BaseView {

    void onRegisterSuccess(Object data);
    void onLoginSuccess(UserBean bean);
}
