/*
 * A two-button dialog that inflates its layout once in the constructor and attaches it as content
 * in onCreate, so the text setters work before show is called. Clicks on the left and right text
 * views are forwarded to an optional OnPartListener, and with none set they do nothing. Each show
 * call widens the window to 80 percent of the screen width.
 */
package com.belbenix.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.listener.OnPartListener;
import com.netease.scan.zxing.util.DeviceUtil;

public class DialogView extends AlertDialog implements View.OnClickListener {
    private TextView mTitleTv;
    private TextView mContentTv;
    private TextView mLeftTv;
    private TextView mRightTv;
    private View mRootView;

    private OnPartListener onPartListenr;

    public DialogView(Context context,
                      int theme) {
        super(context, theme);
        // Inflated with no parent, so the view tree exists here but is only attached to the window
        // in onCreate.
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        mTitleTv = mRootView.findViewById(R.id.title_tv);
        mContentTv = mRootView.findViewById(R.id.content_tv);
        mLeftTv = mRootView.findViewById(R.id.left_tv);
        mRightTv = mRootView.findViewById(R.id.right_tv);
        mLeftTv.setOnClickListener(this);
        mRightTv.setOnClickListener(this);
    }

    public DialogView(Context context) {
        this(context, R.style.DiaglogView);
    }

    /**
     * The listener can be replaced or cleared at any time, because onClick checks it for null on
     * every click.
     */
    public void setOnPartListenr(OnPartListener onPartListenr) {
        this.onPartListenr = onPartListenr;
    }

    @Override
    public void onClick(View v) {
        // Only the left and right text views register this listener, so no other id reaches here.
        switch (v.getId()) {
            case R.id.left_tv:
                if (onPartListenr != null) {
                    onPartListenr.onLeftClick(v);
                }
                break;
            case R.id.right_tv:
                if (onPartListenr != null) {
                    onPartListenr.onRightClick(v);
                }
                break;
        }

    }

    @Override
    public void show() {
        // The width is set after super.show() so it applies to the window the dialog has just
        // shown.
        super.show();
        // The dialog takes 80% of the screen width
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // For a 1080 px wide screen this gives 864 px, and the int cast drops any fractional
        // pixel.
        lp.width = (int) (DeviceUtil.getScreenWidthPx(getContext()) * 0.8);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mRootView);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Setting a title always makes the title view visible, and no method here hides it again.
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(title);
    }

    public void setContent(CharSequence msg) {
        mContentTv.setText(msg);
    }

    public void setLeftText(CharSequence textStr) {
        mLeftTv.setText(textStr);
    }

    public void setLeftTextColor(int color) {
        mLeftTv.setTextColor(color);
    }

    public void setRightText(CharSequence textStr) {
        mRightTv.setText(textStr);
    }

    public void setRightTextColor(int color) {
        mRightTv.setTextColor(color);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden right button takes up no layout space.
     */
    public void showRightBtn(boolean isShow) {
        if (isShow) {
            mRightTv.setVisibility(View.VISIBLE);
        } else {
            mRightTv.setVisibility(View.GONE);
        }
    }
}
