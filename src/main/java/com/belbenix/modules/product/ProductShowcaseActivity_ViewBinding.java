/*
 * Binds a ProductShowcaseActivity's title bar and showcase list to views found under a root view,
 * and routes taps on the contact and chat buttons to the activity's onClick. The constructor fills
 * the activity's fields and keeps both button views, so that unbind can later detach their
 * listeners and null every reference. unbind may run only once.
 */
package com.belbenix.modules.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class ProductShowcaseActivity_ViewBinding implements Unbinder {
  private ProductShowcaseActivity target;

  private View viewBtnContact;

  private View viewBtnChat;

  public ProductShowcaseActivity_ViewBinding(ProductShowcaseActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProductShowcaseActivity_ViewBinding(final ProductShowcaseActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.lvShowcase = Utils.findRequiredViewAsType(source, R.id.lv_showcase, "field 'lvShowcase'", IRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_contact, "method 'onClick'");
    viewBtnContact = view;
    // Both buttons call the same onClick, which has to tell them apart by view id.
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
  }

  @Override
  public void unbind() {
    ProductShowcaseActivity target = this.target;
    // The target doubles as the "still bound" flag; without this check a second call would go on
    // to call setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.lvShowcase = null;

    viewBtnContact.setOnClickListener(null);
    viewBtnContact = null;
    viewBtnChat.setOnClickListener(null);
    viewBtnChat = null;
  }
}
