/*
 * Declares one request for message notification data.
 */
package com.belbenix.modules.main.presenter;

public interface MessagePresenter {
    void doGetMessageNotify();
}
