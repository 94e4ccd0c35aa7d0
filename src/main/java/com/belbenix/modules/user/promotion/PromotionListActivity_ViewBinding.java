/*
 * Connects the promotion list screen's views to fields on PromotionListActivity, sends clicks on
 * three of them to its onClick, and undoes both in unbind. The constructor looks up each view by
 * id under a root view, and a missing id or wrong type fails there. Views that get a listener are
 * also kept in this object's own fields, so unbind can detach those listeners later. unbind may
 * run only once per binding.
 */
package com.belbenix.modules.user.promotion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.CustomHScrollView;

public class PromotionListActivity_ViewBinding implements Unbinder {
  private PromotionListActivity target;

  private View view2131231700;

  private View view2131231183;

  private View view2131230818;

  public PromotionListActivity_ViewBinding(PromotionListActivity target) {
    // The window's decor view is the root for every lookup, so each bound id must exist somewhere
    // in the activity's current view tree.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionListActivity_ViewBinding(final PromotionListActivity target, View source) {
    this.target = target;

    View view;
    target.mHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'mHead'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.h_scrollView, "field 'mScrollView'", CustomHScrollView.class);
    target.contentList = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'contentList'", ListView.class);
    // tv_add is both a field and a click source, so it is fetched without a type first, then cast
    // for the field, then stored so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131231700 = view;
    // ButterKnife's debouncing listener drops a second click that arrives while an earlier one is
    // still being handled, so onClick does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'emptyView'", LinearLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
    // iv_back has no field on the activity; it is kept here only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionListActivity target = this.target;
    // The target is read and cleared before any other work, so a second call to unbind throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
    target.mScrollView = null;
    target.contentList = null;
    target.tvAdd = null;
    target.emptyView = null;
    target.contentContainer = null;

    // Removing the listeners drops the anonymous listeners, which keep a reference to the
    // activity.
    view2131231700.setOnClickListener(null);
    view2131231700 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
  }
}
