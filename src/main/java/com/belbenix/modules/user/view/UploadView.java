/*
 * View callbacks for an uploaded image's UploadResult and for the head image submit that follows
 * it.
 */
package com.belbenix.modules.user.view;

import com.belbenix.bean.UploadResult;
import com.belbenix.mvp.BaseView;

public interface UploadView extends BaseView {

    void onUploadImageSuccess(UploadResult data);
    void onSubmitHeadSuccess(Object data);
}
