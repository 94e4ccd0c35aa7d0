/*
 * Binds SelectUnitActivity's unit list and title bar and sets no listeners; the activity registers
 * its own item-click listener. unbind nulls both fields and throws if called a second time.
 */
package com.belbenix.modules.product;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class SelectUnitActivity_ViewBinding implements Unbinder {
  private SelectUnitActivity target;

  public SelectUnitActivity_ViewBinding(SelectUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectUnitActivity_ViewBinding(SelectUnitActivity target, View source) {
    this.target = target;

    // Both lookups throw if a view is missing or has another type, so the layout must contain both
    // ids.
    target.lvUnit = Utils.findRequiredViewAsType(source, R.id.lv_unit, "field 'lvUnit'", ListView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    SelectUnitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUnit = null;
    target.titleBar = null;
  }
}
