/*
 * Connects CartFragmentOld to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's package-private fields and attaches debounced click listeners.
 * The send button calls onClick(View) and the retry button calls onClick(). unbind clears all of
 * it, and calling it a second time throws.
 */
package com.belbenix.modules.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;

public class CartFragmentOld_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private CartFragmentOld target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View sendInquiryView;

  private View retryView;

  public CartFragmentOld_ViewBinding(final CartFragmentOld target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field in its message, if the id is missing from the
    // layout or the view has the wrong type.
    target.lvCart = Utils.findRequiredViewAsType(source, R.id.lv_cart, "field 'lvCart'", ListView.class);
    // One lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.btn_send_inquiry, "field 'btnSendInquiry' and method 'onClick'");
    target.btnSendInquiry = Utils.castView(view, R.id.btn_send_inquiry, "field 'btnSendInquiry'", Button.class);
    sendInquiryView = view;
    // The debounced listener suppresses rapid repeat clicks, so one tap cannot start
    // SendInquiryActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.layoutNoNet = Utils.findRequiredViewAsType(source, R.id.layout_no_net, "field 'layoutNoNet'", RelativeLayout.class);
    target.checkboxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    // The retry view is stored for unbinding but is not assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClick'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CartFragmentOld target = this.target;
    // Throws on a second unbind instead of failing on the already cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCart = null;
    target.btnSendInquiry = null;
    target.contentLayout = null;
    target.layoutNoNet = null;
    target.checkboxAll = null;
    target.layoutBottom = null;

    // Listeners are removed so the views stop referencing the fragment through the anonymous
    // classes.
    sendInquiryView.setOnClickListener(null);
    sendInquiryView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
