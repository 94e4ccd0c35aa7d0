/*
 * Binds CountryActivity's country list, title bar and search field from a view tree, and clears
 * them again on unbind. The one-argument constructor takes the activity's decor view as the
 * source, and unbind may run only once.
 */
package com.belbenix.modules.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class CountryActivity_ViewBinding implements Unbinder {
  private CountryActivity target;

  public CountryActivity_ViewBinding(CountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountryActivity_ViewBinding(CountryActivity target, View source) {
    this.target = target;

    // Each id must be present in source with the given type, and the quoted field name labels the
    // error if it is not.
    target.lvCountry = Utils.findRequiredViewAsType(source, R.id.lv_country, "field 'lvCountry'", ListView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    CountryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled first, a second unbind throws rather than clearing the fields again.
    this.target = null;

    target.lvCountry = null;
    target.titleBar = null;
    target.edtSearch = null;
  }
}
