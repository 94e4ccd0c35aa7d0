/*
 * Binds InquiryDetailActivity's views by id from a root view, which is the window's decor view
 * when only the activity is given. It also wires the send view to target.onClick. unbind nulls
 * every bound field, detaches the send listener and throws IllegalStateException if called a
 * second time.
 */
package com.belbenix.modules.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.ListViewForScrollView;
import com.belbenix.widget.ScrollGridView;
import com.belbenix.widget.TitleBar;

public class InquiryDetailActivity_ViewBinding implements Unbinder {
  private InquiryDetailActivity target;

  /**
   * Holds the send view so unbind can remove its click listener after the target's fields are
   * cleared.
   */
  private View view2131231827;

  public InquiryDetailActivity_ViewBinding(InquiryDetailActivity target) {
    // Using the decor view as root lets every lookup search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public InquiryDetailActivity_ViewBinding(final InquiryDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, so a layout change fails at bind time rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", ScrollGridView.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListViewForScrollView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    // The send view is not stored on the activity; it only gets a click listener here.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view2131231827 = view;
    // The debouncing listener drops further clicks that arrive before the first one has been
    // handled, so one quick double tap yields one onClick and one reply request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    InquiryDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvContent = null;
    target.edtContent = null;
    target.gvImage = null;
    target.lvMessage = null;
    target.layoutBottom = null;

    // The listener is removed so the send view no longer calls into the activity after unbinding.
    view2131231827.setOnClickListener(null);
    view2131231827 = null;
  }
}
