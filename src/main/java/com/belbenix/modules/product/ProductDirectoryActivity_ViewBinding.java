/*
 * Assigns ProductDirectoryActivity's titleBar and mList from the title_bar and expand_list ids
 * under the given view. unbind clears both fields and then refuses a second call with
 * IllegalStateException. No click listeners are attached, so unbind only clears fields.
 */
package com.belbenix.modules.product;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class ProductDirectoryActivity_ViewBinding implements Unbinder {
  private ProductDirectoryActivity target;

  public ProductDirectoryActivity_ViewBinding(ProductDirectoryActivity target) {
    // The decor view is used as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDirectoryActivity_ViewBinding(ProductDirectoryActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'mList'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    ProductDirectoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mList = null;
  }
}
