/*
 * Base activity that sets up a portrait, title-less window, colors the status bar, binds views
 * with Butter Knife and offers a loading dialog. onCreate runs a fixed setup order and then hands
 * off to the subclass's initView, and onDestroy undoes those steps. A static field and
 * APP.allActivity track live instances. A click flag means that once a start method has run, later
 * ones do nothing until the activity resumes.
 */
package com.belbenix.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.StatusBarSetting;

public abstract class NewBaseActivity extends BaseActivity {
    private static Activity mCurrentAct;
    private Unbinder mUnbinder;
    public Context mContext;
    /**
     * Cleared by each start method and set again in onResume.
     */
    private boolean clickable = true;
    public Dialog loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because requestWindowFeature only works before setContentView adds
        // content.
        doBeforeSetcontentView();
        setContentView(getLayoutId());
        SetStatusBarColor();
        // This holds the most recently created activity. It is set only here and cleared when that
        // activity is destroyed, so it need not be the one in front.
        mCurrentAct = this;
        // Binding needs the views created by setContentView, and initView below needs the bound
        // fields.
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        // One dialog per activity; onDestroy dismisses it.
        loadingDialog = DialogUtils.getLoadingDialog(this);
        initView();
    }


    public void showLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog.show();
    }


    public void dismissLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }


    public abstract int getLayoutId();


    public abstract void initView();

    public static Activity getCurrentActivity() {
        return mCurrentAct;
    }

    // !--prepare---------------------------------------------------------------------------------

    private void doBeforeSetcontentView() {
        // 把actvity放到application栈中管理
        APP.allActivity.add(this);
        // 无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置屏幕不旋转
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // !--status bar setting---------------------------------------------------------------------------------

    @Override
    protected void SetStatusBarColor() {
        StatusBarSetting.setColor(this, getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void SetStatusBarColor(int color) {
        StatusBarSetting.setColor(this, color);
    }

    @Override
    protected void SetTranslanteBar() {
        StatusBarSetting.setTranslucent(this);
    }

    // !--click setting---------------------------------------------------------------------------------

    @Override
    public void onResume() {
        super.onResume();
        // 打开Activity恢复可点击状态
        clickable = true;
    }

    @Override
    protected void lockClick() {
        clickable = false;
    }

    @Override
    protected boolean isClickable() {
        return clickable;
    }

    @Override
    public void startActivity(Context context, Class<?> cls) {
        // The lock belongs to this activity even when context is another one.
        if (isClickable()) {
            lockClick();
            Intent intent = new Intent(context, cls);
            context.startActivity(intent);
        }
    }

    @Override
    public void startActivityWithResult(Context context, Class<?> cls, int code) {
        if (isClickable()) {
            lockClick();
            // context must be an Activity, because it is cast for startActivityForResult.
            Intent intent = new Intent(context, cls);
            ((Activity) context).startActivityForResult(intent, code);
        }
    }

    @Override
    public void startActivityAndFinish(Context context, Class<?> cls) {
        if (isClickable()) {
            lockClick();
            Intent intent = new Intent(context, cls);
            // context must be an Activity here too, because it is cast to call finish.
            context.startActivity(intent);
            ((Activity) context).finish();
        }
    }

    // !--destroy---------------------------------------------------------------------------------

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields, so code that runs after this sees null views.
        mUnbinder.unbind();
        dismissLoadingDialog();
        APP.allActivity.remove(this);
        // Clears the static field only if no newer activity has taken its place.
        if (mCurrentAct == this) {
            mCurrentAct = null;
        }
    }


    protected void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and the focused view has a
        // window token.
        if (inputMethodManager.isActive()) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


}
