/*
 * Connects CountryWorldActivity's list, title bar, search field and WorldWide checkbox to views
 * found by id, and clears those fields on unbind. Each lookup goes through findRequiredViewAsType,
 * which throws if the id is missing or the view has a different type.
 */
package com.belbenix.modules.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class CountryWorldActivity_ViewBinding implements Unbinder {
  private CountryWorldActivity target;

  public CountryWorldActivity_ViewBinding(CountryWorldActivity target) {
    // When only the activity is given, lookups run under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CountryWorldActivity_ViewBinding(CountryWorldActivity target, View source) {
    this.target = target;

    target.lvCountry = Utils.findRequiredViewAsType(source, R.id.lv_country, "field 'lvCountry'", ListView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // The world checkbox is found by R.id.checkbox, the same id the row layout uses. Binding runs
    // in onCreate before the list adapter exists, so no row is in the view tree yet.
    target.worldCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'worldCheckbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CountryWorldActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCountry = null;
    target.titleBar = null;
    target.edtSearch = null;
    target.worldCheckbox = null;
  }
}
