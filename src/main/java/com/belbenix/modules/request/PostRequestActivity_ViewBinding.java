/*
 * Connects PostRequestActivity's view fields to their layout ids and routes every clickable one to
 * the activity's single onClick(View). The constructor looks up thirteen field views and eight
 * click targets. Each click target is also kept in its own view field, so unbind can detach its
 * listener after the activity's fields are cleared. unbind nulls every field and listener and can
 * run only once.
 */
package com.belbenix.modules.request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.ScrollGridView;

public class PostRequestActivity_ViewBinding implements Unbinder {
  private PostRequestActivity target;

  /**
   * These viewXxx fields hold the click targets apart from the activity fields, because unbind
   * nulls the activity fields first, and layout_act has no activity field at all.
   */
  private View viewTvCancel;

  private View viewTvCategory;

  private View viewTvSubmit;

  private View viewContainerActList;

  private View viewTvTime;

  private View viewTvUnit;

  private View viewTvSync;

  private View viewLayoutAct;

  /**
   * For an activity, the whole decor view is the search root, so ids anywhere in the window are
   * found.
   */
  @UiThread
  public PostRequestActivity_ViewBinding(PostRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostRequestActivity_ViewBinding(final PostRequestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when tv_cancel is absent, and castView throws if it is not a
    // TextView; both messages name the field, so layout mismatches are easy to trace.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // All eight listeners call the same onClick(View), which has to switch on the view id to tell
    // them apart; the debouncing wrapper drops a rapid second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onClick'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    viewTvCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are looked up and cast in one step.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    // gvImage must be the app's ScrollGridView, or the cast throws.
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", ScrollGridView.class);
    // The field named layoutAct is bound to the id container_act_list, not to layout_act.
    view = Utils.findRequiredView(source, R.id.container_act_list, "field 'layoutAct' and method 'onClick'");
    target.layoutAct = Utils.castView(view, R.id.container_act_list, "field 'layoutAct'", LinearLayout.class);
    viewContainerActList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLogo1 = Utils.findRequiredViewAsType(source, R.id.iv_logo_1, "field 'ivLogo1'", ImageView.class);
    target.ivLogo2 = Utils.findRequiredViewAsType(source, R.id.iv_logo_2, "field 'ivLogo2'", ImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtQuantity = Utils.findRequiredViewAsType(source, R.id.edt_quantity, "field 'edtQuantity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onClick'");
    target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    viewTvUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sync, "field 'tvSync' and method 'onClick'");
    target.tvSync = Utils.castView(view, R.id.tv_sync, "field 'tvSync'", TextView.class);
    viewTvSync = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_act gets only a click listener and no activity field, so viewLayoutAct is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.layout_act, "method 'onClick'");
    viewLayoutAct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostRequestActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are nulled, so the activity no longer holds its views after unbinding.
    target.tvCancel = null;
    target.tvCategory = null;
    target.tvSubmit = null;
    target.edtContent = null;
    target.gvImage = null;
    target.layoutAct = null;
    target.ivLogo1 = null;
    target.ivLogo2 = null;
    target.edtName = null;
    target.edtQuantity = null;
    target.tvTime = null;
    target.tvUnit = null;
    target.tvSync = null;

    // Listeners are removed through the saved views because the activity fields above are already
    // null.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvCategory.setOnClickListener(null);
    viewTvCategory = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewContainerActList.setOnClickListener(null);
    viewContainerActList = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvUnit.setOnClickListener(null);
    viewTvUnit = null;
    viewTvSync.setOnClickListener(null);
    viewTvSync = null;
    viewLayoutAct.setOnClickListener(null);
    viewLayoutAct = null;
  }
}
