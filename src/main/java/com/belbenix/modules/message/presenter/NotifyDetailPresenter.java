/*
 * Single action that requests one notification's detail by integer id.
 */
package com.belbenix.modules.message.presenter;

public interface NotifyDetailPresenter {

    void doGetNotifys(int notiyId);

}
