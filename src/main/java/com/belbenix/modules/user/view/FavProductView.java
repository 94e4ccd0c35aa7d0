/*
 * View callback that receives the FavProductResultBean once the favorite-product fetch succeeds.
 */
package com.belbenix.modules.user.view;

import com.belbenix.bean.FavProductResultBean;
import com.belbenix.mvp.BaseView;

public interface FavProductView extends BaseView {

    void onGetFavProSuccess(FavProductResultBean data);
}
