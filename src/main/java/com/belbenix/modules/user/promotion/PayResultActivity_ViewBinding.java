/*
 * Wires PayResultActivity to its layout. The back icon, title, status icon, status text, amount
 * text and action button are found by id under a root view and cast into the activity's fields.
 * Clicks on the back icon and on the action button both go to onViewClicked. unbind clears the
 * fields and detaches both listeners, and it can run only once.
 */
package com.belbenix.modules.user.promotion;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Kept only so that unbind can detach their listeners.
   */
  private View backIvView;
  private View actionBtnView;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Uses the decor view as the root, so the layout must be inflated before construction.
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // castView fails if back_iv is not an ImageView; the description string names both the field
    // and the click method for the error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_btn, "field 'actionBtn' and method 'onViewClicked'");
    target.actionBtn = Utils.castView(view, R.id.action_btn, "field 'actionBtn'", Button.class);
    actionBtnView = view;
    // Both listeners forward to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // Guards against a second call, because the fields and listener views are already null after
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.statusIv = null;
    target.statusTv = null;
    target.moneyTv = null;
    target.actionBtn = null;

    // Detaching the listeners releases their hold on the activity through the captured target.
    backIvView.setOnClickListener(null);
    backIvView = null;
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
  }
}
