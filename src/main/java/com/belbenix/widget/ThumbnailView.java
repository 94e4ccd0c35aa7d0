/*
 * Keeps the two border positions as x pixels in the view, reset to the full width on every size
 * change. onDraw shades the area outside them and strokes the frame between them, and onTouchEvent
 * moves whichever border the touch began near. The minimum gap is in pixels and is 0 until
 * setMinInterval is called, which lets the borders meet.
 */
package com.belbenix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belbenix.R;

/**
 * The trim frame over a video's thumbnail strip: its left and right borders are dragged to choose
 * the part to keep, never closer than the minimum interval. The listener hears each border move
 * and, when the finger lifts, that the choice settled.
 */
public class ThumbnailView extends View {
    /**
     * Left border x in pixels from the view's left edge; 0 until the first size change.
     */
    private float leftInterval;
    private float rightInterval;
    /**
     * Smallest gap in pixels kept between the borders while dragging.
     */
    private int minInterval;
    private float borderWidth;
    private int dragging; // 0 none, 1 left border, 2 right border
    private Paint framePaint = new Paint();
    private Paint shadePaint = new Paint();
    private OnScrollBorderListener onScrollBorderListener;

    public ThumbnailView(Context context) {
        this(context, null);
    }

    public ThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp, e.g. 8 pixels at density 2; also scales the touch reach below.
        borderWidth = 4 * getResources().getDisplayMetrics().density;
        framePaint.setColor(ContextCompat.getColor(context, R.color.widget_accent));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(borderWidth);
        shadePaint.setColor(ContextCompat.getColor(context, R.color.widget_dim));
    }

    public float getLeftInterval() {
        return leftInterval;
    }

    public float getRightInterval() {
        return rightInterval;
    }

    public void setMinInterval(int minInterval) {
        this.minInterval = minInterval;
    }

    public void setOnScrollBorderListener(OnScrollBorderListener listener) {
        this.onScrollBorderListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every resize, the first layout included, selects the whole width and discards an earlier
        // choice.
        leftInterval = 0;
        rightInterval = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, leftInterval, getHeight(), shadePaint);
        canvas.drawRect(rightInterval, 0, getWidth(), getHeight(), shadePaint);
        // A stroke is centred on its rectangle, so insetting by half its width keeps the whole
        // frame inside the borders and the view.
        float half = borderWidth / 2;
        canvas.drawRect(leftInterval + half, half, rightInterval - half, getHeight() - half, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        // A touch counts as on a border within six border widths, e.g. 48 pixels at density 2.
        float reach = borderWidth * 6;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The left border is tested first, so a touch within reach of both borders takes
                // the left one.
                dragging = Math.abs(x - leftInterval) <= reach ? 1 : Math.abs(x - rightInterval) <= reach ? 2 : 0;
                // Returning false for a touch away from both borders refuses the gesture, so no
                // move events follow for it.
                return dragging != 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    // Clamped to 0..right−min; e.g. right 500 and min 100 with the finger at 450
                    // give left 400.
                    leftInterval = Math.max(0, Math.min(x, rightInterval - minInterval));
                } else if (dragging == 2) {
                    // Clamped to left+min..width, so a finger past the right edge stops at the
                    // width.
                    rightInterval = Math.min(getWidth(), Math.max(x, leftInterval + minInterval));
                }
                invalidate();
                if (onScrollBorderListener != null) {
                    onScrollBorderListener.OnScrollBorder(leftInterval, rightInterval);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lift or cancel ends the drag and always notifies; the settled positions are then
                // read through the getters.
                dragging = 0;
                if (onScrollBorderListener != null) {
                    onScrollBorderListener.onScrollStateChange();
                }
                return true;
        }
        return false;
    }

    public interface OnScrollBorderListener {
        void OnScrollBorder(float leftInterval, float rightInterval);

        void onScrollStateChange();
    }
}
