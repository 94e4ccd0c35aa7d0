// Stand-in for MPAndroidChart's YAxis: the left or right value axis of a chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
