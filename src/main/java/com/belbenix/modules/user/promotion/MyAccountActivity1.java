/*
 * Shows an advertising account screen with a balance and cost header, one line chart and a
 * scrollable table of daily figures for the last 7 or 30 days. initView sets up the chart and
 * registers this activity as the listener for six radio buttons, then calls loadData. loadData
 * sends a balance request and a 30-day daily-log request. The log response fills sevenList and
 * thirtyList, plus the four-series float lists sevenReportYList and thirtyReportYList.
 * onCheckedChanged later reads these to redraw the chart, and refreshList reads them to rebuild
 * the table. Until that response arrives the radio handlers return without drawing.
 */
package com.belbenix.modules.user.promotion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.ScrollablePanelAdapter;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.bean.AdAnalysisInfoBean;
import com.belbenix.biz.MoneyBiz;
import com.belbenix.callbackresult.AdAnalysisListResult;
import com.belbenix.callbackresult.BalanceResult;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.util.AmountUtils;
import com.belbenix.util.LineChartManager;
import com.belbenix.util.ToastUtil;
import com.belbenix.widget.ScrollablePanel;
import com.github.mikephil.charting.charts.LineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * MyAccountActivity1_ViewBinding assigns the view fields below and routes clicks to onViewClicked.
 * They are null before binding and after unbind.
 */
@Deprecated
public class MyAccountActivity1 extends NewBaseActivity implements CompoundButton.OnCheckedChangeListener {


    TextView titleTv;
    TextView rightTitleTv;
    TextView balanceTitleTv;
    TextView balanceTv;
    TextView costTv;
    TextView rechargeTv;
    LineChart lineChart;
    ScrollablePanel scrollablePanel;
    RadioButton dayRbtn;
    RadioButton monthRbtn;
    RadioButton costRbtn;
    RadioButton impressionRbtn;
    RadioButton likeRbtn;
    RadioButton commentRbtn;
    RadioGroup fourRdg;
    /**
     * Created once in initView and shared by every later draw, so every series shown goes through
     * this one manager.
     */
    private LineChartManager lineChartManager;
    /**
     * Each showLineChart call in this class uses colours index 3, while names supplies the series
     * label by index 0 to 3.
     */
    private List<Integer> colours = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private ScrollablePanelAdapter scrollablePanelAdapter;
    /**
     * sevenList holds the last seven entries of the 30-day response, and thirtyList holds the
     * whole response; refreshList and the chart code both read them.
     */
    private List<AdAnalysisInfoBean> sevenList;
    private List<AdAnalysisInfoBean> thirtyList;

    /**
     * Four series per period, indexed by position: 0 is cost passed through AmountUtils.changeF2Y
     * and parsed back to float, 1 is impressions, and 2 and 3 are both read from getLiked.
     */
    private List<List<Float>> sevenReportYList;
    private List<List<Float>> thirtyReportYList;

