package com.belbenix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view inside a RefreshScrollviewLayout: reaching its bottom asks the layout for the
 * next page.
 */
public class MyFreshScrollview extends ScrollView {

    public MyFreshScrollview(Context context) {
        super(context);
    }

    public MyFreshScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (t > oldt && getChildCount() > 0 && getParent() instanceof RefreshScrollviewLayout
                && t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            ((RefreshScrollviewLayout) getParent()).onScrollToBottom();
        }
    }
}
