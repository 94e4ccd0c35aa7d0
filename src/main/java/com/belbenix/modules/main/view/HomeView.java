/*
 * View callbacks for the home screen: real-time data, easy-source data, feed data and a favorite
 * result each arrive through their own method.
 */
package com.belbenix.modules.main.view;

import com.belbenix.bean.EasySourceResult;
import com.belbenix.bean.FeedsResult;
import com.belbenix.bean.RealTimeDataResult;
import com.belbenix.mvp.BaseView;

public interface HomeView extends BaseView {
    void onGetRealTimeData(RealTimeDataResult data);

    void onGetEasySourceData(EasySourceResult result);

    void onGetFeedsData(FeedsResult data);

    void onFavoriteSuccess(Object listResult);
}
