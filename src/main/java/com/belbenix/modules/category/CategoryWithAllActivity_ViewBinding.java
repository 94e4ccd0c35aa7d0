/*
 * Fills CategoryWithAllActivity's four view fields by looking up their ids in a source view, and
 * nulls them again on unbind. Without a source, the activity window's decor view is searched, so
 * the content view must already be set, as onCreate does before ButterKnife.bind. A missing or
 * wrongly typed view throws an exception that names the field.
 */
package com.belbenix.modules.category;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class CategoryWithAllActivity_ViewBinding implements Unbinder {
  private CategoryWithAllActivity target;

  public CategoryWithAllActivity_ViewBinding(CategoryWithAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryWithAllActivity_ViewBinding(CategoryWithAllActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.lvFirst = Utils.findRequiredViewAsType(source, R.id.lv_first, "field 'lvFirst'", ListView.class);
    target.lvSecond = Utils.findRequiredViewAsType(source, R.id.lv_second, "field 'lvSecond'", ListView.class);
    target.lvThird = Utils.findRequiredViewAsType(source, R.id.lv_third, "field 'lvThird'", ListView.class);
  }

  @Override
  public void unbind() {
    CategoryWithAllActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.lvFirst = null;
    target.lvSecond = null;
    target.lvThird = null;
  }
}
