/*
 * View callback that receives an UpdateResult when the version check succeeds.
 */
package com.belbenix.modules.user.view;

import com.belbenix.bean.UpdateResult;
import com.belbenix.mvp.BaseView;

public interface UpdateView extends BaseView {

    void onGetVersionSuccess(UpdateResult data);
}
