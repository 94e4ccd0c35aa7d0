// Stand-in for NewbieGuide's HighLight: a view left uncovered by the guide, padding pixels around it.
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE
    }

    final View view;
    final int padding;

    HighLight(View view, int padding) {
        this.view = view;
        this.padding = padding;
    }
}
