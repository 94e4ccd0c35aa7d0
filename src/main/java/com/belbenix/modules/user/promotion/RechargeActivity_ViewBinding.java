/*
 * Connects the recharge screen's views to fields on RechargeActivity and sends clicks on the back
 * icon, both payment-method rows and the pay button to its onViewClicked, whose switch handles
 * exactly those four ids. Each clickable view is also kept in a field of this object so unbind can
 * remove its listener. unbind clears every field on the activity and may run only once.
 */
package com.belbenix.modules.user.promotion;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View view2131230790;

  private View view2131231448;

  private View view2131231953;

  private View view2131231445;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // With no explicit root, lookups search the activity window's decor view, which is the whole
    // content tree.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each view that is both a field and a click source is fetched once without a type, cast for
    // the activity field, and stored here for unbind.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131230790 = view;
    // The debouncing listener ignores a repeat click while an earlier one is still being handled,
    // so one tap on pay cannot create two orders in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view that only needs a field is fetched and type-checked in one call; a missing id or a
    // view of the wrong class throws here during construction.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'moneyEt'", EditText.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.paypalIv = Utils.findRequiredViewAsType(source, R.id.paypal_iv, "field 'paypalIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.paypay_lly, "field 'paypayLly' and method 'onViewClicked'");
    target.paypayLly = Utils.castView(view, R.id.paypay_lly, "field 'paypayLly'", LinearLayout.class);
    view2131231448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechatIv = Utils.findRequiredViewAsType(source, R.id.wechat_iv, "field 'wechatIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wechat_lly, "field 'wechatLly' and method 'onViewClicked'");
    target.wechatLly = Utils.castView(view, R.id.wechat_lly, "field 'wechatLly'", LinearLayout.class);
    view2131231953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // pay_btn is the view whose click runs the amount check and order creation in onViewClicked.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    view2131231445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Clearing target first means a second unbind throws instead of setting fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later code in RechargeActivity that
    // uses them would fail.
    target.backIv = null;
    target.titleTv = null;
    target.moneyEt = null;
    target.rightTitleTv = null;
    target.tipTv = null;
    target.paypalIv = null;
    target.paypayLly = null;
    target.wechatIv = null;
    target.wechatLly = null;
    target.timeTv = null;
    target.payBtn = null;

    // Each listener holds a reference to the activity; removing them lets the views be released
    // without it.
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131231448.setOnClickListener(null);
    view2131231448 = null;
    view2131231953.setOnClickListener(null);
    view2131231953 = null;
    view2131231445.setOnClickListener(null);
    view2131231445 = null;
  }
}
