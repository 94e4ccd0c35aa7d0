/*
 * Connects SuppInquiryFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's package-visible fields and routes debounced clicks on
 * btn_send to the fragment's onClick. unbind reverses this once, nulling the fields and the button
 * listener.
 */
package com.belbenix.modules.inquiry;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.ListViewForScrollView;
import com.belbenix.widget.ScrollGridView;

public class SuppInquiryFragment_ViewBinding implements Unbinder {
  private SuppInquiryFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field is cleared.
   */
  private View btnSendView;

  public SuppInquiryFragment_ViewBinding(final SuppInquiryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks btn_send, and the description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", ListViewForScrollView.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", ScrollGridView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
  }

  @Override
  public void unbind() {
    SuppInquiryFragment target = this.target;
    // A second unbind finds target already null and fails here before touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSend = null;
    target.edtContent = null;
    target.lvProduct = null;
    target.gvImage = null;
    target.edtEmail = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
