/*
 * Looks up seven views of a SourceRequestListActivity by resource id, stores them in its fields,
 * and clears those fields again on unbind. The one-argument constructor searches the activity's
 * window decor view, and the two-argument one searches any given root view. Each lookup must find
 * a view of the stated type or construction fails, so the layout has to contain all seven ids.
 * unbind detaches this object from the activity, so it can run only once per binding.
 */
package com.belbenix.modules.main.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.R;

public class SourceRequestListActivity_ViewBinding implements Unbinder {
  private SourceRequestListActivity target;

  public SourceRequestListActivity_ViewBinding(SourceRequestListActivity target) {
    // The decor view covers the whole window, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SourceRequestListActivity_ViewBinding(SourceRequestListActivity target, View source) {
    this.target = target;

    target.contentRcv = Utils.findRequiredViewAsType(source, R.id.content_rcv, "field 'contentRcv'", IRecyclerView.class);
    target.tvPostRfq = Utils.findRequiredViewAsType(source, R.id.tv_post_rfq, "field 'tvPostRfq'", TextView.class);
    target.tv_jion = Utils.findRequiredViewAsType(source, R.id.tv_jion, "field 'tv_jion'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root'", LinearLayout.class);
    target.empty_view_content = Utils.findRequiredViewAsType(source, R.id.empty_view_content, "field 'empty_view_content'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SourceRequestListActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRcv = null;
    target.tvPostRfq = null;
    target.tv_jion = null;
    target.tv_cancel = null;
    target.root = null;
    target.empty_view_content = null;
    target.empty_view = null;
  }
}
