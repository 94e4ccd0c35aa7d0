/*
 * Connects MySettingActivity's fields and clicks to its layout, as ButterKnife.bind does when the
 * activity calls it. The constructor looks up each id in the given root, casts the view to the
 * field's type and stores it on the activity. Clickable rows get a debouncing listener that
 * forwards to the activity's onClick, and each of these views is also kept here. unbind reverses
 * this by nulling the activity fields and removing every listener, and it can be called only once.
 */
package com.belbenix.modules.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class MySettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  private MySettingActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners even after the activity's
   * own fields are nulled.
   */
  private View viewLayoutContact;

  private View viewLayoutClear;

  private View viewLayoutUpdate;

  private View viewBtnSignOut;

  private View viewLayoutShareWx;

  private View viewLayoutAccountCancel;

  private View viewLayoutNotify;

  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // Binds against the window's decor view, so the ids are searched across the whole inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so the layout must
    // contain each of these ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.testTv = Utils.findRequiredViewAsType(source, R.id.test_tv, "field 'testTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_contact, "field 'layoutContact' and method 'onClick'");
    target.layoutContact = Utils.castView(view, R.id.layout_contact, "field 'layoutContact'", RelativeLayout.class);
    viewLayoutContact = view;
    // Every bound row forwards to the same target.onClick, which separates the rows by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear, "field 'layoutClear' and method 'onClick'");
    target.layoutClear = Utils.castView(view, R.id.layout_clear, "field 'layoutClear'", RelativeLayout.class);
    viewLayoutClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_update, "field 'layoutUpdate' and method 'onClick'");
    target.layoutUpdate = Utils.castView(view, R.id.layout_update, "field 'layoutUpdate'", RelativeLayout.class);
    viewLayoutUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "field 'btnSignOut' and method 'onClick'");
    target.btnSignOut = Utils.castView(view, R.id.btn_sign_out, "field 'btnSignOut'", Button.class);
    viewBtnSignOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_share_wx, "field 'layoutShareWx' and method 'onClick'");
    target.layoutShareWx = Utils.castView(view, R.id.layout_share_wx, "field 'layoutShareWx'", RelativeLayout.class);
    viewLayoutShareWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account_cancel, "field 'layoutAccountCancel' and method 'onClick'");
    target.layoutAccountCancel = Utils.castView(view, R.id.layout_account_cancel, "field 'layoutAccountCancel'", RelativeLayout.class);
    viewLayoutAccountCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layout_notify is bound only for its click; the activity keeps no field for it, yet its taps
    // feed the hidden tap counter.
    view = Utils.findRequiredView(source, R.id.layout_notify, "method 'onClick'");
    viewLayoutNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MySettingActivity target = this.target;
    // Nulling target before anything else makes a repeat call fail here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.testTv = null;
    target.layoutContact = null;
    target.layoutClear = null;
    target.layoutUpdate = null;
    target.btnSignOut = null;
    target.tvCacheSize = null;
    target.tvVersion = null;
    target.ivRight = null;
    target.layoutShareWx = null;
    target.layoutAccountCancel = null;

    // Detaching the listeners means the views no longer hold the forwarding callbacks that
    // reference the activity.
    viewLayoutContact.setOnClickListener(null);
    viewLayoutContact = null;
    viewLayoutClear.setOnClickListener(null);
    viewLayoutClear = null;
    viewLayoutUpdate.setOnClickListener(null);
    viewLayoutUpdate = null;
    viewBtnSignOut.setOnClickListener(null);
    viewBtnSignOut = null;
    viewLayoutShareWx.setOnClickListener(null);
    viewLayoutShareWx = null;
    viewLayoutAccountCancel.setOnClickListener(null);
    viewLayoutAccountCancel = null;
    viewLayoutNotify.setOnClickListener(null);
    viewLayoutNotify = null;
  }
}
