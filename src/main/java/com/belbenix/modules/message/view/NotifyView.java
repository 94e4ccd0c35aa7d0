/*
 * Callbacks for the notification list: the loaded page and the raw results of both mark-as-read
 * calls.
 */
package com.belbenix.modules.message.view;

import com.belbenix.bean.NotificationBean;
import com.belbenix.mvp.BaseView;

import java.util.List;

public interface NotifyView extends BaseView {
    void onGetNotifyListSuccess(List<NotificationBean> list);

    void onReadAllSuccess(Object result);

    void onReadSuccess(Object result);
}
