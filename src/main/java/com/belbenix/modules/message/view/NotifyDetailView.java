/*
 * Callback through which one notification's loaded detail reaches the screen.
 */
package com.belbenix.modules.message.view;

import com.belbenix.bean.NotificationDetailBean;
import com.belbenix.mvp.BaseView;

public interface NotifyDetailView extends BaseView {
    void onGetNotifyDetailSuccess(NotificationDetailBean detailBean);
}
