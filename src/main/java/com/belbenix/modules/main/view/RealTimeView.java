/*
 * View callback that receives real-time data for display.
 */
package com.belbenix.modules.main.view;

import com.belbenix.bean.RealTimeDataResult;
import com.belbenix.mvp.BaseView;

public interface RealTimeView extends BaseView {
    void onGetRealTimeData(RealTimeDataResult data);
}
