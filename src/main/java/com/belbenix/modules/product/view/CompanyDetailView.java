/*
 * Callbacks a company detail screen implements to receive a CompanySpaceBean, untyped favorite and
 * unfavorite results, and a ShowcaseResult.
 */
package com.belbenix.modules.product.view;

import com.belbenix.bean.CompanySpaceBean;
import com.belbenix.bean.ShowcaseResult;
import com.belbenix.mvp.BaseView;

public interface CompanyDetailView extends BaseView {
    void onGetDetail(CompanySpaceBean bean);

    void onFavoriteSuccess(Object bean);

    void onDelFavoriteSuccess(Object bean);

    void onGetShowcase(ShowcaseResult bean);
}
