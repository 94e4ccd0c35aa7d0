/*
 * Starts three requests on create and counts their answers in one field. Each success callback and
 * each error report bump the same counter, so a failed request still lets the app move on. Both
 * base data results are stored as strings in EasySP. A splash image, if one came back, is loaded
 * with Glide and delays the jump so it can be seen.
 */
package com.belbenix.modules.splash;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.belbenix.R;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.BaseDataBean;
import com.belbenix.bean.BaseDataBean2;
import com.belbenix.bean.SplashPicResult;
import com.belbenix.modules.main.MainActivity;
import com.belbenix.modules.splash.presenter.SplashPresenterImpl;
import com.belbenix.modules.splash.view.SplashView;
import com.belbenix.util.LogUtil;
import com.bumptech.glide.Glide;
import com.white.easysp.EasySP;

/**
 * 启动页：拉取基础数据、广告数据和启动图，三者都返回后进入主页
 */
public class SplashActivity extends BaseMvpActivity<SplashView, SplashPresenterImpl> implements SplashView {

    /**
     * Milliseconds the splash image stays up after the last answer; with no image the jump is
     * immediate.
     */
    private static final int SHOW_PIC_TIME = 2000;

    private ImageView ivSplash;
    // 已返回（成功或失败）的请求数，共3个
    private int answered;
    /**
     * Set only when a splash image was loaded; onAnswered uses it to pick the delay.
     */
    private boolean hasPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ivSplash = (ImageView) findViewById(R.id.iv_splash);
        presenter.doGetBaseData("0");
        presenter.doGetBaseData2("0");
        presenter.doGetSplashPic("0");
    }

    @Override
    public SplashPresenterImpl initPresenter() {
        return new SplashPresenterImpl(this);
    }

    @Override
    public void onGetBaseData(BaseDataBean baseData1) {
        EasySP.init(this).putString(R.string.sp_base_data, baseData1.toString());
        onAnswered();
    }

    @Override
    public void onGetBaseData2(BaseDataBean2 baseData2) {
        EasySP.init(this).putString(R.string.sp_base_data2, baseData2.toString());
        onAnswered();
    }

    @Override
    public void onGetSplashPic(SplashPicResult splashResult) {
        // Only the first entry of a non-empty list is shown; a null or empty list leaves hasPic
        // false.
        if (splashResult.getPic_list() != null && splashResult.getPic_list().size() > 0) {
            hasPic = true;
            Glide.with(this).load(splashResult.getPic_list().get(0).getImg_url()).into(ivSplash);
        }
        onAnswered();
    }

    private void onAnswered() {
        // Pre-increment: the first two answers just return, and the third schedules goMain.
        if (++answered < 3) {
            return;
        }
        // 有启动图时停留一会儿再进入主页
        ivSplash.postDelayed(new Runnable() {
            @Override
            public void run() {
                goMain();
            }
        }, hasPic ? SHOW_PIC_TIME : 0);
    }

    private void goMain() {
        // The delayed post can fire after the screen is gone; this check keeps a destroyed
        // activity from starting MainActivity.
        if (isDestory) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        // 通知栏拉起应用时带的参数交给主页跳转
        Bundle bundle = getIntent().getBundleExtra(C.EXTRA_BUNDLE);
        if (bundle != null) {
            intent.putExtra(C.EXTRA_BUNDLE, bundle);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        LogUtil.e("TAG", "SplashActivity ErrorMsg == " + msg);
        onAnswered();
    }
}
