/*
 * Looks up AgencyActivity's title bar and banner ImageView by id and stores them in its fields.
 * unbind sets those fields back to null, and a second call throws.
 */
package com.belbenix.modules.agency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class AgencyActivity_ViewBinding implements Unbinder {
  private AgencyActivity target;

  @UiThread
  public AgencyActivity_ViewBinding(AgencyActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyActivity_ViewBinding(AgencyActivity target, View source) {
    this.target = target;

    // A missing view or wrong type fails here with the field name in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.iv_agency = Utils.findRequiredViewAsType(source, R.id.iv_agency, "field 'iv_agency'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails at once instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.iv_agency = null;
  }
}
