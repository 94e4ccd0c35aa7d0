/*
 * Connects CompanyAuditProfileFragment to its layout. The constructor looks up the name text and
 * the audit list by id in the given root view and stores them in the fragment's fields. unbind
 * drops the fragment reference and sets those fields back to null.
 */
package com.belbenix.modules.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;

public class CompanyAuditProfileFragment_ViewBinding implements Unbinder {
  private CompanyAuditProfileFragment target;

  @UiThread
  public CompanyAuditProfileFragment_ViewBinding(CompanyAuditProfileFragment target,
      View source) {
    this.target = target;

    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.rcvAudit = Utils.findRequiredViewAsType(source, R.id.rcv_audit, "field 'rcvAudit'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAuditProfileFragment target = this.target;
    // On a second call target is already null, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.rcvAudit = null;
  }
}
