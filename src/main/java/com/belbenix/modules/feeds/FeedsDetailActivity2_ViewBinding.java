/*
 * ButterKnife binding for FeedsDetailActivity2. The constructor looks up required views in the
 * decor view, or a given root, and assigns them to the activity's fields. It also wires iv_like,
 * iv_back, iv_share and tv_send to the activity's onClick through debouncing listeners. The
 * clickable views are kept in fields of their own, so unbind can take their listeners off after
 * nulling the activity's fields. unbind may run only once per binding.
 */
package com.belbenix.modules.feeds;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;
import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.R;

public class FeedsDetailActivity2_ViewBinding implements Unbinder {
  private FeedsDetailActivity2 target;

  private View ivLikeView;
  private View ivBackView;
  private View ivShareView;
  private View tvSendView;

  public FeedsDetailActivity2_ViewBinding(FeedsDetailActivity2 target) {
    // Lookups search the window's decor view, so this constructor must run after the activity's
    // content view is set; otherwise the required views are missing and it throws.
    this(target, target.getWindow().getDecorView());
  }

  public FeedsDetailActivity2_ViewBinding(final FeedsDetailActivity2 target, View source) {
    this.target = target;

    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // The RecyclerView is looked up under R.id.contentRcv, so the layout must declare that exact
    // id.
    target.contentRcv = Utils.findRequiredViewAsType(source, R.id.contentRcv, "field 'contentRcv'", IRecyclerView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    View view;
    // iv_like is found once and serves as both the ivLike field and a click target; castView
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four click targets call the same onClick, so the activity must tell them apart by
        // the clicked view.
        target.onClick(clicked);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", NestedScrollView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.sampleVideo = Utils.findRequiredViewAsType(source, R.id.sampleVideo, "field 'sampleVideo'", JZVideoPlayerStandard.class);
    // iv_back has no field in the activity. Only its click is bound, and the view is kept in
    // ivBackView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedsDetailActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleContent = null;
    target.coordinatorLayout = null;
    target.contentRcv = null;
    target.edtContent = null;
    target.bottomLayout = null;
    target.root_layout = null;
    target.ivUserHead = null;
    target.ivLike = null;
    target.emptyView = null;
    target.tvEmpty = null;
    target.sampleVideo = null;

    // The anonymous listeners capture the activity, so removing them keeps the view tree from
    // holding it after unbind.
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
