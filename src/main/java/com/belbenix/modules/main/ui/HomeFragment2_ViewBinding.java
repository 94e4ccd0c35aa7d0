/*
 * Binds the views of a HomeFragment2 layout to that fragment's fields and sends taps on eight of
 * them to the fragment's click handlers. The constructor looks up each view in source by resource
 * id and checks its type before storing it on the target. For clickable views it also keeps the
 * view here, so the listener can be removed later. unbind reverses all of this once: it nulls
 * every bound field on the fragment, then detaches each listener. The constructor must run first,
 * and unbind may be called only once per instance.
 */
package com.belbenix.modules.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.R;
import com.belbenix.widget.Carousel;
import com.belbenix.widget.Marquee.MarqueeView;
import com.belbenix.widget.MyFreshScrollview;
import com.belbenix.widget.RefreshScrollviewLayout;
import com.belbenix.widget.ScrollGridView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class HomeFragment2_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private HomeFragment2 target;

  /**
   * Clickable views are kept apart from the fragment's fields because unbind nulls those fields
   * first and still needs these references to clear the listeners.
   */
  private View ivAdPic1View;
  private View ivAdPic2View;
  private View ivAdPic3View;
  private View ivAdPic4View;
  private View tabNewsView;
  private View tabRealView;
  private View btnRetryView;
  private View fabView;

  public HomeFragment2_ViewBinding(final HomeFragment2 target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the field if the id is missing
    // from source or the view is not of the given class. A layout change that drops or retypes a
    // view therefore fails here at bind time rather than later at use.
    target.lv_info = Utils.findRequiredViewAsType(source, R.id.lv_news_feed, "field 'lv_info'", IRecyclerView.class);
    target.lvRealTime = Utils.findRequiredViewAsType(source, R.id.lv_real_time, "field 'lvRealTime'", ListView.class);
    target.carousel = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'carousel'", Carousel.class);
    target.gvMenu = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gvMenu'", ScrollGridView.class);
    target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", MarqueeView.class);
    // Clickable views are fetched untyped first, so the same View can be cast into the fragment
    // field and also given a listener. The description names the method as well, so a missing
    // view's error mentions both.
    view = Utils.findRequiredView(source, R.id.iv_ad_pic_1, "field 'ivAdPic1' and method 'onClick'");
    target.ivAdPic1 = Utils.castView(view, R.id.iv_ad_pic_1, "field 'ivAdPic1'", ImageView.class);
    ivAdPic1View = view;
    // The debouncing listener drops further clicks until the main thread has run the re-enable
    // task it posts after handling one. The block is shared by every such listener, so a
    // near-simultaneous tap on another bound view is dropped too. The clicked view is passed so
    // one handler can tell which view fired.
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
    // linrNews and linrReal are bound without a class check, so any view with that id is accepted.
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
    // Unlike every other clickable view here, the fab calls the no-argument onClick overload, so
    // its handler never receives the view.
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
    // Copying to a local lets the field be cleared before the work below. A second call then finds
    // null and throws instead of touching released views.
    HomeFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from keeping the destroyed view
    // hierarchy reachable after unbinding.
    target.lv_info = null;
    target.lvRealTime = null;
    target.carousel = null;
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

    // Removing each listener drops the anonymous class that captured the fragment, so the views
    // stop referencing it. The stored view is then cleared as well.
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
