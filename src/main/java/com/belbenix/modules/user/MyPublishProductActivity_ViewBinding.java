/*
 * Connects a MyPublishProductActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up five views by resource id under the given root and casts each into a field
 * of the activity. unbind later nulls those same fields, so the activity no longer holds the
 * views. The one-argument constructor searches the window's decor view, so it only finds views
 * after setContentView has run.
 */
package com.belbenix.modules.user;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;
import com.belbenix.widget.refresh.PullToRefreshListView;
import com.flyco.tablayout.SlidingTabLayout;

public class MyPublishProductActivity_ViewBinding implements Unbinder {
  private MyPublishProductActivity target;

  public MyPublishProductActivity_ViewBinding(MyPublishProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPublishProductActivity_ViewBinding(MyPublishProductActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view has another type. Any layout this activity uses must therefore keep all five ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'mTabHost'", SlidingTabLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.lv_my_product, "field 'refreshListView'", PullToRefreshListView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    MyPublishProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTabHost = null;
    target.mTabLayout = null;
    target.refreshListView = null;
    target.edtSearch = null;
  }
}
