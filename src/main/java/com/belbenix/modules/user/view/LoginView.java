/*
 * View callbacks for a successful login with its UserBean, and for a favorite action.
 */
package com.belbenix.modules.user.view;

import com.belbenix.bean.UserBean;
import com.belbenix.mvp.BaseView;

public interface LoginView extends BaseView {

    void onLoginSuccess(UserBean bean);
    void onFavoriteSuccess(Object data);
}
