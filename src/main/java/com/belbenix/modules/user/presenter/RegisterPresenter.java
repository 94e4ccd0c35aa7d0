/*
 * Declares account registration and a login call on the same presenter.
 */
package com.belbenix.modules.user.presenter;

public interface RegisterPresenter {
    public void doRegister(int type, String mobile, String code, String alias,String name, String password);
    public void doLogin(String mobile,String password,String deviceId);
}
