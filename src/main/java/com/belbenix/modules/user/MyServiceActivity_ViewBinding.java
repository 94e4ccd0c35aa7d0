/*
 * Fills MyServiceActivity's titleBar from the title_bar id and clears it on unbind. The
 * one-argument constructor searches the window decor view, and calling unbind twice throws
 * IllegalStateException.
 */
package com.belbenix.modules.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class MyServiceActivity_ViewBinding implements Unbinder {
  private MyServiceActivity target;

  public MyServiceActivity_ViewBinding(MyServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyServiceActivity_ViewBinding(MyServiceActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    MyServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
