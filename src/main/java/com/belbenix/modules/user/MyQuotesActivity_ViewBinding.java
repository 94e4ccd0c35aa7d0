/*
 * Binds MyQuotesActivity's title bar and pull-to-refresh list from the layout into its fields, and
 * unbind clears them. Calling unbind a second time throws IllegalStateException, because target is
 * already null.
 */
package com.belbenix.modules.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;
import com.belbenix.widget.refresh.PullToRefreshListView;

public class MyQuotesActivity_ViewBinding implements Unbinder {
  private MyQuotesActivity target;

  public MyQuotesActivity_ViewBinding(MyQuotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQuotesActivity_ViewBinding(MyQuotesActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The activity reads its inner ListView from this field in initView, so the lookup has to
    // succeed before that call.
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.lv_my_quotes, "field 'refreshListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    MyQuotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshListView = null;
  }
}
