/*
 * Connects an UpdateAdInfoActivity to its layout. The constructor looks up the headline editor and
 * the counter text view and stores them in the activity's fields. It then routes clicks from the
 * back, save and delete views to the activity's single onClick method. unbind undoes both steps
 * and can succeed only once per binding.
 */
package com.belbenix.modules.user.promotion;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;

public class UpdateAdInfoActivity_ViewBinding implements Unbinder {
  private UpdateAdInfoActivity target;

  private View view7f0801cf;

  private View view7f080450;

  private View view7f0801dd;

  public UpdateAdInfoActivity_ViewBinding(UpdateAdInfoActivity target) {
    // The search starts from the window's decor view, so the activity's content view has to be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAdInfoActivity_ViewBinding(final UpdateAdInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is missing or the view has another
    // class; the quoted name appears in that message.
    target.edtHeadline = Utils.findRequiredViewAsType(source, R.id.edt_headline, "field 'edtHeadline'", EditText.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Each clickable view is kept in a field so that unbind can later detach its listener.
    view7f0801cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f080450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    view7f0801dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAdInfoActivity target = this.target;
    // target is cleared first, so a second call fails here instead of touching views whose
    // listeners are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtHeadline = null;
    target.countTv = null;

    view7f0801cf.setOnClickListener(null);
    view7f0801cf = null;
    view7f080450.setOnClickListener(null);
    view7f080450 = null;
    view7f0801dd.setOnClickListener(null);
    view7f0801dd = null;
  }
}
