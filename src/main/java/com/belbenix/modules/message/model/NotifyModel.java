/*
 * Contract for notification list requests: a page of one type, marking one notice read by msg_id,
 * and marking all notices read.
 */
package com.belbenix.modules.message.model;

import com.belbenix.bean.NotificationBean;
import com.belbenix.http.MySubscriber;

import java.util.List;

public interface NotifyModel {

    void getNotifys(int type, int page, int pn, MySubscriber<List<NotificationBean>> subscriber);

    void readNotice(String msg_id, MySubscriber<Object> subscriber);

    void readallNotifys(MySubscriber<Object> subscriber);

}
