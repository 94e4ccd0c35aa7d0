/*
 * Contract for fetching the app's update or version information.
 */
package com.belbenix.modules.user.presenter;

public interface UpdatePresenter {
    void doGetVersion();
}
