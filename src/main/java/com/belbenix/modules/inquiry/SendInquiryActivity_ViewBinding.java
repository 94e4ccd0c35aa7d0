/*
 * Binds SendInquiryActivity's title bar, tab strip and pager fields by id, either from the
 * window's decor view or from a given root. unbind nulls the fields, and a second call throws.
 */
package com.belbenix.modules.inquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class SendInquiryActivity_ViewBinding implements Unbinder {
  private SendInquiryActivity target;

  @UiThread
  public SendInquiryActivity_ViewBinding(SendInquiryActivity target) {
    // The one-argument form searches the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendInquiryActivity_ViewBinding(SendInquiryActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'mTabHost'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendInquiryActivity target = this.target;
    // A null target means the bindings were cleared already.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTabHost = null;
    target.pager = null;
  }
}
