/*
 * Wires PromotionListActivity1 to its layout: the title text, the scrollable panel, the back icon
 * and the empty layout are found by id and cast into the activity's fields. Clicks on the back
 * icon, the tv_add view and the empty button all go to onViewClicked. unbind clears the fields and
 * detaches the three listeners, and it can run only once.
 */
package com.belbenix.modules.user.promotion;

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

  /**
   * Kept only so unbind can remove the click listeners; tv_add and empty_btn have no activity
   * field, so these are their only references.
   */
  private View ivBackView;
  private View tvAddView;
  private View emptyBtnView;

  public PromotionListActivity1_ViewBinding(PromotionListActivity1 target) {
    // The decor view is the lookup root, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionListActivity1_ViewBinding(final PromotionListActivity1 target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.scrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'scrollablePanel'", ScrollablePanel.class);
    // iv_back is used both as the ivBack field and as a click target, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyLly = Utils.findRequiredViewAsType(source, R.id.empty_lly, "field 'emptyLly'", LinearLayout.class);
    // tv_add is bound only for clicks; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // empty_btn is likewise bound only for clicks, and the activity's switch handles it together
    // with tv_add.
    view = Utils.findRequiredView(source, R.id.empty_btn, "method 'onViewClicked'");
    emptyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionListActivity1 target = this.target;
    // A second unbind throws here, because the first call already nulled the target and the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.scrollablePanel = null;
    target.ivBack = null;
    target.emptyLly = null;

    // Removing each listener drops the reference from the view to the activity held by the
    // anonymous listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    emptyBtnView.setOnClickListener(null);
    emptyBtnView = null;
  }
}
