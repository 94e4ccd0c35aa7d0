package com.belbenix.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A TextView styled by resource ids: setTextColor takes a colour resource (a plain colour still
 * works) and setTextSize(int) a dimension resource.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(resolveColor(getContext(), color));
    }

    public void setTextSize(int dimenRes) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(dimenRes));
    }

    /**
     * A colour resource id gives its colour; any other value is taken as the colour itself.
     */
    static int resolveColor(Context context, int color) {
        if ((color >>> 24) == 0x7f && "color".equals(typeOf(context, color))) {
            return ContextCompat.getColor(context, color);
        }
        return color;
    }

    private static String typeOf(Context context, int id) {
        try {
            return context.getResources().getResourceTypeName(id);
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }
}
