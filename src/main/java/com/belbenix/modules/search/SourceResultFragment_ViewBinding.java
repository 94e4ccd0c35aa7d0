/*
 * Binds the fragment's pull-to-refresh list and its three filter tabs (All, Country, Category) to
 * the fragment's fields, searching its inflated view. Each tab gets a listener that calls
 * SourceResultFragment.onClick. unbind nulls those fields and removes the listeners. It may be
 * called only once.
 */
package com.belbenix.modules.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.refresh.PullToRefreshListView;

public class SourceResultFragment_ViewBinding implements Unbinder {
  private SourceResultFragment target;

  /**
   * References to the three tab views, kept so unbind can detach their listeners after the target
   * fields are cleared.
   */
  private View view2131231704;

  private View view2131231733;

  private View view2131231717;

  /**
   * source is the fragment's inflated layout, passed from onCreateView; every ID below must exist
   * in that layout or binding throws.
   */
  public SourceResultFragment_ViewBinding(final SourceResultFragment target, View source) {
    this.target = target;

    View view;
    // The list is found under the ID lv_product_result and must be a PullToRefreshListView, or
    // this line throws.
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.lv_product_result, "field 'refreshListView'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131231704 = view;
    // Debounced so a rapid double tap on All does not start two overlapping page-1 searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onClick'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    view2131231733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onClick'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    view2131231717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SourceResultFragment target = this.target;
    // A second call throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshListView = null;
    target.tvAll = null;
    target.tvCountry = null;
    target.tvCategory = null;

    view2131231704.setOnClickListener(null);
    view2131231704 = null;
    view2131231733.setOnClickListener(null);
    view2131231733 = null;
    view2131231717.setOnClickListener(null);
    view2131231717 = null;
  }
}
