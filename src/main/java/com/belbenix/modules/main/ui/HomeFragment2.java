/*
 * Builds the home screen from a banner carousel, a menu grid, four ad images and two tabbed lists:
 * a news feed and a real-time activity list. After a network check, initData wires the views and
 * asks the presenter for easy-source data. That callback requests the first feed page, the feeds
 * callback then requests the first real-time page, and the real-time response hides the shimmer
 * placeholder and shows the content. Pull-down refresh and load-more share one refresh layout, so
 * isFeeds, the page counters and the two has-more flags decide which list a load-more extends and
 * whether loading stays enabled. Feed items can be long-clicked and then added to the inquiry
 * cart, either stored locally or sent through the presenter depending on login state.
 */
package com.belbenix.modules.main.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.MainAdapter;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.app.DataControl;
import com.belbenix.base.BaseMvpFragment;
import com.belbenix.bean.BannerBean;
import com.belbenix.bean.EasySourceResult;
import com.belbenix.bean.FeedsResult;
import com.belbenix.bean.InfomationData;
import com.belbenix.bean.InquiryCartBean;
import com.belbenix.bean.MarqueeBean;
import com.belbenix.bean.MenuBean;
import com.belbenix.bean.RealTimeBean;
import com.belbenix.bean.RealTimeDataResult;
import com.belbenix.db.DBUtils;
import com.belbenix.event.DduEvent;
import com.belbenix.modules.agency.AgencyActivity;
import com.belbenix.modules.main.presenter.HomePresenterImpl;
import com.belbenix.modules.main.view.HomeView;
import com.belbenix.modules.product.ProductDirectoryActivity;
import com.belbenix.modules.product.SupplierDirectoryActivity;
import com.belbenix.modules.search.SearchResultActivity;
import com.belbenix.modules.user.RequestDetailActivity;
import com.belbenix.modules.webview.CustomWebView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.NetUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.util.UmengEventUtils;
import com.belbenix.widget.Carousel;
import com.belbenix.widget.FullyGridLayoutManager;
import com.belbenix.widget.Marquee.MarqueeFactory;
import com.belbenix.widget.Marquee.MarqueeView;
import com.belbenix.widget.MessageMF;
import com.belbenix.widget.MyFreshScrollview;
import com.belbenix.widget.RefreshScrollviewLayout;
import com.belbenix.widget.ScrollGridView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.callback.SaveCallback;

/**
 * Serves as the HomeView the presenter calls back into, and as the listener for pull-down refresh,
 * load-more, grid and list item clicks, and the feed adapter's click and long-click events.
 */
