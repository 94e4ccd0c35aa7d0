/*
 * Callbacks a presenter uses to show or hide loading and to report an error message on its screen.
 */
package com.belbenix.mvp;

public interface BaseView{

    void showLoading();
    void hideLoading();
    void showErrorMsg(String msg);
}
