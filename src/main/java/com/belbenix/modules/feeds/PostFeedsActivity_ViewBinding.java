/*
 * Butter Knife binding for PostFeedsActivity. The constructors find the image grid, the post
 * button and the submit text in the given view, defaulting to the window's decor view, and assign
 * them to the activity's fields, failing if a view is missing or of the wrong type. unbind clears
 * those fields and may be called only once.
 */
package com.belbenix.modules.feeds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.ScrollGridView;

public class PostFeedsActivity_ViewBinding implements Unbinder {
  private PostFeedsActivity target;

  public PostFeedsActivity_ViewBinding(PostFeedsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostFeedsActivity_ViewBinding(PostFeedsActivity target, View source) {
    this.target = target;

    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", ScrollGridView.class);
    target.btnPost = Utils.findRequiredViewAsType(source, R.id.btn_post, "field 'btnPost'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    PostFeedsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvImage = null;
    target.btnPost = null;
    target.tvSubmit = null;
  }
}
