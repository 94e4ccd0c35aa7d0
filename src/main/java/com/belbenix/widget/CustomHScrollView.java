/*
 * Keeps a list of listeners and, after the scroll view's own handling of each scroll change, calls
 * each one in the order it was added with the same new and old offsets.
 */
package com.belbenix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A HorizontalScrollView that passes each scroll change on to every listener added, so other rows
 * can follow it.
 */
public class CustomHScrollView extends HorizontalScrollView {
    /**
     * Listeners are only ever added; adding the same one twice makes it run twice per scroll.
     */
    private List<OnScrollChangedListener> listeners = new ArrayList<>();

    public CustomHScrollView(Context context) {
        super(context);
    }

    public CustomHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void AddOnScrollChangedListener(OnScrollChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener listener : listeners) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        /**
         * Receives the new and old horizontal (l) and vertical (t) scroll offsets.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
