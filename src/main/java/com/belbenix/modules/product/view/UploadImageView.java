/*
 * A single callback that receives an UploadResult for an image.
 */
package com.belbenix.modules.product.view;

import com.belbenix.bean.UploadResult;
import com.belbenix.mvp.BaseView;

public interface UploadImageView extends BaseView {
    void onUploadImageSuccess(UploadResult bean);
}
