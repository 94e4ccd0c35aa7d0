/*
 * Callbacks a product detail screen implements to receive a ProductDetailBean and untyped favorite
 * and unfavorite results.
 */
package com.belbenix.modules.product.view;

import com.belbenix.bean.ProductDetailBean;
import com.belbenix.mvp.BaseView;

public interface ProductDetailView extends BaseView {
    void onGetDetail(ProductDetailBean bean);

    void onFavoriteSuccess(Object bean);

    void onDelFavoriteSuccess(Object bean);
}
