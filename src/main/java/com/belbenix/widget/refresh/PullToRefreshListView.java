/*
 * Adds a load-more footer and a scroll listener to the base's list. hasMoreData gates loading
 * through canLoadMore and chooses what the footer shows after each load. Loads start from a
 * pull-up release handled by the base, or from the list coming to rest at its bottom when
 * scroll-load is on; both go through startLoading.
 */
package com.belbenix.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.belbenix.widget.LoadMoreFooterView;

/**
 * Pull-to-refresh around a list, whose footer shows a page loading or the end of the data. With
 * scroll-load on, coming to rest at the bottom loads the next page too.
 */
public class PullToRefreshListView extends PullToRefreshBase<BaseListView> implements AbsListView.OnScrollListener {
    private LoadMoreFooterView footerView;
    /**
     * Starts true so pages can load; cleared by either setHasMoreData method.
     */
    private boolean hasMoreData = true;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = new LoadMoreFooterView(context);
        // Added as not selectable, so taps on the footer do not act as item clicks.
        refreshableView.addFooterView(footerView, null, false);
        refreshableView.setOnScrollListener(this);
    }

    @Override
    protected BaseListView createRefreshableView(Context context) {
        return new BaseListView(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        return refreshableView.isAtTop();
    }

    @Override
    protected boolean isReadyForPullUp() {
        return refreshableView.isAtBottom();
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        footerView.setStatus(hasMoreData ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
    }

    /**
     * As setHasMoreData, but the end of the data is not shown.
     */
    public void setHasMoreDataWithNoFooter(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    protected boolean canLoadMore() {
        return hasMoreData && super.canLoadMore();
    }

    @Override
    protected void startLoading() {
        // Runs the same check super makes before anything changes, so the footer shows loading
        // only when a load really starts.
        if (canLoadMore()) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
        }
        super.startLoading();
    }

    @Override
    public void onPullUpRefreshComplete() {
        super.onPullUpRefreshComplete();
        // Without more data the footer keeps what the setHasMoreData call chose: the end mark or
        // nothing.
        if (hasMoreData) {
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A list at rest at its bottom loads only with scroll-load on; canLoadMore still blocks a
        // second load while one runs.
        if (scrollState == SCROLL_STATE_IDLE && isScrollLoadEnabled() && isReadyForPullUp()) {
            startLoading();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
