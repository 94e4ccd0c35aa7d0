/*
 * Binds a SupplierDirectoryActivity's title bar and expandable list to views in its layout, and
 * nulls both fields again on unbind.
 */
package com.belbenix.modules.product;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class SupplierDirectoryActivity_ViewBinding implements Unbinder {
  private SupplierDirectoryActivity target;

  public SupplierDirectoryActivity_ViewBinding(SupplierDirectoryActivity target) {
    // Searching from the window's decor view lets the lookup find views anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SupplierDirectoryActivity_ViewBinding(SupplierDirectoryActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'mList'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    SupplierDirectoryActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mList = null;
  }
}
