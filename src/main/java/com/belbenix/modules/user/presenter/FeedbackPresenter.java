/*
 * Declares the call that submits a feedback entry with content, contact, type and images.
 */
package com.belbenix.modules.user.presenter;

public interface FeedbackPresenter {
    public void doFeedback(String content, String contact, String type, String images);
}
