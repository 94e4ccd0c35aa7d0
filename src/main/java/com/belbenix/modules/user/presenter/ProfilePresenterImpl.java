/*
 * Serves ProfileView with two requests through a ProfileModelImpl created in the constructor:
 * fetching the profile and binding a device. Both show loading, call the model, and hide loading
 * when the subscriber completes or fails. The result is sent to onProfileSuccess or
 * onBindDeviceSuccess.
 */
package com.belbenix.modules.user.presenter;

import com.belbenix.bean.ProfileBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.user.model.ProfileModel;
import com.belbenix.modules.user.model.ProfileModelImpl;
import com.belbenix.modules.user.view.ProfileView;
import com.belbenix.mvp.BasePresenterImpl;

public class ProfilePresenterImpl extends BasePresenterImpl<ProfileView> implements ProfilePresenter {

    ProfileModel model;

    public ProfilePresenterImpl(ProfileView mView) {
        this.mView = mView;
        model = new ProfileModelImpl();
    }


    @Override
    public void doGetProfile() {
        mView.showLoading();
        // Unlike doBindDevice, getProfile is given no user id or token, so identifying the user is
        // left to the model.
        model.getProfile(new MySubscriber<ProfileBean>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if(mView != null){
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(ProfileBean bean) {
                mView.onProfileSuccess(bean);
            }
        });
    }

    @Override
    public void doBindDevice(String userId, String token, String deviceId) {
        mView.showLoading();
        // userId, token and deviceId are forwarded unchanged, and the untyped response is passed
        // straight to the view.
        model.bindDevice(userId, token, deviceId, new MySubscriber<Object>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if(mView != null){
                    mView.hideLoading();
                    mView.showErrorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(Object bean) {
                mView.onBindDeviceSuccess(bean);
            }
        });
    }

}
