/*
 * Base fragment that logs each lifecycle step with the subclass name and reports resume and pause
 * to Umeng. When the user-visible hint becomes true it calls the subclass's lazyLoad, and when it
 * becomes false it calls onInvisible. It also keeps the host activity in fa and carries the same
 * clickable lock, pull-to-refresh, empty-view and navigation helpers as BaseActivity.
 */
package com.belbenix.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.util.SerMap;
import com.belbenix.util.UIUtils;
import com.belbenix.util.UmengUtils;
import com.belbenix.widget.refresh.BaseListView;
import com.belbenix.widget.refresh.PullToRefreshBase;
import com.belbenix.widget.refresh.PullToRefreshListView;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.HashMap;

/**
 * fragment基类
 */
public abstract class BaseFragment extends RxFragment {
    /**
     * Fragment当前状态是否可见
     */
    protected boolean isVisible;
    /**
     * Set to false in onCreate and true in onDestroy.
     */
    protected boolean isDestory;//Fragment是否已经销毁
    /**
     * Set in onAttach by casting the context, so every host activity must extend BaseActivity.
     */
    public BaseActivity fa;
    /**
     * Locked by each navigation helper and reset only in onResume, so one tap starts at most one
     * screen until the fragment resumes again.
     */
    private boolean clickable = true;
    private static final String TAG = "BaseFragment";

    /**
     * Called from onVisible each time the visible hint is set to true, so it can run more than
     * once for the same fragment instance.
     */
    protected abstract void lazyLoad();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fa = (BaseActivity) context;
        Log.d(TAG, "onAttach: " + getClass().getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDestory = false;
        Log.d(TAG, "onCreate: " + getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: " + getClass().getSimpleName());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: " + getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: " + getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens navigation when the fragment comes back, for example after returning from a
        // screen it started.
        clickable = true;
        UmengUtils.onResumeToFragment(getContext());
        Log.d(TAG, "onResume: " + getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengUtils.onPauseToFragment(getContext());
        Log.d(TAG, "onPause: " + getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: " + getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView: " + getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestory = true;
        Log.d(TAG, "onDestroy: " + getClass().getSimpleName());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach: " + getClass().getSimpleName());
    }

    protected boolean isClickable() {
        return clickable;
    }

    protected void lockClick() {
        clickable = false;
    }

    /**
     * 实现Fragment数据的缓加载
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint after super has stored it, so isVisible and the onVisible or onInvisible
        // call match the new value.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    public void initPullRefresh(PullToRefreshListView mPullRefresh, PullToRefreshBase.OnRefreshListener<BaseListView> listener) {
        mPullRefresh.setPullLoadEnabled(true);//是否启用上拉加载功能
        mPullRefresh.setScrollLoadEnabled(true);//是否启用底部自动加载
        mPullRefresh.setOnRefreshListener(listener);
    }

    /**
     * 可见时触发延迟加载
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * 不可见时调用，子类可以重写该方法
     */
    protected void onInvisible() {
    }

    /**
     * The ListView's parent must be a ViewGroup; the hidden empty view is added there and the
     * ListView shows it while its adapter is empty.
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
     * Returns without doing anything while the click lock is set; otherwise it locks, then starts
     * the destination from the passed context.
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
        // Wraps the map in a SerMap under "KEY", the key getIntentParams expects.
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
        HashMap<String, Object> map = null;
        if (bundle != null) {
            // A non-null bundle must contain the SerMap stored under "KEY"; a null bundle returns
            // null.
            SerMap serializableMap = (SerMap) bundle.get("KEY");
            map = serializableMap.getMap();

            return map;
        }
        return null;
    }
}
