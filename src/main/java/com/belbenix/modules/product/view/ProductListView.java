/*
 * Callbacks that receive a FavProductResultBean product list and an untyped polish result.
 */
package com.belbenix.modules.product.view;

import com.belbenix.bean.FavProductResultBean;
import com.belbenix.mvp.BaseView;

public interface ProductListView extends BaseView {

    void onGetProSuccess(FavProductResultBean bean);

    void onPolishSuccess(Object bean);
}
