/*
 * Connects QuoteActivity's view fields and its click handling to the inflated layout for
 * ButterKnife. The constructor looks each view up under source, casts it to the field's type, and
 * on the clickable views installs a DebouncingOnClickListener that forwards to target.onClick. The
 * seven clickable views are kept in fields so that unbind can detach their listeners. unbind also
 * nulls the activity's view fields and may run only once.
 */
package com.belbenix.modules.request;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.ListViewForScrollView;

public class QuoteActivity_ViewBinding implements Unbinder {
  private QuoteActivity target;

  private View view7f0803e3;

  private View view7f0801c9;

  private View view7f080246;

  private View view7f080463;

  private View view7f080236;

  private View view7f08032a;

  private View view7f08045b;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run, as
   * QuoteActivity.onCreate does before ButterKnife.bind.
   */
  public QuoteActivity_ViewBinding(QuoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuoteActivity_ViewBinding(final QuoteActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception when the id is absent; the quoted text names the
    // field in that error.
    target.lvUnitPrice = Utils.findRequiredViewAsType(source, R.id.lv_unit_price, "field 'lvUnitPrice'", ListViewForScrollView.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f08045b = view;
    // DebouncingOnClickListener drops clicks until its re-enable post runs, so a rapid double tap
    // reaches onClick once, for example submitting the quote a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f0801c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f080463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShipment = Utils.findRequiredViewAsType(source, R.id.tv_shipment, "field 'tvShipment'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.edtProductName = Utils.findRequiredViewAsType(source, R.id.edt_product_name, "field 'edtProductName'", EditText.class);
    target.edtSeral = Utils.findRequiredViewAsType(source, R.id.edt_seral, "field 'edtSeral'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.edtPort = Utils.findRequiredViewAsType(source, R.id.edt_port, "field 'edtPort'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // These four views get click handling only; QuoteActivity has no fields for them, so they are
    // held here just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f0803e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shipment, "method 'onClick'");
    view7f080246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_payment, "method 'onClick'");
    view7f080236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onClick'");
    view7f08032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuoteActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUnitPrice = null;
    target.tvSubmit = null;
    target.ivAdd = null;
    target.tvTime = null;
    target.tvShipment = null;
    target.tvPayment = null;
    target.edtProductName = null;
    target.edtSeral = null;
    target.edtContent = null;
    target.edtPort = null;
    target.checkbox = null;

    // Removing the listeners ends the views' references to the activity through the forwarding
    // listeners.
    view7f08045b.setOnClickListener(null);
    view7f08045b = null;
    view7f0801c9.setOnClickListener(null);
    view7f0801c9 = null;
    view7f080463.setOnClickListener(null);
    view7f080463 = null;
    view7f0803e3.setOnClickListener(null);
    view7f0803e3 = null;
    view7f080246.setOnClickListener(null);
    view7f080246 = null;
    view7f080236.setOnClickListener(null);
    view7f080236 = null;
    view7f08032a.setOnClickListener(null);
    view7f08032a = null;
  }
}
