/*
 * ButterKnife binding for FeedsDetailActivity3. The constructor assigns required views found in
 * the decor view, or a given root, to the activity's fields. These include the like and comment
 * radio buttons, the header, top and fixed layouts, and the ObservableScrollView. It also wires
 * iv_like, iv_back, iv_share and tv_send to the activity's onClick through debouncing listeners.
 * unbind nulls the fields, then removes the listeners from the views it kept, and may run once per
 * binding.
 */
package com.belbenix.modules.feeds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.widget.ObservableScrollView;
import com.belbenix.R;

public class FeedsDetailActivity3_ViewBinding implements Unbinder {
  private FeedsDetailActivity3 target;

  private View ivLikeView;
  private View ivBackView;
  private View ivShareView;
  private View tvSendView;

  public FeedsDetailActivity3_ViewBinding(FeedsDetailActivity3 target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public FeedsDetailActivity3_ViewBinding(final FeedsDetailActivity3 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, naming
    // the field in the message.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.likeRbtn = Utils.findRequiredViewAsType(source, R.id.like_rbtn, "field 'likeRbtn'", RadioButton.class);
    target.commentRbtn = Utils.findRequiredViewAsType(source, R.id.comment_rbtn, "field 'commentRbtn'", RadioButton.class);
    View view;
    // One lookup of iv_like feeds both the ivLike field, via a checked cast, and its click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every click target here calls the same onClick, so the activity tells them apart by the
        // clicked view.
        target.onClick(clicked);
      }
    });
    target.tv_topView = Utils.findRequiredViewAsType(source, R.id.tv_topView, "field 'tv_topView'", RadioGroup.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", TextView.class);
    target.ll_topView = Utils.findRequiredViewAsType(source, R.id.ll_topView, "field 'll_topView'", LinearLayout.class);
    target.ll_headView = Utils.findRequiredViewAsType(source, R.id.ll_headView, "field 'll_headView'", LinearLayout.class);
    target.ll_fixedView = Utils.findRequiredViewAsType(source, R.id.ll_fixedView, "field 'll_fixedView'", LinearLayout.class);
    target.sv_contentView = Utils.findRequiredViewAsType(source, R.id.sv_contentView, "field 'sv_contentView'", ObservableScrollView.class);
    // This lookup uses R.id.content_rcv, while FeedsDetailActivity2's binding uses
    // R.id.contentRcv, so each layout must declare its own spelling.
    target.contentRcv = Utils.findRequiredViewAsType(source, R.id.content_rcv, "field 'contentRcv'", IRecyclerView.class);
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
    FeedsDetailActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than repeat the cleanup.
    this.target = null;

    target.ivUserHead = null;
    target.tvTitleContent = null;
    target.likeRbtn = null;
    target.commentRbtn = null;
    target.ivLike = null;
    target.tv_topView = null;
    target.edtContent = null;
    target.ll_topView = null;
    target.ll_headView = null;
    target.ll_fixedView = null;
    target.sv_contentView = null;
    target.contentRcv = null;

    // The listeners are anonymous classes holding the activity, so they are removed to stop the
    // views keeping it reachable.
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
