/*
 * Attaches an UpdateAdPlatActivity to its views. Two preview images and the App and Exhibition
 * check boxes are looked up by id and written into the activity's fields. Clicks on the back and
 * confirm views are forwarded to the activity's onClick. unbind clears those fields and listeners,
 * and it can run only once.
 */
package com.belbenix.modules.user.promotion;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;

public class UpdateAdPlatActivity_ViewBinding implements Unbinder {
  private UpdateAdPlatActivity target;

  private View view7f0801cf;

  private View view7f0803ef;

  public UpdateAdPlatActivity_ViewBinding(UpdateAdPlatActivity target) {
    // The search starts from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAdPlatActivity_ViewBinding(final UpdateAdPlatActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws if the id is not found or the view is not of the given class.
    target.ivApp = Utils.findRequiredViewAsType(source, R.id.iv_app, "field 'ivApp'", ImageView.class);
    target.ivExhibition = Utils.findRequiredViewAsType(source, R.id.iv_exhibition, "field 'ivExhibition'", ImageView.class);
    target.rbtnApp = Utils.findRequiredViewAsType(source, R.id.rbtn_app, "field 'rbtnApp'", CheckBox.class);
    target.rbtnEx = Utils.findRequiredViewAsType(source, R.id.rbtn_ex, "field 'rbtnEx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Both clickable views are kept so that unbind can remove their listeners.
    view7f0801cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f0803ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAdPlatActivity target = this.target;
    // Clearing target first makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivApp = null;
    target.ivExhibition = null;
    target.rbtnApp = null;
    target.rbtnEx = null;

    view7f0801cf.setOnClickListener(null);
    view7f0801cf = null;
    view7f0803ef.setOnClickListener(null);
    view7f0803ef = null;
  }
}
