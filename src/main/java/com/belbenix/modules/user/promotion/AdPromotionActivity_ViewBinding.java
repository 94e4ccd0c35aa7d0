/*
 * Binds AdPromotionActivity's views with ButterKnife. The constructor looks up each required view
 * in the layout, stores fourteen of them in the activity's fields, and attaches a debouncing click
 * listener to twelve views that all forward to the activity's onClick(View). unbind reverses this
 * by clearing the activity's fields and removing every listener, and it may be called only once
 * per binding.
 */
package com.belbenix.modules.user.promotion;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;

public class AdPromotionActivity_ViewBinding implements Unbinder {
  private AdPromotionActivity target;

  /**
   * These references to the clickable views are kept only so unbind can remove their listeners;
   * views bound only for clicks (back and the six layout rows) have no activity field.
   */
  private View ivImageView;
  private View ivAddView;
  private View tvChartView;
  private View btnSubmitView;
  private View btnDeleteView;
  private View ivBackView;
  private View layoutAgeView;
  private View layoutCpdView;
  private View layoutCountryView;
  private View layoutNameView;
  private View layoutTimeView;
  private View layoutPlatView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public AdPromotionActivity_ViewBinding(AdPromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent, so a layout missing any of these views fails here
   * rather than later with a null field; the description string names the field or method for that
   * error.
   */
  public AdPromotionActivity_ViewBinding(final AdPromotionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    // Every listener calls the same target.onClick(v), so the activity tells clicks apart by the
    // passed view, for example by its id R.id.iv_image versus R.id.iv_add.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAddImage' and method 'onClick'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add, "field 'ivAddImage'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These are display-only views: they are found and type-checked, but get no listener and are
    // not kept by the binding.
    target.tvImageInfo = Utils.findRequiredViewAsType(source, R.id.tv_image_info, "field 'tvImageInfo'", TextView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvTypePrice = Utils.findRequiredViewAsType(source, R.id.tv_type_price, "field 'tvTypePrice'", TextView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    target.tvHeadLine = Utils.findRequiredViewAsType(source, R.id.tv_headline, "field 'tvHeadLine'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chart, "field 'tvChart' and method 'onClick'");
    // tv_chart is cast to ImageView; castView throws if the layout declares another type at that
    // id.
    target.tvChart = Utils.castView(view, R.id.tv_chart, "field 'tvChart'", ImageView.class);
    tvChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    target.tvPlat = Utils.findRequiredViewAsType(source, R.id.tv_plat_title, "field 'tvPlat'", TextView.class);
    // The checkbox is only bound; checking it triggers no callback from this class.
    target.goCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'goCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are needed only for their clicks, so the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_age, "method 'onClick'");
    layoutAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cpd, "method 'onClick'");
    layoutCpdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_country, "method 'onClick'");
    layoutCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_name, "method 'onClick'");
    layoutNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'onClick'");
    layoutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_plat, "method 'onClick'");
    layoutPlatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    AdPromotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view fields stops it from holding views after unbinding; code that
    // reads them afterwards gets null.
    target.ivImage = null;
    target.ivAddImage = null;
    target.tvImageInfo = null;
    target.tvTypeTitle = null;
    target.tvTypePrice = null;
    target.tvUserAge = null;
    target.tvHeadLine = null;
    target.tvCountry = null;
    target.tvChart = null;
    target.tvCalendar = null;
    target.tvPlat = null;
    target.goCheckbox = null;
    target.btnSubmit = null;
    target.btnDelete = null;

    // The listeners hold the activity, so removing them and dropping the views breaks that link
    // from the view tree back to it.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvChartView.setOnClickListener(null);
    tvChartView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutAgeView.setOnClickListener(null);
    layoutAgeView = null;
    layoutCpdView.setOnClickListener(null);
    layoutCpdView = null;
    layoutCountryView.setOnClickListener(null);
    layoutCountryView = null;
    layoutNameView.setOnClickListener(null);
    layoutNameView = null;
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    layoutPlatView.setOnClickListener(null);
    layoutPlatView = null;
  }
}
