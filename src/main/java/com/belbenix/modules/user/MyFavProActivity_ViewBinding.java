/*
 * Looks up MyFavProActivity's title bar, pull-to-refresh list and search box under a root view and
 * stores them in the activity's fields. unbind nulls them once; no listeners are attached here, so
 * nothing else needs detaching.
 */
package com.belbenix.modules.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;
import com.belbenix.widget.refresh.PullToRefreshListView;

public class MyFavProActivity_ViewBinding implements Unbinder {
  private MyFavProActivity target;

  public MyFavProActivity_ViewBinding(MyFavProActivity target) {
    // The decor view is the search root, so the activity's content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public MyFavProActivity_ViewBinding(MyFavProActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.lv_my_product, "field 'refreshListView'", PullToRefreshListView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    MyFavProActivity target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshListView = null;
    target.edtSearch = null;
  }
}
