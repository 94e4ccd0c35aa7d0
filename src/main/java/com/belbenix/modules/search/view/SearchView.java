/*
 * Callbacks a search screen receives: one success method per result kind (products, suppliers,
 * sources, agencies), each with its list, plus the results of adding and removing a favorite;
 * loading and error reporting come from BaseView.
 */
package com.belbenix.modules.search.view;

import com.belbenix.bean.AgencyBean;
import com.belbenix.bean.ProductBean;
import com.belbenix.bean.SourceBean;
import com.belbenix.bean.SupplierBean;
import com.belbenix.mvp.BaseView;

import java.util.List;

public interface SearchView extends BaseView {
    void onSearchSuccess(List<ProductBean> list);
    void onSearchSupplierSuccess(List<SupplierBean> list);
    void onSearchSourceSuccess(List<SourceBean> list);
    void onSearchAgencySuccess(List<AgencyBean> list);
    void onFavoriteSuccess(Object o);
    void onDelFavoriteSuccess(Object o);
}
