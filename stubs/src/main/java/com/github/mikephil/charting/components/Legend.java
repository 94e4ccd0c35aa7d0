// Stand-in for MPAndroidChart's Legend: one form and label per data set, drawn under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * These enums hold only the constants used here; MPAndroidChart's also have others such as
     * CIRCLE, TOP, RIGHT and VERTICAL.
     */
    public enum LegendForm { SQUARE, LINE }
    public enum LegendVerticalAlignment { BOTTOM }
    public enum LegendHorizontalAlignment { LEFT }
    public enum LegendOrientation { HORIZONTAL }

    public LegendForm mForm = LegendForm.SQUARE;
    public LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    public LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    public LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    public boolean mDrawInside;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public void setDrawInside(boolean inside) {
        mDrawInside = inside;
    }
}
