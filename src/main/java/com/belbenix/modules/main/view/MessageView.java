/*
 * View callback that receives a message notification result.
 */
package com.belbenix.modules.main.view;

import com.belbenix.bean.MessageNotifyBean;
import com.belbenix.mvp.BaseView;

public interface MessageView extends BaseView {
    void onMessageNotifySuccess(MessageNotifyBean result);
}
