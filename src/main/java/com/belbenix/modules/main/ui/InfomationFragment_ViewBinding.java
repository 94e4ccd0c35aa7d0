/*
 * View binding that finds the required ListViewForScrollView with id lv_news_feed in the
 * fragment's view and assigns it to lv_info. unbind clears the field, and calling unbind a second
 * time throws IllegalStateException.
 */
package com.belbenix.modules.main.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.ListViewForScrollView;

public class InfomationFragment_ViewBinding implements Unbinder {
  private InfomationFragment target;

  public InfomationFragment_ViewBinding(InfomationFragment target, View source) {
    this.target = target;

    target.lv_info = Utils.findRequiredViewAsType(source, R.id.lv_news_feed, "field 'lv_info'", ListViewForScrollView.class);
  }

  @Override
  public void unbind() {
    InfomationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_info = null;
  }
}
