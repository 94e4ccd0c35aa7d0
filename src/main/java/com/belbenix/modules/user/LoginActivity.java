/*
 * Runs email sign-in. login checks the policy box, the email format and a non-empty password, then
 * hands them and the verification code to the presenter. onLoginSuccess stores the session,
 * registers for push and starts IMService. The Google, Facebook, LinkedIn, Twitter and fingerprint
 * options only show a toast saying the user is not signed in. Clicks are split between onClick and
 * onViewClicked, and a static instance points to the live screen while it exists.
 */
package com.belbenix.modules.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.UserBean;
import com.belbenix.im.IMService;
import com.belbenix.modules.message.UmengNotificationService;
import com.belbenix.modules.user.presenter.LoginPresenterImpl;
import com.belbenix.modules.user.view.LoginView;
import com.belbenix.modules.webview.CustomWebView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.widget.CircleImageView;
import com.belbenix.widget.TitleBar;
import com.google.android.gms.common.SignInButton;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.white.easysp.EasySP;

import java.util.HashMap;

/**
 * 登录页面: email and password sign-in. On success the token, uid and profile are stored where APP
 * reads them, push and the IM service start as after registration, and the screen closes.
 */
public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenterImpl> implements LoginView {
    /**
     * RegisterActivity closes this screen through it after its own login.
     */
    public static LoginActivity instance;

    /**
     * Assigned by ButterKnife.bind in onCreate; fields it binds must not be private.
     */
    LinearLayout accountLoginLly;
    LinearLayout fingerprintLoginLly;
    TitleBar titleBar;
    TextView tvJion;
    EditText edtEmail;
    EditText edtPassword;
    Button btnLogin;
    ImageView ivEye;
    LinearLayout layoutVerify;
    ImageView ivCode;
    EditText edtValicode;
    ImageView ivRefresh;
    CircleImageView avatarIv;
    TextView nicknameTv;
    TextView otherLoginTv;
    SignInButton google_signIn_bt;
    TwitterLoginButton loginButton;
    ImageButton linkedin_button;
    CheckBox ckPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Overwritten by each new login screen; onDestroy decides when it is cleared.
        instance = this;
        titleBar.setTitle(R.drawable.back_black, "", "Sign In", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        titleBar.setTitleColor(R.color.black);
        // Both outcomes end in the same toast, so a Twitter sign-in never logs the user in.
        loginButton.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                // No endpoint turns a Twitter session into an account here.
                notSignedIn("Twitter");
            }

            @Override
            public void failure(TwitterException exception) {
                notSignedIn("Twitter");
            }
        });
    }

    @Override
    public LoginPresenterImpl initPresenter() {
        return new LoginPresenterImpl(this, this);
    }

    @Override
    protected void onDestroy() {
        // Clears instance only if it still points here. When a second login screen was opened, the
        // first one's destroy must not drop the newer reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Dispatches by view id; ids not listed fall through to default and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.iv_eye:
                // Selected shows the password as plain text.
                ivEye.setSelected(!ivEye.isSelected());
                edtPassword.setTransformationMethod(ivEye.isSelected()
                        ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Changing the transformation method can move the cursor to the start; this puts
                // it back after the last character.
                edtPassword.setSelection(edtPassword.length());
                break;
            case R.id.tv_jion://注册
                startActivity(this, RegisterActivity.class);
                break;
            case R.id.tv_forgot://没有找回密码的接口, 联系我们
                startActivity(this, ContactUsActivity.class);
                break;
            case R.id.tv_privacy_policy://隐私策略
                HashMap<String, Object> map = new HashMap<>();
                map.put("urlPath", "https://m.shop.example/privacy/");
                map.put("title", "Privacy Policy");
                // Opens the policy page in the in-app web view, passing its address and title
                // under the keys urlPath and title.
                startActivityWithParam(this, CustomWebView.class, map);
                break;
            case R.id.google_signIn_bt:
                notSignedIn("Google");
                break;
            case R.id.facebook_bt:
                notSignedIn("Facebook");
                break;
            case R.id.linkedin_button:
                notSignedIn("LinkedIn");
                break;
            default:
                break;
        }
    }

    /**
     * Handles the fingerprint panel: other_login_tv swaps it for the account form, the back icon
     * closes the screen and the fingerprint action only shows a toast.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.other_login_tv:
                fingerprintLoginLly.setVisibility(View.GONE);
                accountLoginLly.setVisibility(View.VISIBLE);
                break;
            case R.id.fingerprint_back_iv:
                finish();
                break;
            case R.id.fingerprint_login_tv:
                notSignedIn("fingerprint");
                break;
            default:
                break;
        }
    }

    /**
     * Shared message for every sign-in way that this screen does not complete.
     */
    private void notSignedIn(String way) {
        ToastUtil.show(this, "Not signed in with " + way);
    }

    /**
     * Checks run in order and stop at the first failure with a toast: policy box, email format,
     * then password.
     */
    private void login() {
        if (!ckPolicy.isChecked()) {
            ToastUtil.show(this, "Please select the User Agreement and the Privacy Policy");
            return;
        }
        String email = edtEmail.getText().toString().trim();
        // Trimmed, so a password of only spaces counts as empty and is refused.
        String password = edtPassword.getText().toString().trim();
        if (!StringUtils.isEmail(email)) {
            ToastUtil.show(this, "Please enter a valid email address");
            return;
        }
        if (password.equals("")) {
            ToastUtil.show(this, "Please enter a password");
            return;
        }
        // The verification code is sent trimmed even when empty; the presenter gets all three
        // values.
        presenter.doLogin(email, password, edtValicode.getText().toString().trim());
    }

    @Override
    public void onLoginSuccess(UserBean bean) {
        // Push registration starts before the session is saved; its callback comes later and
        // stores the device token on its own.
        initPush();
        ToastUtil.show(this, "login success");
        //存贮用户信息到APP
        EasySP sp = EasySP.init(this);
        sp.putString(R.string.sp_token, bean.getToken());
        sp.putString(R.string.sp_uid, bean.getUid());
        // Profile info is optional: when it is null, any earlier sp_user value is left as it was.
        if (bean.getInfo() != null) {
            sp.putString(R.string.sp_user, bean.getInfo().toString());
        }
        // Started only after the token and uid are written, as RegisterActivity does.
        startService(new Intent(this, IMService.class));
        finish();
    }

    /**
     * 初始化Push服务, as RegisterActivity does it.
     */
    private void initPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // register is asynchronous. On success the device token is written to EasySP under
        // sp_device_token; on failure only a log line is written.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.e("TAG", "push token = " + deviceToken);
                EasySP.init(LoginActivity.this).putString(R.string.sp_device_token, deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtil.e("TAG", "push token failed= " + s);
            }
        });
        // Push messages are delivered to UmengNotificationService.
        mPushAgent.setPushIntentServiceClass(UmengNotificationService.class);
    }

    @Override
    public void onFavoriteSuccess(Object data) {
        ToastUtil.show(this, "Added to favorites");
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.show(this, msg);
        // Closes the dialog if it is still showing, so an error does not leave it on screen.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
