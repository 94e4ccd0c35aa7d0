/*
 * Binds a HomeFragment layout to the fragment's fields and sends taps on four image views to its
 * click handler. The constructor resolves each view by id with a type check, and keeps each
 * clickable view here as well as giving it a debouncing listener. unbind, allowed once, nulls the
 * fragment's fields and then removes those listeners.
 */
package com.belbenix.modules.main.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.Carousel;
import com.belbenix.widget.Marquee.MarqueeView;
import com.belbenix.widget.ScrollGridView;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null target marks the bindings as cleared.
   */
  private HomeFragment target;

  /**
   * These references are kept so unbind can still reach the four images to remove their listeners
   * after the fragment's own fields are nulled.
   */
  private View ivAdPic1View;
  private View ivAdPic2View;
  private View ivAdPic3View;
  private View ivAdPic4View;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong class here makes the lookup throw with the field named, so layout
    // mismatches surface when the binding is created.
    target.carousel = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'carousel'", Carousel.class);
    target.gvMenu = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gvMenu'", ScrollGridView.class);
    target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", MarqueeView.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'mTabHost'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_ad_pic_1, "field 'ivAdPic1' and method 'onClick'");
    target.ivAdPic1 = Utils.castView(view, R.id.iv_ad_pic_1, "field 'ivAdPic1'", ImageView.class);
    ivAdPic1View = view;
    // The debouncing listener skips clicks until the main thread runs the task it posts after one
    // is handled. Otherwise it passes the tapped view, so onClick can tell the four images apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_pic_2, "field 'ivAdPic2' and method 'onClick'");
    target.ivAdPic2 = Utils.castView(view, R.id.iv_ad_pic_2, "field 'ivAdPic2'", ImageView.class);
    ivAdPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_pic_3, "field 'ivAdPic3' and method 'onClick'");
    target.ivAdPic3 = Utils.castView(view, R.id.iv_ad_pic_3, "field 'ivAdPic3'", ImageView.class);
    ivAdPic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_pic_4, "field 'ivAdPic4' and method 'onClick'");
    target.ivAdPic4 = Utils.castView(view, R.id.iv_ad_pic_4, "field 'ivAdPic4'", ImageView.class);
    ivAdPic4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carousel = null;
    target.gvMenu = null;
    target.marquee = null;
    target.mTabHost = null;
    target.pager = null;
    target.ivAdPic1 = null;
    target.ivAdPic2 = null;
    target.ivAdPic3 = null;
    target.ivAdPic4 = null;

    // Detaching the listeners removes the views' path to the fragment captured by the anonymous
    // classes.
    ivAdPic1View.setOnClickListener(null);
    ivAdPic1View = null;
    ivAdPic2View.setOnClickListener(null);
    ivAdPic2View = null;
    ivAdPic3View.setOnClickListener(null);
    ivAdPic3View = null;
    ivAdPic4View.setOnClickListener(null);
    ivAdPic4View = null;
  }
}
