package com.belbenix.widget.refresh;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

/**
 * The list inside a PullToRefreshListView; it tells whether it is scrolled to its top or bottom.
 */
public class BaseListView extends ListView {

    public BaseListView(Context context) {
        super(context);
    }

    boolean isAtTop() {
        View first = getChildAt(0);
        return first == null || getFirstVisiblePosition() == 0 && first.getTop() >= getPaddingTop();
    }

    boolean isAtBottom() {
        View last = getChildAt(getChildCount() - 1);
        return last != null && getLastVisiblePosition() == getCount() - 1
                && last.getBottom() <= getHeight() - getPaddingBottom();
    }
}
