/*
 * Assigns MyInquiryActivity's title bar, tab strip and pager from the inflated layout, and nulls
 * them again on unbind. Each field is looked up by its id and checked against the expected view
 * type.
 */
package com.belbenix.modules.user;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class MyInquiryActivity_ViewBinding implements Unbinder {
  private MyInquiryActivity target;

  public MyInquiryActivity_ViewBinding(MyInquiryActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyInquiryActivity_ViewBinding(MyInquiryActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The tab strip's id is tabHost, matching the field name mTabHost rather than the widget type.
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'mTabHost'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyInquiryActivity target = this.target;
    // unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTabHost = null;
    target.pager = null;
  }
}
