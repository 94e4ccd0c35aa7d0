/*
 * Requests real-time data for the real-time view. After showing loading, it passes the currency id
 * and both times to the model. The subscriber sends the result to the view, hides loading on
 * completion or failure, and shows the error text on failure.
 */
package com.belbenix.modules.main.presenter;

import com.belbenix.bean.RealTimeDataResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.main.model.RealTimeModel;
import com.belbenix.modules.main.model.RealTimeModelImpl;
import com.belbenix.modules.main.view.RealTimeView;
import com.belbenix.mvp.BasePresenterImpl;

public class RealTimePresenterImpl extends BasePresenterImpl<RealTimeView>
        implements RealTimePresenter {
    RealTimeModel model;

    public RealTimePresenterImpl(RealTimeView mView) {
        this.mView = mView;
        model = new RealTimeModelImpl();
    }

    @Override
    public void doGetRealTime(final String currencyId, final String listTime,
                              final String updateTime) {
        mView.showLoading();
        // The model gets the three strings in the order received, with no parsing of the times
        // here.
        model.getRealTime(currencyId, listTime, updateTime,
                new MySubscriber<RealTimeDataResult>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != mView) {
                            mView.hideLoading();
                            mView.showErrorMsg(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(RealTimeDataResult result) {
                        // Each result the model emits is forwarded unchanged to the view.
                        mView.onGetRealTimeData(result);
                    }
                });

    }
}
