/*
 * Connects a ProductDetailActivity to its layout. The constructor looks up each required view
 * under the source view, casts it to the declared widget type and assigns it to the activity's
 * field. It also attaches debounced click listeners that all forward to the activity's single
 * onClick(View), so that method must tell the clicks apart by view id. The nine clickable views
 * are kept in private fields so unbind can detach their listeners. unbind may run once; a second
 * call throws IllegalStateException.
 */
package com.belbenix.modules.product;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.CustomTextView;
import com.belbenix.widget.ListViewForScrollView;
import com.youth.banner.Banner;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared and makes any further unbind
   * call fail.
   */
  private ProductDetailActivity target;

  /**
   * The views that carry listeners are kept here because unbind must clear their listeners.
   * Several of them (back_lly, like_lly, the bottom buttons, tv_get_price, company_container) have
   * no activity field, so this is their only reference.
   */
  private View viewMoreLly;

  private View viewBtnContact;

  private View viewBtnChat;

  private View viewBackLly;

  private View viewLikeLly;

  private View viewBtnContactBottom;

  private View viewBtnChatBottom;

  private View viewTvGetPrice;

  private View viewCompanyContainer;

  /**
   * Uses the window's decor view as the search root, so it only finds the ids once the activity's
   * content view has been set.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws with its description string (for example "field 'titleRly'") if
   * the id is missing or the view has the wrong type, so the layout must contain every id used
   * below.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleRly = Utils.findRequiredViewAsType(source, R.id.title_rly, "field 'titleRly'", RelativeLayout.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.like_iv, "field 'likeIv'", ImageView.class);
    // Here the view is both a field and a click source. It is found once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.more_lly, "field 'moreLly' and method 'onClick'");
    target.moreLly = Utils.castView(view, R.id.more_lly, "field 'moreLly'", LinearLayout.class);
    viewMoreLly = view;
    // Rapid repeated clicks are filtered by the debouncing base class before doClick forwards the
    // view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvUnitPrices = Utils.findRequiredViewAsType(source, R.id.lv_unit_prices, "field 'lvUnitPrices'", ListViewForScrollView.class);
    target.tvPort = Utils.findRequiredViewAsType(source, R.id.tv_port, "field 'tvPort'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onClick'");
    target.btnContact = Utils.castView(view, R.id.btn_contact, "field 'btnContact'", Button.class);
    viewBtnContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onClick'");
    target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", Button.class);
    viewBtnChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvInformation = Utils.findRequiredViewAsType(source, R.id.lv_information, "field 'lvInformation'", ListViewForScrollView.class);
    target.wvDesc = Utils.findRequiredViewAsType(source, R.id.wv_desc, "field 'wvDesc'", WebView.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.ivGold = Utils.findRequiredViewAsType(source, R.id.iv_gold, "field 'ivGold'", ImageView.class);
    target.ivGmp = Utils.findRequiredViewAsType(source, R.id.iv_gmp, "field 'ivGmp'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'mBottomContainer'", LinearLayout.class);
    // Only a click target, with no field on the activity, so nothing is cast here.
    view = Utils.findRequiredView(source, R.id.back_lly, "method 'onClick'");
    viewBackLly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_lly, "method 'onClick'");
    viewLikeLly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_bottom, "method 'onClick'");
    viewBtnContactBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat_bottom, "method 'onClick'");
    viewBtnChatBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_price, "method 'onClick'");
    viewTvGetPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_container, "method 'onClick'");
    viewCompanyContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared. Because of this, a
    // repeated call hits the null check instead of clearing twice.
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view fields keeps it from holding the view tree after unbinding.
    target.titleRly = null;
    target.likeIv = null;
    target.moreLly = null;
    target.mBanner = null;
    target.tvTitle = null;
    target.lvUnitPrices = null;
    target.tvPort = null;
    target.btnContact = null;
    target.btnChat = null;
    target.lvInformation = null;
    target.wvDesc = null;
    target.ivCompanyLogo = null;
    target.tvCompanyName = null;
    target.ivGold = null;
    target.ivGmp = null;
    target.mRecyclerView = null;
    target.mNestedScrollView = null;
    target.mBottomContainer = null;

    // Each listener captures the activity. Removing the listeners lets the views stop referring to
    // it, and the stored views are then released too.
    viewMoreLly.setOnClickListener(null);
    viewMoreLly = null;
    viewBtnContact.setOnClickListener(null);
    viewBtnContact = null;
    viewBtnChat.setOnClickListener(null);
    viewBtnChat = null;
    viewBackLly.setOnClickListener(null);
    viewBackLly = null;
    viewLikeLly.setOnClickListener(null);
    viewLikeLly = null;
    viewBtnContactBottom.setOnClickListener(null);
    viewBtnContactBottom = null;
    viewBtnChatBottom.setOnClickListener(null);
    viewBtnChatBottom = null;
    viewTvGetPrice.setOnClickListener(null);
    viewTvGetPrice = null;
    viewCompanyContainer.setOnClickListener(null);
    viewCompanyContainer = null;
  }
}
