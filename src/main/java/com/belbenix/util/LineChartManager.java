/*
 * Configures an MPAndroidChart LineChart and fills it with one or several smoothed lines. The
 * constructor caches the chart's left, right and X axes, and every other method changes those same
 * axis objects or the chart itself. Each showLineChart overload first runs initLineChart, which
 * resets the axis minimums to 0. It then builds one LineDataSet per line, styled by
 * initLineDataSet, and sets the chart data. The range, limit-line and description methods call
 * invalidate to redraw. Call setXAxis or setYAxis after showLineChart, because its reset would
 * replace a minimum set earlier.
 */
package com.belbenix.util;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LineChartManager {
  
  
	private LineChart lineChart;
	private YAxis leftAxis;
	private YAxis rightAxis;
	private XAxis xAxis;
	

	/**
	 * Axis references are taken once here, so the chart passed in must be the one that is later
	 * drawn; every other method works on these same objects.
	 */
	public LineChartManager(LineChart lineChart){
		this.lineChart = lineChart;
		leftAxis = lineChart.getAxisLeft();
		rightAxis = lineChart.getAxisRight();
		xAxis = lineChart.getXAxis();
	}
	

	/**
	 * Runs at the start of each showLineChart, so the styling and the zero minimums on all three
	 * axes are reapplied each time data is shown. The legend is styled but kept disabled.
	 * Granularity 1 keeps X labels from landing between whole values.
	 */
	private void initLineChart(){
		lineChart.setDrawGridBackground(false);

		lineChart.animateY(1000, Easing.EasingOption.Linear);
		lineChart.animateX(1000, Easing.EasingOption.Linear);

		Legend mLegend = lineChart.getLegend();
		mLegend.setEnabled(false);
		mLegend.setForm(Legend.LegendForm.LINE);
		mLegend.setTextSize(11f);

		mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
		mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
		mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
		mLegend.setDrawInside(false);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0);

        xAxis.setGranularity(1f);


        leftAxis.setAxisMinimum(0);
        rightAxis.setAxisMinimum(0);


	}

	private void initLineDataSet(LineDataSet lineDataSet, int color, boolean isFill) {
		lineDataSet.setColor(color);
		lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setDrawFilled(isFill);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        // Point labels drop a trailing ".0" left by float-to-string conversion, so 3.0f prints as
        // "3" while 2.5f stays "2.5".
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                String txtValue = value + "";
                if (txtValue.endsWith(".00")) {
                    txtValue = txtValue.substring(0, txtValue.length() - 3);
                } else if (txtValue.endsWith(".0")) {
                    txtValue = txtValue.substring(0, txtValue.length() - 2);
                }
                return txtValue;
            }
        });
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

	}

	/**
	 * Pairs xAxisValues.get(i) with yAxisValue.get(i). yAxisValue must hold at least as many items
	 * as xAxisValues or get throws; any extra Y values are ignored.
	 */
	public void showLineChart(final List<Float> xAxisValues, List<Float> yAxisValue, String lineLabel, int color) {
		initLineChart();
		List<Entry> entryList = new ArrayList<>();
		for (int i = 0; i < xAxisValues.size(); i++) {
			Entry entry = new Entry(xAxisValues.get(i), yAxisValue.get(i));
			entryList.add(entry);
		}

			LineDataSet lineDataSet = new LineDataSet(entryList, lineLabel);
			initLineDataSet(lineDataSet, color, false);






        List<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet);
        LineData lineData = new LineData(lineDataSets);

		// With more than 10 points, only size/5 labels are forced, so 23 points give 4 evenly
		// spaced labels. With 10 or fewer points, each point gets a label, so 7 points give 7.
		int xs = xAxisValues.size();
		if (xs > 10){
			xs /= 5;
			xAxis.setLabelCount(xs,true);
		}else {
			xAxis.setLabelCount(xAxisValues.size(),true);
		}

		// Labels show the date that lies (size - value - 1) days before today, as "M.d"
		xAxis.setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// The anonymous formatter keeps a reference to xAxisValues, so later changes to
				// that list shift the dates. With 7 values, x 6 gives 0 days back (today) and x 0
				// gives 6 days back; the cast truncates a fractional x.
				int days = (int) (xAxisValues.size() - value - 1);
				Calendar calendar = Calendar.getInstance();
				// Calendar is lenient by default, so a day-of-year of 0 or below rolls back into
				// the previous year instead of failing.
				calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - days);
				Date date = calendar.getTime();
				SimpleDateFormat dateFormat = new SimpleDateFormat("MM:dd");
				String dateStr = dateFormat.format(date);
				// The "MM:dd" text is split on the colon and each part loses one leading zero, so
				// "03:05" becomes "3.5".
				String[] subDate = dateStr.split(":");
                String month = subDate[0].startsWith("0") ? subDate[0].substring(1) : subDate[0];
                String day = subDate[1].startsWith("0") ? subDate[1].substring(1) : subDate[1];
                dateStr = month + "." + day;
				return dateStr;
			}
		});



		lineChart.setData(lineData);
	}

    /**
     * Builds one data set per inner list of yAxisValue and names and colours it from labels and
     * colours at the same index. Both of those lists must therefore be at least as long as
     * yAxisValue.
     */
    public void showLineChart(final List<Float> xAxisValues, List<List<Float>> yAxisValue, List<String> labels, List<Integer> colours) {
        initLineChart();

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        for (int i = 0; i < yAxisValue.size(); i++) {
            List<Entry> yAxis = new ArrayList<>();
            for (int j = 0; j < yAxisValue.get(i).size(); j++) {
                // Points beyond the number of X values are dropped; a shorter inner list simply
                // yields a shorter line.
                if (j >= xAxisValues.size())
                    break;
                Entry entry = new Entry(xAxisValues.get(j), yAxisValue.get(i).get(j));
                yAxis.add(entry);
            }
            LineDataSet lineDataSet = new LineDataSet(yAxis, labels.get(i));
            initLineDataSet(lineDataSet, colours.get(i), false);
            lineDataSets.add(lineDataSet);
        }

        LineData lineData = new LineData(lineDataSets);
        // This overload installs no value formatter, so the X axis keeps whatever formatter an
        // earlier single-line call on this manager set.
        xAxis.setLabelCount(xAxisValues.size(),true);
        lineChart.setData(lineData);

	}

	/**
	 * Applies one range to both Y axes. If max is below min, the call returns with no change; max
	 * equal to min is accepted. The label count is not forced, so the chart may adjust it.
	 */
	public void setYAxis(float max, float min, int labelCount) {
		if (max < min) {
			return;
		}
		leftAxis.setAxisMaximum(max);
		leftAxis.setAxisMinimum(min);
		leftAxis.setLabelCount(labelCount, false);

		rightAxis.setAxisMaximum(max);
		rightAxis.setAxisMinimum(min);
		rightAxis.setLabelCount(labelCount, false);

		lineChart.invalidate();
	}

	/**
	 * Unlike setYAxis, no order check is made here, and the label count is forced to exactly
	 * labelCount evenly spaced labels.
	 */
	public void setXAxis(float max, float min, int labelCount) {
		xAxis.setAxisMaximum(max);
		xAxis.setAxisMinimum(min);
		xAxis.setLabelCount(labelCount,true);

		lineChart.invalidate();
	}



    /**
     * Each call adds another limit line to the left axis, and earlier lines stay in place. A null
     * name is replaced by a fixed default label.
     */
    public void setHightLimitLine(float high, String name,int color) {
        if (name == null) {
            name = "高限制线";
        }
        LimitLine limitLine = new LimitLine(high, name);
        limitLine.setLineWidth(2f);
        limitLine.setTextSize(10f);
		limitLine.setLineColor(color);
		limitLine.setTextColor(color);
        leftAxis.addLimitLine(limitLine);
        lineChart.invalidate();
    }

	/**
	 * Works like setHightLimitLine, but the line is drawn 4 wide and keeps the library's default
	 * colour.
	 */
	public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }
        LimitLine limitLine = new LimitLine(low, name);
        limitLine.setLineWidth(4f);
        limitLine.setTextSize(10f);
        leftAxis.addLimitLine(limitLine);
        lineChart.invalidate();
	}

	/**
	 * Each call replaces the chart description with a new one that holds str.
	 */
	public void setDescription(String str) {
		Description description = new Description();
		description.setText(str);
		lineChart.setDescription(description);
		lineChart.invalidate();
	}

}
