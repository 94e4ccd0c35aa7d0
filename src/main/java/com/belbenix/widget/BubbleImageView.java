package com.belbenix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.belbenix.R;

/**
 * A chat image clipped to a speech bubble: a rounded rectangle with a small arrow on the left
 * (received) or, with app:bubbleArrowRight="true", on the right (sent).
 */
public class BubbleImageView extends AppCompatImageView {
    private boolean arrowRight;
    private Path path = new Path();
    private float radius;
    private float arrow;

    public BubbleImageView(Context context) {
        this(context, null);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleImageView);
        arrowRight = a.getBoolean(R.styleable.BubbleImageView_bubbleArrowRight, false);
        a.recycle();
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        arrow = 8 * density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        float left = arrowRight ? 0 : arrow;
        float right = arrowRight ? w - arrow : w;
        path.addRoundRect(new RectF(left, 0, right, h), radius, radius, Path.Direction.CW);
        // The arrow points out of the bubble near its top
        float edge = arrowRight ? right : left;
        float tip = arrowRight ? w : 0;
        path.moveTo(edge, 2 * arrow);
        path.lineTo(tip, 3 * arrow);
        path.lineTo(edge, 4 * arrow);
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
