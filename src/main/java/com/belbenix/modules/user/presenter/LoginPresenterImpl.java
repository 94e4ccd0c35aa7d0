/*
 * Connects LoginView to a LoginModelImpl that, unlike the other models in this package, is built
 * with the BaseActivity passed in. doLogin and doLoginFingerPrint send the same login request, and
 * both deliver the UserBean to onLoginSuccess; they differ only in UI feedback. addFavor uses the
 * same model to favorite a product for a user.
 */
package com.belbenix.modules.user.presenter;

import com.belbenix.base.BaseActivity;
import com.belbenix.bean.UserBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.user.model.LoginModel;
import com.belbenix.modules.user.model.LoginModelImpl;
import com.belbenix.modules.user.view.LoginView;
import com.belbenix.mvp.BasePresenterImpl;
import com.belbenix.util.LogUtil;

public class LoginPresenterImpl extends BasePresenterImpl<LoginView> implements LoginPresenter {

    LoginModel model;

    public LoginPresenterImpl(LoginView mView,BaseActivity activity) {
        this.mView = mView;
        // The activity is handed to the model, and this presenter keeps no reference of its own to
        // it.
        model = new LoginModelImpl(activity);
    }


    @Override
    public void doLogin(String username,String password, String deviceId) {
        mView.showLoading();
        model.login(username,password,deviceId,new MySubscriber<UserBean>() {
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
                // Logs each successful response under the Login tag before the view receives it.
                LogUtil.e("Login","Login onNext");
                mView.onLoginSuccess(bean);
            }

            @Override
            public void onBegin() {
                // This only calls MySubscriber's own onBegin, so overriding it changes nothing
                // here.
                super.onBegin();
            }
        });
    }

    // Silent login: no loading indicator, errors are ignored
    @Override
    public void doLoginFingerPrint(String username, String password, String deviceId) {
        model.login(username,password,deviceId,new MySubscriber<UserBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UserBean bean) {
                LogUtil.e("Login","Login onNext");
                // Success goes to the same onLoginSuccess as doLogin, so the view cannot tell
                // which path logged in.
                mView.onLoginSuccess(bean);
            }

            @Override
            public void onBegin() {
                super.onBegin();
            }
        });
    }

    @Override
    public void addFavor(String productId, String userId) {
        mView.showLoading();
        // favProduct takes productId first, then userId, and the untyped response goes to
        // onFavoriteSuccess.
        model.favProduct(productId, userId, new MySubscriber<Object>() {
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
                mView.onFavoriteSuccess(bean);
            }
        });
    }

}
