/*
 * Assigns InboxFragment's refreshListView from the view with id lv_inbox under the given root.
 * unbind clears that field and its own target reference, and a second unbind throws
 * IllegalStateException.
 */
package com.belbenix.modules.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.refresh.PullToRefreshListView;

public class InboxFragment_ViewBinding implements Unbinder {
  private InboxFragment target;

  public InboxFragment_ViewBinding(InboxFragment target, View source) {
    this.target = target;

    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.lv_inbox, "field 'refreshListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    InboxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshListView = null;
  }
}
