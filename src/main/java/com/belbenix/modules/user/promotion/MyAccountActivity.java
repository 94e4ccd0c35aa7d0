/*
 * Shows either an account overview with balance and cost, when no promotion id is passed, or an
 * advertising report for one promotion, each with a daily-statistics line chart and list. loadData
 * requests 30 days of daily logs once. Its callback keeps the last seven entries as the 7-day
 * range and builds four series (cost, impressions, comments, likes) for each range in
 * sevenRepostYList and thrityRepostYList. The radio buttons then only read those prepared series:
 * a metric button redraws the chart for the current range, and a range button redraws the chart
 * and also refills the list.
 */
package com.belbenix.modules.user.promotion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.adapter.ChartReportAdapter;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.bean.AdAnalysisInfoBean;
import com.belbenix.biz.MoneyBiz;
import com.belbenix.callbackresult.AdAnalysisListResult;
import com.belbenix.callbackresult.BalanceResult;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.util.AmountUtils;
import com.belbenix.util.LineChartManager;
import com.belbenix.util.ToastUtil;
import com.github.mikephil.charting.charts.LineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class MyAccountActivity extends NewBaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Intent extra key read in initView; a missing or empty value selects the account-overview
     * mode.
     */
    private static final String KEY_PROMOTION_ID = "key_promotion_id";

    /**
     * These view fields are never assigned in this class, so they must already be non-null when
     * initView runs.
     */
    TextView titleTv;
    TextView rightTitleTv;
    TextView balanceTitleTv;
    TextView balanceTv;
    TextView rechargeTv;
    TextView costTv;
    RecyclerView contentRcv;
    LineChart lineChart;
    LinearLayout mainDataLly;
    RadioGroup fourRdg;
    RadioButton costRbtn, impressionRbtn, commentRbtn, likeRbtn, dayRbtn, monthRbtn;
    LinearLayout accountMoneyLly;

    /**
     * Backing list handed to chartReportAdapter; it is cleared and refilled in place so the
     * adapter keeps seeing the same instance.
     */
    private List<AdAnalysisInfoBean> chartReportList;
    private ChartReportAdapter chartReportAdapter;
    private String mPromotionId;

    //折线图
    private LineChartManager lineChartManager;
    /**
     * Reassigned in initLine; only index 3 is read, so every series is drawn in that colour.
     */
    private List<Integer> colours = new ArrayList<>();
    /**
     * Series labels whose index order (0 cost, 1 impressions, 2 comments, 3 likes) must match the
     * outer index of both Y-series lists.
     */
    private List<String> names = new ArrayList<>();

    /**
     * Oldest-first day entries: sevenList holds the last seven of the 30 returned, thirtyList
     * holds all 30.
     */
    private List<AdAnalysisInfoBean> sevenList;
    private List<AdAnalysisInfoBean> thirtyList;
    // 7天的数据
    private List<List<Float>> sevenRepostYList;
    // 30天的数据
    private List<List<Float>> thrityRepostYList;


    @Override
    public int getLayoutId() {
        return R.layout.layout_my_account;
    }

    /**
     * Passing a null or empty promotionId opens the account-overview mode instead of a single
     * promotion's report.
     */
    public static void newInstance(Context context, String promotionId) {
        Intent intent = new Intent(context, MyAccountActivity.class);
        intent.putExtra(KEY_PROMOTION_ID, promotionId);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        sevenList = new ArrayList<>();
        thirtyList = new ArrayList<>();
        sevenRepostYList = new ArrayList<>();
        thrityRepostYList = new ArrayList<>();
        Intent it = getIntent();
        if (it != null) {
            mPromotionId = it.getStringExtra(KEY_PROMOTION_ID);
        }
        // Account mode shows the Transactions title action and the balance block; report mode
        // hides both.
        if (TextUtils.isEmpty(mPromotionId)) {
            titleTv.setText("Account Overview");
            rightTitleTv.setText("Transactions");
            rightTitleTv.setVisibility(View.VISIBLE);
            accountMoneyLly.setVisibility(View.VISIBLE);
        } else {
            titleTv.setText("Advertising Report");
            rightTitleTv.setVisibility(View.GONE);
            accountMoneyLly.setVisibility(View.GONE);
        }

        chartReportList = new ArrayList<>();
        chartReportAdapter = new ChartReportAdapter(MyAccountActivity.this,chartReportList);
        contentRcv.setAdapter(chartReportAdapter);
        contentRcv.setLayoutManager(new LinearLayoutManager(this));

        costRbtn.setOnCheckedChangeListener(this);
        impressionRbtn.setOnCheckedChangeListener(this);
        likeRbtn.setOnCheckedChangeListener(this);
        commentRbtn.setOnCheckedChangeListener(this);
        dayRbtn.setOnCheckedChangeListener(this);
        monthRbtn.setOnCheckedChangeListener(this);

        // The listeners are already attached, so checking the 7-day button here runs
        // onCheckedChanged before any data has arrived.
        dayRbtn.setChecked(true);

        //初始化折线图
        initLine();
        // Runs after initLine because the success callback draws through lineChartManager.
        loadData();
    }

    /**
     * 根据当前时间和距离当前时间前多少天获取之前的时间
     *
     * @param afterDate 往前的天数
     * @return yyyy-MM-dd 格式的日期
     */
    public static String getPasData(int afterDate) {
        String format = "yyyy-MM-dd";
        java.util.Calendar date = java.util.Calendar.getInstance();
        int day;
        day = date.get(java.util.Calendar.DAY_OF_YEAR);
        date.set(java.util.Calendar.DAY_OF_YEAR, day - afterDate);
        String dateStr = new SimpleDateFormat(format).format(date.getTime());
        return dateStr;
    }


    /**
     * 初始化折线图
     */
    private void initLine() {
        lineChart.getAxisLeft().enableGridDashedLine(10f, 10f, 0f);
        lineChart.getXAxis().enableGridDashedLine(10f, 10f, 0f);
        //隐藏右边 的坐标轴
        lineChart.getAxisRight().setEnabled(false);
        //右边坐标轴的网格线设为虚线
        lineChart.getAxisRight().enableGridDashedLine(10f, 10f, 0f);
        // 隐藏边框
        lineChart.setDrawBorders(false);
        // 禁止触摸
        lineChart.setTouchEnabled(false);
        // 禁止拖拽
        lineChart.setDragEnabled(false);
        //取消双指缩放
        lineChart.setPinchZoom(false);
        //禁止双击放大
        lineChart.setDoubleTapToZoomEnabled(false);
        // Created only after the chart's own axis and touch settings are applied, so the manager
        // wraps an already configured chart.
        lineChartManager = new LineChartManager(lineChart);
        //颜色集合
        colours = new ArrayList<>();
        colours.add(Color.GREEN);
        colours.add(Color.BLUE);
        colours.add(Color.RED);
        colours.add(Color.parseColor("#027bd6"));

        //线的名字集合
        names = new ArrayList<>();
        names.add("Cost");
        names.add("Impressions");
        names.add("Comments");
        names.add("Likes");
        // An empty description string is set so that no description text is shown on the chart.
        lineChartManager.setDescription("");
    }

    /**
     * 获取广告余额信息
     */
    private void refreshBalance() {
        // The balance request runs only in account mode; in report mode the cost and balance views
        // stay unset.
        if (TextUtils.isEmpty(mPromotionId)) {
            MoneyBiz.getInstance().getBalance(new NetworkListener<BalanceResult>() {
                @Override
                public void onSuccess(BalanceResult result) {
                    // Both amounts are passed through AmountUtils.changeF2Y before display;
                    // failures are ignored and leave the previous text.
                    costTv.setText(AmountUtils.changeF2Y(result.getRt().getCost()));
                    balanceTv.setText(AmountUtils.changeF2Y(result.getRt().getBalance()));
                }

                @Override
                public void onError(String errCode, String message, BalanceResult result) {

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBalance();
    }


    /**
     * 获取广告中间部分的信息
     */
    private void loadData() {
        refreshBalance();
        // Requests the inclusive range from 29 days ago to today, which is 30 calendar days.
        MoneyBiz.getInstance().getEveryDayLog(getPasData(29), getPasData(0), mPromotionId, new NetworkListener<AdAnalysisListResult>() {
            @Override
            public void onSuccess(AdAnalysisListResult result) {
                mainDataLly.setVisibility(View.VISIBLE);
                //30天数据中的最后7条为最近7天
                sevenList.clear();
                // Requires at least 30 entries, otherwise subList throws; with 30 oldest-first
                // entries, indices 23 to 29 are the most recent seven days.
                sevenList.addAll(result.getRt().subList(23,30));
                thirtyList.clear();
                thirtyList.addAll(result.getRt());
                chartReportList.clear();
                chartReportList.addAll(sevenList);
                //从前面的日期远，所以要进行逆序
                Collections.reverse(chartReportList);
                chartReportAdapter.notifyDataSetChanged();
                //加入7天和30天的数值
                for (int i = 0; i < 4; i++) {
                    List<Float> repostY=new ArrayList<>();
                    for (int j = 0; j < 7; j++) {
                        if (i == 0) {
                            // Cost goes through changeF2Y and back to a float, so the returned
                            // string must parse as a number or parseFloat throws.
                            repostY.add(Float.parseFloat(AmountUtils.changeF2Y(sevenList.get(j).getCost())));
                        }else if (i==1){
                            repostY.add((float) sevenList.get(j).getImpressions());
                        }else if (i==2){
                            repostY.add((float) sevenList.get(j).getComments());
                        }else if (i==3){
                            repostY.add((float) sevenList.get(j).getLiked());
                        }
                    }
                    // Appends rather than replacing; since loadData runs once per activity, each Y
                    // list ends up with exactly four series.
                    sevenRepostYList.add(repostY);
                }
                for (int i = 0; i < 4; i++) {
                    List<Float> repostY=new ArrayList<>();
                    for (int j = 0; j < 30; j++) {
                        if (i == 0) {
                            repostY.add(Float.parseFloat(AmountUtils.changeF2Y(thirtyList.get(j).getCost())));
                        }else if (i==1){
                            repostY.add((float) thirtyList.get(j).getImpressions());
                        }else if (i==2){
                            repostY.add((float) thirtyList.get(j).getComments());
                        }else if (i==3){
                            repostY.add((float) thirtyList.get(j).getLiked());
                        }
                    }
                    thrityRepostYList.add(repostY);
                }
                // X values are plain day indices 0 to 6, not dates.
                List<Float> repostX = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    repostX.add((float) i);
                }
                // Initial chart shows the 7-day cost series, matching the default 7-day range.
                lineChartManager.showLineChart(repostX, sevenRepostYList.get(0), names.get(0), colours.get(3));
                lineChartManager.setYAxis(getMax(sevenRepostYList.get(0)), 0, 10);
            }

            @Override
            public void onError(String errCode, String message, AdAnalysisListResult result) {
                // Failures only raise a toast when a message is present; the data block stays in
                // its previous visibility.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.show(MyAccountActivity.this, message);
                }
            }
        });
    }

    /**
     * Truncates the largest value to an int, counts its characters and returns ten to that power,
     * e.g. 357.8 gives 357, three digits, so 1000; 0 gives 10; -5 gives "-5", two characters, so
     * 100; an empty list makes Collections.max throw.
     */
    private int getMax(List<Float> floats){
        int max= (int) Collections.max(floats).floatValue();
        String maxStr=max+"";
        return (int) Math.pow(10,maxStr.length());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A RadioGroup switch fires for both the button being unchecked and the one being checked,
        // so only the newly checked button is handled.
        if (!buttonView.isChecked()) {
            return;
        }
        //点击后对Y轴值进行对应的修改并且切换
        List<Float> repostX = new ArrayList<>();
        // Separate X index sets for the 7-point and 30-point series, 0 to 6 and 0 to 29.
        for (int i = 0; i < 7; i++) {
            repostX.add((float) i);
        }
        List<Float> repostX1 = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            repostX1.add((float) i);
        }

        // Range buttons choose the series by whichever metric button is checked; metric buttons
        // choose it by whether the 7-day button is checked.
        switch (buttonView.getId()) {
            case R.id.day_rbtn:
                if (costRbtn.isChecked()) {
                    lineChartManager.showLineChart(repostX, sevenRepostYList.get(0), names.get(0), colours.get(3));
                    lineChartManager.setYAxis(getMax(sevenRepostYList.get(0)), 0, 10);
                } else if (impressionRbtn.isChecked()) {
                    lineChartManager.showLineChart(repostX, sevenRepostYList.get(1), names.get(1), colours.get(3));
                    lineChartManager.setYAxis(getMax(sevenRepostYList.get(1)), 0, 10);
                } else if (commentRbtn.isChecked()) {
                    lineChartManager.showLineChart(repostX, sevenRepostYList.get(2), names.get(2), colours.get(3));
                    lineChartManager.setYAxis(getMax(sevenRepostYList.get(2)), 0, 10);
                } else if(likeRbtn.isChecked()){
                    lineChartManager.showLineChart(repostX, sevenRepostYList.get(3), names.get(3), colours.get(3));
                    lineChartManager.setYAxis(getMax(sevenRepostYList.get(3)), 0, 10);
                }
                // Only range changes refill the list, newest day first; metric changes leave it as
                // is.
                chartReportList.clear();
                chartReportList.addAll(sevenList);
                // 从前面的日期远，所以要逆序
                Collections.reverse(chartReportList);
                chartReportAdapter.notifyDataSetChanged();
                break;
            case R.id.month_rbtn:
                if (costRbtn.isChecked()) {
                    lineChartManager.showLineChart(repostX1, thrityRepostYList.get(0), names.get(0), colours.get(3));
                    lineChartManager.setYAxis(getMax(thrityRepostYList.get(0)), 0, 10);
                } else if (impressionRbtn.isChecked()) {
                    lineChartManager.showLineChart(repostX1, thrityRepostYList.get(1), names.get(1), colours.get(3));
                    lineChartManager.setYAxis(getMax(thrityRepostYList.get(1)), 0, 10);
                } else if (commentRbtn.isChecked()) {
                    lineChartManager.showLineChart(repostX1, thrityRepostYList.get(2), names.get(2), colours.get(3));
                    lineChartManager.setYAxis(getMax(thrityRepostYList.get(2)), 0, 10);
                } else if (likeRbtn.isChecked()){
                    lineChartManager.showLineChart(repostX1, thrityRepostYList.get(3), names.get(3), colours.get(3));
                    lineChartManager.setYAxis(getMax(thrityRepostYList.get(3)), 0, 10);
                }
                chartReportList.clear();
                chartReportList.addAll(thirtyList);
                // 从前面的日期远，所以要逆序
                Collections.reverse(chartReportList);
                chartReportAdapter.notifyDataSetChanged();
                break;
            // Metric buttons redraw only the chart; any range other than 7 days is treated as 30
            // days.
            case R.id.cost_rbtn:
                if (dayRbtn.isChecked()) {
                    lineChartManager.showLineChart(repostX, sevenRepostYList.get(0), names.get(0), colours.get(3));
                    lineChartManager.setYAxis(getMax(sevenRepostYList.get(0)), 0, 10);
                } else {
                    lineChartManager.showLineChart(repostX1, thrityRepostYList.get(0), names.get(0), colours.get(3));
                    lineChartManager.setYAxis(getMax(thrityRepostYList.get(0)), 0, 10);
                }
                break;
            case R.id.impression_rbtn:
                if (dayRbtn.isChecked()) {
                    lineChartManager.showLineChart(repostX, sevenRepostYList.get(1), names.get(1), colours.get(3));
                    lineChartManager.setYAxis(getMax(sevenRepostYList.get(1)), 0, 10);
                } else {
                    lineChartManager.showLineChart(repostX1, thrityRepostYList.get(1), names.get(1), colours.get(3));
                    lineChartManager.setYAxis(getMax(thrityRepostYList.get(1)), 0, 10);
                }
                break;
            case R.id.comment_rbtn:
                if (dayRbtn.isChecked()) {
                    lineChartManager.showLineChart(repostX, sevenRepostYList.get(2), names.get(2), colours.get(3));
                    lineChartManager.setYAxis(getMax(sevenRepostYList.get(2)), 0, 10);
                } else {
                    lineChartManager.showLineChart(repostX1, thrityRepostYList.get(2), names.get(2), colours.get(3));
                    lineChartManager.setYAxis(getMax(thrityRepostYList.get(2)), 0, 10);
                }
                break;
            case R.id.like_rbtn:
                if (dayRbtn.isChecked()) {
                    lineChartManager.showLineChart(repostX, sevenRepostYList.get(3), names.get(3), colours.get(3));
                    lineChartManager.setYAxis(getMax(sevenRepostYList.get(3)), 0, 10);
                } else {
                    lineChartManager.showLineChart(repostX1, thrityRepostYList.get(3), names.get(3), colours.get(3));
                    lineChartManager.setYAxis(getMax(thrityRepostYList.get(3)), 0, 10);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both the title action and the cost text open the transactions screen; the recharge text
     * opens the recharge screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_title_tv:
                startActivity(new Intent(this, TransactionActivity.class));
                break;
            case R.id.cost_tv:
                startActivity(new Intent(this,TransactionActivity.class));
                break;
            case R.id.recharge_tv:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            default:
                break;
        }
    }
}
