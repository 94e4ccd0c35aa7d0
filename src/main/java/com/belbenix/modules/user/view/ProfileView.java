/*
 * View callbacks for a loaded ProfileBean and for a successful device binding.
 */
package com.belbenix.modules.user.view;

import com.belbenix.bean.ProfileBean;
import com.belbenix.mvp.BaseView;

public interface ProfileView extends BaseView {

    void onProfileSuccess(ProfileBean data);
    void onBindDeviceSuccess(Object data);
}
