/*
 * Declares sending a subject, content, email and user name, with an untyped result for the
 * subscriber.
 */
package com.belbenix.modules.user.model;

import com.belbenix.http.MySubscriber;

public interface FeedbackModel {
    void postFeedback(String subject, String content, String email, String uname, MySubscriber<Object> subscriber);
}
