/*
 * Connects a SplashView to a SplashModelImpl. Each doGet method starts the matching model request
 * with an anonymous MySubscriber. That subscriber forwards a result to the view's matching
 * callback, or an error's message to showErrorMsg. The model is created once in the constructor
 * and shared by all three requests. onCompleted does nothing in any of them.
 */
package com.belbenix.modules.splash.presenter;

import com.belbenix.bean.BaseDataBean;
import com.belbenix.bean.BaseDataBean2;
import com.belbenix.bean.SplashPicResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.splash.module.SplashModel;
import com.belbenix.modules.splash.module.SplashModelImpl;
import com.belbenix.modules.splash.view.SplashView;
import com.belbenix.mvp.BasePresenterImpl;

public class SplashPresenterImpl extends BasePresenterImpl<SplashView> implements SplashPresenter {

    SplashModel model;

    /**
     * Stores the view in the mView field inherited from BasePresenterImpl; the callbacks read it
     * later, on the main thread where the model delivers them.
     */
    public SplashPresenterImpl(SplashView mView) {
        this.mView= mView;
        model = new SplashModelImpl();
    }

    @Override
    public void doGetBaseData(String v) {
        model.getBaseData(v,new MySubscriber<BaseDataBean>() {
            @Override
            public void onError(Throwable e) {
                // Skips the message when the view has been cleared before the request failed.
                if (mView != null) {
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(BaseDataBean baseDataBean) {
                mView.onGetBaseData(baseDataBean);
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    @Override
    public void doGetBaseData2(String v) {
        model.getBaseData2(v, new MySubscriber<BaseDataBean2>() {
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseDataBean2 baseDataBean) {
                mView.onGetBaseData2(baseDataBean);
            }
        });
    }

    @Override
    public void doGetSplashPic(String v) {
        model.getSplashPic(v,new MySubscriber<SplashPicResult>() {
            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(SplashPicResult data) {
                mView.onGetSplashPic(data);
            }
        });
    }
}
