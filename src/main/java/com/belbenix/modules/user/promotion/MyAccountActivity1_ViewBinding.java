/*
 * Links MyAccountActivity1's view fields to views found by id under a root view, and sends clicks
 * on three of them to its onViewClicked. The constructor does every lookup and listener setup at
 * once. unbind undoes both by nulling the fields and detaching the listeners, and it may succeed
 * only once per binding.
 */
package com.belbenix.modules.user.promotion;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.ScrollablePanel;
import com.github.mikephil.charting.charts.LineChart;

public class MyAccountActivity1_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind, and its null value is how a repeated unbind is detected.
   */
  private MyAccountActivity1 target;
  /**
   * The three clickable views are kept only so unbind can remove the listeners set on them.
   */
  private View view2131231520;
  private View view2131231503;
  private View view2131230790;

  public MyAccountActivity1_ViewBinding(MyAccountActivity1 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity1_ViewBinding(final MyAccountActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has a different type, so a
    // layout mismatch shows up here instead of as a null field later.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title_tv, "field 'rightTitleTv' and method 'onViewClicked'");
    target.rightTitleTv = Utils.castView(view, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    view2131231520 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balanceTitleTv = Utils.findRequiredViewAsType(source, R.id.balance_title_tv, "field 'balanceTitleTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'costTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'rechargeTv' and method 'onViewClicked'");
    target.rechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'rechargeTv'", TextView.class);
    view2131231503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.scrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'scrollablePanel'", ScrollablePanel.class);
    target.dayRbtn = Utils.findRequiredViewAsType(source, R.id.day_rbtn, "field 'dayRbtn'", RadioButton.class);
    target.monthRbtn = Utils.findRequiredViewAsType(source, R.id.month_rbtn, "field 'monthRbtn'", RadioButton.class);
    target.costRbtn = Utils.findRequiredViewAsType(source, R.id.cost_rbtn, "field 'costRbtn'", RadioButton.class);
    target.impressionRbtn = Utils.findRequiredViewAsType(source, R.id.impression_rbtn, "field 'impressionRbtn'", RadioButton.class);
    target.likeRbtn = Utils.findRequiredViewAsType(source, R.id.like_rbtn, "field 'likeRbtn'", RadioButton.class);
    target.commentRbtn = Utils.findRequiredViewAsType(source, R.id.comment_rbtn, "field 'commentRbtn'", RadioButton.class);
    target.fourRdg = Utils.findRequiredViewAsType(source, R.id.four_rdg, "field 'fourRdg'", RadioGroup.class);
    // back_iv has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountActivity1 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTitleTv = null;
    target.balanceTitleTv = null;
    target.balanceTv = null;
    target.costTv = null;
    target.rechargeTv = null;
    target.lineChart = null;
    target.scrollablePanel = null;
    target.dayRbtn = null;
    target.monthRbtn = null;
    target.costRbtn = null;
    target.impressionRbtn = null;
    target.likeRbtn = null;
    target.commentRbtn = null;
    target.fourRdg = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes after unbinding.
    view2131231520.setOnClickListener(null);
    view2131231520 = null;
    view2131231503.setOnClickListener(null);
    view2131231503 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
  }
}
