/*
 * Declares the account actions: logging out, fetching update info, and cancellation.
 */
package com.belbenix.modules.user.presenter;

public interface LogoutPresenter {
    public void doLogout();
    public void doGetVersion();
    public void doCancellation();
}
