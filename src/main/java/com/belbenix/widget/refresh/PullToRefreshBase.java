/*
 * Places the header above the content with a negative top margin equal to its height, and
 * setHeaderOffset reveals it by raising that margin. onInterceptTouchEvent follows each gesture
 * from its down event and takes it over once it passes the touch slop in a direction the subclass
 * reports ready. onTouchEvent then drags the header at half the finger distance or, for an upward
 * pull, starts a load on release. The refreshing and loading flags block new gestures until the
 * complete methods clear them. Subclasses supply the view and the readiness checks, and may start
 * loads through startLoading.
 */
package com.belbenix.widget.refresh;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbenix.R;

/**
 * 下拉刷新、上拉加载: pulling the view down from its top past the header's height and letting go
 * calls onPullDownToRefresh; pulling it up from its bottom (when pull-load is on) calls
 * onPullUpToRefresh. Each lasts until the matching ...RefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * Set by createRefreshableView during this constructor, which runs before a subclass's own
     * field initializers.
     */
    protected T refreshableView;
    private TextView headerView;
    /**
     * Header height in pixels, also the pull distance needed to refresh.
     */
    private int headerHeight;
    private OnRefreshListener<T> onRefreshListener;
    private boolean pullLoadEnabled;
    private boolean scrollLoadEnabled;
    private boolean refreshing;
    private boolean loading;
    private int touchSlop;
    private float startY;
    /**
     * Set in onInterceptTouchEvent, cleared on each down and after each release.
     */
    private int dragging; // 0 none, 1 pulling down, 2 pulling up

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = getResources().getDimensionPixelSize(R.dimen.widget_bar_height);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setTextColor(ContextCompat.getColor(context, R.color.widget_hint));
        LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        // Hidden above the content by its full height: offset 0 keeps it hidden, offset
        // headerHeight shows all of it.
        headerParams.topMargin = -headerHeight;
        addView(headerView, headerParams);
        FrameLayout content = new FrameLayout(context);
        refreshableView = createRefreshableView(context);
        content.addView(refreshableView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract T createRefreshableView(Context context);

    protected abstract boolean isReadyForPullDown();

    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        this.pullLoadEnabled = pullLoadEnabled;
    }

    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        this.scrollLoadEnabled = scrollLoadEnabled;
    }

    public boolean isScrollLoadEnabled() {
        return scrollLoadEnabled;
    }

    public void onPullDownRefreshComplete() {
        refreshing = false;
        // refreshing is cleared first so the header text falls back to the pull prompt as it
        // hides.
        setHeaderOffset(0);
    }

    public void onPullUpRefreshComplete() {
        // Only the flag is cleared here; PullToRefreshListView also resets its footer.
        loading = false;
    }

    protected boolean canLoadMore() {
        // Allows one operation at a time: no load during a refresh or another load.
        return !loading && !refreshing;
    }

    /**
     * Starts loading the next page when none is loading.
     */
    protected void startLoading() {
        if (canLoadMore()) {
            // The flag is set before the callback, so a listener that completes at once leaves it
            // cleared.
            loading = true;
            if (onRefreshListener != null) {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    private void setHeaderOffset(int offset) {
        // The refreshing text wins; otherwise the release prompt shows once the offset reaches the
        // header height.
        headerView.setText(refreshing ? R.string.widget_refreshing
                : offset >= headerHeight ? R.string.widget_release_to_refresh : R.string.widget_pull_to_refresh);
        ((LayoutParams) headerView.getLayoutParams()).topMargin = offset - headerHeight;
        headerView.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
            dragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            float dy = ev.getY() - startY;
            // The downward test comes first; an upward pull also needs pull-load enabled.
            if (dy > touchSlop && isReadyForPullDown()) {
                dragging = 1;
            } else if (-dy > touchSlop && pullLoadEnabled && isReadyForPullUp()) {
                dragging = 2;
            }
        }
        // Once a drag is set, returning true takes the remaining events from the child and sends
        // them to onTouchEvent.
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Half the finger distance since the down, never negative, so a refresh needs a pull of
        // twice the header height, e.g. 200 pixels for a 100-pixel header.
        int offset = (int) Math.max(0, (ev.getY() - startY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    setHeaderOffset(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release at or past the header height starts the refresh and leaves the header
                // fully shown; a shorter pull hides it again.
                if (dragging == 1 && offset >= headerHeight) {
                    refreshing = true;
                    setHeaderOffset(headerHeight);
                    if (onRefreshListener != null) {
                        onRefreshListener.onPullDownToRefresh(this);
                    }
                } else if (dragging == 1) {
                    setHeaderOffset(0);
                } else if (dragging == 2) {
                    // Whether a load really starts is decided by canLoadMore inside startLoading.
                    startLoading();
                }
                dragging = 0;
                return true;
        }
        return dragging != 0;
    }

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
