/*
 * Binds the fragment's list view and four tappable views by resource id and sends their clicks to
 * the fragment's onClick. The constructor finds each view with Utils.findRequiredView, which
 * throws when an id is absent from the inflated layout. unbind then clears those fragment fields
 * and listeners.
 */
package com.belbenix.modules.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.refresh.PullToRefreshListView;

/**
 * Keeps the target and the four clickable views so that unbind can detach their listeners later.
 */
public class SupplierResultFragment_ViewBinding implements Unbinder {
  private SupplierResultFragment target;

  private View tvAllView;
  private View tvGoldView;
  private View tvAssessedView;
  private View ivCountryView;

  public SupplierResultFragment_ViewBinding(final SupplierResultFragment target, View source) {
    this.target = target;

    View view;
    // The list view only needs a field reference; it gets no click listener, so no view is stored
    // for it.
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.lv_product_result, "field 'refreshListView'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener ignores a repeated tap that arrives before the previous one has
    // been handled, so one quick double tap starts a single search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gold, "field 'tvGold' and method 'onClick'");
    target.tvGold = Utils.castView(view, R.id.tv_gold, "field 'tvGold'", TextView.class);
    tvGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assessed, "field 'tvAssessed' and method 'onClick'");
    target.tvAssessed = Utils.castView(view, R.id.tv_assessed, "field 'tvAssessed'", TextView.class);
    tvAssessedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_country, "field 'ivCountry' and method 'onClick'");
    target.ivCountry = Utils.castView(view, R.id.iv_country, "field 'ivCountry'", ImageView.class);
    ivCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SupplierResultFragment target = this.target;
    // After the first unbind, target is null, so a second call throws instead of running the
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields and removing listeners lets the destroyed views be freed while
    // the fragment lives on.
    target.refreshListView = null;
    target.tvAll = null;
    target.tvGold = null;
    target.tvAssessed = null;
    target.ivCountry = null;

    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvGoldView.setOnClickListener(null);
    tvGoldView = null;
    tvAssessedView.setOnClickListener(null);
    tvAssessedView = null;
    ivCountryView.setOnClickListener(null);
    ivCountryView = null;
  }
}
