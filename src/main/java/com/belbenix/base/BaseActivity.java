/*
 * Base activity that records every live instance in APP.allActivity and keeps a static pointer to
 * the foreground one. It listens for screenshots while resumed and shows a top popup with the
 * screenshot that leads to FeedBackActivity. It also supplies helpers for pull-to-refresh lists,
 * empty views and navigation. A shared clickable flag makes the navigation helpers run once until
 * the next onResume.
 */
package com.belbenix.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.listener.ScreenShotListenManager;
import com.belbenix.modules.splash.SplashActivity;
import com.belbenix.modules.user.FeedBackActivity;
import com.belbenix.util.BitmapUtils;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.SerMap;
import com.belbenix.util.StatusBarSetting;
import com.belbenix.util.UIUtils;
import com.belbenix.util.UmengUtils;
import com.belbenix.widget.refresh.BaseListView;
import com.belbenix.widget.refresh.PullToRefreshBase;
import com.belbenix.widget.refresh.PullToRefreshListView;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;

/**
 * Activity基类
 */
public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    /**
     * Set in onCreate and again in onResume, so it points at the last activity created or resumed;
     * onDestroy clears it only while it still points at the activity being destroyed.
     */
    private static Activity mCurrentAct;
    private ScreenShotListenManager screenShotListenManager;
    private PopupWindow screenPopWindow;
    protected boolean isDestory;//Activity是否已经销毁
    /**
     * Cleared by lockClick in each navigation helper and set back only in onResume, so repeated
     * taps before this activity resumes again start no second activity.
     */
    private boolean clickable = true;
    public Dialog loadingDialog;

    public static Activity getCurrentActivity() {
        return mCurrentAct;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "Current Activity： " + getClass().getSimpleName());
        // Paired with the removal in onDestroy, so the shared list holds only activities that have
        // not been destroyed.
        APP.allActivity.add(this);
        isDestory = false;
        mCurrentAct = this;
        // The loading dialog is built from this activity, so it is created at most once per
        // instance.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.getLoadingDialog(this);
        }
    }

    protected boolean isClickable() {
        return clickable;
    }

    protected void lockClick() {
        clickable = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
        APP.allActivity.remove(this);
        // A newer activity may already have taken the pointer in its own onCreate or onResume, and
        // that pointer must not be cleared.
        if (mCurrentAct == this) {
            mCurrentAct = null;
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    public void initPullRefresh(PullToRefreshListView pullToRefresh, PullToRefreshBase.OnRefreshListener<BaseListView> listener) {
        pullToRefresh.setPullLoadEnabled(true);//是否启用上拉加载功能
        pullToRefresh.setScrollLoadEnabled(true);//是否启用底部自动加载
        pullToRefresh.setOnRefreshListener(listener);
    }

    /**
     * The empty view is added to the ListView's parent, which must be a ViewGroup, and starts
     * hidden; setEmptyView then lets the ListView show it whenever its adapter has no items.
     */
    public void setEmpty(ListView view) {
        View emptyView = UIUtils.inflate(R.layout.layout_empty);
        emptyView.setVisibility(View.GONE);
        ((ViewGroup) view.getParent()).addView(emptyView);
        view.setEmptyView(emptyView);
    }

    //设置空数据的ListView
    public void setEmpty(ListView view, String text) {
        View emptyView = UIUtils.inflate(R.layout.layout_empty);

        TextView tv_content = (TextView) emptyView.findViewById(R.id.tv_content);
        tv_content.setText(text);
        emptyView.setVisibility(View.GONE);
        ((ViewGroup) view.getParent()).addView(emptyView);
        view.setEmptyView(emptyView);
    }

    /**
     * Builds and shows a popup for one screenshot: a thumbnail decoded from imagePath with 480 and
     * 800 passed to compressImageFromFile, and an edit button that opens FeedBackActivity with the
     * same path and then closes the popup.
     */
    private void onClickScreen(final String imagePath) {
        if (screenPopWindow != null) {
            screenPopWindow.dismiss();
            screenPopWindow = null;
        }
        // The dismissal just above leaves the field null, so this branch runs on every call and
        // each screenshot gets a fresh popup.
        if (screenPopWindow == null) {
            screenPopWindow = new PopupWindow(this);
            screenPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            screenPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_screen, null);
            ImageView editIv = (ImageView) popView.findViewById(R.id.edit_iv);
            ImageView screenIv = (ImageView) popView.findViewById(R.id.screen_iv);
            screenIv.setImageBitmap(BitmapUtils.compressImageFromFile(imagePath, 480, 800));
            editIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入编辑页面
                    FeedBackActivity.newIntance(BaseActivity.this, imagePath);
                    screenPopWindow.dismiss();
                }
            });

            screenPopWindow.setContentView(popView);
            //设置PopupWindow背景透明
            screenPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            //设置PopupWindow是否能响应外部点击事件
            screenPopWindow.setOutsideTouchable(false);
            //设置PopupWindow是否能响应点击事件
            screenPopWindow.setFocusable(true);
        }

        //设置位置
        screenPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCurrentAct = this;
        // A new listener is created on every resume and stopped in onPause, so screenshots are
        // detected only while this activity is in the foreground.
        screenShotListenManager = ScreenShotListenManager.newInstance(this);
        screenShotListenManager.setListener(
                new ScreenShotListenManager.OnScreenShotListener() {
                    public void onShot(String imagePath) {
                        String name = BaseActivity.this.getClass().getSimpleName();
                        // Class simple names are compared, so no popup appears on the feedback
                        // screen itself or on the splash screen.
                        if (!name.equals(FeedBackActivity.class.getSimpleName()) && !name.equals(SplashActivity.class.getSimpleName())) {
                            onClickScreen(imagePath);
                        }
                    }
                }
        );
        screenShotListenManager.startListen();
        SetStatusBarColor();
        UmengUtils.onResumeToActivity(this);
        // Re-enables the navigation helpers once the user is back on this activity.
        clickable = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the manager created in onResume, which the lifecycle always runs before onPause.
        screenShotListenManager.stopListen();
        UmengUtils.onPauseToActivity(this);
    }

    /**
     * 监听返回键
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    // 沉浸式状态栏
    protected void SetStatusBarColor() {
        StatusBarUtil.setColor(this, UIUtils.getColor(R.color.main_color), 0);
    }

    // 沉浸式状态栏
    protected void SetStatusBarColor(int color) {
        StatusBarSetting.setColor(this, color);
    }

    // 沉浸式状态栏
    protected void SetTranslanteBar() {
        StatusBarSetting.setTranslucent(this);
    }

    /**
     * Each navigation helper checks and then locks the clickable flag before starting anything; if
     * the flag is locked the call does nothing.
     */
    public void startActivity(Context context, Class<?> destination) {
        if (!isClickable()) {
            return;
        }
        lockClick();
        context.startActivity(new Intent(context, destination));
    }

    /**
     * Activity中跳转Activity的方法，带返回参数
     *
     * @param context
     * @param destination 目标Activity的.Class文件,如UserActivity.Class
     * @param requestCode
     */
    public void startActivityWithResult(Context context, Class<?> destination, int requestCode) {
        if (!isClickable()) {
            return;
        }
        lockClick();
        // The context must be an Activity, because it is cast to one to start for a result; the
        // result goes to that context.
        Intent intent = new Intent(context, destination);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Activity中跳转Activity的方法，跳转后关闭当前Activity
     *
     * @param context
     * @param destination 目标Activity的.Class文件,如UserActivity.Class
     */
    public void startActivityAndFinish(Context context, Class<?> destination) {
        if (!isClickable()) {
            return;
        }
        lockClick();
        // It is the passed context that is finished, not necessarily this activity.
        context.startActivity(new Intent(context, destination));
        ((Activity) context).finish();
    }

    /**
     * Activity中跳转Activity的方法，带Intent参数
     *
     * @param context
     * @param destination 目标Activity的.Class文件,如UserActivity.Class
     * @param map         Intent参数
     */
    public void startActivityWithParam(Context context, Class<?> destination, HashMap<String, Object> map) {
        if (!isClickable()) {
            return;
        }
        lockClick();
        Intent intent = new Intent(context, destination);
        // The map is wrapped in a SerMap and stored under "KEY", the key getIntentParams reads
        // back.
        SerMap serializableMap = new SerMap();
        serializableMap.setMap(map);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY", serializableMap);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 从上一个Activity读取到传来的Map
     *
     * @param bundle 上一个Activity跳转过来时传输的Bundle
     */
    public HashMap<String, Object> getIntentParams(Bundle bundle) {
        // A null bundle gives null; a non-null bundle must hold the SerMap put under "KEY" by
        // startActivityWithParam, because getMap is called on whatever is stored there.
        HashMap<String, Object> map;
        if (bundle != null) {
            SerMap serializableMap = (SerMap) bundle.get("KEY");
            map = serializableMap.getMap();
            return map;
        }
        return null;
    }
}
