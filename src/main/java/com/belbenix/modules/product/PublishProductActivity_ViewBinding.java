/*
 * Binds the publish-product form of a PublishProductActivity: name and tag inputs, the tag view,
 * the image grid, three price modes (ladder, base, negotiable) with their tabs, checkboxes and
 * inputs, and the category and payment rows. Eleven views get a click listener that calls the
 * activity's single onClick, so that method must tell them apart by id. Each of these views is
 * kept in a private field so unbind can detach it. Some views are both an activity field and a
 * click source; others are only click sources and never reach the activity. unbind clears the
 * fields and the listeners, and may run only once.
 */
package com.belbenix.modules.product;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.tagview.TagView;
import com.belbenix.R;
import com.belbenix.widget.ListViewForScrollView;
import com.belbenix.widget.ScrollGridView;

public class PublishProductActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks the bindings as cleared.
   */
  private PublishProductActivity target;

  /**
   * Each of these fields holds a view that got a click listener. Keeping them here lets unbind
   * remove the listener even from views the activity has no field for, such as the submit and
   * cancel buttons.
   */
  private View viewTvLadderPrice;

  private View viewTvBasePrice;

  private View viewTvNegotiable;

  private View viewContainerBasePrice;

  private View viewContainerNegotiable;

  private View viewTvSubmit;

  private View viewIvCancel;

  private View viewTvAdd;

  private View viewIvAdd;

  private View viewCategoryContainer;

  private View viewPaymentContainer;

  public PublishProductActivity_ViewBinding(PublishProductActivity target) {
    // Without an explicit root, views are searched for under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PublishProductActivity_ViewBinding(final PublishProductActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up under source and casts the result. The quoted
    // description is used only in the error thrown when the view is missing or has the wrong type.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", TagView.class);
    target.edtTag = Utils.findRequiredViewAsType(source, R.id.edt_tag, "field 'edtTag'", EditText.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", ScrollGridView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast with
    // castView, so the field and the listener share the same view object.
    view = Utils.findRequiredView(source, R.id.tv_ladder_price, "field 'tvLadderPrice' and method 'onClick'");
    target.tvLadderPrice = Utils.castView(view, R.id.tv_ladder_price, "field 'tvLadderPrice'", TextView.class);
    viewTvLadderPrice = view;
    // A tap here reaches onClick with this view, so the activity sees the ladder-price label's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_base_price, "field 'tvBasePrice' and method 'onClick'");
    target.tvBasePrice = Utils.castView(view, R.id.tv_base_price, "field 'tvBasePrice'", TextView.class);
    viewTvBasePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negotiable, "field 'tvNegotiable' and method 'onClick'");
    target.tvNegotiable = Utils.castView(view, R.id.tv_negotiable, "field 'tvNegotiable'", TextView.class);
    viewTvNegotiable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ladder-price container is bound only as a field. Unlike the base and negotiable
    // containers below, it gets no click listener.
    target.containerLadderPrice = Utils.findRequiredViewAsType(source, R.id.container_ladder_price, "field 'containerLadderPrice'", LinearLayout.class);
    // Both the base-price label above and this container call onClick, each with its own id. The
    // activity's switch has to cover both ids to react to either one.
    view = Utils.findRequiredView(source, R.id.container_base_price, "field 'containerBasePrice' and method 'onClick'");
    target.containerBasePrice = Utils.castView(view, R.id.container_base_price, "field 'containerBasePrice'", LinearLayout.class);
    viewContainerBasePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_negotiable, "field 'containerNegotiable' and method 'onClick'");
    target.containerNegotiable = Utils.castView(view, R.id.container_negotiable, "field 'containerNegotiable'", LinearLayout.class);
    viewContainerNegotiable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ladder list and each mode's checkbox and tab container are bound as plain fields. No
    // listener is attached to the checkboxes here.
    target.lvLadderPrice = Utils.findRequiredViewAsType(source, R.id.lv_ladder_price, "field 'lvLadderPrice'", ListViewForScrollView.class);
    target.checkboxLadder = Utils.findRequiredViewAsType(source, R.id.checkbox_ladder, "field 'checkboxLadder'", CheckBox.class);
    target.containerLadderTab = Utils.findRequiredViewAsType(source, R.id.container_ladder_tab, "field 'containerLadderTab'", LinearLayout.class);
    target.checkboxBase = Utils.findRequiredViewAsType(source, R.id.checkbox_base, "field 'checkboxBase'", CheckBox.class);
    target.containerBaseTab = Utils.findRequiredViewAsType(source, R.id.container_base_tab, "field 'containerBaseTab'", LinearLayout.class);
    target.checkboxNegotiable = Utils.findRequiredViewAsType(source, R.id.checkbox_negotiable, "field 'checkboxNegotiable'", CheckBox.class);
    target.containerNegotiableTab = Utils.findRequiredViewAsType(source, R.id.container_negotiable_tab, "field 'containerNegotiableTab'", LinearLayout.class);
    // These are looked up as TextView, so the layout may place an EditText or any other TextView
    // subclass at these ids, even where the field name starts with edt.
    target.edt_base_price = Utils.findRequiredViewAsType(source, R.id.edt_base_price, "field 'edt_base_price'", TextView.class);
    target.edt_base_price2 = Utils.findRequiredViewAsType(source, R.id.edt_base_price2, "field 'edt_base_price2'", TextView.class);
    target.edt_base_min_order = Utils.findRequiredViewAsType(source, R.id.edt_base_min_order, "field 'edt_base_min_order'", TextView.class);
    target.tv_base_vial = Utils.findRequiredViewAsType(source, R.id.tv_base_vial, "field 'tv_base_vial'", TextView.class);
    target.edt_negotiable_min_order = Utils.findRequiredViewAsType(source, R.id.edt_negotiable_min_order, "field 'edt_negotiable_min_order'", TextView.class);
    target.tv_negotiable_vial = Utils.findRequiredViewAsType(source, R.id.tv_negotiable_vial, "field 'tv_negotiable_vial'", TextView.class);
    // From here on the views are click sources only. The activity gets no field for them, and the
    // private fields are the only references kept.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    viewIvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The category and payment rows are click targets here, while their matching text views,
    // tvCategory and tvPayment, were bound as plain fields above.
    view = Utils.findRequiredView(source, R.id.category_container, "method 'onClick'");
    viewCategoryContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_container, "method 'onClick'");
    viewPaymentContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishProductActivity target = this.target;
    // A second unbind throws here instead of running into view fields that have already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields sees null rather than views from
    // the old layout.
    target.edtName = null;
    target.tagGroup = null;
    target.edtTag = null;
    target.gvImage = null;
    target.tvPayment = null;
    target.tvCategory = null;
    target.tvLadderPrice = null;
    target.tvBasePrice = null;
    target.tvNegotiable = null;
    target.containerLadderPrice = null;
    target.containerBasePrice = null;
    target.containerNegotiable = null;
    target.lvLadderPrice = null;
    target.checkboxLadder = null;
    target.containerLadderTab = null;
    target.checkboxBase = null;
    target.containerBaseTab = null;
    target.checkboxNegotiable = null;
    target.containerNegotiableTab = null;
    target.edt_base_price = null;
    target.edt_base_price2 = null;
    target.edt_base_min_order = null;
    target.tv_base_vial = null;
    target.edt_negotiable_min_order = null;
    target.tv_negotiable_vial = null;

    // Removing each listener breaks the link from the view back to its anonymous listener, which
    // holds the activity through the final target parameter.
    viewTvLadderPrice.setOnClickListener(null);
    viewTvLadderPrice = null;
    viewTvBasePrice.setOnClickListener(null);
    viewTvBasePrice = null;
    viewTvNegotiable.setOnClickListener(null);
    viewTvNegotiable = null;
    viewContainerBasePrice.setOnClickListener(null);
    viewContainerBasePrice = null;
    viewContainerNegotiable.setOnClickListener(null);
    viewContainerNegotiable = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewCategoryContainer.setOnClickListener(null);
    viewCategoryContainer = null;
    viewPaymentContainer.setOnClickListener(null);
    viewPaymentContainer = null;
  }
}
