/*
 * Base fragment that inflates a layout, binds views with Butter Knife, creates a loading dialog
 * and calls initView each time its view is created. onDestroyView unbinds the views and dismisses
 * the dialog. Its click lock works as in NewBaseActivity: each start method clears the flag and
 * onResume sets it again.
 */
package com.belbenix.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belbenix.util.DialogUtils;

public abstract class NewBaseFragment extends BaseFragment {
    private Unbinder mUnbinder;
    private boolean clickable = true;
    public boolean isFirst;
    private boolean isFragmentVisible;
    protected View rootView;
    public Dialog loadingDialog;

    protected abstract int getLayoutResource();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated root is kept in rootView and reused when the view is recreated, so the
        // layout is inflated once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
        }
        // Binding, the dialog and initView still run on every call, so initView runs again with
        // each new view.
        mUnbinder = ButterKnife.bind(this, rootView);
        // Each call replaces the previous dialog with a new one.
        loadingDialog = DialogUtils.getLoadingDialog(getActivity());
        initView();
        return rootView;
    }


    public void showLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog.show();
    }


    public void dismissLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 打开Activity恢复可点击状态
        clickable = true;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the next onCreateView makes a new binder.
        mUnbinder.unbind();
        dismissLoadingDialog();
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
            // context must be an Activity for this cast.
            Intent intent = new Intent(context, cls);
            ((Activity) context).startActivityForResult(intent, code);
        }
    }

    @Override
    public void startActivityAndFinish(Context context, Class<?> cls) {
        if (isClickable()) {
            lockClick();
            Intent intent = new Intent(context, cls);
            context.startActivity(intent);
            ((Activity) context).finish();
        }
    }


}
