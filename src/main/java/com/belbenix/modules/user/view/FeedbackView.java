/*
 * View callback notified with an untyped result when feedback submission succeeds.
 */
package com.belbenix.modules.user.view;

import com.belbenix.mvp.BaseView;

public interface FeedbackView extends BaseView {

    void onFeedbackSuccess(Object data);
}