public class HomeFragment2 extends BaseMvpFragment<HomeView, HomePresenterImpl> implements HomeView,
        RefreshScrollviewLayout.OnLoadListener, AdapterView.OnItemClickListener , SwipeRefreshLayout.OnRefreshListener,MainAdapter.onItemClickListenr ,MainAdapter.onItemLongClickListenr{




    @Bind(R.id.home_banner)
    Carousel carousel;
    @Bind(R.id.marquee)
    MarqueeView marquee;
    @Bind(R.id.gv_menu)
    ScrollGridView gvMenu;
    @Bind(R.id.container)
    LinearLayout container;
    @Bind(R.id.content_layout)
    MyFreshScrollview contentLayout;
    /**
     * Feed list whose rows come from data through mAdapter; the feed click handlers index data by
     * the position this list reports.
     */
    @Bind(R.id.lv_news_feed)
    IRecyclerView lv_info;

    /**
     * The single refresh/load-more container for both tabs; its load-more switch is set from
     * whichever has-more flag fits the active tab.
     */
    @Bind(R.id.refresh_layout)
    RefreshScrollviewLayout mRefreshLayout;

    /**
     * Shown in place of the refresh layout when no network is found at start or on retry.
     */
    @Bind(R.id.layout_no_net)
    RelativeLayout layoutNoNet;

    @Bind(R.id.lv_real_time)
    ListView lvRealTime;

    @Bind(R.id.tab_news)
    RelativeLayout tabNews;
    @Bind(R.id.tab_real)
    RelativeLayout tabReal;

    @Bind(R.id.tv_news)

    TextView tvNews;
    @Bind(R.id.tv_real)
    TextView tvReal;

    @Bind(R.id.linr_news)
    View linrNews;
    @Bind(R.id.linr_real)
    View linrReal;

    /**
     * Placeholder animation that runs from initData until a real-time response arrives.
     */
    @Bind(R.id.shimmer_layout)
    ShimmerLayout shimmerLayout;

    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.btn_retry)
    Button btnRetry;

    /**
     * Made visible in onGetRealTimeData, when the shimmer is hidden.
     */
    @Bind(R.id.content_info)
    LinearLayout contentInfoLayout;
    //Ad
    @Bind(R.id.iv_ad_pic_1)
    ImageView ivAdPic1;
    @Bind(R.id.iv_ad_pic_2)
    ImageView ivAdPic2;
    @Bind(R.id.iv_ad_pic_3)
    ImageView ivAdPic3;
    @Bind(R.id.iv_ad_pic_4)
    ImageView ivAdPic4;

    /**
     * Shown when a load-more starts and hidden on pull-down refresh; clicking it scrolls
     * contentLayout back to the top.
     */
    @Bind(R.id.fab)
    ImageButton fab;

    private MainAdapter mAdapter;
    private QuickAdapter<RealTimeBean> mRealAdapter;
    /**
     * Backing list handed to MainAdapter; onRefresh clears it and feed responses append to it, and
     * item clicks read it by position, so it must stay in step with what the feed list shows.
     */
    private List<InfomationData> data = new ArrayList<>();
    /**
     * Always empty here; it only seeds mRealAdapter, which then receives rows through addAll.
     */
    private List<RealTimeBean> realData = new ArrayList<>();
    /**
     * String paging arguments for the easy-source request, fixed by getEasySource to version "0",
     * page "1", size "20".
     */
    private String v;
    private String page;
    private String pn;
    /**
     * True while the news tab is active; onLoad uses it to pick which list to page, and
     * onGetRealTimeData uses it to pick which has-more flag controls loading.
     */
    private boolean isFeeds;

    //调用Feeds接口参数
    private int v_feed;
    /**
     * Starts at 1 and rises by one per feed load-more; onGetFeedsData treats page 1 as a first
     * load.
     */
    private int page_feed;
    /**
     * Feed page size of 10; a response with at least this many items counts as having another
     * page.
     */
    private int pn_feed;

    //调用RealTime接口参数
    private int v_real;
    /**
     * Real-time page number, reset to 1 by getRealTimeData and onRefresh and raised by onLoad
     * while the real-time tab is active.
     */
    private int page_real;
    private int pn_real;

    /**
     * Whether the last feeds response was a full page, i.e. whether another feed page may exist.
     */
    private boolean isHasMore;
    /**
     * Same as isHasMore but for the real-time list, compared against pn_real.
     */
    private boolean isHasMoreReal;

    /**
     * Set once the view is inflated; lazyLoad returns early until then.
     */
    private boolean isPrepared;

    /**
     * Set by onRefresh and cleared by getFeeds and by the next feeds response, so a refresh's
     * feeds reply does not start a second real-time request.
     */
    private  boolean isPullDown;

    /**
     * Ad entries from the base data, filled by initAd; stays null when no ads exist, and then ad
     * clicks only log the event.
     */
    List<BannerBean> ads;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e("TAG", "HomeFragment is onCreate");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Marked before inflating, so lazyLoad may proceed once the view exists.
        isPrepared = true;
        View v = inflater.inflate(R.layout.fragment_home2, container, false);
        // Binds every @Bind field and @OnClick handler to the inflated view; no view field may be
        // touched before this.
        ButterKnife.bind(this, v);


        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a connection nothing is requested; only the no-network layout shows until the
        // retry button runs the same check again.
        if (NetUtils.isNetworkAvailable(getContext())) {
            initData();
        } else {
            mRefreshLayout.setVisibility(View.GONE);
            layoutNoNet.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Sets up both lists, the menu, banner and ads, then starts the request chain; retry calls it
     * too, so each call rebuilds the adapters and listeners.
     */
    private void initData() {
        isFeeds = true;
        shimmerLayout.setAlpha(0.2f);
        shimmerLayout.setShimmerAnimationDuration(1000);
        shimmerLayout.startShimmerAnimation();

        // Load-more stays off until a feeds response reports a full page.
        mRefreshLayout.setCanLoading(false);
        layoutNoNet.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);
        mRefreshLayout.setLoadingLayout(container);
        initListView();
        initRealListView();

        initMenu();

        // The carousel starts only when banner data is already held by DataControl; otherwise it
        // stays empty.
        if (DataControl.getBannerData() != null) {
            LogUtil.e("TAG", "广告==》" + DataControl.getBannerData().toString());
            carousel.startup(DataControl.getBannerData());
        }
        initAd();

        // First link of the load chain: easy-source, then feeds, then real-time.
        getEasySource();

    }

    /**
     * Lays the feed out as a single column inside the scrolling page and attaches the feed adapter
     * with its click listeners.
     */
    private void initListView() {
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getContext(),1,1,false);
        lv_info.setLayoutManager(layoutManager);

        mAdapter = new MainAdapter(getContext(), data);
        mAdapter.setOnItemClickListenr(this);
        mAdapter.setOnItemLongClickListenr(this);

        lv_info.setAdapter(mAdapter);

        // Divider uses the line color, the line dimension as thickness and zero side margins.
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getContext())
                .color(UIUtils.getColor(R.color.line_color))
                .sizeResId(R.dimen.line)
                .marginResId(R.dimen.zero, R.dimen.zero)
                .build();

        lv_info.addItemDecoration(divider);



        // Nested scrolling is turned off for the feed list; scrolling to the top is done through
        // contentLayout.
        lv_info.setNestedScrollingEnabled(false);

    }


    /**
     * Sends the easy-source request; only the arrival of its response matters here, since the
     * callback goes on to request feeds.
     */
    private void getEasySource() {
        v = "0";
        page = "1";
        pn = "20";

        presenter.doGetEasySource(v, page, pn);


    }

    /**
     * Resets feed paging to page 1 of size 10 and clears isPullDown, so the response is handled as
     * a first load and requests the real-time list.
     */
    private void getFeeds() {
        v_feed = 0;
        page_feed = 1;
        pn_feed = 10;
        isPullDown = false;

        presenter.doGetFeeds(String.valueOf(v_feed), String.valueOf(page_feed), String.valueOf(pn_feed));

    }

    /**
     * Resets real-time paging to page 1 of size 10 before requesting; called only from the feeds
     * callback on a first load.
     */
    private void getRealTimeData() {
        v_real = 0;
        page_real = 1;
        pn_real = 10;


        presenter.doGetRealTime(String.valueOf(v_real), String.valueOf(page_real), String.valueOf(pn_real));

    }

    /**
     * Fills the menu grid from DataControl's menu data; the local mAdapter here shadows the feed
     * adapter field and is used only by the grid.
     */
    private void initMenu() {
        LogUtil.e("TAG", "initMenu");

        QuickAdapter<MenuBean> mAdapter = new QuickAdapter<MenuBean>(UIUtils.getContext(), R.layout.item_gv_menu) {
            @Override
            protected void convert(BaseAdapterHelper helper, MenuBean item) {
                // Each menu cell shows the item's title and its icon resource id.
                helper.setText(R.id.tv_item_category, item.getTitle());
                helper.setImageResourceID(R.id.iv_item_category, item.getIcon());
            }
        };

        mAdapter.addAll(DataControl.getMenuData());
        gvMenu.setAdapter(mAdapter);
        gvMenu.setOnItemClickListener(this);

    }

    private void initMarquee(final List<MarqueeBean> marqueeData) {
        LogUtil.e("TAG", "initMarquee");
        MessageMF marqueeFactory = new MessageMF(UIUtils.getContext());

        marquee.setMarqueeFactory(marqueeFactory);
        marquee.startFlipping();
        marqueeFactory.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<View, MarqueeBean>() {
            @Override
            public void onItemClickListener(MarqueeFactory.ViewHolder<View, MarqueeBean> holder) {
            }
        });

        marqueeFactory.setData(marqueeData);

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    /**
     * Errors are only logged; no view state is changed here, so the shimmer and refresh indicators
     * are left as they are.
     */
    @Override
    public void showErrorMsg(String msg) {

        LogUtil.e("TAG", "HomeFragment ErrorMsg=" + msg);

    }

    /**
     * The result is only logged; its arrival is what moves the chain on to the feed request.
     */
    @Override
    public void onGetEasySourceData(EasySourceResult result) {
        LogUtil.e("TAG", "EasySourceResult=" + result.getData().toString());

        getFeeds();


    }

    /**
     * Stops the refresh and load indicators, records whether a full page came back, appends the
     * items and redraws. With pn_feed 10, a reply of 10 items sets isHasMore true and keeps
     * load-more on; a reply of 4 sets it false and turns load-more off.
     */
    @Override
    public void onGetFeedsData(FeedsResult result) {

        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoading(false);
        if (result.getData() != null && result.getData().size() >= pn_feed) {
            isHasMore = true;
        } else {
            isHasMore = false;
        }

        // Both tabs share one load-more switch on mRefreshLayout. Feeds responses set it from the
        // feeds page; real-time responses follow the active tab.
        mRefreshLayout.setCanLoading(isHasMore);
        LogUtil.e("TAG", "FeedsData==" + result.getData());
        if (result.getData() != null) {
            // Items are appended, never replaced; a refresh empties data in onRefresh beforehand,
            // so page 1 starts from an empty list.
            data.addAll(result.getData());
        }
        mAdapter.notifyDataSetChanged();

        // Only the first-load feeds response then asks for the first real-time page. A pull-down
        // requests it itself.
        if (isPullDown) {
            isPullDown = false;
        } else if (page_feed == 1) {
            getRealTimeData();
        }

    }

    /**
     * Ends the indicators, records whether a full real-time page came back and appends the rows.
     * Example: on the news tab isFeeds is true, so load-more keeps following isHasMore even if
     * this reply had fewer than 10 rows.
     */
    @Override
    public void onGetRealTimeData(RealTimeDataResult result) {
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoading(false);

        if (result.getData() != null && result.getData().size() >= pn_real) {
            isHasMoreReal = true;
        } else {
            isHasMoreReal = false;
        }
        mRefreshLayout.setCanLoading(isFeeds ? isHasMore : isHasMoreReal);
        LogUtil.e("TAG", "RealTimeData==" + result.toString());
        // Appends to the adapter's existing rows; onRefresh clears the adapter first so a refresh
        // does not duplicate them.
        mRealAdapter.addAll(result.getData());

        // Runs on every real-time response, not only the first; the first one is what replaces the
        // shimmer with the content.
        shimmerLayout.stopShimmerAnimation();
        shimmerLayout.setVisibility(View.GONE);
        contentInfoLayout.setVisibility(View.VISIBLE);


    }

    /**
     * Called after the presenter's addFavor succeeds for a logged-in user; it posts DduEvent(2,
     * 0), while the local cart path posts DduEvent(1, 0).
     */
    @Override
    public void onFavoriteSuccess(Object o) {
        ToastUtil.show(getContext(), "Adding to inquiry cart success");
        EventBus.getDefault().post(new DduEvent(2, 0));

    }

    /**
     * Builds the real-time list adapter, which binds name, message, time, logo and two badge
     * images per row; the fragment handles row clicks.
     */
    private void initRealListView() {

        mRealAdapter = new QuickAdapter<RealTimeBean>(UIUtils.getContext(), R.layout.item_list_real_time) {
            @Override
            protected void convert(BaseAdapterHelper helper, RealTimeBean item) {
                helper.setText(R.id.tv_name, item.getUser_name());
                helper.setText(R.id.tv_content, item.getActivity_msg());
                helper.setText(R.id.tv_time, item.getTime_str());
                ImageView iv = (ImageView) helper.getView(R.id.iv_logo);
                // Logo loads through Glide, showing the square placeholder until the image
                // arrives.
                Glide.with(UIUtils.getContext()).load(item.getImg_url())
                        .placeholder(R.drawable.placeholder_1_1)
                        .into(iv);

                ImageView ivGmp = (ImageView) helper.getView(R.id.iv_gmp);
                ImageView ivGold = (ImageView) helper.getView(R.id.iv_gold);

                // Badge tags are matched exactly as "GMP" and "GOLD". Both levels are reset to 0,
                // then a matching badge is set to 1.
                ivGmp.setImageLevel(0);
                ivGold.setImageLevel(0);
                if (item.getVerified_icons() != null && item.getVerified_icons().size() > 0) {
                    if (item.getVerified_icons().contains("GMP")) {
                        ivGmp.setImageLevel(1);
                    }
                    if (item.getVerified_icons().contains("GOLD")) {
                        ivGold.setImageLevel(1);
                    }
                }

            }
        };

        mRealAdapter.addAll(realData);
        lvRealTime.setAdapter(mRealAdapter);
        lvRealTime.setOnItemClickListener(this);

    }

    /**
     * The presenter receives this fragment as its view, so the on... callbacks here run when its
     * requests finish.
     */
    @Override
    public HomePresenterImpl initPresenter() {
        return new HomePresenterImpl(this);
    }

    /**
     * Clears both lists and requests page 1 of each at once; isPullDown makes the feeds reply skip
     * its own real-time request, since one is already sent here.
     */
    @Override
    public void onRefresh() {
        fab.setVisibility(View.GONE);
        data.clear();
        isPullDown = true;

        v_feed = 0;
        page_feed = 1;
        pn_feed = 10;

        presenter.doGetFeeds(String.valueOf(v_feed), String.valueOf(page_feed), String.valueOf(pn_feed));

        // Real-time rows are cleared before the request so the reply does not append to the old
        // rows.
        mRealAdapter.clear();
        v_real = 0;
        page_real = 1;
        pn_real = 10;

        presenter.doGetRealTime(String.valueOf(v_real), String.valueOf(page_real), String.valueOf(pn_real));


    }

    /**
     * Advances only the active tab's page. Example: on the news tab page_feed goes from 1 to 2 and
     * page 2 of size 10 is requested; because page_feed is no longer 1, that reply does not
     * trigger another real-time request.
     */
    @Override
    public void onLoad() {
        fab.setVisibility(View.VISIBLE);
        if (isFeeds) {
            LogUtil.e("TAG", "onLoad Feeds");
            page_feed++;
            presenter.doGetFeeds(String.valueOf(v_feed), String.valueOf(page_feed), String.valueOf(pn_feed));
        } else {
            page_real++;
            presenter.doGetRealTime(String.valueOf(v_real), String.valueOf(page_real), String.valueOf(pn_real));
        }

    }

    /**
     * One listener serves both the menu grid and the real-time list, so the parent's id picks the
     * branch; menu positions above 3 do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //点击菜单
        switch (parent.getId()) {
            case R.id.gv_menu:
                switch (position) {
                    case 0:
                        UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_Procurement_service_click");
                        HashMap<String, Object> map1 = new HashMap<>();
                        // Each menu click logs an event first, then opens a screen; this entry
                        // opens a web page under the H5 base path with sharing turned off.
                        map1.put("urlPath", C.H5_BASE_PATH + "procurement");
                        map1.put("title", "Topic");
                        map1.put("type", "isNotShare");
                        startActivityWithParam(getContext(), CustomWebView.class, map1);
                        break;
                    case 1:
                        UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_Product_Directory_click");
                        startActivity(getContext(), ProductDirectoryActivity.class);


                        break;
                    case 2:
                        UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_Global_Suppliers_click");
                        startActivity(getContext(), SupplierDirectoryActivity.class);

                        break;
                    case 3:
                        UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_Agency_Services_click");
                        startActivity(getContext(), AgencyActivity.class);
                        break;

                }
                break;
            case R.id.lv_real_time:
                // Only rows of type "product" open anything; they open a company web page keyed by
                // the row's id, titled with the user name.
                if (mRealAdapter.getItem(position).getType().equals("product")) {

                    HashMap<String, Object> mapRf = new HashMap<>();
                    mapRf.put("urlPath", C.H5_PATH_COMPANY + mRealAdapter.getItem(position).getId());
                    mapRf.put("title", mRealAdapter.getItem(position).getUser_name());
                    mapRf.put("content", mRealAdapter.getItem(position).getUser_name());

                    // A null or empty image url is stored as "", so the imageUrl key is always
                    // present.
                    if (mRealAdapter.getItem(position).getImg_url() != null && !mRealAdapter.getItem(position).getImg_url().equals("")) {
                        mapRf.put("imageUrl", mRealAdapter.getItem(position).getImg_url());
                    } else {
                        mapRf.put("imageUrl", "");
                    }

                    startActivityWithParam(getContext(), CustomWebView.class, mapRf);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e("TAG", "HomeFragment is onDestroy");


    }

    /**
     * Logs the click and scrolls the outer content view to its top.
     */
    @OnClick(R.id.fab)
    public void onClick() {
        UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_Return_top_click");
        contentLayout.fullScroll(View.FOCUS_UP);
    }



    /**
     * Handles the two tabs, the retry button and the four ad images; the map is filled only by the
     * ad branches.
     */
    @OnClick({R.id.tab_news, R.id.tab_real,R.id.btn_retry,R.id.iv_ad_pic_1,R.id.iv_ad_pic_2,R.id.iv_ad_pic_3,R.id.iv_ad_pic_4})
    public void onClick(View v) {
        HashMap<String , Object> map = new HashMap<>();
        switch (v.getId()) {
            // Selecting news sets isFeeds, so a later load-more pages the feed; the tab only swaps
            // which list is visible and does not reload anything.
            case R.id.tab_news://news Tab
                isFeeds = true;
                resetTab();
                tvNews.setTextColor(UIUtils.getColor(R.color.main_text_color));
                linrNews.setVisibility(View.VISIBLE);
                lv_info.setVisibility(View.VISIBLE);
                lvRealTime.setVisibility(View.GONE);

                UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_News_feed_click");

                break;
            case R.id.tab_real://Real-Time
                isFeeds = false;
                resetTab();
                tvReal.setTextColor(UIUtils.getColor(R.color.main_text_color));
                linrReal.setVisibility(View.VISIBLE);
                lv_info.setVisibility(View.GONE);
                lvRealTime.setVisibility(View.VISIBLE);

                UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_RealTime_flow_click");

                break;
            // Retries with the same check as onActivityCreated; when the network is back the whole
            // setup and request chain run again.
            case R.id.btn_retry://Retry

                if (NetUtils.isNetworkAvailable(getContext())) {
                    initData();
                } else {
                    mRefreshLayout.setVisibility(View.GONE);
                    layoutNoNet.setVisibility(View.VISIBLE);
                }

                break;
            // Ad slot 1 reads ads index 0: type "web" opens its link as a web page, type "app"
            // opens search results with the link as the key and type 1, and any other type only
            // logs the click.
            case R.id.iv_ad_pic_1:

                UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_publicity_1_click");
                // When no ad data was loaded, the click is still logged but nothing opens.
                if (ads == null) break;
                if (ads.get(0).getType() != null && ads.get(0).getType().equals("web")) {
                    map.put("urlPath", ads.get(0).getLink());
                    map.put("title", "Topic");
                    startActivityWithParam(getContext(), CustomWebView.class, map);
                } else if (ads.get(0).getType() != null && ads.get(0).getType().equals("app")) {
                    map.put("key", ads.get(0).getLink());
                    map.put("type", 1);
                    startActivityWithParam(getContext(), SearchResultActivity.class, map);
                }
                break;
            // Slot 2 uses ads index 1 with the same web/app rule.
            case R.id.iv_ad_pic_2:
                UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_publicity_2_click");
                if (ads == null) break;
                if (ads.get(1).getType() != null && ads.get(1).getType().equals("web")) {
                    map.put("urlPath", ads.get(1).getLink());
                    map.put("title", "Topic");
                    startActivityWithParam(getContext(), CustomWebView.class, map);
                } else if (ads.get(1).getType() != null && ads.get(1).getType().equals("app")) {
                    map.put("key", ads.get(1).getLink());
                    map.put("type", 1);
                    startActivityWithParam(getContext(), SearchResultActivity.class, map);
                }
                break;
            // Slot 3 uses ads index 2 with the same web/app rule.
            case R.id.iv_ad_pic_3:
                UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_publicity_3_click");
                if (ads == null) break;
                if (ads.get(2).getType() != null && ads.get(2).getType().equals("web")) {
                    map.put("urlPath", ads.get(2).getLink());
                    map.put("title", "Topic");
                    startActivityWithParam(getContext(), CustomWebView.class, map);
                } else if (ads.get(2).getType() != null && ads.get(2).getType().equals("app")) {
                    map.put("key", ads.get(2).getLink());
                    map.put("type", 1);
                    startActivityWithParam(getContext(), SearchResultActivity.class, map);
                }
                break;
            // Slot 4 uses ads index 3 with the same web/app rule.
            case R.id.iv_ad_pic_4:
                UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_publicity_4_click");
                if (ads == null) break;
                if (ads.get(3).getType() != null && ads.get(3).getType().equals("web")) {
                    map.put("urlPath", ads.get(3).getLink());
                    map.put("title", "Topic");
                    startActivityWithParam(getContext(), CustomWebView.class, map);
                } else if (ads.get(3).getType() != null && ads.get(3).getType().equals("app")) {
                    map.put("key", ads.get(3).getLink());
                    map.put("type", 1);
                    startActivityWithParam(getContext(), SearchResultActivity.class, map);
                }
                break;
        }

    }

    /**
     * Greys both tab labels and hides both indicators; the tab handler then highlights the chosen
     * one.
     */
    private void resetTab() {
        tvNews.setTextColor(UIUtils.getColor(R.color.second_text_color));
        tvReal.setTextColor(UIUtils.getColor(R.color.second_text_color));
        linrNews.setVisibility(View.GONE);
        linrReal.setVisibility(View.GONE);
    }

    /**
     * Loads the four ad images from ads indexes 0 to 3, each with its own placeholder; when base
     * data or its ad list is null, ads stays null and the placeholders set in the layout remain.
     */
    private void initAd() {
        if (APP.getBaseData2() != null && APP.getBaseData2().getIndex_ad_pic() != null) {
            ads = APP.getBaseData2().getIndex_ad_pic();
            LogUtil.e("TAG", "ads图片==" + ads.toString());
            Glide.with(UIUtils.getContext()).load(ads.get(0).getImg_url())
                    .placeholder(R.drawable.post_01)
                    .into(ivAdPic1);
            Glide.with(UIUtils.getContext()).load(ads.get(1).getImg_url())
                    .placeholder(R.drawable.post_02)
                    .into(ivAdPic2);
            Glide.with(UIUtils.getContext()).load(ads.get(2).getImg_url())
                    .placeholder(R.drawable.post_03)
                    .into(ivAdPic3);
            Glide.with(UIUtils.getContext()).load(ads.get(3).getImg_url())
                    .placeholder(R.drawable.post_04)
                    .into(ivAdPic4);
        }
    }

    /**
     * Only logs once the view is prepared and visible; isVisible is state kept outside this class.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        LogUtil.e("TAG", "lazyLoad");


    }

    /**
     * Called by the feed adapter: what 0 opens the item, 1 dismisses its long-click state, and 2
     * adds it to the inquiry cart.
     */
    @Override
    public void onItemClick(int position, int what) {//infomation - click
        switch (what) {
            //点击
            case 0:
                InfomationData info = data.get(position);
                // Types are matched exactly as "rfq", "infomation", "agency" and "product"; any
                // other type ignores the click.
                if(info.getType().equals("rfq")){
                    UmengEventUtils.toRfqDetailClick(getContext(), APP.getUid(), info.getId());
                    HashMap<String, Object> mapR = new HashMap<>();
                    // The id is parsed as an int, so an rfq id must be a numeric string.
                    mapR.put("id", Integer.parseInt(info.getId()));
                    startActivityWithParam(getContext(), RequestDetailActivity.class, mapR);
                }else if(info.getType().equals("infomation")){
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("urlPath", "http://portal.example");
                    map.put("title", "Topic");
                    map.put("type", "isNotShare");
                    startActivityWithParam(getContext(), CustomWebView.class, map);
                }else if(info.getType().equals("agency")){
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("urlPath", "http://portal.example");
                    map.put("title", "Topic");
                    map.put("type", "isNotShare");
                    startActivityWithParam(getContext(), CustomWebView.class, map);
                }else if(info.getType().equals("product")){

                    UmengEventUtils.toProductDetailClick(getContext(), APP.getUid(), info.getId());
                    HashMap<String, Object> mapRf = new HashMap<>();
                    mapRf.put("urlPath", C.H5_PATH_PRODUCT + info.getId());
                    mapRf.put("title", info.getTitle());
                    mapRf.put("content", info.getTitle());

                    // The first product image is passed as the share image; with no product images
                    // the logo is used.
                    if(info.getProduct_imgs()!= null && info.getProduct_imgs().size() > 0){
                        mapRf.put("imageUrl", info.getProduct_imgs().get(0));
                    }else{
                        mapRf.put("imageUrl", info.getLogo_img());
                    }



                    startActivityWithParam(getContext(), CustomWebView.class, mapRf);
                }


                break;
            // Clears the long-click flag set in onItemLongClick and redraws so the row returns to
            // normal.
            case 1:

                data.get(position).setLongClick(false);
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                data.get(position).setLongClick(false);
                mAdapter.notifyDataSetChanged();
                // Guests keep the cart in the local database, skipping ids already stored;
                // logged-in users go through the presenter's addFavor, whose success arrives in
                // onFavoriteSuccess.
                if(!APP.isLogin()){

                    if(!DBUtils.isExist(data.get(position).getId())){
                        final InquiryCartBean cartItem = new InquiryCartBean();
                        // The item id is parsed as an int and stored as both icid and target_id;
                        // type 1 marks the cart entry type.
                        cartItem.setIcid(Integer.parseInt(data.get(position).getId()));
                        cartItem.setTarget_id(Integer.parseInt(data.get(position).getId()));
                        cartItem.setImg(data.get(position).getLogo_img());

                        cartItem.setType(1);
                        cartItem.setTitle(data.get(position).getTitle());
                        cartItem.setAddtime(data.get(position).getValid_to_date());
                        // The save runs asynchronously, and the callback shows a success or
                        // failure toast; only success posts DduEvent(1, 0).
                        cartItem.saveAsync().listen(new SaveCallback() {

                            @Override
                            public void onFinish(boolean success) {
                                if(success){
                                    ToastUtil.show(getContext(), "Adding to inquiry cart success");
                                    EventBus.getDefault().post(new DduEvent(1, 0));

                                }else{
                                    ToastUtil.show(getContext(), "Adding to inquiry cart failed");
                                }
                            }
                        });


                    }else{
                        ToastUtil.show(getContext(), "you have been add this inquiry");
                    }


                }else{
                    presenter.addFavor("1",data.get(position).getId());
                }
                break;



        }

    }

    /**
     * Flags the row so the adapter can redraw it in its long-click state; a later what 1 or 2 from
     * the adapter clears the flag.
     */
    @Override
    public void onItemLongClick(int position) {
        data.get(position).setLongClick(true);
        mAdapter.notifyDataSetChanged();
    }


}
