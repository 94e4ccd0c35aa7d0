/*
 * ButterKnife binding for FeedsDetailActivity. The constructor assigns required views from the
 * decor view, or a given root, to the activity's fields. These cover the header, like and comment
 * tabs, comment list, photo list, video player, WebView and input box. It also wires iv_like,
 * tv_send, iv_back and iv_share to the activity's onClick through debouncing listeners. unbind
 * nulls every field, then takes the listeners off the views it kept, and may run once per binding.
 */
package com.belbenix.modules.feeds;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;
import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.R;

public class FeedsDetailActivity_ViewBinding implements Unbinder {
  private FeedsDetailActivity target;

  private View ivLikeView;
  private View tvSendView;
  private View ivBackView;
  private View ivShareView;

  public FeedsDetailActivity_ViewBinding(FeedsDetailActivity target) {
    // Binding against the decor view needs the content view in place first; otherwise a required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public FeedsDetailActivity_ViewBinding(final FeedsDetailActivity target, View source) {
    this.target = target;

    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
    // castView checks that the found view is an ImageView before storing it; the same view then
    // gets the click listener.
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_send is both a field and a click target here, unlike the FeedsDetailActivity2 and
    // FeedsDetailActivity3 bindings, which only wire its click.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four click targets share one onClick, so the activity must branch on the clicked
        // view.
        target.onClick(clicked);
      }
    });
    // The input is looked up as R.id.ed_content and typed EditText, where the FeedsDetailActivity2
    // and FeedsDetailActivity3 bindings use edt_content as a TextView.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edtContent'", EditText.class);
    target.likeRbtn = Utils.findRequiredViewAsType(source, R.id.like_rbtn, "field 'likeRbtn'", RadioButton.class);
    target.commentRbtn = Utils.findRequiredViewAsType(source, R.id.comment_rbtn, "field 'commentRbtn'", RadioButton.class);
    target.containerBottom = Utils.findRequiredViewAsType(source, R.id.container_bottom, "field 'containerBottom'", RelativeLayout.class);
    target.contentRcv = Utils.findRequiredViewAsType(source, R.id.contentRcv, "field 'contentRcv'", IRecyclerView.class);
    target.photoRcView = Utils.findRequiredViewAsType(source, R.id.photoRcView, "field 'photoRcView'", RecyclerView.class);
    target.sampleVideo = Utils.findRequiredViewAsType(source, R.id.sampleVideo, "field 'sampleVideo'", JZVideoPlayerStandard.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", WebView.class);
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
  }

  @Override
  public void unbind() {
    FeedsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of acting on a cleared binding.
    this.target = null;

    target.ivUserHead = null;
    target.tvTitleContent = null;
    target.ivLike = null;
    target.tvSend = null;
    target.edtContent = null;
    target.likeRbtn = null;
    target.commentRbtn = null;
    target.containerBottom = null;
    target.contentRcv = null;
    target.photoRcView = null;
    target.sampleVideo = null;
    target.mWebview = null;

    // Each anonymous listener captures the activity, so it is removed from its view to let the
    // activity be released after unbind.
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
