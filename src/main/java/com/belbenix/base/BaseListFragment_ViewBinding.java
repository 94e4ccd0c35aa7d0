/*
 * Binds the five list and empty-state views of BaseListFragment from the inflated layout and
 * clears them again on unbind. The constructor looks up each view by id and type, and unbind nulls
 * the same fields, so each binding can be undone once; a second unbind throws.
 */
package com.belbenix.base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.R;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.contentRcv = Utils.findRequiredViewAsType(source, R.id.content_rcv, "field 'contentRcv'", IRecyclerView.class);
    target.emptyLly = Utils.findRequiredViewAsType(source, R.id.empty_lly, "field 'emptyLly'", LinearLayout.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'emptyBtn'", Button.class);
  }

  @Override
  public void unbind() {
    BaseListFragment target = this.target;
    // target is nulled below, so this check catches a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRcv = null;
    target.emptyLly = null;
    target.emptyIv = null;
    target.emptyTv = null;
    target.emptyBtn = null;
  }
}
