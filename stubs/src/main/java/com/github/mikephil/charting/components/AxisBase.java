// Stand-in for MPAndroidChart's AxisBase: range, label count, granularity, dashed grid, formatter and limit lines of an axis.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    public float mAxisMinimum = Float.NaN;
    public float mAxisMaximum = Float.NaN;
    public int mLabelCount = 6;
    public boolean mForceLabels;
    /**
     * Defaults to 0 in this stub, and computeValues always applies it; MPAndroidChart starts at 1
     * and applies granularity only once setGranularity enables it.
     */
    public float mGranularity;
    public DashPathEffect mGridDashPathEffect;
    public IAxisValueFormatter mValueFormatter;
    public final List<LimitLine> mLimitLines = new ArrayList<>();

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void addLimitLine(LimitLine line) {
        mLimitLines.add(line);
    }

    /** Label values between min and max: evenly spread when forced, else on a rounded step no finer than the granularity. */
    public float[] computeValues(float min, float max) {
        float range = max - min;
        if (range <= 0) {
            return new float[]{min};
        }
        if (mForceLabels) {
            float[] values = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) {
                values[i] = min + range * i / (mLabelCount - 1);
            }
            return values;
        }
        double step = Math.max(range / mLabelCount, mGranularity);
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        step = Math.ceil(step / magnitude) * magnitude;
        double first = Math.ceil(min / step);
        int count = Math.max(0, (int) (Math.floor(max / step) - first) + 1);
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = (float) ((first + i) * step);
        }
        return values;
    }
}
