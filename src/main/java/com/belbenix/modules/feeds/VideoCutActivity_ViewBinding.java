/*
 * Binds VideoCutActivity's title, save button, TextureView, thumbnail strip and ThumbnailView to
 * layout views. Clicks on the save button and back_iv go to onViewClicked, which picks the action
 * by view id. The Views carrying listeners are kept so unbind can detach them; unbind then nulls
 * the activity fields and can be called only once.
 */
package com.belbenix.modules.feeds;

import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.ThumbnailView;

public class VideoCutActivity_ViewBinding implements Unbinder {
  private VideoCutActivity target;

  private View rightTitleTvView;
  private View backIvView;

  public VideoCutActivity_ViewBinding(VideoCutActivity target) {
    // Finds views under the window decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public VideoCutActivity_ViewBinding(final VideoCutActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title_tv, "field 'rightTitleTv' and method 'onViewClicked'");
    target.rightTitleTv = Utils.castView(view, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    rightTitleTvView = view;
    // Debouncing drops taps that come too fast, ahead of the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'textureView'", TextureView.class);
    target.thumbnailLly = Utils.findRequiredViewAsType(source, R.id.thumbnail_lly, "field 'thumbnailLly'", LinearLayout.class);
    target.thumbnailView = Utils.findRequiredViewAsType(source, R.id.thumbnailView, "field 'thumbnailView'", ThumbnailView.class);
    // back_iv needs no field in the activity, only its click.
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
    VideoCutActivity target = this.target;
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTitleTv = null;
    target.textureView = null;
    target.thumbnailLly = null;
    target.thumbnailView = null;

    rightTitleTvView.setOnClickListener(null);
    rightTitleTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