    /**
     * Builds an Intent for MyAccountActivity with no extras and starts it from the given context.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MyAccountActivity.class);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_account1;
    }

    @Override
    public void initView() {

        // These lists must exist before dayRbtn.setChecked below. That call fires
        // onCheckedChanged, which reads them and returns early only because they are still empty.
        sevenList = new ArrayList<>();
        thirtyList = new ArrayList<>();
        sevenReportYList = new ArrayList<>();
        thirtyReportYList = new ArrayList<>();

        titleTv.setText("Account Overview");
        rightTitleTv.setText("Transactions");

        // Dashed grid lines use 10-unit dashes, 10-unit gaps and phase 0. The right axis is hidden
        // and touch, drag and zoom are all off, so the chart is display-only.
        lineChart.getAxisLeft().enableGridDashedLine(10f, 10f, 0f);
        lineChart.getXAxis().enableGridDashedLine(10f, 10f, 0f);
        lineChart.getAxisRight().setEnabled(false);// 隐藏右侧栏
        lineChart.getAxisRight().enableGridDashedLine(10f, 10f, 0f);
        lineChart.setDrawBorders(false);
        lineChart.setTouchEnabled(false); // 设置是否可以触摸
        lineChart.setDragEnabled(false);// 是否可以拖拽
        lineChart.setPinchZoom(false);// 是否可以缩放
        lineChart.setDoubleTapToZoomEnabled(false);// 双击放大

        lineChartManager = new LineChartManager(lineChart);
        ArrayList<Float> xValues = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            xValues.add((float) i);
        }
        List<List<Float>> yValueLists = new ArrayList<>();
        for (int j = 0; j < 4; j++) {
            List<Float> yValues = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                yValues.add((float) (Math.random() * 80));
            }
            yValueLists.add(yValues);
        }
        // Replaces the field initializers. Later draws index colours at 3 and names at 0 to 3, so
        // both lists need at least four entries.
        colours = new ArrayList<>();
        colours.add(Color.GREEN);
        colours.add(Color.BLUE);
        colours.add(Color.RED);
        colours.add(Color.parseColor("#027bd6"));

        names = new ArrayList<>();
        names.add("折线一");
        names.add("折线二");
        names.add("折线三");
        names.add("折线四");
        lineChartManager.setDescription("");


        // All six buttons share one handler, which tells them apart by id. dayRbtn is checked
        // after registration, so that check reaches the handler and day is the starting period.
        costRbtn.setOnCheckedChangeListener(this);
        impressionRbtn.setOnCheckedChangeListener(this);
        likeRbtn.setOnCheckedChangeListener(this);
        commentRbtn.setOnCheckedChangeListener(this);
        dayRbtn.setOnCheckedChangeListener(this);
        monthRbtn.setOnCheckedChangeListener(this);

        dayRbtn.setChecked(true);


        // The adapter must exist before loadData, because the log callback calls refreshList,
        // which fills it.
        scrollablePanelAdapter = new ScrollablePanelAdapter();
        loadData();
    }

    /**
     * Works on a reversed copy, so the caller's list keeps the order that the chart code indexes
     * by position. Row headers are the entry days and column headers are the four tips. Each row
     * holds four strings in tips order, so a 7-entry list gives 7 rows of 4 cells. An empty list
     * gives a table with headers only.
     */
    private void refreshList(List<AdAnalysisInfoBean> list) {
        List<AdAnalysisInfoBean> infoBeans = new ArrayList<>();
        infoBeans.addAll(list);
        Collections.reverse(infoBeans);
        List<String> tips = new ArrayList<>();
        tips.add("Cost");
        tips.add("Impressions");
        tips.add("Click");
        tips.add("Comments");
        scrollablePanelAdapter.setRoomInfoList(tips);
        List<String> dateList = new ArrayList<>();
        for (int i = 0; i < infoBeans.size(); i++) {
            dateList.add(infoBeans.get(i).getDay());
        }

        scrollablePanelAdapter.setDateInfoList(dateList);
        List<List<String>> orderList = new ArrayList<>();

        for (int i = 0; i < dateList.size(); i++) {
            List<String> strList = new ArrayList<>();
            for (int j = 0; j < tips.size(); j++) {
                if (j == 0) {
                    strList.add(AmountUtils.changeF2Y(infoBeans.get(i).getCost()));
                } else if (j == 1) {
                    strList.add(infoBeans.get(i).getImpressions() + "");
                } else if (j == 2) {
                    strList.add(infoBeans.get(i).getClick() + "");
                } else if (j == 3) {
                    strList.add(infoBeans.get(i).getClick() + "");
                }
            }

            orderList.add(strList);

        }
        scrollablePanelAdapter.setOrdersList(orderList);
        // The adapter is reattached on every call so the panel picks up the lists just set.
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
    }

