package com.belbenix.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round avatar of the login screen: the served de.hdodenhof view under this package's name.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
