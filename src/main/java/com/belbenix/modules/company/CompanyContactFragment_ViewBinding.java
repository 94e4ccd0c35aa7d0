/*
 * Ties CompanyContactFragment to its layout by finding the contact RecyclerView by id in the root
 * view and assigning it to rcvContact. unbind sets the field back to null and drops the fragment
 * reference.
 */
package com.belbenix.modules.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;

public class CompanyContactFragment_ViewBinding implements Unbinder {
  private CompanyContactFragment target;

  @UiThread
  public CompanyContactFragment_ViewBinding(CompanyContactFragment target, View source) {
    this.target = target;

    target.rcvContact = Utils.findRequiredViewAsType(source, R.id.rcv_contact, "field 'rcvContact'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyContactFragment target = this.target;
    // unbind clears target on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContact = null;
  }
}
