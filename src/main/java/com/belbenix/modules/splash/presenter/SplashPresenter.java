/*
 * Entry points a splash screen calls to start its three requests.
 */
package com.belbenix.modules.splash.presenter;

public interface SplashPresenter {
    void doGetBaseData(String v);
    void doGetBaseData2(String v);
    void doGetSplashPic(String v);
}
