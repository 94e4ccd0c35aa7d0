/*
 * Collects sign-up details, checks them on the device and passes them to the presenter. After a
 * successful registration it logs in at once with the same email and password. On login success it
 * starts push registration, stores the token and uid, starts IMService, and closes itself along
 * with any open LoginActivity. The country is picked in CountryActivity. The choice is read back
 * in onResume from the shared C.registerCountry field into countryId, then the field is cleared.
 * The presenter reports back through the RegisterView callbacks, which show or hide the loading
 * dialog or show an error.
 */
package com.belbenix.modules.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.UserBean;
import com.belbenix.im.IMService;
import com.belbenix.modules.message.UmengNotificationService;
import com.belbenix.modules.user.presenter.RegisterPresenterImpl;
import com.belbenix.modules.user.view.RegisterView;
import com.belbenix.modules.webview.CustomWebView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.TitleBar;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.white.easysp.EasySP;

import java.util.HashMap;

public class RegisterActivity extends BaseMvpActivity<RegisterView, RegisterPresenterImpl>
        implements RegisterView {
    TitleBar titleBar;

    /**
     * These view fields are assigned by RegisterActivity_ViewBinding during ButterKnife.bind in
     * onCreate, so they are null before that call.
     */
    Button btnRegister;
    EditText edtFirstName;
    EditText edtLastName;
    EditText edtCompanyName;
    EditText edtEmail;
    EditText edtPwd;
    ImageView ivEye;
    TextView country;
    CheckBox ckPolicy;

    private String firstName;
    private String lastName;
    private String companyName;
    private String email;
    private String password;

    /**
     * Stays 0 until onResume picks up a chosen country, and register() treats 0 as "no location
     * selected".
     */
    private int countryId;//国家id

    /**
     * Handles clicks inside a DialogPlus dialog and opens LoginActivity when the sign-in view is
     * tapped.
     */
    OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(DialogPlus dialog, View view) {
            if (view.getId() == R.id.tv_sign_in) {
                startActivity(RegisterActivity.this, LoginActivity.class);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run before initView, which uses titleBar, a field that bind assigns.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public RegisterPresenterImpl initPresenter() {
        return new RegisterPresenterImpl(this);
    }

    private void initView() {
        // The left back icon finishes the activity, and no right-hand action is given.
        titleBar.setTitle(R.drawable.back_black, "", "Create Account", 0, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                },
                null);
        titleBar.setTitleColor(R.color.black);

    }

    /**
     * The binding class routes clicks from the register button, the eye icon, the country text and
     * the privacy-policy text here, and the view id selects the branch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register://注册按钮
                register();
                break;
            case R.id.iv_eye:
                // The eye's selected state is the single source of truth: selected shows the
                // password in plain text, unselected masks it.
                ivEye.setSelected(!ivEye.isSelected());
                if (ivEye.isSelected()) {
                    //密码可见
                    edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //密码不可见
                    edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the transformation change, so
                // typing continues after the existing characters.
                edtPwd.setSelection(edtPwd.length());
                break;
            case R.id.tv_country:
                // The choice comes back through C.registerCountry, which onResume applies.
                startActivity(this, CountryActivity.class);
                break;
            case R.id.tv_privacy_policy://隐私策略
                HashMap<String, Object> map = new HashMap<>();
                map.put("urlPath", "https://m.shop.example/privacy/");
                map.put("title", "Privacy Policy");
                startActivityWithParam(this, CustomWebView.class, map);
                break;
            default:
                break;
        }
    }

    /**
     * 注册功能
     */
    private void register() {
        // The policy checkbox is checked first, so an unchecked box stops registration before any
        // field is read.
        if (ckPolicy.isChecked()) {
            //进行注册等操作
        } else {
            ToastUtil.show(this, "Please select the User Agreement and the Privacy Policy");
            return;
        }
        // Values are trimmed, so a field holding only spaces becomes empty and fails the checks
        // below.
        firstName = edtFirstName.getText().toString().trim();
        lastName = edtLastName.getText().toString().trim();
        companyName = edtCompanyName.getText().toString().trim();
        email = edtEmail.getText().toString().trim();
        password = edtPwd.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure, so the user sees one message
        // at a time.
        if (TextUtils.isEmpty(firstName)) {
            ToastUtil.show(this, "Please enter your first name");
            return;
        }
        if (TextUtils.isEmpty(lastName)) {
            ToastUtil.show(this, "Please enter your last name");
            return;
        }
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.show(this, "Please enter your company name");
            return;
        }
        // The Chinese-character check covers only the names and company, not the email or
        // password.
        if (StringUtils.isContainChinese(firstName) || StringUtils.isContainChinese(lastName) || StringUtils.isContainChinese(companyName)) {
            ToastUtil.show(this, "Sorry , you have to enter English characters or integer numbers");
            return;
        }
        if (email.equals("")) {
            ToastUtil.show(this, "please enter your email");
            return;
        }
        if (!StringUtils.isEmail(email)) {
            ToastUtil.show(this, "Please enter a valid email address");
            return;
        }
        if (password.equals("")) {
            ToastUtil.show(this, "Please enter a password");
            return;
        }
        // Length is counted after trimming, so "abc12" (5) is rejected, "abc123" (6) passes, and
        // 17 characters are rejected.
        if (password.length() < 6 || password.length() > 16) {
            ToastUtil.show(this, "Please select a password between 6-16 characters");
            return;
        }
        if (countryId == 0) {
            ToastUtil.show(this, "Please select your location");
            return;
        }
        // Receives only validated, trimmed values, and the result arrives via onRegisterSuccess or
        // showErrorMsg.
        presenter.doRegister(countryId, firstName, lastName, companyName, email, password);

    }

    @Override
    public void onRegisterSuccess(Object o) {
        ToastUtil.show(this, "register success");
        // Re-reads and trims the email and password fields the same way register() did, so the
        // login uses the credentials just registered as long as the fields were not edited in
        // between.
        presenter.doLogin(edtEmail.getText().toString().trim(), edtPwd.getText().toString().trim(), "");
    }

    /**
     * Push registration is started first, but its token arrives later in a callback. The token and
     * uid are then saved, IMService is started, and LoginActivity (if alive) and this screen are
     * finished, so Back does not land on either form.
     */
    @Override
    public void onLoginSuccess(UserBean userBean) {
        //初始化推送服务
        initPush();
        ToastUtil.show(this, "login success");
        //存贮用户信息到APP
        EasySP.init(this).putString(R.string.sp_token, userBean.getToken());
        EasySP.init(this).putString(R.string.sp_uid, userBean.getUid());

        startService(new Intent(this, IMService.class));
        // The static instance is null when no login screen is open, hence the check.
        if (LoginActivity.instance != null) {
            LoginActivity.instance.finish();
        }
        finish();


    }
    /**
     * 初始化Push服务
     */
    private void initPush() {
        // 初始化消息推送
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Registration is asynchronous: the device token is stored only in onSuccess, and
        // onFailure only logs the first argument.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.e("TAG", "push token = " + deviceToken);
                EasySP.init(RegisterActivity.this).putString(R.string.sp_device_token, deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtil.e("TAG", "push token failed= " + s);
            }
        });
        //设置接收消息的服务
        mPushAgent.setPushIntentServiceClass(UmengNotificationService.class);

    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("TAG", "RegisterActivity onResume");
        // A non-null value means a country was chosen while this screen was in the background.
        if (C.registerCountry != null) {        //选中了国家
            LogUtil.e("TAG", "选中的国家==" + C.registerCountry.toString());
            country.setText(C.registerCountry.getName());
            country.setTextColor(UIUtils.getColor(R.color.main_text_color));
            // The country's aid becomes the id later sent by register().
            countryId = Integer.valueOf(C.registerCountry.getAid());
            // Clearing makes the choice apply once, so later resumes, for example returning from
            // the privacy page, keep the current selection.
            C.registerCountry = null;//用过后清空
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.e("TAG", "RegisterActivity onRestart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e("TAG", "RegisterActivity onStop");
    }

    @Override
    public void showLoading() {
        // loadingDialog comes from the base activity.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String s) {
        ToastUtil.show(this, s);
        // Dismisses only when showing, so an error may arrive whether or not a load is in
        // progress.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
