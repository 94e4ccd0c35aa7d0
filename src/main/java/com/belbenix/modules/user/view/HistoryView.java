/*
 * View callback that receives an untyped result when the history fetch succeeds.
 */
package com.belbenix.modules.user.view;

import com.belbenix.mvp.BaseView;

public interface HistoryView extends BaseView {

    void onGetHistorySuccess(Object data);
}
