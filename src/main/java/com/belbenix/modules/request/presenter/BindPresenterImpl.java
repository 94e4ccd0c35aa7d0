/*
 * Forwards a bind request for an aid and rfq_id to BindModelImpl and reports the outcome to a
 * BindSuccessView. The view's loading indicator is shown before the call and hidden on either
 * completion or error. A result goes to onBindSuccess, and a failure's message goes to
 * showErrorMsg.
 */
package com.belbenix.modules.request.presenter;

import com.belbenix.http.MySubscriber;
import com.belbenix.modules.request.model.BindModel;
import com.belbenix.modules.request.model.BindModelImpl;
import com.belbenix.modules.request.view.BindSuccessView;
import com.belbenix.mvp.BasePresenterImpl;

public class BindPresenterImpl extends BasePresenterImpl<BindSuccessView>
        implements BindPresenter {

    BindModel model;
    public BindPresenterImpl(BindSuccessView mView) {

        this.mView = mView;
        // A new model is built per presenter, so each screen owns its own.
        model = new BindModelImpl();
    }


    @Override
    public void doBind(String aid, String rfq_id) {
        mView.showLoading();
        model.bindRFQ(aid, rfq_id, new MySubscriber<Object>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null) {
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(Object o) {
                mView.onBindSuccess(o);
            }
        });
    }
}
