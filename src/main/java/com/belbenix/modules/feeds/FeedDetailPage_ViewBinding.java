/*
 * ButterKnife binding that assigns four required views from the page's decor view, or a given
 * root, to FeedDetailPage's fields, and clears them in unbind.
 */
package com.belbenix.modules.feeds;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;

public class FeedDetailPage_ViewBinding implements Unbinder {
  private FeedDetailPage target;

  public FeedDetailPage_ViewBinding(FeedDetailPage target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedDetailPage_ViewBinding(FeedDetailPage target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.contentRly = Utils.findRequiredViewAsType(source, R.id.content_rly, "field 'contentRly'", RelativeLayout.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'emptyBtn'", Button.class);
    target.emptyLly = Utils.findRequiredViewAsType(source, R.id.empty_lly, "field 'emptyLly'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FeedDetailPage target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomLayout = null;
    target.contentRly = null;
    target.emptyBtn = null;
    target.emptyLly = null;
  }
}
