/*
 * Binds the views of a HomeFragmentOld layout to that fragment's fields and wires taps on eight of
 * them to the fragment's click handlers. The constructor finds every view in source by id and
 * type-checks it before assigning it to the target. For each clickable view it also keeps the view
 * in its own field and installs a debouncing listener. unbind undoes the binding exactly once: it
 * clears the fragment's fields first and then removes the listeners through the views kept here.
 * It must follow construction and must not be repeated.
 */
package com.belbenix.modules.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.ListViewForScrollView;
import com.belbenix.widget.Marquee.MarqueeView;
import com.belbenix.widget.MyFreshScrollview;
import com.belbenix.widget.RefreshScrollviewLayout;
import com.belbenix.widget.ScrollGridView;
import com.youth.banner.Banner;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class HomeFragmentOld_ViewBinding implements Unbinder {
  /**
   * Bound fragment. It is nulled on unbind, so a null here means the bindings are already cleared.
   */
  private HomeFragmentOld target;

  /**
   * These copies of the clickable views survive the clearing of the fragment's fields in unbind
   * and are what allow the listeners to be detached afterwards.
   */
  private View ivAdPic1View;
  private View ivAdPic2View;
  private View ivAdPic3View;
  private View ivAdPic4View;
  private View tabNewsView;
  private View tabRealView;
  private View btnRetryView;
  private View fabView;

  public HomeFragmentOld_ViewBinding(final HomeFragmentOld target, View source) {
    this.target = target;

    View view;
    // Both lists are bound as ListViewForScrollView and the banner as Banner. A view with one of
    // these ids but another class makes findRequiredViewAsType throw, naming the field in the
    // message.
    target.lv_info = Utils.findRequiredViewAsType(source, R.id.lv_news_feed, "field 'lv_info'", ListViewForScrollView.class);
    target.lvRealTime = Utils.findRequiredViewAsType(source, R.id.lv_real_time, "field 'lvRealTime'", ListViewForScrollView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mBanner'", Banner.class);
    target.gvMenu = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gvMenu'", ScrollGridView.class);
    target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", MarqueeView.class);
    // findRequiredView returns the view uncast so it can be stored for the field and for listener
    // removal. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_ad_pic_1, "field 'ivAdPic1' and method 'onClick'");
    target.ivAdPic1 = Utils.castView(view, R.id.iv_ad_pic_1, "field 'ivAdPic1'", ImageView.class);
    ivAdPic1View = view;
    // The listener captures target. A click that comes while the shared debounce block is set is
    // ignored, and otherwise onClick receives the tapped view so the handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_pic_2, "field 'ivAdPic2' and method 'onClick'");
    target.ivAdPic2 = Utils.castView(view, R.id.iv_ad_pic_2, "field 'ivAdPic2'", ImageView.class);
    ivAdPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_pic_3, "field 'ivAdPic3' and method 'onClick'");
    target.ivAdPic3 = Utils.castView(view, R.id.iv_ad_pic_3, "field 'ivAdPic3'", ImageView.class);
    ivAdPic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_pic_4, "field 'ivAdPic4' and method 'onClick'");
    target.ivAdPic4 = Utils.castView(view, R.id.iv_ad_pic_4, "field 'ivAdPic4'", ImageView.class);
    ivAdPic4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    // The two linr fields are taken as plain views without a type check.
    target.linrNews = Utils.findRequiredView(source, R.id.linr_news, "field 'linrNews'");
    view = Utils.findRequiredView(source, R.id.tab_news, "field 'tabNews' and method 'onClick'");
    target.tabNews = Utils.castView(view, R.id.tab_news, "field 'tabNews'", RelativeLayout.class);
    tabNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvReal = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tvReal'", TextView.class);
    target.linrReal = Utils.findRequiredView(source, R.id.linr_real, "field 'linrReal'");
    view = Utils.findRequiredView(source, R.id.tab_real, "field 'tabReal' and method 'onClick'");
    target.tabReal = Utils.castView(view, R.id.tab_real, "field 'tabReal'", RelativeLayout.class);
    tabRealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshScrollviewLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.layoutNoNet = Utils.findRequiredViewAsType(source, R.id.layout_no_net, "field 'layoutNoNet'", RelativeLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", MyFreshScrollview.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageButton.class);
    fabView = view;
    // The fab routes to onClick with no argument, a different overload from the one the other
    // seven clickable views call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerLayout.class);
    target.contentInfoLayout = Utils.findRequiredViewAsType(source, R.id.content_info, "field 'contentInfoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local and nulling it before clearing means an accidental second
    // unbind throws IllegalStateException rather than running the clearing again.
    HomeFragmentOld target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references lets the released layout be collected even if the
    // fragment object lives on.
    target.lv_info = null;
    target.lvRealTime = null;
    target.mBanner = null;
    target.gvMenu = null;
    target.marquee = null;
    target.ivAdPic1 = null;
    target.ivAdPic2 = null;
    target.ivAdPic3 = null;
    target.ivAdPic4 = null;
    target.tvNews = null;
    target.linrNews = null;
    target.tabNews = null;
    target.tvReal = null;
    target.linrReal = null;
    target.tabReal = null;
    target.mRefreshLayout = null;
    target.container = null;
    target.layoutNoNet = null;
    target.contentLayout = null;
    target.tvContent = null;
    target.btnRetry = null;
    target.fab = null;
    target.shimmerLayout = null;
    target.contentInfoLayout = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listener holds the fragment and would keep it reachable from the view.
    ivAdPic1View.setOnClickListener(null);
    ivAdPic1View = null;
    ivAdPic2View.setOnClickListener(null);
    ivAdPic2View = null;
    ivAdPic3View.setOnClickListener(null);
    ivAdPic3View = null;
    ivAdPic4View.setOnClickListener(null);
    ivAdPic4View = null;
    tabNewsView.setOnClickListener(null);
    tabNewsView = null;
    tabRealView.setOnClickListener(null);
    tabRealView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
