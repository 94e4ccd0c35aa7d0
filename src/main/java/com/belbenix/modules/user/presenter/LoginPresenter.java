/*
 * Declares login with loading feedback, a silent login variant, and adding a product to favorites.
 */
package com.belbenix.modules.user.presenter;

public interface LoginPresenter {
    public void doLogin(String username,String password,String deviceId);
    public void doLoginFingerPrint(String username,String password,String deviceId);
    public void addFavor(String productId, String userId);
}
