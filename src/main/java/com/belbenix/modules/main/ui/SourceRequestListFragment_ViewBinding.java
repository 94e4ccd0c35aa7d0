/*
 * Finds the list view, post button and join view of a SourceRequestListFragment in a given root
 * view and stores them in its fields, and unbind clears them again. Each lookup must find a view
 * of the stated type or construction fails.
 */
package com.belbenix.modules.main.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.R;

public class SourceRequestListFragment_ViewBinding implements Unbinder {
  private SourceRequestListFragment target;

  public SourceRequestListFragment_ViewBinding(SourceRequestListFragment target, View source) {
    this.target = target;

    target.contentRcv = Utils.findRequiredViewAsType(source, R.id.content_rcv, "field 'contentRcv'", IRecyclerView.class);
    target.tvPostRfq = Utils.findRequiredViewAsType(source, R.id.tv_post_rfq, "field 'tvPostRfq'", TextView.class);
    target.tv_jion = Utils.findRequiredViewAsType(source, R.id.tv_jion, "field 'tv_jion'", TextView.class);
  }

  @Override
  public void unbind() {
    SourceRequestListFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRcv = null;
    target.tvPostRfq = null;
    target.tv_jion = null;
  }
}
