/*
 * Home screen fragment that shows a header (image carousel, four ad tiles, a menu grid and a
 * ticker) above a feed list with pull-to-refresh and load-more. onActivityCreated builds the
 * header, the ad tiles, the menu and the list, then asks the presenter for two data sets. The
 * presenter answers through the HomeView callbacks, which fill mList and notify mMainAdapter.
 * Paging state is page_feed with the feedLoading and feedEnd flags, which onLoadMore, onRefresh,
 * onGetFeedsData and showErrorMsg share. Taps on list rows arrive as (position, action) pairs and
 * open detail screens or add the row to an inquiry cart, locally or through the presenter
 * depending on login.
 */
package com.belbenix.modules.main.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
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
import com.belbenix.bean.RealTimeDataResult;
import com.belbenix.db.DBUtils;
import com.belbenix.event.DduEvent;
import com.belbenix.modules.agency.AgencyActivity;
import com.belbenix.modules.main.presenter.HomePresenterImpl;
import com.belbenix.modules.main.view.HomeView;
import com.belbenix.modules.product.ProductDirectoryActivity;
import com.belbenix.modules.product.SupplierDirectoryActivity;
import com.belbenix.modules.request.SourceRequestActivity;
import com.belbenix.modules.search.SearchResultActivity;
import com.belbenix.modules.user.RequestDetailActivity;
import com.belbenix.modules.webview.CustomWebView;
import com.belbenix.util.ActivityUtils;
import com.belbenix.util.GlideLoader;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.util.UmengEventUtils;
import com.belbenix.widget.LoadMoreFooterView;
import com.belbenix.widget.Marquee.MarqueeFactory;
import com.belbenix.widget.Marquee.MarqueeView;
import com.belbenix.widget.MessageMF;
import com.belbenix.widget.ScrollGridView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.callback.SaveCallback;

/**
 * Listens to its own menu grid, list row taps and long presses, refresh and load-more gestures,
 * and clicks on the ad tiles and the scroll-to-top button.
 */
