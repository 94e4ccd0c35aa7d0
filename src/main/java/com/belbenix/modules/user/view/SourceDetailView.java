/*
 * View callback that receives the SourceDetailBean once a detail fetch succeeds.
 */
package com.belbenix.modules.user.view;

import com.belbenix.bean.SourceDetailBean;
import com.belbenix.mvp.BaseView;

public interface SourceDetailView extends BaseView {

    void onGetSourceDetailSuccess(SourceDetailBean data);
}
