/*
 * Looks up the activity's views by ID and stores them in its fields. The back arrow and the search
 * bar get click listeners that all call SearchResultActivity.onClick. unbind undoes this, nulling
 * the fields and detaching the listeners. It may be called once; a second call throws.
 */
package com.belbenix.modules.search;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Holds the back-arrow view so unbind can remove its listener after the field on the target is
   * cleared.
   */
  private View view2131231183;

  /**
   * Holds the search-bar view for the same reason as the back-arrow reference above.
   */
  private View view2131231825;

  /**
   * Uses the window's decor view as the search root, so every bound ID must exist in the
   * activity's layout.
   */
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing or the view is not a SlidingTabLayout, so a layout change fails
    // at bind time, not later.
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'mTabHost'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231183 = view;
    // The debouncing listener drops rapid repeat taps before they reach target.onClick, so finish
    // is not triggered twice from one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131231825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // Guards against a second unbind, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHost = null;
    target.pager = null;
    target.ivBack = null;
    target.tvSearch = null;

    view2131231183.setOnClickListener(null);
    view2131231183 = null;
    view2131231825.setOnClickListener(null);
    view2131231825 = null;
  }
}
