/*
 * Drives a settings screen. ButterKnife fills the view fields and routes taps into onClick. Some
 * rows act locally (clearing the cache, opening the contact screen or a hidden environment
 * switcher), while others ask LogoutPresenterImpl to sign out, cancel the account or fetch the
 * latest version, and the presenter answers through the LogoutView callbacks. A version dialog is
 * built once in onCreate and reused; onGetVersionSuccess stores the download url in a field that
 * the dialog's confirm button later passes to VersionUpdateService. Both sign-out paths run the
 * same teardown of chat, analytics, events and stored user info before finishing.
 */
package com.belbenix.modules.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.UpdateResult;
import com.belbenix.event.ChatMsgEvent;
import com.belbenix.event.DduEvent;
import com.belbenix.event.MainEvent;
import com.belbenix.im.IMSendUtils;
import com.belbenix.im.IMService;
import com.belbenix.modules.update.VersionUpdateService;
import com.belbenix.modules.user.presenter.LogoutPresenterImpl;
import com.belbenix.modules.user.view.LogoutView;
import com.belbenix.util.ActivityUtils;
import com.belbenix.util.DataCleanManager;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.util.UmengEventUtils;
import com.belbenix.util.UmengUtils;
import com.belbenix.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class MySettingActivity extends BaseMvpActivity<LogoutView, LogoutPresenterImpl>
        implements LogoutView, View.OnClickListener  {
    TitleBar titleBar;
    TextView testTv;
    RelativeLayout layoutContact;
    RelativeLayout layoutClear;
    RelativeLayout layoutUpdate;
    TextView tvCacheSize;
    TextView tvVersion;
    ImageView ivRight;
    RelativeLayout layoutShareWx;
    RelativeLayout layoutAccountCancel;
    Button btnSignOut;

    /**
     * Built once and reused for every version check; its text and the url field are updated before
     * each show.
     */
    private Dialog versionDialog;
    private TextView tvContent;
    private View view;
    /**
     * APK url from the latest version response. It is read only when the confirm button is tapped,
     * so it holds whatever the last successful check returned.
     */
    private String url;
    /**
     * Countdown of taps on the notify row before the environment switcher opens.
     */
    private int mClickNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must run before initView, which reads the bound fields (titleBar, layoutAccountCancel,
        // btnSignOut, tvCacheSize, tvVersion).
        ButterKnife.bind(this);
        initView();
        //下载安装应用的对话框
        view = View.inflate(this, R.layout.dialog_version, null);
        versionDialog = DialogUtils.getCommWarnDialog(this,view);
        tvContent = view.findViewById(R.id.warn_content_tv);

        //版本更新的对话框中的确定按钮点击事件
        view.findViewById(R.id.warn_sure_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击确定开始下载对应的版本
                versionDialog.dismiss();
                VersionUpdateService.beginUpdate(MySettingActivity.this,UIUtils.getString(R.string.app_name),url
                        ,R.mipmap.ic_launcher,MySettingActivity.class);
            }
        });
        // Starting at 11 means the first opening needs ten taps (11 down to 1). After that the
        // counter resets to 5, so later openings need four taps.
        mClickNum = 11;
    }

    @Override
    public LogoutPresenterImpl initPresenter() {
        return new LogoutPresenterImpl(this);
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black, "", "Settings", 0, "",
               new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);
        titleBar.setTitleColor(R.color.black);

        // Login state is checked once here; the account cancel row and the sign-out button keep
        // this visibility until the activity is created again.
        if (APP.isLogin()){
            layoutAccountCancel.setVisibility(View.VISIBLE);
            btnSignOut.setVisibility(View.VISIBLE);
        }else{
            layoutAccountCancel.setVisibility(View.GONE);
            btnSignOut.setVisibility(View.GONE);
        }

        // If the size lookup throws, the stack trace is printed and the cache text stays as the
        // layout defines it.
        try {
            tvCacheSize.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvVersion.setText(StringUtils.getVersionName(this));
    }

    /**
     * Receives taps from the bound rows and tells them apart by view id; the share row has no
     * case, falls into default and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_out:
                presenter.doLogout();
                break;
            case R.id.layout_account_cancel:
                // 注销账号的确认对话框
                AlertDialog alertDialog1 = new AlertDialog.Builder(MySettingActivity.this)
                        .setMessage("Are you sure to cancel the account ?")
                        .setPositiveButton("Sure", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.doCancellation();
                            }
                        }).setNeutralButton("Cancel",null).show();

                break;

            case R.id.layout_clear:
                DataCleanManager.clearAllCache(this);
                // The label is set directly to zero rather than measured again after clearing.
                tvCacheSize.setText("0KB");
                break;
            case R.id.layout_contact:
                startActivityAndFinish(MySettingActivity.this, ContactUsActivity.class);
                break;
            case R.id.layout_update:
                presenter.doGetVersion();
                break;
            case R.id.layout_notify:
                // Example: from 11, the tenth tap reaches 1, opens ChangeEnvActivity and resets
                // the count to 5.
                mClickNum--;
                if (mClickNum <= 1) {
                    mClickNum = 5;
                    ActivityUtils.startActivity(this, ChangeEnvActivity.class);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Runs the teardown after the presenter reports a successful logout; onCancellationSuccess
     * repeats the same steps.
     */
    @Override
    public void onLogoutSuccess(Object result) {
        // 断开聊天连接
        C.IsSendSeccess = true;
        C.IsAutoLogout = false;

        // Stops the IM service and the IM sender singleton before the user data is cleared at the
        // end.
        stopService(new Intent(MySettingActivity.this, IMService.class));
        IMSendUtils.getInstance().stopIm();

        UmengUtils.onLogout();
        // APP.getUid() is read here, before APP.clearUserInfo() runs at the end of this method.
        UmengEventUtils.toLogoutClick(MySettingActivity.this, APP.getUid());
        EventBus.getDefault().post(new MainEvent(5, 0));
        EventBus.getDefault().post(new ChatMsgEvent(null, 3));
        EventBus.getDefault().post(new DduEvent(1,0));

        // Cleared last, after every step above that reads the current user, and then the screen
        // closes.
        APP.clearUserInfo();
        finish();
    }

    /**
     * Fills the reusable dialog and decides whether to show it. Example: a server version "23" and
     * a local versionCode "22" parse to 23 > 22, so the dialog shows; an equal or lower value
     * gives the up-to-date toast instead. Both strings must parse as integers.
     */
    @Override
    public void onGetVersionSuccess(UpdateResult result) {
        LogUtil.e("TAG", "版本更新信息==》" + result.getAndroid().toString());
        //获取到下载用的url
        tvContent.setText(result.getAndroid().getDesc());
        url = result.getAndroid().getApk();
        String version = result.getAndroid().getVersion();
        //本地versionCode小于服务器返回的版本时显示更新
        String versionCode = getVersionCode(this);
        if(Integer.parseInt(version) > Integer.parseInt(versionCode)){
            versionDialog.show();
        }else {
            ToastUtil.show(this," This is the latest version ");
        }

    }

    /**
     * Same teardown as onLogoutSuccess, reached after the presenter reports a successful account
     * cancellation.
     */
    @Override
    public void onCancellationSuccess(Object result) {
        C.IsSendSeccess = true;
        C.IsAutoLogout = false;

        stopService(new Intent(MySettingActivity.this, IMService.class));
        IMSendUtils.getInstance().stopIm();

        UmengUtils.onLogout();
        UmengEventUtils.toLogoutClick(MySettingActivity.this, APP.getUid());
        EventBus.getDefault().post(new MainEvent(5, 0));
        EventBus.getDefault().post(new ChatMsgEvent(null, 3));
        EventBus.getDefault().post(new DduEvent(1,0));

        APP.clearUserInfo();
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Also dismisses the loading dialog when it is showing, so an error does not leave it on
     * screen.
     */
    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.show(this, msg);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 获取本应用的versionCode
     * @param context  上下文
     * @return 如果获取失败返回空字符串
     */
    public String getVersionCode(Context context) {
        String versionCode = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            // Flag 0 asks for no extra package details. Only versionCode is read, and it is
            // returned as a string that onGetVersionSuccess parses back to an int for the
            // comparison.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