    /**
     * The two requests run independently and either may finish first. Each callback touches only
     * its own views, and a failure shows the message as a toast.
     */
    private void loadData() {
        MoneyBiz.getInstance().getBalance(new NetworkListener<BalanceResult>() {
            @Override
            public void onSuccess(BalanceResult result) {
                costTv.setText(AmountUtils.changeF2Y(result.getRt().getCost()));
                balanceTv.setText(AmountUtils.changeF2Y(result.getRt().getBalance()));

            }

            @Override
            public void onError(String errorCode, String errorMsg, BalanceResult data) {
                ToastUtil.show(MyAccountActivity1.this, errorMsg);
            }
        });
        // Asks for the daily log from 30 days ago to yesterday, with dates from getPasData and an
        // empty third argument.
        MoneyBiz.getInstance().getEveryDayLog(getPasData(30), getPasData(1), "",
                new NetworkListener<AdAnalysisListResult>() {
                    @Override
                    public void onSuccess(AdAnalysisListResult result) {


                        sevenList.clear();
                        // Assumes at least 30 entries. subList(23, 30) takes positions 23 to 29,
                        // the last seven, and throws IndexOutOfBoundsException on a shorter list.
                        sevenList.addAll(result.getRt().subList(23, 30));
                        thirtyList.clear();
                        thirtyList.addAll(result.getRt());

                        refreshList(sevenList);
                        //构造7天 数据

                        for (int j = 0; j < 4; j++) {
                            // Each of the four passes reads all seven entries, which is safe
                            // because sevenList was just filled with exactly seven.
                            List<Float> yValues = new ArrayList<>();
                            for (int i = 0; i < 7; i++) {
                                if (j == 0) {
                                    // Cost is formatted to a string and parsed back.
                                    // Float.parseFloat throws NumberFormatException if that string
                                    // is not a plain number.
                                    yValues.add(Float.parseFloat(AmountUtils.changeF2Y(sevenList.get(i).getCost())));
                                } else if (j == 1) {
                                    yValues.add((float) sevenList.get(i).getImpressions());
                                } else if (j == 2) {
                                    yValues.add((float) sevenList.get(i).getLiked());
                                } else if (j == 3) {
                                    yValues.add((float) sevenList.get(i).getLiked());
                                }

                            }
                            sevenReportYList.add(yValues);
                        }


                        for (int j = 0; j < 4; j++) {
                            List<Float> yValues = new ArrayList<>();
                            // Reads exactly 30 points per series. If the response has more than 30
                            // entries, the extras are not charted, although
                            // refreshList(thirtyList) lists every one.
                            for (int i = 0; i < 30; i++) {
                                if (j == 0) {
                                    yValues.add(Float.parseFloat(AmountUtils.changeF2Y(thirtyList.get(i).getCost())));
                                } else if (j == 1) {
                                    yValues.add((float) thirtyList.get(i).getImpressions());
                                } else if (j == 2) {
                                    yValues.add((float) thirtyList.get(i).getLiked());
                                } else if (j == 3) {
                                    yValues.add((float) thirtyList.get(i).getLiked());
                                }

                            }
                            thirtyReportYList.add(yValues);
                        }
                        // The first chart is the 7-day cost series, matching dayRbtn being
                        // checked, with x values 0 to 6 standing for day positions.
                        ArrayList<Float> xValues = new ArrayList<>();
                        for (int i = 0; i < 7; i++) {
                            xValues.add((float) i);
                        }
                        Float maxOne = Collections.max(sevenReportYList.get(0));


                        lineChartManager.showLineChart(xValues, sevenReportYList.get(0), names.get(1),
                                colours.get(3));
                        // The y-axis top here comes from getMax, so a largest cost of 45.2 gives
                        // 100. The radio handlers instead double or increment the maximum.
                        lineChartManager.setYAxis(getMax(sevenReportYList.get(0)), 0, 11);

                    }


                    @Override
                    public void onError(String errorCode, String errorMsg,
                                        AdAnalysisListResult data) {
                        ToastUtil.show(MyAccountActivity1.this, errorMsg);
                    }
                });
    }

