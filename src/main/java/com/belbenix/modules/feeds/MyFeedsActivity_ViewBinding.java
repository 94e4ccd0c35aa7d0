/*
 * Butter Knife binding for MyFeedsActivity. The constructors find the title bar, the feed list and
 * the empty container in the given view, which defaults to the window's decor view, and assign
 * them to the activity's fields; a view that is missing or of the wrong type makes the lookup
 * fail. unbind clears those fields and may be called only once.
 */
package com.belbenix.modules.feeds;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class MyFeedsActivity_ViewBinding implements Unbinder {
  private MyFeedsActivity target;

  public MyFeedsActivity_ViewBinding(MyFeedsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFeedsActivity_ViewBinding(MyFeedsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.contentRcv = Utils.findRequiredViewAsType(source, R.id.rcv_feeds, "field 'contentRcv'", IRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFeedsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.contentRcv = null;
    target.emptyView = null;
  }
}
