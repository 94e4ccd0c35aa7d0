/*
 * Connects UploadTextActivity's fields to views in its layout and sends clicks on six views to the
 * activity's single onViewClicked handler. The constructor finds each id under the root view and
 * stores the typed view in the activity field. For clickable views it also keeps the raw View here
 * so that unbind can detach the listener later. unbind clears both the activity fields and those
 * listeners, and may run only once per binding.
 */
package com.belbenix.modules.feeds;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;

public class UploadTextActivity_ViewBinding implements Unbinder {
  private UploadTextActivity target;

  /**
   * These are kept only so unbind can remove the listeners. Each anonymous listener captures the
   * activity, so leaving them set would keep the activity reachable from the views.
   */
  private View sendTvView;
  private View videoFlyView;
  private View delVideoIvView;
  private View addVideoIvView;
  private View locationTvView;
  private View backIvView;

  public UploadTextActivity_ViewBinding(UploadTextActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UploadTextActivity_ViewBinding(final UploadTextActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    View view;
    // Lookup and cast are done in two steps so the same View can both fill the field and receive
    // the listener. The description string is what appears in the exception if the id is missing
    // or the type is wrong.
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    sendTvView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked, which must
    // tell the six views apart by getId because they all share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.picRcv = Utils.findRequiredViewAsType(source, R.id.pic_rcv, "field 'picRcv'", RecyclerView.class);
    target.thumnailIv = Utils.findRequiredViewAsType(source, R.id.thumnail_iv, "field 'thumnailIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_fly, "field 'videoFly' and method 'onViewClicked'");
    target.videoFly = Utils.castView(view, R.id.video_fly, "field 'videoFly'", FrameLayout.class);
    videoFlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.del_video_iv, "field 'delVideoIv' and method 'onViewClicked'");
    target.delVideoIv = Utils.castView(view, R.id.del_video_iv, "field 'delVideoIv'", ImageView.class);
    delVideoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video_iv, "field 'addVideoIv' and method 'onViewClicked'");
    target.addVideoIv = Utils.castView(view, R.id.add_video_iv, "field 'addVideoIv'", ImageView.class);
    addVideoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.videoRootLly = Utils.findRequiredViewAsType(source, R.id.video_root_lly, "field 'videoRootLly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.location_tv, "field 'locationTv' and method 'onViewClicked'");
    target.locationTv = Utils.castView(view, R.id.location_tv, "field 'locationTv'", TextView.class);
    locationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // back_iv is bound for its click only, so no activity field is set and only the View is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UploadTextActivity target = this.target;
    // Reading target and then nulling it makes a second unbind throw instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.sendTv = null;
    target.contentEt = null;
    target.picRcv = null;
    target.thumnailIv = null;
    target.videoFly = null;
    target.countTv = null;
    target.delVideoIv = null;
    target.addVideoIv = null;
    target.videoRootLly = null;
    target.locationTv = null;

    // Listeners are cleared through the Views saved in the constructor, because back_iv has no
    // activity field to reach it through.
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    videoFlyView.setOnClickListener(null);
    videoFlyView = null;
    delVideoIvView.setOnClickListener(null);
    delVideoIvView = null;
    addVideoIvView.setOnClickListener(null);
    addVideoIvView = null;
    locationTvView.setOnClickListener(null);
    locationTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
