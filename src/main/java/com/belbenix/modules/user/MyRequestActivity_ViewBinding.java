/*
 * Binds MyRequestActivity's title text, list and back icon into its fields. It also puts
 * debouncing click listeners on the title, back icon and post button, and all three forward to
 * target.onClick, which dispatches by view id. The binding keeps its own references to those three
 * views so unbind can remove their listeners. unbind then clears those references along with the
 * activity fields.
 */
package com.belbenix.modules.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.refresh.PullToRefreshListView;

public class MyRequestActivity_ViewBinding implements Unbinder {
  private MyRequestActivity target;

  private View tvTitleView;
  private View ivBackView;
  private View tvPostView;

  public MyRequestActivity_ViewBinding(MyRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRequestActivity_ViewBinding(final MyRequestActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so a missing id fails here with a
    // message naming both uses.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.lv_source_request, "field 'refreshListView'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_post only has a click handler and no activity field, so tvPostView is the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.tv_post, "method 'onClick'");
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRequestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshListView = null;
    target.ivBack = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that call into the activity.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
  }
}
