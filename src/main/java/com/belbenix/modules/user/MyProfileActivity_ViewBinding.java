/*
 * Wires MyProfileActivity's view fields to the layout views found by id under a root view. Clicks
 * on both avatar views are routed into the activity's onClick through DebouncingOnClickListener.
 * unbind reverses this by nulling the fields and detaching the listeners, and it can run only once
 * per binding.
 */
package com.belbenix.modules.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.CircleTextImageView;
import com.belbenix.widget.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyProfileActivity_ViewBinding implements Unbinder {
  private MyProfileActivity target;

  private View ivHeadView;
  private View ivUserHeadView;

  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_user, "field 'ivHead'", CircleTextImageView.class);
    // The raw view is kept so unbind can remove its click listener later.
    ivHeadView = view;
    // Both avatar ids share one target method; onClick tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onClick'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    ivUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    MyProfileActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivHead = null;
    target.ivUserHead = null;
    target.tvUsername = null;
    target.tvCompany = null;
    target.tvCountry = null;
    target.tvPhone = null;
    target.tvEmail = null;

    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
  }
}
