/*
 * View callbacks for successful logout, account cancellation, and a version check returning
 * UpdateResult.
 */
package com.belbenix.modules.user.view;

import com.belbenix.bean.UpdateResult;
import com.belbenix.mvp.BaseView;

public interface LogoutView extends BaseView {

    void onLogoutSuccess(Object data);
    void onCancellationSuccess(Object data);
    void onGetVersionSuccess(UpdateResult data);
}
