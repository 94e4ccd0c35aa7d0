/*
 * Draws a span of text in a fixed link colour with no underline, and adds a highlight background
 * while pressed. onClick does nothing, so the caller handles presses by calling setPressed.
 */
package com.belbenix.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belbenix.R;

public class TextClickSpan extends ClickableSpan {
    private Context mContext;

    private String mUserName;
    private boolean mPressed;
    public TextClickSpan(Context context, String userName) {
        this.mContext = context;
        this.mUserName = userName;
    }

    /**
     * The change shows only at the next draw; this method does not trigger one.
     */
    public void setPressed(boolean pressed) {
        this.mPressed = pressed;
    }

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // When not pressed, 0x00000000 gives a fully transparent background.
        ds.bgColor = mPressed ? ContextCompat.getColor(mContext,R.color.base_B5B5B5) : 0x00000000;
        ds.setColor(ContextCompat.getColor(mContext,R.color.base_697A9F));
        ds.setUnderlineText(false);
    }
}
