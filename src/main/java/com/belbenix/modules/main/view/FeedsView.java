/*
 * View callback that receives feed data for display.
 */
package com.belbenix.modules.main.view;

import com.belbenix.bean.FeedsResult;
import com.belbenix.mvp.BaseView;

public interface FeedsView extends BaseView {
    void onGetFeedsData(FeedsResult data);
}
