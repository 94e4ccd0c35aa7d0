// Stand-in for MPAndroidChart's LimitLine: a labelled horizontal line at a value of the y axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class LimitLine extends ComponentBase {
    public final float mLimit;
    public final String mLabel;
    public float mLineWidth = 2f;
    public int mLineColor = Color.rgb(237, 91, 91);

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }
}
