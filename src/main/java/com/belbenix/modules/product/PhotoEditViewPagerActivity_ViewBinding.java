/*
 * Attaches a PhotoEditViewPagerActivity to its layout. The six description fields and the page
 * counter are looked up by id into the activity's fields. Four buttons are wired so their clicks
 * go to the activity's onClick, which switches on the view id. The button views are kept here so
 * that unbind, allowed only once, can remove their listeners.
 */
package com.belbenix.modules.product;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;

public class PhotoEditViewPagerActivity_ViewBinding implements Unbinder {
  private PhotoEditViewPagerActivity target;

  /**
   * This field and the three after it hold button views the activity has no fields for. unbind
   * needs them to detach the listeners.
   */
  private View viewIvCancel;

  private View viewTvSubmit;

  private View viewBtnBack;

  private View viewBtnNext;

  public PhotoEditViewPagerActivity_ViewBinding(PhotoEditViewPagerActivity target) {
    // Searches the whole window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoEditViewPagerActivity_ViewBinding(final PhotoEditViewPagerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the layout or is not an EditText, so the
    // layout must contain all six description fields.
    target.edtPhoto = Utils.findRequiredViewAsType(source, R.id.edt_photo, "field 'edtPhoto'", EditText.class);
    target.edtPhoto2 = Utils.findRequiredViewAsType(source, R.id.edt_photo2, "field 'edtPhoto2'", EditText.class);
    target.edtPhoto3 = Utils.findRequiredViewAsType(source, R.id.edt_photo3, "field 'edtPhoto3'", EditText.class);
    target.edtPhoto4 = Utils.findRequiredViewAsType(source, R.id.edt_photo4, "field 'edtPhoto4'", EditText.class);
    target.edtPhoto5 = Utils.findRequiredViewAsType(source, R.id.edt_photo5, "field 'edtPhoto5'", EditText.class);
    target.edtPhoto6 = Utils.findRequiredViewAsType(source, R.id.edt_photo6, "field 'edtPhoto6'", EditText.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    viewIvCancel = view;
    // Rapid repeat taps are debounced before they reach onClick, which matters most for the submit
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoEditViewPagerActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhoto = null;
    target.edtPhoto2 = null;
    target.edtPhoto3 = null;
    target.edtPhoto4 = null;
    target.edtPhoto5 = null;
    target.edtPhoto6 = null;
    target.tvIndex = null;

    // Each listener is removed before its reference is dropped, because every listener holds the
    // activity.
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
