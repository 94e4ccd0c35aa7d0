/*
 * Binds BaseListActivity's five view fields to the views with matching ids under a root view,
 * checking each view's type. unbind releases them again and cannot be called a second time.
 */
package com.belbenix.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class BaseListActivity_ViewBinding implements Unbinder {
  private BaseListActivity target;

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view has another type, so
    // the layout must contain all five views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.contentRcv = Utils.findRequiredViewAsType(source, R.id.content_rcv, "field 'contentRcv'", IRecyclerView.class);
    target.emptyLly = Utils.findRequiredViewAsType(source, R.id.empty_lly, "field 'emptyLly'", LinearLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.contentRcv = null;
    target.emptyLly = null;
    target.emptyTv = null;
    target.emptyIv = null;
  }
}
