package com.belbenix.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Pull-down refresh (SwipeRefreshLayout) around a MyFreshScrollview, plus load-more: when the
 * scroll view reaches its bottom and loading is allowed, a loading footer is added to the loading
 * layout and OnLoadListener.onLoad() is called; setLoading(false) takes the footer away.
 */
public class RefreshScrollviewLayout extends SwipeRefreshLayout {
    private OnLoadListener onLoadListener;
    private LinearLayout loadingLayout;
    private LoadMoreFooterView footerView;
    private boolean canLoading = true;
    private boolean loading;

    public RefreshScrollviewLayout(Context context) {
        super(context);
    }

    public RefreshScrollviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setLoadingLayout(LinearLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    public void setCanLoading(boolean canLoading) {
        this.canLoading = canLoading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loadingLayout == null) {
            return;
        }
        if (footerView == null) {
            footerView = new LoadMoreFooterView(getContext());
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
        }
        loadingLayout.removeView(footerView);
        if (loading) {
            loadingLayout.addView(footerView);
        }
    }

    void onScrollToBottom() {
        if (canLoading && !loading && !isRefreshing() && onLoadListener != null) {
            setLoading(true);
            onLoadListener.onLoad();
        }
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
