/*
 * Connects PromotionListActivity1's title, table, empty state and buttons to its layout, looking
 * up each id in the given root and failing if one is missing. The back, add and empty buttons get
 * debouncing listeners that call onViewClicked, which separates them by view id. unbind nulls the
 * activity fields, detaches the three listeners and throws if called a second time.
 */
package com.belbenix.modules.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.ScrollablePanel;

public class PromotionListActivity1_ViewBinding implements Unbinder {
  private PromotionListActivity1 target;

  private View viewIvBack;

  private View viewEmptyBtn;

  private View viewTvAdd;

  /**
   * Uses the window's decor view as the search root, covering all inflated content.
   */
  public PromotionListActivity1_ViewBinding(PromotionListActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionListActivity1_ViewBinding(final PromotionListActivity1 target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.scrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'scrollablePanel'", ScrollablePanel.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyLly = Utils.findRequiredViewAsType(source, R.id.empty_lly, "field 'emptyLly'", LinearLayout.class);
    // tv_add and empty_btn are bound for clicks only; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_btn, "method 'onViewClicked'");
    viewEmptyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionListActivity1 target = this.target;
    // target is nulled right after this check, so this check is what rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.scrollablePanel = null;
    target.ivBack = null;
    target.emptyLly = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewEmptyBtn.setOnClickListener(null);
    viewEmptyBtn = null;
  }
}
