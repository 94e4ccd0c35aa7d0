/*
 * Binds the views of a promotion list row into MyViewHolder's fields by resource id and clears
 * them again in unbind. ButterKnife.bind(this, view) in MyViewHolder runs this constructor. Each
 * lookup throws when the id is missing from the row or the view has another type, and the message
 * names the field. unbind nulls the target reference and then every field, and a second call
 * throws IllegalStateException.
 */
package com.belbenix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.CustomHScrollView;

public class PromotionListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PromotionListAdapter.MyViewHolder target;

  public PromotionListAdapter$MyViewHolder_ViewBinding(PromotionListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvAdName = Utils.findRequiredViewAsType(source, R.id.tv_ad_name, "field 'tvAdName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvImpressions = Utils.findRequiredViewAsType(source, R.id.tv_impressions, "field 'tvImpressions'", TextView.class);
    target.tvLikes = Utils.findRequiredViewAsType(source, R.id.tv_likes, "field 'tvLikes'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    // This is the row's horizontal scroller, which PromotionListAdapter hooks to the header's
    // scroller.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.h_scrollView, "field 'scrollView'", CustomHScrollView.class);
    target.containStatus = Utils.findRequiredViewAsType(source, R.id.containStatus, "field 'containStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PromotionListAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once instead of working on
    // an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvAdName = null;
    target.tvStatus = null;
    target.tvCost = null;
    target.tvImpressions = null;
    target.tvLikes = null;
    target.tvComments = null;
    target.scrollView = null;
    target.containStatus = null;
  }
}
