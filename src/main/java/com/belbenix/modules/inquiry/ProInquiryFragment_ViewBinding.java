/*
 * Binds ProInquiryFragment's views from its inflated layout. The constructor looks up each field's
 * view by id, failing if it is missing or of the wrong type, and routes btn_send clicks to
 * onClick. unbind nulls those fields and detaches the click listener so the fragment stops holding
 * its views; a second unbind throws.
 */
package com.belbenix.modules.inquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.ListViewForScrollView;
import com.belbenix.widget.ScrollGridView;

public class ProInquiryFragment_ViewBinding implements Unbinder {
  private ProInquiryFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewBtnSend;

  @UiThread
  public ProInquiryFragment_ViewBinding(final ProInquiryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    // A debouncing listener drops quick repeat taps, so one press of send calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", ListViewForScrollView.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", ScrollGridView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProInquiryFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSend = null;
    target.edtContent = null;
    target.lvProduct = null;
    target.gvImage = null;
    target.edtEmail = null;

    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
