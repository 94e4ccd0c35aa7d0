/*
 * View callbacks that receive inquiry cart items and a favorite result.
 */
package com.belbenix.modules.main.view;

import com.belbenix.bean.InquiryCartBean;
import com.belbenix.mvp.BaseView;

import java.util.List;

public interface CartView extends BaseView {
    void onGetInquirysData(List<InquiryCartBean> list);

    void onFavoriteSuccess(Object listResult);
}
