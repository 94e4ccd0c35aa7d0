/*
 * After the ScrollView's own handling, each scroll change is forwarded to the single listener set
 * last, if any; setting another replaces it, and null stops the reports.
 */
package com.belbenix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll change to its listener.
 */
public class ObservableScrollView extends ScrollView {
    private OnObservableScrollViewScrollChanged listener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnObservableScrollViewScrollChanged(OnObservableScrollViewScrollChanged listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onObservableScrollViewScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Receives the new and old horizontal (l) and vertical (t) offsets exactly as onScrollChanged
     * got them.
     */
    public interface OnObservableScrollViewScrollChanged {
        void onObservableScrollViewScrollChanged(int l, int t, int oldl, int oldt);
    }
}
