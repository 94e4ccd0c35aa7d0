/*
 * Binds RecruitAgencyFragment's result ListView from the fragment's root view and sets it back to
 * null on unbind. A second unbind throws.
 */
package com.belbenix.modules.agency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;

public class RecruitAgencyFragment_ViewBinding implements Unbinder {
  private RecruitAgencyFragment target;

  @UiThread
  public RecruitAgencyFragment_ViewBinding(RecruitAgencyFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or it is not a ListView.
    target.lvProductResult = Utils.findRequiredViewAsType(source, R.id.lv_product_result, "field 'lvProductResult'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitAgencyFragment target = this.target;
    // Checked before clearing so double unbinding is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvProductResult = null;
  }
}
