/*
 * Wires LvCalendarActivity's back button. The constructor finds R.id.iv_back, throwing if it is
 * absent, and routes its debounced clicks to onClick(). unbind, allowed once, removes that
 * listener.
 */
package com.belbenix.modules.user.promotion;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;

public class LvCalendarActivity_ViewBinding implements Unbinder {
  private LvCalendarActivity target;

  private View ivBackView;

  public LvCalendarActivity_ViewBinding(LvCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LvCalendarActivity_ViewBinding(final LvCalendarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LvCalendarActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
