/*
 * Binds PublishSuccessActivity's title bar and image, and wires the image and the add-product and
 * product-list buttons to the activity's onClick. The image is both a field and a click target: it
 * is found once by the trade-image id and then cast, so onClick sees that id when the image is
 * tapped. Each click view is kept so unbind can remove its listener. unbind clears everything once
 * and throws if called again.
 */
package com.belbenix.modules.product;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class PublishSuccessActivity_ViewBinding implements Unbinder {
  private PublishSuccessActivity target;

  private View viewIvTrade;

  private View viewBtnAddProduct;

  private View viewBtnProductList;

  public PublishSuccessActivity_ViewBinding(PublishSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishSuccessActivity_ViewBinding(final PublishSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The field named iv_image is bound to the view with id iv_trade, which is the id that onClick
    // switches on.
    view = Utils.findRequiredView(source, R.id.iv_trade, "field 'iv_image' and method 'onClick'");
    target.iv_image = Utils.castView(view, R.id.iv_trade, "field 'iv_image'", ImageView.class);
    viewIvTrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two buttons have no activity field, so the private fields here are their only
    // references.
    view = Utils.findRequiredView(source, R.id.btn_add_product, "method 'onClick'");
    viewBtnAddProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_product_list, "method 'onClick'");
    viewBtnProductList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran and the view fields below are null too, so a repeat
    // call fails here first.
    PublishSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.iv_image = null;

    viewIvTrade.setOnClickListener(null);
    viewIvTrade = null;
    viewBtnAddProduct.setOnClickListener(null);
    viewBtnAddProduct = null;
    viewBtnProductList.setOnClickListener(null);
    viewBtnProductList = null;
  }
}
