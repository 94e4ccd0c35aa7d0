/*
 * Fills the three view fields of ProductListActivity by id and clears them again. The one-argument
 * constructor searches the activity's window decor view. Each lookup goes through
 * findRequiredViewAsType, which fails if a view is missing or of another type.
 */
package com.belbenix.modules.company;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.R;
import com.belbenix.widget.TitleBar;

/**
 * Compiler-generated class to use as a relay binding.
 */
public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.contentRcv = Utils.findRequiredViewAsType(source, R.id.content_rcv, "field 'contentRcv'", IRecyclerView.class);
    target.emptyLly = Utils.findRequiredViewAsType(source, R.id.empty_lly, "field 'emptyLly'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.contentRcv = null;
    target.emptyLly = null;
  }
}
