/*
 * Looks up AgencyServiceActivity's tab strip, title bar and ViewPager by id and assigns them to
 * its fields. unbind nulls them again and throws if called twice.
 */
package com.belbenix.modules.agency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class AgencyServiceActivity_ViewBinding implements Unbinder {
  private AgencyServiceActivity target;

  @UiThread
  public AgencyServiceActivity_ViewBinding(AgencyServiceActivity target) {
    // The one-argument form searches the window's decor view, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyServiceActivity_ViewBinding(AgencyServiceActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or of a different type.
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'mTabHost'", SlidingTabLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyServiceActivity target = this.target;
    // Clearing target before nulling fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHost = null;
    target.titleBar = null;
    target.pager = null;
  }
}
