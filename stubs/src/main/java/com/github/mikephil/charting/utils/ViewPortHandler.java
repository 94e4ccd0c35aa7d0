// Stand-in for MPAndroidChart's ViewPortHandler: the area of the chart the data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF mContentRect = new RectF();
}
