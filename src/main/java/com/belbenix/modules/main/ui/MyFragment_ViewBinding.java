/*
 * Connects MyFragment to its inflated layout. The constructor looks up each view by id, stores it
 * in the matching fragment field where one exists, and gives every clickable view a listener that
 * forwards to MyFragment.onClick. The clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners later. unbind clears the fragment's view fields and these
 * references, and it may run only once. Construction must happen after inflation, because every
 * lookup requires the view to be present in source.
 */
package com.belbenix.modules.main.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.CircleTextImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind is detected.
   */
  private MyFragment target;

  /**
   * Kept only so that unbind can remove the listener. Views bound only to the method, such as
   * layout_feeds, have no fragment field and are tracked here alone.
   */
  private View tvSignInView;
  private View layoutSourceView;
  private View layoutInquriesView;
  private View layoutProductView;
  private View layoutSuppliersView;
  private View layoutHistoryView;
  private View layoutServicesView;
  private View layoutContactView;
  private View ivUserView;
  private View ivUserHeadView;
  private View layoutProductListView;
  private View layoutFeedsView;
  private View tvAccountView;
  private View balanceLlyView;
  private View tvPromotionView;
  private View ivSettingView;
  private View layoutQuotesView;

  /**
   * source is the root of the inflated fragment layout, and target is the fragment whose fields
   * are filled.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'onClick'");
    // castView checks that the view found is a TextView before it is stored, and fails with the
    // field name otherwise.
    target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    tvSignInView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens only one screen.
    // doClick passes the view through so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_source, "field 'layoutSource' and method 'onClick'");
    target.layoutSource = Utils.castView(view, R.id.layout_source, "field 'layoutSource'", RelativeLayout.class);
    layoutSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_inquries, "field 'layoutInquries' and method 'onClick'");
    target.layoutInquries = Utils.castView(view, R.id.layout_inquries, "field 'layoutInquries'", RelativeLayout.class);
    layoutInquriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_product, "field 'layoutProduct' and method 'onClick'");
    target.layoutProduct = Utils.castView(view, R.id.layout_product, "field 'layoutProduct'", RelativeLayout.class);
    layoutProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_suppliers, "field 'layoutSuppliers' and method 'onClick'");
    target.layoutSuppliers = Utils.castView(view, R.id.layout_suppliers, "field 'layoutSuppliers'", RelativeLayout.class);
    layoutSuppliersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_history, "field 'layoutHistory' and method 'onClick'");
    target.layoutHistory = Utils.castView(view, R.id.layout_history, "field 'layoutHistory'", RelativeLayout.class);
    layoutHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_services, "field 'layoutServices' and method 'onClick'");
    target.layoutServices = Utils.castView(view, R.id.layout_services, "field 'layoutServices'", RelativeLayout.class);
    layoutServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact, "field 'layoutContact' and method 'onClick'");
    target.layoutContact = Utils.castView(view, R.id.layout_contact, "field 'layoutContact'", RelativeLayout.class);
    layoutContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are fields only and have no click handling, so nothing is kept for them
    // here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", LinearLayout.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'balanceTv'", TextView.class);
    // The iv_user view is stored in the fragment as ivHead, typed as CircleTextImageView.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_user, "field 'ivHead'", CircleTextImageView.class);
    ivUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onClick'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    ivUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout_public_products view becomes layoutProductList, the entry that onProfileSuccess
    // shows or hides by edit status.
    view = Utils.findRequiredView(source, R.id.layout_public_products, "field 'layoutProductList' and method 'onClick'");
    target.layoutProductList = Utils.castView(view, R.id.layout_public_products, "field 'layoutProductList'", RelativeLayout.class);
    layoutProductListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound only to onClick, and the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.layout_feeds, "method 'onClick'");
    layoutFeedsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_account and balance_lly get separate listeners, but MyFragment.onClick treats them as one
    // action.
    view = Utils.findRequiredView(source, R.id.tv_account, "method 'onClick'");
    tvAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_lly, "method 'onClick'");
    balanceLlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promotion, "method 'onClick'");
    tvPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_quotes, "method 'onClick'");
    layoutQuotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field to a local first lets it be nulled before the fragment's fields are
    // cleared.
    MyFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields removes its references to the views of the layout being torn
    // down.
    target.tvSignIn = null;
    target.layoutSource = null;
    target.layoutInquries = null;
    target.layoutProduct = null;
    target.layoutSuppliers = null;
    target.layoutHistory = null;
    target.layoutServices = null;
    target.layoutContact = null;
    target.tvName = null;
    target.accountContainer = null;
    target.balanceTv = null;
    target.ivHead = null;
    target.ivUserHead = null;
    target.layoutProductList = null;

    // Removing the listeners means the views no longer reference this binding or, through it, the
    // fragment.
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
    layoutSourceView.setOnClickListener(null);
    layoutSourceView = null;
    layoutInquriesView.setOnClickListener(null);
    layoutInquriesView = null;
    layoutProductView.setOnClickListener(null);
    layoutProductView = null;
    layoutSuppliersView.setOnClickListener(null);
    layoutSuppliersView = null;
    layoutHistoryView.setOnClickListener(null);
    layoutHistoryView = null;
    layoutServicesView.setOnClickListener(null);
    layoutServicesView = null;
    layoutContactView.setOnClickListener(null);
    layoutContactView = null;
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    layoutProductListView.setOnClickListener(null);
    layoutProductListView = null;
    layoutFeedsView.setOnClickListener(null);
    layoutFeedsView = null;
    tvAccountView.setOnClickListener(null);
    tvAccountView = null;
    balanceLlyView.setOnClickListener(null);
    balanceLlyView = null;
    tvPromotionView.setOnClickListener(null);
    tvPromotionView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    layoutQuotesView.setOnClickListener(null);
    layoutQuotesView = null;
  }
}
