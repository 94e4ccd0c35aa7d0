/*
 * Wires RecommendProductActivity's title bar, search box and recycler list to views found by id,
 * either under the activity's window decor view or under a given root. unbind clears those
 * references again. Construction must come after the activity's content view is set, and unbind
 * may run only once.
 */
package com.belbenix.modules.feeds;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class RecommendProductActivity_ViewBinding implements Unbinder {
  private RecommendProductActivity target;

  public RecommendProductActivity_ViewBinding(RecommendProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendProductActivity_ViewBinding(RecommendProductActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.contentRcv = Utils.findRequiredViewAsType(source, R.id.content_rcv, "field 'contentRcv'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendProductActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtSearch = null;
    target.contentRcv = null;
  }
}
