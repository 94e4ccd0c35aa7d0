/*
 * Callbacks that receive an untyped publish result and a loaded ProductInfoModel.
 */
package com.belbenix.modules.product.view;

import com.belbenix.modules.product.ProductInfoModel;
import com.belbenix.mvp.BaseView;

public interface PublishView extends BaseView {
    void onPublishSuccess(Object bean);

    void onGetDetailSuccess(ProductInfoModel bean);
}
