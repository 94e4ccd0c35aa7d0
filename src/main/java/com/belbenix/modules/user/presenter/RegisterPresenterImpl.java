/*
 * Handles sign-up for RegisterView using a RegisterModelImpl created in the constructor.
 * doRegister sends the registration fields and reports an untyped response to onRegisterSuccess.
 * doLogin is a separate request that returns a UserBean to onLoginSuccess. Neither method starts
 * the other, so any login after registering must be triggered by the caller.
 */
package com.belbenix.modules.user.presenter;

import com.belbenix.bean.UserBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.user.model.RegisterModel;
import com.belbenix.modules.user.model.RegisterModelImpl;
import com.belbenix.modules.user.view.RegisterView;
import com.belbenix.mvp.BasePresenterImpl;

/**
 * 注册
 */

public class RegisterPresenterImpl extends BasePresenterImpl<RegisterView> implements RegisterPresenter {

    RegisterModel model;

    public RegisterPresenterImpl(RegisterView mView) {
        this.mView = mView;
        model = new RegisterModelImpl();
    }


    @Override
    public void doRegister(int type, String mobile, String code, String alias,String name, String password) {
        mView.showLoading();
        // Arguments reach the model in declared order: type, mobile, code, alias, name, password.
        // Because alias and name are both Strings, swapping them would not be caught by the
        // compiler.
        model.register(type,mobile,code,alias,name,password,new MySubscriber<Object>() {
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
                mView.onRegisterSuccess(bean);
            }
        });
    }

    @Override
    public void doLogin(String mobile, String password,String deviceId) {
        mView.showLoading();
        // The mobile number is sent in the username position of the login request.
        model.login(mobile,password,deviceId,new MySubscriber<UserBean>() {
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
            public void onNext(UserBean bean) {
                mView.onLoginSuccess(bean);
            }
        });
    }

}
