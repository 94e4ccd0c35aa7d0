/*
 * Connects the fragment's lvRealTime field to the view with id lv_real_time inside the given
 * source view, and unbind clears that field again.
 */
package com.belbenix.modules.main.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.ListViewForScrollView;

public class RealTimeFragment_ViewBinding implements Unbinder {
  private RealTimeFragment target;

  public RealTimeFragment_ViewBinding(RealTimeFragment target, View source) {
    this.target = target;

    target.lvRealTime = Utils.findRequiredViewAsType(source, R.id.lv_real_time, "field 'lvRealTime'", ListViewForScrollView.class);
  }

  @Override
  public void unbind() {
    RealTimeFragment target = this.target;
    // unbind works only once: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRealTime = null;
  }
}
