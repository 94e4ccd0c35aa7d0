/*
 * Binds the feedback screen's views by resource id into its package-private fields and routes
 * clicks on the submit title and the back icon to onViewClicked. The constructor taking only the
 * activity searches from its window's decor view. unbind clears every bound field and both click
 * listeners and may run only once.
 */
package com.belbenix.modules.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept only so unbind can remove the submit listener.
   */
  private View view2131231520;

  /**
   * Kept only so unbind can remove the back-icon listener.
   */
  private View view2131230790;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.right_title_tv, "field 'rightTitleTv' and method 'onViewClicked'");
    target.rightTitleTv = Utils.castView(view, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    view2131231520 = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.check1Cb = Utils.findRequiredViewAsType(source, R.id.check1_cb, "field 'check1Cb'", CheckBox.class);
    target.check2Cb = Utils.findRequiredViewAsType(source, R.id.check2_cb, "field 'check2Cb'", CheckBox.class);
    target.check3Cb = Utils.findRequiredViewAsType(source, R.id.check3_cb, "field 'check3Cb'", CheckBox.class);
    target.check4Cb = Utils.findRequiredViewAsType(source, R.id.check4_cb, "field 'check4Cb'", CheckBox.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.picRcv = Utils.findRequiredViewAsType(source, R.id.pic_rcv, "field 'picRcv'", RecyclerView.class);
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
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitleTv = null;
    target.check1Cb = null;
    target.check2Cb = null;
    target.check3Cb = null;
    target.check4Cb = null;
    target.contentEt = null;
    target.countTv = null;
    target.picRcv = null;

    view2131231520.setOnClickListener(null);
    view2131231520 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
  }
}
