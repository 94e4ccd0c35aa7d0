/*
 * Assigns MyFavSuppActivity's title bar, refresh list and search box from the inflated layout, and
 * nulls them again on unbind. Each field is looked up by its id and checked against the expected
 * view type.
 */
package com.belbenix.modules.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;
import com.belbenix.widget.refresh.PullToRefreshListView;

public class MyFavSuppActivity_ViewBinding implements Unbinder {
  private MyFavSuppActivity target;

  public MyFavSuppActivity_ViewBinding(MyFavSuppActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyFavSuppActivity_ViewBinding(MyFavSuppActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The lv_my_supplier id names the PullToRefreshListView wrapper; the inner ListView is fetched
    // later from it.
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.lv_my_supplier, "field 'refreshListView'", PullToRefreshListView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    MyFavSuppActivity target = this.target;
    // unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeat call hits the check above.
    this.target = null;

    target.titleBar = null;
    target.refreshListView = null;
    target.edtSearch = null;
  }
}
