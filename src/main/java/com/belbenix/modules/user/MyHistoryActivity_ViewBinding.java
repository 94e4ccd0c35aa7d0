/*
 * Assigns MyHistoryActivity's title bar and history list from the inflated layout, and nulls them
 * again on unbind. Each field is looked up by its id and checked against the expected view type.
 */
package com.belbenix.modules.user;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class MyHistoryActivity_ViewBinding implements Unbinder {
  private MyHistoryActivity target;

  public MyHistoryActivity_ViewBinding(MyHistoryActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyHistoryActivity_ViewBinding(MyHistoryActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The history list is bound directly as a plain ListView, with no pull-to-refresh wrapper.
    target.lv_my_history = Utils.findRequiredViewAsType(source, R.id.lv_my_history, "field 'lv_my_history'", ListView.class);
  }

  @Override
  public void unbind() {
    MyHistoryActivity target = this.target;
    // unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.lv_my_history = null;
  }
}
