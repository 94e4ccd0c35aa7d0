/*
 * Contract for loading one notification's detail by its bid into a subscriber.
 */
package com.belbenix.modules.message.model;

import com.belbenix.bean.NotificationDetailBean;
import com.belbenix.http.MySubscriber;

public interface NotifyDetailModel {

    void getNotifys(int bid, MySubscriber<NotificationDetailBean> subscriber);

}
