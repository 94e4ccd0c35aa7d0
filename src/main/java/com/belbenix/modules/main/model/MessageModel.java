/*
 * Declares one request for message notification data, reported to a subscriber.
 */
package com.belbenix.modules.main.model;

import com.belbenix.bean.MessageNotifyBean;
import com.belbenix.http.MySubscriber;

public interface MessageModel {
    void getNotify(MySubscriber<MessageNotifyBean> subscriber);
}
