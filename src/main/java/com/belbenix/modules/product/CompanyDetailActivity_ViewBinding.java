/*
 * Connects a CompanyDetailActivity to its laid-out views. The constructor looks up each view by
 * resource id and stores it in the matching activity field. It wires seven clickable views so that
 * every click goes to the activity's single onClick(View), which must tell them apart by id. The
 * views that take clicks are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind may be called only once, after binding, and it nulls both the activity's
 * fields and these references.
 */
package com.belbenix.modules.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;
import com.youth.banner.Banner;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private CompanyDetailActivity target;

  /**
   * This field and the six after it hold only the views that were given click listeners, so unbind
   * can still remove those listeners after the activity's fields are cleared.
   */
  private View viewIvLike;

  private View viewCompanyDetailContainer;

  private View viewTvViewAll;

  private View viewCompanyTradeContainer;

  private View viewBtnContact;

  private View viewBtnChat;

  private View viewIvShare;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * layout.
   */
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails as soon as an id is absent or has the wrong type, and any fields
   * assigned before that point stay assigned. The local `view` is reused for every clickable view.
   */
  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // A view that is both a field and a click source is found once as a plain View and then cast,
    // so the same instance serves as the activity field and as the listener reference kept here.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    viewIvLike = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.ivGold = Utils.findRequiredViewAsType(source, R.id.iv_gold, "field 'ivGold'", ImageView.class);
    target.ivGmp = Utils.findRequiredViewAsType(source, R.id.iv_gmp, "field 'ivGmp'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_detail_container, "field 'companyDetailContainer' and method 'onClick'");
    target.companyDetailContainer = Utils.castView(view, R.id.company_detail_container, "field 'companyDetailContainer'", RelativeLayout.class);
    viewCompanyDetailContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    target.tvSlogo = Utils.findRequiredViewAsType(source, R.id.tv_slogo, "field 'tvSlogo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_all, "field 'tvViewAll' and method 'onClick'");
    target.tvViewAll = Utils.castView(view, R.id.tv_view_all, "field 'tvViewAll'", TextView.class);
    viewTvViewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_trade_container, "field 'companyTradeContainer' and method 'onClick'");
    target.companyTradeContainer = Utils.castView(view, R.id.company_trade_container, "field 'companyTradeContainer'", RelativeLayout.class);
    viewCompanyTradeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    target.sourceRecyclerView = Utils.findRequiredViewAsType(source, R.id.sourceRecyclerView, "field 'sourceRecyclerView'", RecyclerView.class);
    // btn_contact, btn_chat and iv_share have no activity field and are bound only for clicks.
    // This class's reference is the only handle used to unbind them.
    view = Utils.findRequiredView(source, R.id.btn_contact, "method 'onClick'");
    viewBtnContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onClick'");
    viewBtnChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyDetailActivity target = this.target;
    // A second call fails here because the first call nulled target, so the clearing below cannot
    // run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, so the activity no longer holds references to
    // these views.
    target.titleBar = null;
    target.mBanner = null;
    target.ivLike = null;
    target.bottom = null;
    target.ivCompanyLogo = null;
    target.tvCompanyName = null;
    target.ivGold = null;
    target.ivGmp = null;
    target.tvCountry = null;
    target.tvBusiness = null;
    target.tvYear = null;
    target.companyDetailContainer = null;
    target.tvTrade = null;
    target.tvSlogo = null;
    target.tvViewAll = null;
    target.companyTradeContainer = null;
    target.productRecyclerView = null;
    target.sourceRecyclerView = null;

    // Each listener is removed before its reference is dropped, because every anonymous listener
    // holds the activity.
    viewIvLike.setOnClickListener(null);
    viewIvLike = null;
    viewCompanyDetailContainer.setOnClickListener(null);
    viewCompanyDetailContainer = null;
    viewTvViewAll.setOnClickListener(null);
    viewTvViewAll = null;
    viewCompanyTradeContainer.setOnClickListener(null);
    viewCompanyTradeContainer = null;
    viewBtnContact.setOnClickListener(null);
    viewBtnContact = null;
    viewBtnChat.setOnClickListener(null);
    viewBtnChat = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
