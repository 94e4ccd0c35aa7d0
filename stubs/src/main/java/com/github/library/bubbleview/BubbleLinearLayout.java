// Stand-in for BubbleView's BubbleLinearLayout: a LinearLayout drawn as a rounded chat bubble with an arrow on its left.
package com.github.library.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BubbleLinearLayout extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float arrow;

    /**
     * Attributes reach only LinearLayout, so arrow side, size and colour are fixed here, whereas
     * BubbleView reads them from XML.
     */
    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        arrow = 8 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
        setPadding(getPaddingLeft() + (int) arrow, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.addRoundRect(new RectF(arrow, 0, getWidth(), getHeight()), arrow, arrow, Path.Direction.CW);
        path.moveTo(arrow, 2 * arrow);
        path.lineTo(0, 2.5f * arrow);
        path.lineTo(arrow, 3 * arrow);
        path.close();
        canvas.drawPath(path, paint);
    }
}
