package com.belbenix.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belbenix.R;

/**
 * A drop-down holding the caller's view. With a divisor its width is the screen width divided by
 * it, otherwise the view's own width. Touching outside closes it.
 */
public class MorePopWindow extends PopupWindow {

    public MorePopWindow(Activity context, View contentView) {
        this(contentView, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public MorePopWindow(Activity context, View contentView, int widthDivisor) {
        this(contentView, context.getResources().getDisplayMetrics().widthPixels / widthDivisor);
    }

    private MorePopWindow(View contentView, int width) {
        super(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // The callers give the window an empty background, so the content brings its own
        if (contentView.getBackground() == null) {
            contentView.setBackgroundResource(R.color.widget_panel);
        }
    }

    /**
     * Shows the window under parent, or closes it when it is already showing.
     */
    public void showPopupWindow(View parent) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(parent);
        }
    }
}