public class HomePage extends BaseMvpFragment<HomeView, HomePresenterImpl> implements HomeView, AdapterView.OnItemClickListener, MainAdapter.onItemClickListenr, MainAdapter.onItemLongClickListenr, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    @BindView(R.id.rv_content)
    IRecyclerView rvContent;
    /**
     * Built over mList; every change to mList below is followed by notifyDataSetChanged so the
     * list redraws.
     */
    private MainAdapter mMainAdapter;
    /**
     * Feed rows shown in the list; position arguments from the adapter index straight into it.
     */
    private ArrayList<InfomationData> mList = new ArrayList<>();
    private View headView;
    private Banner mBanner;
    /**
     * Query values for the easy-source request (version, page, page size), set once in initData.
     */
    private String v;
    private String page;
    private String pn;
    /**
     * Feed paging: pn_feed is the page size, page_feed the page last requested starting at 1, and
     * v_feed is sent as 0.
     */
    private int pn_feed;
    private int v_feed;
    private int page_feed;
    /**
     * feedLoading is true while a load-more request is pending; feedEnd is set when an empty page
     * arrives and blocks load-more until onRefresh clears it.
     */
    private boolean feedLoading;
    private boolean feedEnd;
    private View rootView;
    /**
     * Set once the view is inflated; lazyLoad checks it together with the inherited visibility
     * flag.
     */
    private boolean isPrepared;
    private ScrollGridView gvMenu;
    private MarqueeView marquee;
    private LoadMoreFooterView mFooterView;
    ImageView ivAdPic1, ivAdPic2, ivAdPic3, ivAdPic4;
    /**
     * Ad tile data; while it is null, onClick ignores the tiles.
     */
    List<BannerBean> ads;
    FloatingActionButton mFab;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e("TAG", "HomeFragment is onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isPrepared = true;
        rootView = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Binds only rvContent; the header views live in a separately inflated layout, so they are
        // looked up by hand later.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        // Returns early before the view exists or while the fragment is hidden; otherwise it only
        // logs.
        if (!isPrepared || !isVisible) {
            return;
        } else {
            LogUtil.e("TAG", "lazyLoad");
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initHeadView creates the views that initAd and initMenu fill,
        // initListView creates mMainAdapter and mFooterView used by the response callbacks, and
        // initData sends the requests last.
        initHeadView();
        initAd();
        initMenu();
        initListView();
        initData();


    }


    /**
     * 初始化recyclerview头部
     */

    private void initHeadView() {
        //获取头部布局
        headView = UIUtils.inflate(R.layout.layout_home_head);
        //将头部添加到rvcontent中
        rvContent.addHeaderView(headView);
        // Divider between rows, drawn with the line colour and thickness and with no side margins.
        rvContent.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).color(UIUtils.getColor(R.color.line_color)).sizeResId(R.dimen.line).marginResId(R.dimen.zero, R.dimen.zero).build());
        //banner初始化
        mBanner = (Banner) headView.findViewById(R.id.banner);
        //banner广告
        initBanner();
        //menu
        gvMenu = (ScrollGridView) headView.findViewById(R.id.gv_menu);
        //跑马灯
        marquee = (MarqueeView) headView.findViewById(R.id.marquee);

        ivAdPic1 = (ImageView) headView.findViewById(R.id.iv_ad_pic_1);
        ivAdPic1.setOnClickListener(this);
        ivAdPic2 = (ImageView) headView.findViewById(R.id.iv_ad_pic_2);
        ivAdPic2.setOnClickListener(this);
        ivAdPic3 = (ImageView) headView.findViewById(R.id.iv_ad_pic_3);
        ivAdPic3.setOnClickListener(this);
        ivAdPic4 = (ImageView) headView.findViewById(R.id.iv_ad_pic_4);
        ivAdPic4.setOnClickListener(this);

        // The scroll-to-top button is in the fragment layout, not the header, so it is found from
        // rootView.
        mFab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        mFab.setOnClickListener(this);

    }

    /**
     * 初始化广告
     */

    private void initBanner() {
        // The carousel is set up only when cached banner data exists. Its height is two fifths of
        // the window width, e.g. 1080 px wide gives 432 px, and slides change every 10000 ms.
        if (DataControl.getBannerData() != null) {
            LogUtil.e("TAG", "广告==》" + DataControl.getBannerData().toString());

            //广告轮播
            if (mBanner != null) {
                //设置尺寸
                mBanner.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.getWindowWidth(), UIUtils.getWindowWidth() * 2 / 5));
                //设置banner样式
                mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                //设置图片加载器
                mBanner.setImageLoader(new GlideLoader());
                //设置图片集合
                mBanner.setImages(DataControl.getBannerData());
                //设置轮播动画
                mBanner.setBannerAnimation(Transformer.Default);
                //设置自动轮播
                mBanner.isAutoPlay(true);
                //设置轮播间隔
                mBanner.setDelayTime(10000);
                //设置页码图标显示的位置
                mBanner.setIndicatorGravity(BannerConfig.CENTER);
                //开始轮播
                mBanner.start();
                //设置广告点击事件
                mBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Reads the banner list again at click time, so position indexes the
                        // current data; entries with a null or empty link do nothing on tap.
                        if (DataControl.getBannerData().get(position).getLink() != null && !DataControl.getBannerData().get(position).getLink().equals("")) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("urlPath", DataControl.getBannerData().get(position).getLink());
                            map.put("imageUrl", DataControl.getBannerData().get(position).getImg_url());
                            // The click is logged to analytics before the web view opens with the
                            // link and its image.
                            MobclickAgent.onEvent(getContext(), "banner_click");
                            ActivityUtils.startActivityWithParam(getContext(), CustomWebView.class, map);
                        }
                    }
                });


            } else {
                ToastUtil.show(getContext(), "null");
            }
        }

    }

    /**
     * 初始化广告图片
     */

    private void initAd() {
        // Runs only when base data and its ad list exist; it reads entries 0 to 3 in fixed order,
        // one per tile, so the list has to hold at least four items.
        if (APP.getBaseData2() != null && APP.getBaseData2().getIndex_ad_pic() != null) {
            ads = APP.getBaseData2().getIndex_ad_pic();
            LogUtil.e("TAG", "ads图片==" + ads.toString());
            // Each tile shows its own placeholder drawable until Glide has loaded the image.
            Glide.with(UIUtils.getContext())
                    .load(ads.get(0).getImg_url())
                    .placeholder(R.drawable.post_01)
                    .into(ivAdPic1);
            Glide.with(UIUtils.getContext())
                    .load(ads.get(1).getImg_url())
                    .placeholder(R.drawable.post_02)
                    .into(ivAdPic2);
            Glide.with(UIUtils.getContext())
                    .load(ads.get(2).getImg_url())
                    .placeholder(R.drawable.post_03)
                    .into(ivAdPic3);
            Glide.with(UIUtils.getContext())
                    .load(ads.get(3).getImg_url())
                    .placeholder(R.drawable.post_04)
                    .into(ivAdPic4);

        }


    }

    /**
     * 初始化RecyclerView
     */
    private void initListView() {
        // The adapter is built over mList, which the response callbacks then change in place
        // before notifying it.
        mMainAdapter = new MainAdapter(getContext(), mList);
        // A one-column grid, so rows stack like a vertical list.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
        //为rvContent 设置layoutManager
        rvContent.setLayoutManager(manager);
        //设置点击事件
        mMainAdapter.setOnItemClickListenr(this);
        //设置长点击事件
        mMainAdapter.setOnItemLongClickListenr(this);
        //设置刷新
        rvContent.setOnRefreshListener(this);
        //设置加载更多
        rvContent.setOnLoadMoreListener(this);
        //为rvContent设置adapter
        rvContent.setIAdapter(mMainAdapter);
        // Kept so the callbacks can switch the footer between GONE, LOADING and THE_END.
        mFooterView = (LoadMoreFooterView) rvContent.getLoadMoreFooterView();

    }


    /**
     * 初始化请求数据
     */
    private void initData() {
        // The easy-source request asks for page 1 of 20 items; the feed request asks for page 1 of
        // 10 items, the same state onRefresh restores.
        v = "0";
        page = "1";
        pn = "20";
        presenter.doGetEasySource(v, page, pn);
        v_feed = 0;
        page_feed = 1;
        pn_feed = 10;
        presenter.doGetFeeds(String.valueOf(v_feed), String.valueOf(page_feed), String.valueOf(pn_feed));
    }

    /**
     * 初始化menu
     */
    private void initMenu() {
        LogUtil.e("TAG", "initMenu");
        // Each grid cell shows the item's title and its icon resource.
        QuickAdapter<MenuBean> quickAdapter = new QuickAdapter<MenuBean>(UIUtils.getContext(), R.layout.item_gv_menu) {
            @Override
            protected void convert(BaseAdapterHelper helper, MenuBean item) {
                helper.setText(R.id.tv_item_category, item.getTitle());
                helper.setImageResourceID(R.id.iv_item_category, item.getIcon());
            }
        };
        // Menu items come from DataControl; their order fixes what positions 0 to 3 open in
        // onItemClick.
        quickAdapter.addAll(DataControl.getMenuData());
        gvMenu.setAdapter(quickAdapter);
        gvMenu.setOnItemClickListener(this);
    }

    /**
     * Attaches the ticker factory, starts flipping and then hands it the items; a tap on any item
     * logs an event and opens the source request screen, whichever item was tapped.
     */
    private void initMarquee(List<MarqueeBean> marqueeBeans) {
        LogUtil.e("TAG", "initMarquee");
        MarqueeFactory<View, MarqueeBean> mf = new MessageMF(UIUtils.getContext());
        marquee.setMarqueeFactory(mf);
        //开始循环滚动显示
        marquee.startFlipping();
        mf.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<View, MarqueeBean>() {
            @Override
            public void onItemClickListener(MarqueeFactory.ViewHolder<View, MarqueeBean> holder) {
                UmengEventUtils.toEventClick(getContext(), APP.getUid(), "home_source_request");
                startActivity(getContext(), SourceRequestActivity.class);

            }
        });
        mf.setData(marqueeBeans);
    }


    @Override
    public void showErrorMsg(String msg) {
        LogUtil.e("TAG", "HomeFragment ErrorMsg=" + msg);
        // Clearing the in-flight flag lets onLoadMore accept another call after a failed request.
        feedLoading = false;
    }

    @Override
    public void onGetEasySourceData(EasySourceResult data) {
        // Only logs the result; nothing on screen uses it.
        LogUtil.e("TAG", "EasySourceResult=" + data.getData().toString());
    }


    @Override
    public void onGetFeedsData(FeedsResult data) {
        // An empty page undoes the increment from onLoadMore and stops load-more until the next
        // refresh. The footer switches to its end state.
        feedLoading = false;
        // A non-empty page 1 replaces the list and stops the refresh spinner; a later page is
        // appended and the footer hidden. Example: page 1 with 10 rows gives mList size 10, then
        // page 2 with 10 rows gives 20.
        if (data.getData().size() != 0) {
            LogUtil.e("TAG", "获取首页数据=" + data.getData().toString());
            if (page_feed == 1) {
                rvContent.setRefreshing(false);
                //下拉刷新
                mList.clear();
                mList.addAll(data.getData());
                System.out.println("初次加载数据集大小：" + mList.size());
                mMainAdapter.notifyDataSetChanged();
            } else {
                mList.addAll(data.getData());
                System.out.println("数据集大小：" + mList.size());
                mMainAdapter.notifyDataSetChanged();
                mFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        } else {
            System.out.println("数据集中数据条目：" + data.getData().size());
            rvContent.setRefreshing(false);
            feedEnd = true;
            // Example: load-more raised page_feed from 3 to 4 and got nothing, so it drops back to
            // 3; an empty page 1 leaves it at 1.
            if (page_feed > 1) {
                page_feed--;
            }
            mFooterView.setStatus(LoadMoreFooterView.Status.THE_END);

        }


    }

    @Override
    public void onFavoriteSuccess(Object data) {
        ToastUtil.show(getContext(), "Adding to inquiry cart success");
        // Posts DduEvent(2, 0) after a presenter add; the local add in onItemClick posts
        // DduEvent(1, 0) instead.
        EventBus.getDefault().post(new DduEvent(2, 0));
    }

    @Override
    public void onGetRealTimeData(RealTimeDataResult data) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only taps on the menu grid are handled, and positions outside 0 to 3 do nothing. Each
        // branch logs an analytics event with the user id before opening its screen.
        switch (parent.getId()) {
            case R.id.gv_menu:
                switch (position) {
                    case 0:
                        UmengEventUtils.toEventClick(getContext(), APP.getUid(), "procurement_service");
                        HashMap<String, Object> map = new HashMap<>();
                        // Position 0 opens a web page under the H5 base path instead of a native
                        // screen.
                        map.put("urlPath", C.H5_BASE_PATH + "procurement");
                        map.put("title", "Topic");
                        startActivityWithParam(getContext(), CustomWebView.class, map);
                        break;
                    case 1:
                        UmengEventUtils.toEventClick(getContext(), APP.getUid(), "product_directory");
                        startActivity(getContext(), ProductDirectoryActivity.class);
                        break;
                    case 2:
                        UmengEventUtils.toEventClick(getContext(), APP.getUid(), "global_suppliers");
                        startActivity(getContext(), SupplierDirectoryActivity.class);
                        break;
                    case 3:
                        UmengEventUtils.toEventClick(getContext(), APP.getUid(), "agency_service");
                        startActivity(getContext(), AgencyActivity.class);
                        break;
                }

                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    @Override
    public HomePresenterImpl initPresenter() {
        // Called by the base class to create the presenter, which gets this fragment as its view.
        return new HomePresenterImpl(this);
    }


    @Override
    public void onItemClick(int position, int action) {
        // position indexes mList directly. action selects the result: 0 product page, 1 and 2 a
        // fixed topic page, 3 request detail, 4 add to inquiry cart, 5 cancel the long-press
        // state; other values do nothing.
        InfomationData info = mList.get(position);
        HashMap<String, Object> map = new HashMap<String, Object>();
        switch (action) {

            case 0:
                UmengEventUtils.toProductDetailClick(getContext(), APP.getUid(), info.getId());
                map.put("urlPath", C.H5_PATH_PRODUCT + info.getId());
                map.put("title", info.getTitle());
                map.put("content", info.getTitle());
                // The image passed along is the first product image when there is one, else the
                // logo.
                if (info.getProduct_imgs() != null && info.getProduct_imgs().size() > 0) {
                    map.put("imageUrl", info.getProduct_imgs().get(0));
                } else {
                    map.put("imageUrl", info.getLogo_img());
                }
                startActivityWithParam(getContext(), CustomWebView.class, map);
                break;
            case 1:
                map.put("urlPath", "http://home.example");
                map.put("title", "Topic");
                startActivityWithParam(getContext(), CustomWebView.class, map);
                break;
            case 2:
                map.put("urlPath", "http://home.example");
                map.put("title", "Topic");
                startActivityWithParam(getContext(), CustomWebView.class, map);
                break;
            case 3:
                // The id string is parsed as an int; a non-numeric id throws
                // NumberFormatException.
                map.put("id", Integer.parseInt(info.getId()));
                startActivityWithParam(getContext(), RequestDetailActivity.class, map);
                break;
            case 4:
                // The long-press state is cleared first, so the row returns to normal whatever the
                // outcome.
                mList.get(position).setLongClick(false);
                mMainAdapter.notifyDataSetChanged();
                // Guests get a cart row saved locally; logged-in users go through the presenter,
                // whose success arrives in onFavoriteSuccess.
                if (!APP.isLogin()) {
                    // Skips the save when a row with this id is already stored, so the same item
                    // is not added twice.
                    if (!DBUtils.isExist(mList.get(position).getId())) {
                        InquiryCartBean cartBean = new InquiryCartBean();
                        cartBean.setIcid(Integer.parseInt(mList.get(position).getId()));
                        // icid and target_id both take the item id; type is 1 and addtime takes
                        // the item's valid-to date.
                        cartBean.setTarget_id(Integer.parseInt(mList.get(position).getId()));
                        cartBean.setImg(mList.get(position).getLogo_img());
                        cartBean.setType(1);
                        cartBean.setTitle(mList.get(position).getTitle());
                        cartBean.setAddtime(mList.get(position).getValid_to_date());
                        // LitePal saves in the background and reports through onFinish, which only
                        // toasts and posts an event; mList is not touched here.
                        cartBean.saveAsync().listen(new SaveCallback() {
                            @Override
                            public void onFinish(boolean success) {
                                if (success) {
                                    ToastUtil.show(getContext(), "Adding to inquiry cart success");
                                    EventBus.getDefault().post(new DduEvent(1, 0));
                                } else {
                                    ToastUtil.show(getContext(), "Adding to inquiry cart failed");
                                }

                            }
                        });


                    } else {
                        ToastUtil.show(getContext(), "you have been add this inquiry");
                    }
                } else {
                    presenter.addFavor("1", mList.get(position).getId());
                }

                break;
            case 5:
                mList.get(position).setLongClick(false);
                mMainAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * 重写加载更多接口
     */
    @Override
    public void onLoadMore() {
        // Ignores the gesture while a request is pending or after the last page. Example:
        // page_feed 1 becomes 2 and page 2 of 10 items is requested.
        if (feedLoading || feedEnd) {
            return;
        }
        feedLoading = true;
        page_feed++;
        presenter.doGetFeeds(String.valueOf(v_feed), String.valueOf(page_feed), String.valueOf(pn_feed));
        mFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
    }


    /**
     * 重写下拉刷新事件
     */
    @Override
    public void onRefresh() {
        // Resets paging to page 1 and clears feedEnd so load-more works again; the page-1 response
        // then replaces mList.
        v_feed = 0;
        page_feed = 1;
        pn_feed = 10;
        feedEnd = false;
        presenter.doGetFeeds(String.valueOf(v_feed), String.valueOf(page_feed), String.valueOf(pn_feed));
        mFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onClick(View v) {
        // Ad tile taps are ignored until ads is loaded; the scroll-to-top button works regardless.
        if (ads == null && v.getId() != R.id.fab) {
            return;
        }
        switch (v.getId()) {
            case R.id.fab:
                rvContent.smoothScrollToPosition(0);
                break;
            // Each tile uses the ad at its index: type "web" opens the link in a web view, type
            // "app" runs a search with the link as the key, and a null or other type does nothing.
            case R.id.iv_ad_pic_1:
                if (ads.get(0).getType() != null && ads.get(0).getType().equals("web")) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("urlPath", ads.get(0).getLink());
                    map.put("title", "Topic");
                    startActivityWithParam(getContext(), CustomWebView.class, map);
                } else if (ads.get(0).getType() != null && ads.get(0).getType().equals("app")) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("key", ads.get(0).getLink());
                    map.put("type", 1);
                    startActivityWithParam(getContext(), SearchResultActivity.class, map);
                }
                break;
            case R.id.iv_ad_pic_2:
                if (ads.get(1).getType() != null && ads.get(1).getType().equals("web")) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("urlPath", ads.get(1).getLink());
                    map.put("title", "Topic");
                    startActivityWithParam(getContext(), CustomWebView.class, map);
                } else if (ads.get(1).getType() != null && ads.get(1).getType().equals("app")) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("key", ads.get(1).getLink());
                    map.put("type", 1);
                    startActivityWithParam(getContext(), SearchResultActivity.class, map);
                }
                break;
            case R.id.iv_ad_pic_3:
                if (ads.get(2).getType() != null && ads.get(2).getType().equals("web")) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("urlPath", ads.get(2).getLink());
                    map.put("title", "Topic");
                    startActivityWithParam(getContext(), CustomWebView.class, map);
                } else if (ads.get(2).getType() != null && ads.get(2).getType().equals("app")) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("key", ads.get(2).getLink());
                    map.put("type", 1);
                    startActivityWithParam(getContext(), SearchResultActivity.class, map);
                }
                break;
            case R.id.iv_ad_pic_4:
                if (ads.get(3).getType() != null && ads.get(3).getType().equals("web")) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("urlPath", ads.get(3).getLink());
                    map.put("title", "Topic");
                    startActivityWithParam(getContext(), CustomWebView.class, map);
                } else if (ads.get(3).getType() != null && ads.get(3).getType().equals("app")) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("key", ads.get(3).getLink());
                    map.put("type", 1);
                    startActivityWithParam(getContext(), SearchResultActivity.class, map);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemLongClick(int position) {
        // Marks the row as long-pressed and redraws the whole list; actions 4 and 5 in onItemClick
        // clear the flag again.
        mList.get(position).setLongClick(true);
        mMainAdapter.notifyDataSetChanged();
    }

}
