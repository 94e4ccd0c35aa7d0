/*
 * Finds the content recycler view and the empty-state layout in the given view tree and assigns
 * them to the target fragment's fields, then sets those fields back to null on unbind. unbind
 * works once per binding: the first call clears the target, so a second call throws.
 */
package com.belbenix.modules.company;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.R;

public class CompanyProductFragment_ViewBinding implements Unbinder {
  private CompanyProductFragment target;

  public CompanyProductFragment_ViewBinding(CompanyProductFragment target, View source) {
    this.target = target;

    target.contentRcv = Utils.findRequiredViewAsType(source, R.id.content_rcv, "field 'contentRcv'", IRecyclerView.class);
    target.emptyLly = Utils.findRequiredViewAsType(source, R.id.empty_lly, "field 'emptyLly'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanyProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRcv = null;
    target.emptyLly = null;
  }
}