    // Next power of ten above the largest 7-day cost value
    private int getMax(List<Float> max) {
        // The largest value is truncated to int and its characters are counted. For example, 345.6
        // becomes 345, which has 3 digits, giving 1000; exactly 1000 has 4 digits, giving 10000.
        // For any non-negative maximum the result is strictly above it.
        int length = (int) Collections.max(sevenReportYList.get(0)).floatValue();
        int lengths = ("" + length).length();
        int pow = (int) Math.pow(10, lengths);
        return pow;
    }






    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Checked-change events also arrive for a button being unchecked. Ignoring those means
        // only the newly checked button triggers a redraw.
        if (!buttonView.isChecked()) {
            return;
        }


        // X values are day positions: 0 to 6 for the week and 0 to 29 for the month, matching the
        // series lengths.
        ArrayList<Float> xValues = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            xValues.add((float) i);
        }

        ArrayList<Float> xMoonValues = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            xMoonValues.add((float) i);
        }
        // Nothing can be drawn until the log response has filled both series lists. The initial
        // setChecked in initView takes this path.
        if (sevenReportYList.isEmpty() || thirtyReportYList.isEmpty()) {
            return;
        }
        // Period buttons redraw whichever metric is checked and rebuild the table. Metric buttons
        // redraw for the current period and leave the table alone, since it already shows all four
        // metrics.
        switch (buttonView.getId()) {
            case R.id.day_rbtn:
                // Every axis scale in this method comes from the series that is drawn. For
                // example, a 7-day max of 40 gives a top of 80 here, and
                // a 30-day max of 40 gives 41 in the month branch.
                Float maxOne = Collections.max(sevenReportYList.get(0));
                // If no metric button is checked, no chart is drawn, but the table below is still
                // refreshed.
                if (costRbtn.isChecked()) {
                    lineChartManager.showLineChart(xValues, sevenReportYList.get(0), names.get(0),
                            colours.get(3));
                    lineChartManager.setYAxis(maxOne * 2, 0, 11);
                } else if (impressionRbtn.isChecked()) {
                    lineChartManager.showLineChart(xValues, sevenReportYList.get(1), names.get(1),
                            colours.get(3));
                    lineChartManager.setYAxis(Collections.max(sevenReportYList.get(1)) * 2, 0, 11);
                } else if (likeRbtn.isChecked()) {
                    lineChartManager.showLineChart(xValues, sevenReportYList.get(2), names.get(2),
                            colours.get(3));
                    lineChartManager.setYAxis(Collections.max(sevenReportYList.get(2)) * 2, 0, 11);
                } else if (commentRbtn.isChecked()) {
                    lineChartManager.showLineChart(xValues, sevenReportYList.get(3), names.get(3),
                            colours.get(3));
                    lineChartManager.setYAxis(Collections.max(sevenReportYList.get(3)) * 2, 0, 11);
                }
                refreshList(sevenList);
                break;
            case R.id.month_rbtn:
                // The month branch scales to the maximum plus one, while the metric cases below
                // double it for both periods. For example, a 30-day impression maximum of 500
                // gives a top of 501 here but 1000 from impression_rbtn.
                Float maxThrity = Collections.max(thirtyReportYList.get(0));
                if (costRbtn.isChecked()) {
                    lineChartManager.showLineChart(xMoonValues, thirtyReportYList.get(0), names.get(0),
                            colours.get(3));
                    lineChartManager.setYAxis(maxThrity + 1, 0, 11);

                } else if (impressionRbtn.isChecked()) {
                    lineChartManager.showLineChart(xMoonValues, thirtyReportYList.get(1), names.get(1),
                            colours.get(3));
                    lineChartManager.setYAxis(Collections.max(thirtyReportYList.get(1)) + 1, 0, 11);
                } else if (likeRbtn.isChecked()) {
                    lineChartManager.showLineChart(xMoonValues, thirtyReportYList.get(2), names.get(2),
                            colours.get(3));
                    lineChartManager.setYAxis(Collections.max(thirtyReportYList.get(2)) + 1, 0, 11);
                } else if (commentRbtn.isChecked()) {
                    lineChartManager.showLineChart(xMoonValues, thirtyReportYList.get(3), names.get(3),
                            colours.get(3));
                    lineChartManager.setYAxis(Collections.max(thirtyReportYList.get(3)) + 1, 0, 11);
                }
                refreshList(thirtyList);
                break;
            case R.id.cost_rbtn:
                // dayRbtn alone decides the period. When it is unchecked, the 30-day series is
                // drawn.
                if (dayRbtn.isChecked()) {
                    Float maxThr = Collections.max(sevenReportYList.get(0));
                    lineChartManager.showLineChart(xValues, sevenReportYList.get(0), names.get(1),
                            colours.get(3));
                    lineChartManager.setYAxis(maxThr * 2, 0, 11);
                } else {
                    Float maxThr = Collections.max(thirtyReportYList.get(0));
                    lineChartManager.showLineChart(xMoonValues, thirtyReportYList.get(0), names.get(1),
                            colours.get(3));
                    lineChartManager.setYAxis(maxThr * 2, 0, 11);
                }
                break;
            case R.id.impression_rbtn:
                if (dayRbtn.isChecked()) {
                    Float maxThr = Collections.max(sevenReportYList.get(1));
                    lineChartManager.showLineChart(xValues, sevenReportYList.get(1), names.get(1),
                            colours.get(3));
                    lineChartManager.setYAxis(maxThr * 2, 0, 11);
                } else {
                    Float maxThr = Collections.max(thirtyReportYList.get(1));
                    lineChartManager.showLineChart(xMoonValues, thirtyReportYList.get(1), names.get(1),
                            colours.get(3));
                    lineChartManager.setYAxis(maxThr * 2, 0, 11);
                }
                break;
            case R.id.like_rbtn:
                if (dayRbtn.isChecked()) {
                    Float maxThr = Collections.max(sevenReportYList.get(2));
                    lineChartManager.showLineChart(xValues, sevenReportYList.get(2), names.get(1),
                            colours.get(3));
                    lineChartManager.setYAxis(maxThr * 2, 0, 11);
                } else {
                    Float maxThr = Collections.max(thirtyReportYList.get(2));
                    lineChartManager.showLineChart(xMoonValues, thirtyReportYList.get(2), names.get(1),
                            colours.get(3));
                    lineChartManager.setYAxis(maxThr * 2, 0, 11);
                }
                break;
            case R.id.comment_rbtn:
                if (dayRbtn.isChecked()) {
                    Float maxThr = Collections.max(sevenReportYList.get(3));
                    lineChartManager.showLineChart(xValues, sevenReportYList.get(3), names.get(1),
                            colours.get(3));
                    lineChartManager.setYAxis(maxThr * 2, 0, 11);
                } else {
                    Float maxThr = Collections.max(thirtyReportYList.get(3));
                    lineChartManager.showLineChart(xMoonValues, thirtyReportYList.get(3), names.get(1),
                            colours.get(3));
                    lineChartManager.setYAxis(maxThr * 2, 0, 11);
                }
                break;

        }


    }


    /**
     * Reached through the binding's debounced listeners for back_iv, recharge_tv and
     * right_title_tv. Any other id falls through with no action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.recharge_tv:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.right_title_tv:
                startActivity(new Intent(this, TransactionActivity.class));
                break;
        }
    }

    /**
     * Moves back index days through DAY_OF_YEAR. The default lenient Calendar rolls a zero or
     * negative day-of-year into the previous year, so index 30 in early January yields a December
     * date. The result uses the default time zone, in yyyy-MM-dd form; index 1 gives yesterday.
     */
    public static String getPasData(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - index);
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }


}
