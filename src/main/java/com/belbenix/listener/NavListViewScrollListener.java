/*
 * Shows or hides a sticky nav view while a list scrolls, and records the list position in a
 * NavBean. onScrollStateChanged keeps scrollFlag at 0, 1 or 2 for idle, touch scroll and fling.
 * onScroll reads that flag and the screen positions of rootView and headView. It then sets
 * rootView's visibility and passes the first visible item and its top offset to the NavBean given
 * through setNav.
 */
package com.belbenix.listener;

import android.view.View;
import android.widget.AbsListView;

import com.belbenix.widget.stickynavbar.NavBean;

/**
 * Description: ListView的滚动监听事件
 */


public class NavListViewScrollListener implements AbsListView.OnScrollListener {

    /**
     * Filled by getLocationOnScreen on each scroll, so no new array is made per callback; index 1
     * holds the screen Y.
     */
    private int[] rootLocation = new int[2];
    private int[] headLocation = new int[2];
    private View rootView, headView;
    private NavBean nav;

    public NavListViewScrollListener(View rootView, View headView) {
        this.rootView = rootView;
        this.headView = headView;
    }

    public void setNav(NavBean nav) {
        this.nav = nav;
    }
    /**
     * 0 idle, 1 touch scroll, 2 fling; set only in onScrollStateChanged and read in onScroll.
     */
    int scrollFlag = 0;
    /**
     * First visible item from the previous onScroll, compared with the current one to detect the
     * list resting at its top.
     */
    int lastvisibleItemPostion = 0;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                scrollFlag = 0;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                scrollFlag = 1;
                break;
            case SCROLL_STATE_FLING:
                scrollFlag = 2;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Nothing is done until setNav has supplied a NavBean and the global attach flag is on.
        if (NavBean.IS_NEED_ATTACH && null != rootView && null != nav) {
            rootView.getLocationOnScreen(rootLocation);
            headView.getLocationOnScreen(headLocation);
            int topDistance;
            // Rule in all branches: rootView shows only when its screen Y is below headView's,
            // e.g. root 300 and head 200 shows it. A head Y of 0 also hides it, except while
            // scrolling away from item 0.
            if (scrollFlag == 1 || scrollFlag == 2) {
                if ((firstVisibleItem == lastvisibleItemPostion) && firstVisibleItem == 0) {
                    if (rootLocation[1] > headLocation[1] && headLocation[1] != 0) {
                        rootView.setVisibility(View.VISIBLE);
                    } else {
                        rootView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (rootLocation[1] > headLocation[1])
                        rootView.setVisibility(View.VISIBLE);
                    else
                        rootView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (rootLocation[1] > headLocation[1] && headLocation[1] != 0)
                    rootView.setVisibility(View.VISIBLE);
                else
                    rootView.setVisibility(View.INVISIBLE);
            }
            // Saved after the visibility decision so the next callback compares against this one.
            lastvisibleItemPostion = firstVisibleItem;
            nav.setFirstVisibleItem(firstVisibleItem);
            // Top of the first child, usually zero or negative once it starts scrolling off; 0
            // when the list has no children.
            topDistance = view.getChildAt(0) != null ? view.getChildAt(0).getTop() : 0;
            nav.setTopDistance(topDistance);
        }
    }
}
