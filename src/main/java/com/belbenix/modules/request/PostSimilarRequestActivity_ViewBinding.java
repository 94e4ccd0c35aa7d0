/*
 * Wires PostSimilarRequestActivity's view fields to views found by id and sends taps on six text
 * views to the activity's onClick(View). Every lookup is required, so the constructor must run
 * after the activity's layout is inflated. unbind() nulls the activity's fields and detaches the
 * six saved listeners, and it may be called only once.
 */
package com.belbenix.modules.request;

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

public class PostSimilarRequestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); once it is cleared, a second unbind() throws.
   */
  private PostSimilarRequestActivity target;

  /**
   * Kept only so unbind() can detach the submit listener; the other View fields below do the same
   * for their own views.
   */
  private View viewTvSubmit;

  private View viewTvTime;

  private View viewTvCategory;

  private View viewTvUnit;

  private View viewTvCancel;

  private View viewTvSync;

  /**
   * Searches from the window's decor view, so setContentView must already have run or the required
   * lookups fail.
   */
  public PostSimilarRequestActivity_ViewBinding(PostSimilarRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostSimilarRequestActivity_ViewBinding(final PostSimilarRequestActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent from source; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // ButterKnife's debouncing listener ignores a repeated tap that arrives before the previous
    // one has been handled. Every clickable view forwards the tapped View to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The text inputs get no listener, so no View is saved for them for unbind().
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtQuantity = Utils.findRequiredViewAsType(source, R.id.edt_quantity, "field 'edtQuantity'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onClick'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    viewTvCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onClick'");
    target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    viewTvUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // gvImage is bound only as a field, and no click handling is attached here.
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", ScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_sync, "field 'tvSync' and method 'onClick'");
    target.tvSync = Utils.castView(view, R.id.tv_sync, "field 'tvSync'", TextView.class);
    viewTvSync = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivLogo1 = Utils.findRequiredViewAsType(source, R.id.iv_logo1, "field 'ivLogo1'", ImageView.class);
    target.ivLogo2 = Utils.findRequiredViewAsType(source, R.id.iv_logo2, "field 'ivLogo2'", ImageView.class);
    target.layoutAct = Utils.findRequiredViewAsType(source, R.id.layout_act, "field 'layoutAct'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the activity's fields can still be
    // nulled below.
    PostSimilarRequestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.edtName = null;
    target.edtQuantity = null;
    target.edtContent = null;
    target.tvTime = null;
    target.tvCategory = null;
    target.tvUnit = null;
    target.tvCancel = null;
    target.gvImage = null;
    target.tvSync = null;
    target.ivLogo1 = null;
    target.ivLogo2 = null;
    target.layoutAct = null;

    // Listeners are removed through the saved views because the target fields were just nulled;
    // this also drops the anonymous listeners that hold the activity.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvCategory.setOnClickListener(null);
    viewTvCategory = null;
    viewTvUnit.setOnClickListener(null);
    viewTvUnit = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSync.setOnClickListener(null);
    viewTvSync = null;
  }
}
