/*
 * Declares loading the user's profile and binding a device to the account.
 */
package com.belbenix.modules.user.presenter;

public interface ProfilePresenter {
    public void doGetProfile();
    public void doBindDevice(String userId, String token, String deviceId);
}
