/*
 * Notification list actions: load a page, mark all read, mark one read.
 */
package com.belbenix.modules.message.presenter;

public interface NotifyPresenter {

    void doGetNotifys(int iscategory, int category, int page);

    void doReadAll();

    void doReadNotice(String ntid);

}
