/*
 * Ties NewCompanyDetailActivity to its layout with Butter Knife helpers. The constructor finds
 * each required view in the source, casts it into the activity's field, and wires seven clickable
 * views to the activity's single onViewClicked handler through debouncing listeners. The
 * one-argument constructor searches the window's decor view, so the activity's layout must already
 * be set. unbind clears every field and listener and can run only once.
 */
package com.belbenix.modules.company;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;

/**
 * Keeps the target until unbind, along with each clicked view, so that its listener can be removed
 * later.
 */
public class NewCompanyDetailActivity_ViewBinding implements Unbinder {
  private NewCompanyDetailActivity target;

  /**
   * Views that received click listeners, kept only so unbind can detach those listeners.
   */
  private View categoryIvView;
  private View moreIvView;
  private View emptyBtnView;
  private View backIvView;
  private View favoriteLlyView;
  private View contactBtnView;
  private View chatBtnView;

  public NewCompanyDetailActivity_ViewBinding(NewCompanyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws, naming the quoted field or method, if the id is absent, and a
   * cast throws if the view has the wrong type. A layout missing any of these ids therefore fails
   * here and not later.
   */
  public NewCompanyDetailActivity_ViewBinding(final NewCompanyDetailActivity target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.bottomLly = Utils.findRequiredViewAsType(source, R.id.bottom_lly, "field 'bottomLly'", LinearLayout.class);
    target.emptyLly = Utils.findRequiredViewAsType(source, R.id.empty_lly, "field 'emptyLly'", LinearLayout.class);
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.category_iv, "field 'categoryIv' and method 'onViewClicked'");
    target.categoryIv = Utils.castView(view, R.id.category_iv, "field 'categoryIv'", ImageView.class);
    categoryIvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
    moreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
    target.companyLogoIv = Utils.findRequiredViewAsType(source, R.id.company_logo_iv, "field 'companyLogoIv'", ImageView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.goldMemberIv = Utils.findRequiredViewAsType(source, R.id.gold_member_iv, "field 'goldMemberIv'", ImageView.class);
    target.verifiedSupplierIv = Utils.findRequiredViewAsType(source, R.id.verified_supplier_iv, "field 'verifiedSupplierIv'", ImageView.class);
    target.favoriteIv = Utils.findRequiredViewAsType(source, R.id.favorite_iv, "field 'favoriteIv'", ImageView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // The remaining five ids get only a click handler and no activity field.
    view = Utils.findRequiredView(source, R.id.empty_btn, "method 'onViewClicked'");
    emptyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_lly, "method 'onViewClicked'");
    favoriteLlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_btn, "method 'onViewClicked'");
    contactBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_btn, "method 'onViewClicked'");
    chatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * target is nulled before anything else, so a second call throws. The activity's view fields are
   * then cleared so it no longer holds the views.
   */
  @Override
  public void unbind() {
    NewCompanyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.bottomLly = null;
    target.emptyLly = null;
    target.bgIv = null;
    target.toolbar = null;
    target.categoryIv = null;
    target.moreIv = null;
    target.tabLayout = null;
    target.appbarlayout = null;
    target.contentVp = null;
    target.companyLogoIv = null;
    target.companyNameTv = null;
    target.goldMemberIv = null;
    target.verifiedSupplierIv = null;
    target.favoriteIv = null;
    target.searchEt = null;

    // Each stored view loses its listener, so it no longer holds a reference to the activity
    // through that listener.
    categoryIvView.setOnClickListener(null);
    categoryIvView = null;
    moreIvView.setOnClickListener(null);
    moreIvView = null;
    emptyBtnView.setOnClickListener(null);
    emptyBtnView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    favoriteLlyView.setOnClickListener(null);
    favoriteLlyView = null;
    contactBtnView.setOnClickListener(null);
    contactBtnView = null;
    chatBtnView.setOnClickListener(null);
    chatBtnView = null;
  }
}
