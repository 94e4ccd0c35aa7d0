// Stand-in for MPAndroidChart's LineChart: draws its LineData, axes, grid, limit lines, legend and description on a Canvas.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mFormat = new DecimalFormat("#,##0.##");
    private Description mDescription = new Description();
    private LineData mData;
    private boolean mDrawGridBackground = true;
    private boolean mDrawBorders;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoom = true;
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;
    private float dp;
    private float x0, x1, y0, y1;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    /** A chart taking gestures keeps the touch from its parents; this one draws only, so it takes none beyond that. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchEnabled && (mDragEnabled || mPinchZoom || mDoubleTapToZoom) || super.onTouchEvent(event);
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        animate(durationMillis, true);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animate(durationMillis, false);
    }

    /**
     * The easing option is ignored and the phase always runs linearly from 0 to 1, while
     * MPAndroidChart shapes it by the chosen easing.
     */
    private void animate(int durationMillis, final boolean xPhase) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (xPhase) {
                    mPhaseX = (Float) animation.getAnimatedValue();
                } else {
                    mPhaseY = (Float) animation.getAnimatedValue();
                }
                invalidate();
            }
        });
        animator.start();
    }

    private float px(float x) {
        RectF r = mViewPortHandler.mContentRect;
        return r.left + (x - x0) / (x1 - x0) * r.width();
    }

    private float py(float y) {
        RectF r = mViewPortHandler.mContentRect;
        return r.bottom - (y - y0) / (y1 - y0) * r.height();
    }

    private String label(AxisBase axis, float value) {
        return axis.mValueFormatter != null ? axis.mValueFormatter.getFormattedValue(value, axis) : mFormat.format(value);
    }

    private void text(Canvas canvas, String text, float x, float y, float size, int color, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(size * dp);
        mPaint.setColor(color);
        mPaint.setTextAlign(align);
        canvas.drawText(text, x, y, mPaint);
    }

    private void gridLine(Canvas canvas, AxisBase axis, float xa, float ya, float xb, float yb) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.LTGRAY);
        mPaint.setStrokeWidth(dp);
        mPaint.setPathEffect(axis.mGridDashPathEffect);
        canvas.drawLine(xa, ya, xb, yb, mPaint);
        mPaint.setPathEffect(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        dp = getResources().getDisplayMetrics().density;
        boolean xBottom = mXAxis.mPosition == XAxis.XAxisPosition.BOTTOM;
        RectF r = mViewPortHandler.mContentRect;
        r.set(getPaddingLeft() + (mAxisLeft.mEnabled ? 36 : 8) * dp, getPaddingTop() + (xBottom ? 8 : 20) * dp,
                getWidth() - getPaddingRight() - (mAxisRight.mEnabled ? 36 : 8) * dp,
                getHeight() - getPaddingBottom() - ((xBottom ? 20 : 8) + (mLegend.mEnabled && !mLegend.mDrawInside ? 20 : 0)) * dp);
        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(r, mPaint);
        }
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            mPaint.setStrokeWidth(dp);
            canvas.drawRect(r, mPaint);
        }
        if (mData == null) {
            text(canvas, "No chart data available.", getWidth() / 2f, getHeight() / 2f, 12, Color.rgb(247, 189, 51), Paint.Align.CENTER);
            return;
        }
        // The bounds span entries of every data set, whatever axis each belongs to, and both Y
        // axes below share this one range with the left axis's limits. In MPAndroidChart each Y
        // axis scales only its own data sets and reads its own minimum and maximum.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (Entry e : ((LineDataSet) set).mEntries) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = minY = 0f;
            maxX = maxY = 1f;
        }
        x0 = Float.isNaN(mXAxis.mAxisMinimum) ? minX : mXAxis.mAxisMinimum;
        x1 = Float.isNaN(mXAxis.mAxisMaximum) ? maxX : mXAxis.mAxisMaximum;
        y0 = Float.isNaN(mAxisLeft.mAxisMinimum) ? minY - (maxY - minY) * 0.1f : mAxisLeft.mAxisMinimum;
        y1 = Float.isNaN(mAxisLeft.mAxisMaximum) ? maxY + (maxY - y0) * 0.1f : mAxisLeft.mAxisMaximum;
        if (x1 <= x0) x1 = x0 + 1f;
        if (y1 <= y0) y1 = y0 + 1f;

        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.mEnabled) continue;
            boolean left = axis == mAxisLeft;
            for (float v : axis.computeValues(y0, y1)) {
                gridLine(canvas, axis, r.left, py(v), r.right, py(v));
                text(canvas, label(axis, v), left ? r.left - 4 * dp : r.right + 4 * dp, py(v) + 3 * dp, axis.mTextSize,
                        axis.mTextColor, left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            }
        }
        if (mXAxis.mEnabled) {
            for (float v : mXAxis.computeValues(x0, x1)) {
                gridLine(canvas, mXAxis, px(v), r.top, px(v), r.bottom);
                text(canvas, label(mXAxis, v), px(v), xBottom ? r.bottom + 14 * dp : r.top - 6 * dp, mXAxis.mTextSize,
                        mXAxis.mTextColor, Paint.Align.CENTER);
            }
        }
        // Only the left axis's limit lines are drawn, whereas MPAndroidChart also draws those of
        // the right and X axes.
        for (LimitLine line : mAxisLeft.mLimitLines) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(line.mLineColor);
            mPaint.setStrokeWidth(line.mLineWidth * dp);
            canvas.drawLine(r.left, py(line.mLimit), r.right, py(line.mLimit), mPaint);
            text(canvas, line.mLabel, r.right - 4 * dp, py(line.mLimit) - (line.mLineWidth + 2) * dp, line.mTextSize,
                    line.mTextColor, Paint.Align.RIGHT);
        }

        List<ILineDataSet> sets = mData.getDataSets();
        float legendX = r.left;
        float legendY = mLegend.mDrawInside ? r.bottom - 6 * dp : getHeight() - getPaddingBottom() - 6 * dp;
        for (int index = 0; index < sets.size(); index++) {
            LineDataSet set = (LineDataSet) sets.get(index);
            int count = (int) Math.ceil(set.mEntries.size() * mPhaseX);
            Path path = new Path();
            float lastX = 0f, lastY = 0f;
            for (int i = 0; i < count; i++) {
                float x = px(set.mEntries.get(i).getX());
                float y = py(set.mEntries.get(i).getY() * mPhaseY);
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.mMode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    path.cubicTo((lastX + x) / 2, lastY, (lastX + x) / 2, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
            }
            if (count > 0 && set.mDrawFilled) {
                Path fill = new Path(path);
                fill.lineTo(lastX, r.bottom);
                fill.lineTo(px(set.mEntries.get(0).getX()), r.bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.mColor);
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.mColor);
            mPaint.setStrokeWidth(set.mLineWidth * dp);
            canvas.drawPath(path, mPaint);
            for (int i = 0; i < count; i++) {
                Entry e = set.mEntries.get(i);
                float x = px(e.getX());
                float y = py(e.getY() * mPhaseY);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.mCircleColor);
                canvas.drawCircle(x, y, set.mCircleRadius * dp, mPaint);
                if (set.mDrawCircleHole) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, set.mCircleRadius * dp / 2, mPaint);
                }
                String value = set.mValueFormatter != null
                        ? set.mValueFormatter.getFormattedValue(e.getY(), e, index, mViewPortHandler) : mFormat.format(e.getY());
                text(canvas, value, x, y - (set.mCircleRadius + 4) * dp, set.mValueTextSize, Color.BLACK, Paint.Align.CENTER);
            }
            if (mLegend.mEnabled) {
                float formSize = (Float.isNaN(set.mFormSize) ? 8 : set.mFormSize) * dp;
                mPaint.setColor(set.mColor);
                if (mLegend.mForm == Legend.LegendForm.LINE) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth((Float.isNaN(set.mFormLineWidth) ? 3 : set.mFormLineWidth) * dp);
                    canvas.drawLine(legendX, legendY - formSize / 2, legendX + formSize, legendY - formSize / 2, mPaint);
                } else {
                    canvas.drawRect(legendX, legendY - formSize, legendX + formSize, legendY, mPaint);
                }
                String name = set.mLabel == null ? "" : set.mLabel;
                text(canvas, name, legendX + formSize + 4 * dp, legendY, mLegend.mTextSize, mLegend.mTextColor, Paint.Align.LEFT);
                legendX += formSize + 12 * dp + mPaint.measureText(name);
            }
        }
        if (mDescription.mEnabled && mDescription.mText != null && mDescription.mText.length() > 0) {
            text(canvas, mDescription.mText, r.right, getHeight() - getPaddingBottom() - 4 * dp, mDescription.mTextSize,
                    mDescription.mTextColor, Paint.Align.RIGHT);
        }
    }
}
