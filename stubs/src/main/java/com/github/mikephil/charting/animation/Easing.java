// Stand-in for MPAndroidChart's Easing: the easing options the chart animations take.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption { Linear }
}
