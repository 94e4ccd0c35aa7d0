/*
 * Connects CompanyProfileFragment to its inflated layout. The constructor finds thirteen views and
 * assigns them to the fragment's fields. It also sets click listeners on three containers, and
 * each listener forwards to onViewClicked. The container references are kept so unbind can remove
 * their listeners, and unbind then sets both the fragment fields and these references to null.
 * unbind works once per binding: after the first call the target is null and a second call throws.
 */
package com.belbenix.modules.company;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;

public class CompanyProfileFragment_ViewBinding implements Unbinder {
  private CompanyProfileFragment target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View containerTradeCapacityView;
  private View contentContainerView;
  private View containerBsTypeView;

  /**
   * target is final so the anonymous listeners can call it.
   */
  public CompanyProfileFragment_ViewBinding(final CompanyProfileFragment target, View source) {
    this.target = target;

    // Reused for each of the three clickable containers in turn.
    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_album, "field 'mRecyclerView'", RecyclerView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvBsType = Utils.findRequiredViewAsType(source, R.id.tv_bs_type, "field 'tvBsType'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year_esb, "field 'tvYear'", TextView.class);
    target.tvMainType = Utils.findRequiredViewAsType(source, R.id.tv_main_type, "field 'tvMainType'", TextView.class);
    target.ivGold = Utils.findRequiredViewAsType(source, R.id.iv_gold, "field 'ivGold'", ImageView.class);
    target.ivGmp = Utils.findRequiredViewAsType(source, R.id.iv_gmp, "field 'ivGmp'", ImageView.class);
    target.layoutIcons = Utils.findRequiredViewAsType(source, R.id.layout_icons, "field 'layoutIcons'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTradeCapacity = Utils.findRequiredViewAsType(source, R.id.tv_trade_capacity, "field 'tvTradeCapacity'", TextView.class);
    target.tvPdCapacity = Utils.findRequiredViewAsType(source, R.id.tv_pd_capacity, "field 'tvPdCapacity'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.container_trade_capacity, "method 'onViewClicked'");
    containerTradeCapacityView = view;
    // The debouncing listener drops a click that arrives before the previous one has finished on
    // the main thread, so a quick double tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // content_container also forwards to onViewClicked, whose case for it does nothing.
    view = Utils.findRequiredView(source, R.id.content_container, "method 'onViewClicked'");
    contentContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_bs_type, "method 'onViewClicked'");
    containerBsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a second unbind fails at once instead of clearing
    // the fields again.
    CompanyProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvCountry = null;
    target.tvBsType = null;
    target.tvYear = null;
    target.tvMainType = null;
    target.ivGold = null;
    target.ivGmp = null;
    target.layoutIcons = null;
    target.tvDesc = null;
    target.tvTradeCapacity = null;
    target.tvPdCapacity = null;
    target.tvCompanyName = null;
    target.ivCountry = null;

    // Removing the listeners stops these views from calling into the fragment after unbind.
    containerTradeCapacityView.setOnClickListener(null);
    containerTradeCapacityView = null;
    contentContainerView.setOnClickListener(null);
    contentContainerView = null;
    containerBsTypeView.setOnClickListener(null);
    containerBsTypeView = null;
  }
}
