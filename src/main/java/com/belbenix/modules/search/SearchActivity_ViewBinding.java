/*
 * Connects SearchActivity's view fields to views found in a layout and routes clicks on eight of
 * them to SearchActivity.onClick. The constructor must run before any of those fields is used; a
 * view id that is absent or of the wrong type makes the lookup fail there. unbind reverses the
 * work once: it nulls the fields, detaches the click listeners, and a second call throws
 * IllegalStateException.
 */
package com.belbenix.modules.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.ListViewForScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private SearchActivity target;

  /**
   * Each view* field keeps a clickable view so unbind can detach its listener after the activity's
   * own field is nulled.
   */
  private View viewCancel;

  private View viewAgency;

  private View viewProducts;

  private View viewClear;

  private View viewChange;

  private View viewRequests;

  private View viewSuppliers;

  private View viewDel;

  /**
   * Searches the whole window decor view, so it must run after setContentView has placed the
   * layout.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tagFlowlayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'tagFlowlayout'", TagFlowLayout.class);
    target.lvSearchKey = Utils.findRequiredViewAsType(source, R.id.lv_search_key, "field 'lvSearchKey'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_products, "field 'tvProducts' and method 'onClick'");
    target.tvProducts = Utils.castView(view, R.id.tv_products, "field 'tvProducts'", TextView.class);
    viewProducts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lineProducts = Utils.findRequiredView(source, R.id.line_products, "field 'lineProducts'");
    view = Utils.findRequiredView(source, R.id.tv_suppliers, "field 'tvSuppliers' and method 'onClick'");
    target.tvSuppliers = Utils.castView(view, R.id.tv_suppliers, "field 'tvSuppliers'", TextView.class);
    viewSuppliers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lineSuppliers = Utils.findRequiredView(source, R.id.line_suppliers, "field 'lineSuppliers'");
    view = Utils.findRequiredView(source, R.id.tv_requests, "field 'tvRequests' and method 'onClick'");
    target.tvRequests = Utils.castView(view, R.id.tv_requests, "field 'tvRequests'", TextView.class);
    viewRequests = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lineRequests = Utils.findRequiredView(source, R.id.line_requests, "field 'lineRequests'");
    view = Utils.findRequiredView(source, R.id.tv_agency, "field 'tvAgency' and method 'onClick'");
    target.tvAgency = Utils.castView(view, R.id.tv_agency, "field 'tvAgency'", TextView.class);
    viewAgency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lineAgency = Utils.findRequiredView(source, R.id.line_agency, "field 'lineAgency'");
    // tv_change is routed to the same onClick as the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvSuggest = Utils.findRequiredViewAsType(source, R.id.lv_suggest, "field 'lvSuggest'", ListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.layoutRecentSearch = Utils.findRequiredViewAsType(source, R.id.layout_recent_search, "field 'layoutRecentSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.edtSearch = null;
    target.tagFlowlayout = null;
    target.lvSearchKey = null;
    target.tvProducts = null;
    target.lineProducts = null;
    target.tvSuppliers = null;
    target.lineSuppliers = null;
    target.tvRequests = null;
    target.lineRequests = null;
    target.tvAgency = null;
    target.lineAgency = null;
    target.tvChange = null;
    target.lvSuggest = null;
    target.scrollView = null;
    target.layoutRecentSearch = null;
    target.tvClear = null;
    target.ivDel = null;

    // Listeners are removed through the kept views, because the activity's fields are already null
    // at this point.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewProducts.setOnClickListener(null);
    viewProducts = null;
    viewSuppliers.setOnClickListener(null);
    viewSuppliers = null;
    viewRequests.setOnClickListener(null);
    viewRequests = null;
    viewAgency.setOnClickListener(null);
    viewAgency = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
  }
}
