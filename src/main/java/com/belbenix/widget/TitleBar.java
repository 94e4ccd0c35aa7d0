package com.belbenix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbenix.R;

/**
 * 标题栏: a back/left icon and text, a title (or a search box on the home tab), and right-hand
 * actions (an icon or a text), each with its own click listener.
 */
public class TitleBar extends LinearLayout {
    private ImageView leftIv;
    private TextView leftTv;
    private TextView titleTv;
    private TextView searchTv;
    private TextView rightTv;
    private ImageView rightIv;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this);
        leftIv = (ImageView) findViewById(R.id.title_bar_left_iv);
        leftTv = (TextView) findViewById(R.id.title_bar_left_tv);
        titleTv = (TextView) findViewById(R.id.title_bar_title);
        searchTv = (TextView) findViewById(R.id.title_bar_search);
        rightTv = (TextView) findViewById(R.id.title_bar_right_tv);
        rightIv = (ImageView) findViewById(R.id.title_bar_right_iv);
    }

    public void setTitle(String title) {
        searchTv.setVisibility(GONE);
        titleTv.setVisibility(VISIBLE);
        titleTv.setText(title);
    }

    /**
     * An image of 0 or an empty text hides that part; the left listener serves the left icon and
     * text, the right listener the right icon and text.
     */
    public void setTitle(int leftImageRes, String leftText, String title, int rightImageRes, String rightText,
                         OnClickListener leftListener, OnClickListener rightListener) {
        setLeftImageResource(leftImageRes);
        setText(leftTv, leftText, leftListener);
        setLeftClickListener(leftListener);
        setTitle(title);
        setRightImage(rightImageRes, rightListener);
        setText(rightTv, rightText, rightListener);
    }

    /**
     * A top-level tab's title: no back icon, no search box, no right-hand actions.
     */
    public void setTitleHome(String title) {
        setLeftImageResource(0);
        leftTv.setVisibility(GONE);
        removeAllActions();
        setTitle(title);
    }

    public void setTitleWithBack(String title, OnClickListener backListener) {
        setTitle(R.drawable.back_black, "", title, 0, "", backListener, null);
    }

    /**
     * The home tab: a left icon, a search box in place of the title and a right icon.
     */
    public void setSearchTitle(int leftImageRes, int rightImageRes, OnClickListener leftListener,
                               OnClickListener rightListener, OnClickListener searchListener) {
        setLeftImageResource(leftImageRes);
        setLeftClickListener(leftListener);
        leftTv.setVisibility(GONE);
        titleTv.setVisibility(GONE);
        searchTv.setVisibility(VISIBLE);
        searchTv.setOnClickListener(searchListener);
        rightTv.setVisibility(GONE);
        setRightImage(rightImageRes, rightListener);
    }

    public void setTitleColor(int color) {
        titleTv.setTextColor(CustomTextView.resolveColor(getContext(), color));
    }

    public void setLeftImageResource(int resId) {
        leftIv.setVisibility(resId == 0 ? GONE : VISIBLE);
        leftIv.setImageResource(resId);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftIv.setOnClickListener(listener);
    }

    public void setRightText(String text, OnClickListener listener) {
        setText(rightTv, text, listener);
    }

    public void setRightText(String text, OnClickListener listener, int color) {
        setText(rightTv, text, listener);
        rightTv.setTextColor(color);
    }

    /**
     * Clears the right-hand icon and text with their listeners.
     */
    public void removeAllActions() {
        setRightImage(0, null);
        setText(rightTv, "", null);
    }

    private void setRightImage(int resId, OnClickListener listener) {
        rightIv.setVisibility(resId == 0 ? GONE : VISIBLE);
        rightIv.setImageResource(resId);
        rightIv.setOnClickListener(listener);
    }

    private static void setText(TextView view, String text, OnClickListener listener) {
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        view.setText(text);
        view.setOnClickListener(listener);
    }
}
