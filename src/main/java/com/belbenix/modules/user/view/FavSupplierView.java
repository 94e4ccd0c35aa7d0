/*
 * View callback that receives the FavSupplierResultBean once the favorite-supplier fetch succeeds.
 */
package com.belbenix.modules.user.view;

import com.belbenix.bean.FavSupplierResultBean;
import com.belbenix.mvp.BaseView;

public interface FavSupplierView extends BaseView {

    void onGetFavSupplierSuccess(FavSupplierResultBean data);
}
