/*
 * Span that forwards taps on its text range to the given listener.
 */
package com.belbenix.util;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 文字中可点击的部分，点击交给传入的 OnClickListener
 */
public class Clickable extends ClickableSpan {

    private final View.OnClickListener mListener;

    public Clickable(View.OnClickListener listener) {
        // Must not be null, since onClick calls it without a check.
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        mListener.onClick(widget);
    }
}
