/*
 * Connects MainActivity to its layout. The constructor finds each required view under a root view,
 * stores it in the activity's fields, and attaches click listeners to the four tab views and the
 * add view. Tab clicks go to tabItemClick and the add view goes to onClick, each through a
 * debouncing listener. unbind reverses this by nulling the activity fields and detaching the
 * listeners, and it may run only once per instance.
 */
package com.belbenix.modules.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.ControlScrollViewPager;
import com.belbenix.widget.TitleBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Private copies of the clickable views, kept so unbind can still detach their listeners after
   * it has already nulled the matching activity fields.
   */
  private View tabHomeView;
  private View tabCartView;
  private View tabMessageView;
  private View tabMyView;
  private View ivAddView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be in place
    // before binding or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // The findRequired calls throw IllegalStateException, quoting the description string, when the
    // id is absent or the view has the wrong type. A layout that lacks any of these views
    // therefore fails here instead of leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.contentPager, "field 'mViewPager'", ControlScrollViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'tabItemClick'");
    target.tabHome = Utils.castView(view, R.id.tab_home, "field 'tabHome'", TextView.class);
    tabHomeView = view;
    // The debouncing listener drops rapid repeat clicks. All four tabs share tabItemClick, which
    // receives the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_cart, "field 'tabCart' and method 'tabItemClick'");
    target.tabCart = Utils.castView(view, R.id.tab_cart, "field 'tabCart'", TextView.class);
    tabCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_message, "field 'tabMessage' and method 'tabItemClick'");
    target.tabMessage = Utils.castView(view, R.id.tab_message, "field 'tabMessage'", TextView.class);
    tabMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_my, "field 'tabMy' and method 'tabItemClick'");
    target.tabMy = Utils.castView(view, R.id.tab_my, "field 'tabMy'", TextView.class);
    tabMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabItemClick(p0);
      }
    });
    // ivAdd is cast to TextView and sends its clicks to onClick rather than tabItemClick.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", TextView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCartSize = Utils.findRequiredViewAsType(source, R.id.tv_cart_size, "field 'tvCartSize'", TextView.class);
    target.tvMsgSize = Utils.findRequiredViewAsType(source, R.id.tv_message_size, "field 'tvMsgSize'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mViewPager = null;
    target.tabHome = null;
    target.tabCart = null;
    target.tabMessage = null;
    target.tabMy = null;
    target.ivAdd = null;
    target.tvCartSize = null;
    target.tvMsgSize = null;
    target.rlRoot = null;

    // Listeners are removed through the saved views because the target fields above are already
    // null. This also drops each listener's captured reference to the activity.
    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabCartView.setOnClickListener(null);
    tabCartView = null;
    tabMessageView.setOnClickListener(null);
    tabMessageView = null;
    tabMyView.setOnClickListener(null);
    tabMyView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
