// Stand-in for MPAndroidChart's LineDataSet: entries, label and the look of one line (colours, widths, circles, values, fill, curve mode).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    /**
     * Only two of MPAndroidChart's modes; STEPPED and CUBIC_BEZIER are left out.
     */
    public enum Mode { LINEAR, HORIZONTAL_BEZIER }

    public final List<Entry> mEntries;
    public final String mLabel;
    public int mColor = Color.rgb(140, 234, 255);
    public int mCircleColor = Color.rgb(140, 234, 255);
    public float mLineWidth = 2.5f;
    public float mCircleRadius = 8f;
    public boolean mDrawCircleHole = true;
    public float mValueTextSize = 17f;
    public boolean mDrawFilled;
    public float mFormLineWidth = Float.NaN;
    public float mFormSize = Float.NaN;
    public IValueFormatter mValueFormatter;
    public Mode mMode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        mEntries = entries;
        mLabel = label;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    /**
     * Kept as given; MPAndroidChart caps it at 10 and converts dp to pixels.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    /**
     * Any radius is kept; MPAndroidChart ignores radii below 1 and converts dp to pixels.
     */
    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public void setDrawCircleHole(boolean hole) {
        mDrawCircleHole = hole;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setFormLineWidth(float width) {
        mFormLineWidth = width;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }
}
