/*
 * Draws a filled circle as large as the view's shorter side allows and centres the stored text in
 * it, with the text size tied to the radius; setText stores new text and invalidate() has onDraw
 * repaint with it.
 */
package com.belbenix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.belbenix.R;

/**
 * A round avatar showing text (a user's initial) on a filled circle, for users without a photo.
 */
public class CircleTextImageView extends AppCompatImageView {
    private String text = "";
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextImageView(Context context) {
        this(context, null);
    }

    public CircleTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(ContextCompat.getColor(context, R.color.widget_avatar_fill));
        textPaint.setColor(ContextCompat.getColor(context, R.color.widget_avatar_text));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        // A null argument is stored as an empty string, so onDraw never passes null to drawText.
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // The text size equals the radius: a 96 by 80 view has cx 48, cy 40 and radius 40, so the
        // text is 40 pixels.
        textPaint.setTextSize(radius);
        // ascent is negative and descent positive, so subtracting half their sum lowers the
        // baseline until the glyphs' vertical middle sits on cy.
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
