/*
 * Wires MyAccountActivity to its layout: each view the activity uses is looked up by id under a
 * root view, cast to its declared type and stored in the activity's field. Clicks on the right
 * title, cost, recharge and back views are all sent to the activity's single onViewClicked method.
 * The constructor does all lookups at once, and a missing or wrongly typed view stops it with an
 * exception whose message names the field or method. unbind later clears the fields and detaches
 * the four listeners, and it may run only once per binding.
 */
package com.belbenix.modules.user.promotion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.github.mikephil.charting.charts.LineChart;

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null, which marks the binding as cleared.
   */
  private MyAccountActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners; back_iv has no
   * field on the activity, so backIvView is its only reference.
   */
  private View rightTitleTvView;
  private View costTvView;
  private View rechargeTvView;
  private View backIvView;

  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The view is looked up once and then used both as a field and as a click target; the
    // description names both uses, so an error message points at both.
    view = Utils.findRequiredView(source, R.id.right_title_tv, "field 'rightTitleTv' and method 'onViewClicked'");
    target.rightTitleTv = Utils.castView(view, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    rightTitleTvView = view;
    // Butter Knife's debouncing listener drops quick repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click listeners call this one method, so the activity must tell the views apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    target.accountMoneyLly = Utils.findRequiredViewAsType(source, R.id.account_money_lly, "field 'accountMoneyLly'", LinearLayout.class);
    target.balanceTitleTv = Utils.findRequiredViewAsType(source, R.id.balance_title_tv, "field 'balanceTitleTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cost_tv, "field 'costTv' and method 'onViewClicked'");
    target.costTv = Utils.castView(view, R.id.cost_tv, "field 'costTv'", TextView.class);
    costTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainDataLly = Utils.findRequiredViewAsType(source, R.id.main_data_lly, "field 'mainDataLly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'rechargeTv' and method 'onViewClicked'");
    target.rechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'rechargeTv'", TextView.class);
    rechargeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.contentRcv = Utils.findRequiredViewAsType(source, R.id.content_rcv, "field 'contentRcv'", RecyclerView.class);
    target.dayRbtn = Utils.findRequiredViewAsType(source, R.id.day_rbtn, "field 'dayRbtn'", RadioButton.class);
    target.monthRbtn = Utils.findRequiredViewAsType(source, R.id.month_rbtn, "field 'monthRbtn'", RadioButton.class);
    target.costRbtn = Utils.findRequiredViewAsType(source, R.id.cost_rbtn, "field 'costRbtn'", RadioButton.class);
    target.impressionRbtn = Utils.findRequiredViewAsType(source, R.id.impression_rbtn, "field 'impressionRbtn'", RadioButton.class);
    target.likeRbtn = Utils.findRequiredViewAsType(source, R.id.like_rbtn, "field 'likeRbtn'", RadioButton.class);
    target.commentRbtn = Utils.findRequiredViewAsType(source, R.id.comment_rbtn, "field 'commentRbtn'", RadioButton.class);
    target.fourRdg = Utils.findRequiredViewAsType(source, R.id.four_rdg, "field 'fourRdg'", RadioGroup.class);
    // back_iv is bound for clicks only and is never assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    // A second unbind call fails here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTitleTv = null;
    target.accountMoneyLly = null;
    target.balanceTitleTv = null;
    target.balanceTv = null;
    target.costTv = null;
    target.mainDataLly = null;
    target.rechargeTv = null;
    target.lineChart = null;
    target.contentRcv = null;
    target.dayRbtn = null;
    target.monthRbtn = null;
    target.costRbtn = null;
    target.impressionRbtn = null;
    target.likeRbtn = null;
    target.commentRbtn = null;
    target.fourRdg = null;

    // Removing the listeners stops the views from keeping the anonymous listeners alive, and each
    // of those listeners holds the activity.
    rightTitleTvView.setOnClickListener(null);
    rightTitleTvView = null;
    costTvView.setOnClickListener(null);
    costTvView = null;
    rechargeTvView.setOnClickListener(null);
    rechargeTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
