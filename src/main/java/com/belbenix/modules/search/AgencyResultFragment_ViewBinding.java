/*
 * Attaches AgencyResultFragment to its inflated layout. The constructor looks up the list, the
 * three filter tabs and the country icon by id, and stores them in the fragment's fields. It also
 * routes clicks on the four clickable views to the fragment's onClick. unbind reverses this by
 * nulling the fragment's fields and detaching the click listeners, and it may be called only once.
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

public class AgencyResultFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private AgencyResultFragment target;

  /**
   * Kept so unbind can remove the listeners from these views.
   */
  private View tvAllClickable;
  private View tvGoldClickable;
  private View tvAssessedClickable;
  private View ivCountryClickable;

  public AgencyResultFragment_ViewBinding(final AgencyResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field in its
    // message.
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.lv_product_result, "field 'refreshListView'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClickable = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts after each click
    // has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gold, "field 'tvGold' and method 'onClick'");
    target.tvGold = Utils.castView(view, R.id.tv_gold, "field 'tvGold'", TextView.class);
    tvGoldClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assessed, "field 'tvAssessed' and method 'onClick'");
    target.tvAssessed = Utils.castView(view, R.id.tv_assessed, "field 'tvAssessed'", TextView.class);
    tvAssessedClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_country, "field 'ivCountry' and method 'onClick'");
    target.ivCountry = Utils.castView(view, R.id.iv_country, "field 'ivCountry'", ImageView.class);
    ivCountryClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AgencyResultFragment target = this.target;
    // A second unbind fails here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.refreshListView = null;
    target.tvAll = null;
    target.tvGold = null;
    target.tvAssessed = null;
    target.ivCountry = null;

    tvAllClickable.setOnClickListener(null);
    tvAllClickable = null;
    tvGoldClickable.setOnClickListener(null);
    tvGoldClickable = null;
    tvAssessedClickable.setOnClickListener(null);
    tvAssessedClickable = null;
    ivCountryClickable.setOnClickListener(null);
    ivCountryClickable = null;
  }
}
