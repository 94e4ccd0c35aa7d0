package com.belbenix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.belbenix.R;

/**
 * The load-more footer of the lists: hidden (GONE), a spinner while a page loads (LOADING), or a
 * no-more-data line (THE_END).
 */
public class LoadMoreFooterView extends FrameLayout {
    private View loadingView;
    private View theEndView;
    private Status status;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_load_more_footer, this);
        loadingView = findViewById(R.id.load_more_loading);
        theEndView = findViewById(R.id.load_more_the_end);
        setStatus(Status.GONE);
    }

    public void setStatus(Status status) {
        this.status = status;
        loadingView.setVisibility(status == Status.LOADING ? VISIBLE : GONE);
        theEndView.setVisibility(status == Status.THE_END ? VISIBLE : GONE);
    }

    /**
     * A next page may be asked for only while no page is loading and the end has not been reached.
     */
    public boolean canLoadMore() {
        return status == Status.GONE;
    }

    public enum Status {
        GONE, LOADING, THE_END
    }
}
