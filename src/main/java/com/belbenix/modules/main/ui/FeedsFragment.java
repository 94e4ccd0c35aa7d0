/*
 * Shows the home feed: a scrolling list whose header holds an image banner, a menu grid and a
 * flipping marquee built from getRfqList results, followed by paged feed items of several kinds.
 * initView builds the header first, which also starts the marquee request and the first feed page,
 * and then wires the list. getFeeds either replaces or extends mDatas, depending on mPageIndex:
 * onRefresh resets it to 1 and onLoadMore advances it. Row actions arrive as FeedItemEvent posts
 * on the main thread and are decoded by a numeric type into like, share, counter updates or video
 * release. Video playback is released when the fragment is hidden or when the row holding the
 * playing source scrolls off.
 */
package com.belbenix.modules.main.ui;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.adapter.recylerviewadapter.MultiItemTypeAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.app.DataControl;
import com.belbenix.base.NewBaseFragment;
import com.belbenix.bean.FeedsBean;
import com.belbenix.bean.MarqueeBean;
import com.belbenix.bean.MenuBean;
import com.belbenix.bean.RfqListBean;
import com.belbenix.bean.RfqListResult;
import com.belbenix.biz.FeedsBiz;
import com.belbenix.callbackresult.FeedsListResult;
import com.belbenix.event.FeedItemEvent;
import com.belbenix.event.RefreshFeedListEvent;
import com.belbenix.http.MySubscriber;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.modules.feeds.FeedDetailPage;
import com.belbenix.modules.feeds.delegate.FeedExhibitionDelegate;
import com.belbenix.modules.feeds.delegate.FeedJCVideoDelegate;
import com.belbenix.modules.feeds.delegate.FeedNewsDelegate;
import com.belbenix.modules.feeds.delegate.FeedPhotoDelegate;
import com.belbenix.modules.feeds.delegate.FeedProductDelegate;
import com.belbenix.modules.main.model.RfqModelImpl;
import com.belbenix.modules.product.ProductDetailActivity;
import com.belbenix.modules.product.ProductDirectoryActivity;
import com.belbenix.modules.product.SupplierDirectoryActivity;
import com.belbenix.modules.search.SearchResultActivity;
import com.belbenix.modules.webview.CustomWebView;
import com.belbenix.util.ActivityUtils;
import com.belbenix.util.DialogUtils;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedsFragment extends NewBaseFragment implements AdapterView.OnItemClickListener,
        OnRefreshListener, OnLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {
    private static final String TAG = "FeedsFragment";
    IRecyclerView contentRcv;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Number of items requested per page; it is sent with every feed request as a string.
     */
    private int pagesize = 10;
    /**
     * One-based number of the page being requested. Page 1 replaces the list in getFeeds, and any
     * higher page is appended to it.
     */
    private int mPageIndex = 1;
    /**
     * Becomes false once a later page comes back empty; getFeeds copies it into
     * setLoadMoreEnabled.
     */
    private boolean ishasMore = true;

    //-============Feed流==============
    private MultiItemTypeAdapter multiItemTypeAdapter;
    /**
     * Backing list shared with multiItemTypeAdapter, which is built over this same instance.
     * getFeeds therefore changes it in place with clear and addAll and then notifies the adapter,
     * instead of replacing it.
     */
    private List<FeedsBean> mDatas;

    private LoadMoreFooterView loadMoreFooterView;

    //==============Header参数================
    private View headerView;
    Banner mBanner;
    ScrollGridView gvMenu;
    MarqueeView marquee;
    private TextView tvMore;
    LinearLayout emptyLly;
    Button emptyBtn;
    FloatingActionButton mFab;

    /**
     * page, v and key hold the query last sent for the marquee entries. version is sent with each
     * feed request and is overwritten from each successful response.
     */
    private String page, v, key, version;

    private boolean isPrepared;

    /**
     * Position from the last FeedItemEvent. title, content, imgUrl and currentUrl hold the values
     * last passed to the share dialog.
     */
    private int currentIndex;
    private String currentUrl, title, content, imgUrl;

    /**
     * Item most recently opened through onItemClick. FeedItemEvent types 3 to 6 adjust this item's
     * counters, not the item at the event's position.
     */
    private FeedsBean clickBean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshFeedListEvent event) {
        // Brings the list back to its first row before switching it into the refreshing state, so
        // the refresh header is on screen.
        contentRcv.scrollToPosition(0);
        contentRcv.setRefreshing(true);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main_feeds;
    }

    @Override
    protected void initView() {
        isPrepared = true;
        // initListHeader must run first because initListView attaches headerView to the list, and
        // headerView only exists once initListHeader has inflated it.
        initListHeader();
        initListView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs every time the fragment comes back, and EventBus throws if the same
        // subscriber is registered twice, so registration is guarded by isRegistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            //如果没有注册,注册,防止多次注册
            EventBus.getDefault().register(this);
            LogUtil.e("TAG","FeedsFragment 注册 EventBus");
        }
        LogUtil.e("TAG","FeedsFragment onResume");
    }


    @Override
    protected void lazyLoad() {
        // isVisible comes from the base class. While the fragment is hidden, every video player is
        // released so that a feed video does not keep playing off screen.
        if (!isVisible) {
            JZVideoPlayer.releaseAllVideos();
            LogUtil.e("TAG","FeedsFragment isVisible");
            return;
        }
        LogUtil.e("TAG","FeedsFragment lazyLoad");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.e("TAG","FeedsFragment onStop");
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume. Between the two calls, events are still
        // delivered while the fragment is paused or stopped.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedItemEvent event) {
        currentIndex = event.getPosition();
        // The event's position indexes mDatas directly, whereas onItemClick first subtracts the
        // rows that come before the feed items.
        FeedsBean feedsBean = mDatas.get(currentIndex);
        switch (event.getType()) {
            // Type 7 only stops playback; the bean looked up above is not used in this case.
            case 7:
                JZVideoPlayer.releaseAllVideos();
                break;
            case 1:
                //点赞或取消点赞
                if (feedsBean.getIs_liked().equals("0")) {
                    postFeedLike(feedsBean.getId());
                } else {
                    cancelFeedLike(feedsBean.getId());
                }
                break;
            case 2:
                //分享
                if (feedsBean.getType().equals("1")) {
                    // A non-empty media description becomes the title. Without one, the title
                    // falls back to Photo Share when media_type is "1" and to Video Share
                    // otherwise.
                    if (feedsBean.getMedia_desc() != null && !feedsBean.getMedia_desc().equals("")) {
                        title = feedsBean.getMedia_desc();
                        content = "From : " + feedsBean.getMedia_user_name();
                    } else {
                        if (feedsBean.getMedia_type().equals("1")) {
                            title = "Photo Share";
                        } else {
                            title = "Video Share";
                        }
                        content = "From " + feedsBean.getMedia_user_name();
                    }

                    // The first media image is used when there is one; otherwise the poster's
                    // avatar is shared.
                    if (feedsBean.getMedia_imgs() != null && feedsBean.getMedia_imgs().size() > 0) {
                        imgUrl = feedsBean.getMedia_imgs().get(0);
                    } else {
                        imgUrl = feedsBean.getMedia_user_head();
                    }
                    // Every share link is C.H5_FEED_PATH followed by the item id, whatever the
                    // feed type.
                    currentUrl = C.H5_FEED_PATH + feedsBean.getId();
                    goToShare(title, content, imgUrl, currentUrl);
                } else if (feedsBean.getType().equals("2")) {
                    // A null or empty news title falls back to the fixed News Share title.
                    if (feedsBean.getInfo_title() != null && !feedsBean.getInfo_title().equals("")) {
                        title = feedsBean.getInfo_title();
                    } else {
                        title = "News Share";
                    }
                    content = "From Company.example";
                    imgUrl = feedsBean.getInfo_img();
                    currentUrl = C.H5_FEED_PATH + feedsBean.getId();
                    goToShare(title, content, imgUrl, currentUrl);
                } else if (feedsBean.getType().equals("3")) {
                    if (feedsBean.getPrd_title() != null && !feedsBean.getPrd_title().equals("")) {
                        title = feedsBean.getPrd_title();
                    } else {
                        title = "Product Share";
                    }
                    content = "From Company.example";
                    // The first product image is used when there is one; otherwise the company
                    // logo is shared.
                    if (feedsBean.getPrd_imgs() != null && feedsBean.getPrd_imgs().size() > 0) {
                        imgUrl = feedsBean.getPrd_imgs().get(0);
                    } else {
                        imgUrl = feedsBean.getPrd_comp_logo();
                    }
                    currentUrl = C.H5_FEED_PATH + feedsBean.getId();
                    goToShare(title, content, imgUrl, currentUrl);
                }
                break;
            case 3:
                // Types 3 and 4 apply a like or an unlike to clickBean. With like_num "5", type 3
                // stores "6" and type 4 stores "4". Counts are kept as strings, so each update
                // parses the value, adjusts it and formats it again, then redraws the whole list.
                clickBean.setIs_liked("1");
                clickBean.setLike_num((Integer.parseInt(clickBean.getLike_num()) + 1) + "");
                multiItemTypeAdapter.notifyDataSetChanged();
                break;
            case 4:
                clickBean.setIs_liked("0");
                clickBean.setLike_num((Integer.parseInt(clickBean.getLike_num()) - 1) + "");
                multiItemTypeAdapter.notifyDataSetChanged();
                break;
            case 5:
                // Types 5 and 6 work the same way for comments: comment_num "12" becomes "13" or
                // "11".
                clickBean.setComment_num((Integer.parseInt(clickBean.getComment_num()) + 1) + "");
                multiItemTypeAdapter.notifyDataSetChanged();
                break;
            case 6:
                clickBean.setComment_num((Integer.parseInt(clickBean.getComment_num()) - 1) + "");
                multiItemTypeAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void postFeedLike(String feedId) {
        // A successful like request needs no change here; only a failure is surfaced, as a toast
        // showing the server message.
        FeedsBiz.getInstance().postFeedLike(feedId, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onError(String code, String message, Object result) {
                ToastUtil.show(getContext(), message);
            }
        });
    }

    private void cancelFeedLike(String feedId) {
        // Mirrors postFeedLike for removing a like; only the error message is shown to the user.
        FeedsBiz.getInstance().delFeedLike(feedId, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onError(String code, String message, Object result) {
                ToastUtil.show(getContext(), message);
            }
        });
    }


    private void initListHeader() {
        // The header is inflated on its own and only becomes part of the list when initListView
        // calls addHeaderView.
        headerView = UIUtils.inflate(R.layout.layout_header_feeds);
        mBanner = (Banner) headerView.findViewById(R.id.home_banner);
        tvMore = (TextView) headerView.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the search result screen with an empty key and type 2.
                HashMap<String, Object> params = new HashMap<>();
                params.put("key", "");
                params.put("type", 2);
                startActivityWithParam(getContext(), SearchResultActivity.class, params);
            }
        });
        initBanner();
        gvMenu = (ScrollGridView) headerView.findViewById(R.id.gv_menu);
        initMenu();
        marquee = (MarqueeView) headerView.findViewById(R.id.marquee);
        getMarqueesData();
        // getFeeds dismisses this loading dialog in both onSuccess and onError, so the first
        // request closes it whatever its outcome.
        showLoadingDialog();
        loadListData();
    }

    private void initBanner() {
        // The banner is configured only when DataControl holds banner data; otherwise the view is
        // left as inflated.
        if (null != DataControl.getBannerData()) {
            LogUtil.e("TAG", "广告==》" + DataControl.getBannerData().toString());
            if (null != mBanner) {
                mBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // A banner whose link is null or empty does nothing when tapped. Otherwise
                        // its link and image URL are passed to the web view screen, and a
                        // banner_click analytics event is logged.
                        if (DataControl.getBannerData().get(position).getLink() != null && !DataControl.getBannerData().get(position).getLink().equals("")) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("urlPath", DataControl.getBannerData().get(position).getLink());
                            params.put("imageUrl", DataControl.getBannerData().get(position).getImg_url());
                            MobclickAgent.onEvent(getContext(), "banner_click");
                            ActivityUtils.startActivityWithParam(getContext(), CustomWebView.class, params);
                        }
                    }
                });

                // The banner's height is two fifths of the window width, so a window 1080 px wide
                // gives a banner 432 px tall.
                mBanner.setLayoutParams(new LinearLayout.LayoutParams(
                        UIUtils.getWindowWidth(),
                        UIUtils.getWindowWidth() * 2 / 5));
                //设置banner样式
                mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                //设置图片加载器
                mBanner.setImageLoader(new GlideLoader());
                //设置图片集合
                mBanner.setImages(DataControl.getBannerData());
                //设置banner动画效果
                mBanner.setBannerAnimation(Transformer.Default);
                //设置自动轮播
                mBanner.isAutoPlay(true);
                //设置轮播时间
                mBanner.setDelayTime(10000);
                //设置指示器位置（当banner模式中有指示器时）
                mBanner.setIndicatorGravity(BannerConfig.CENTER);
                //banner设置方法全部调用完毕时最后调用
                mBanner.start();
            }
        }
    }

    private void initMenu() {
        LogUtil.e("TAG", "initMenu");
        // Each MenuBean fills one grid cell with its title and icon resource. Clicks go to this
        // fragment's AdapterView onItemClick, which switches on the cell's position.
        QuickAdapter gvAdapter = new QuickAdapter<MenuBean>(UIUtils.getContext(), R.layout.item_gv_menu) {
            @Override
            protected void convert(BaseAdapterHelper helper, MenuBean item) {
                helper.setText(R.id.tv_item_category, item.getTitle());
                helper.setImageResourceID(R.id.iv_item_category, item.getIcon());
            }
        };
        gvAdapter.addAll(DataControl.getMenuData());
        gvMenu.setAdapter(gvAdapter);
        gvMenu.setOnItemClickListener(this);
    }

    private void getMarqueesData() {
        // Marquee entries come from the first page of getRfqList, requested with v "0" and an
        // empty key.
        v = "0";
        page = "1";
        key = "";
        getRfqList(v, page, key);
    }

    private void getRfqList(String v, String page, String key) {
        RfqModelImpl model = new RfqModelImpl();
        model.getRfqList(v,
                page,
                key,
                new MySubscriber<RfqListResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d(TAG, "getRfqList onError:" + e.getMessage());
                    }

                    @Override
                    public void onNext(RfqListResult rfqListResult) {
                        LogUtil.d(TAG, "getRfqList onNext:" + rfqListResult.getList());
                        // A null or empty list leaves the marquee untouched. Otherwise consecutive
                        // entries are paired into marquee items.
                        if (rfqListResult.getList() != null && rfqListResult.getList().size() > 0) {
                            initMarquee(getMarquees(rfqListResult.getList()));
                        }
                    }
                });
    }

    private void getFeeds() {
        // version, mPageIndex and pagesize are sent as strings. mPageIndex at the time the
        // response arrives decides whether mDatas is replaced or extended.
        FeedsBiz.getInstance().getFeedsList(version, String.valueOf(mPageIndex),
                String.valueOf(pagesize), new NetworkListener<FeedsListResult>() {
                    @Override
                    public void onSuccess(FeedsListResult feedsBean) {
                        // A successful response always shows the list and hides the empty layout.
                        // onError leaves both views as they were.
                        dismissLoadingDialog();
                        emptyLly.setVisibility(View.GONE);
                        contentRcv.setVisibility(View.VISIBLE);
                        LogUtil.e(TAG, "获取Feeds流==" + feedsBean.toString());
                        // Stores the version from the response in the field that getFeeds sends
                        // with its requests.
                        version = feedsBean.getRt().getV();
                        // On page 1, whether it is the first load, a pull-down refresh or
                        // onViewClicked, the refresh indicator stops and the whole list is
                        // replaced.
                        if (mPageIndex == 1) {
                            contentRcv.setRefreshing(false);
                            mDatas.clear();
                            mDatas.addAll(feedsBean.getRt().getData());
                            multiItemTypeAdapter.notifyDataSetChanged();
                        } else {
                            // A non-empty later page is appended and load-more stays enabled. An
                            // empty page, for example page 4 with zero items, sets ishasMore to
                            // false, shows THE_END and disables further load-more calls.
                            if (feedsBean.getRt().getData() != null && feedsBean.getRt().getData().size() != 0) {
                                ishasMore = true;
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                                mDatas.addAll(feedsBean.getRt().getData());
                                multiItemTypeAdapter.notifyDataSetChanged();
                            } else {
                                ishasMore = false;
                                if (feedsBean.getRt().getData() != null) {
                                    mDatas.addAll(feedsBean.getRt().getData());
                                }
                                multiItemTypeAdapter.notifyDataSetChanged();
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            }
                            contentRcv.setLoadMoreEnabled(ishasMore);
                        }
                        Log.e(TAG, "onSuccess: 总数量==" + mDatas.size());
                    }

                    @Override
                    public void onError(String code, String message, FeedsListResult feedsBean) {
                        LogUtil.e("TAG", "获取Feeds流失败==" + message);
                        dismissLoadingDialog();
                        contentRcv.setRefreshing(false);
                        // Only a failed later page is rolled back: mPageIndex 3 becomes 2, so the
                        // next onLoadMore asks for page 3 again. A failed page 1 keeps the current
                        // list and only stops the refresh indicator.
                        if (mPageIndex > 1) {
                            mPageIndex = mPageIndex - 1;
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                    }
                });
    }

    private void initMarquee(List<MarqueeBean> marquees) {
        //设置翻滚的模式Factory
        LogUtil.e("TAG", "initMarquee");
        // Each call creates a new MessageMF. Flipping starts before setData hands the factory the
        // paired items.
        MarqueeFactory markerFactory = new MessageMF(UIUtils.getContext());
        marquee.setMarqueeFactory(markerFactory);
        marquee.startFlipping();
        markerFactory.setData(marquees);
    }

    private List<MarqueeBean> getMarquees(List<RfqListBean> rfqListBeen) {
        List<MarqueeBean> marquees = new ArrayList<>();
        // Each pass consumes two entries: ++i below plus the loop's own i++. An odd last entry is
        // paired with null.
        for (int i = 0; i < rfqListBeen.size(); i++) {
            // With five entries, i takes the values 0 and 2 for the pairs (0,1) and (2,3), then
            // reaches 4, the last index, which gives (4,null). With four entries, the last index
            // is used up as a partner and no null pair appears.
            if (i == rfqListBeen.size() - 1) {
                marquees.add(new MarqueeBean(rfqListBeen.get(i), null));
            } else {
                // 每条跑马灯取两条询价，索引同时前进
                marquees.add(new MarqueeBean(rfqListBeen.get(i), rfqListBeen.get(++i)));
            }
        }
        LogUtil.e("TAG", "Marquees=" + marquees.toString());
        return marquees;
    }

    private void initListView() {
        // mDatas has to exist before the adapter is built, because the adapter is given this list.
        mDatas = new ArrayList<>();
        loadMoreFooterView= (LoadMoreFooterView)contentRcv.getLoadMoreFooterView();
        multiItemTypeAdapter = new MultiItemTypeAdapter(getContext(), mDatas);
        // The adapter chooses among these five delegates for each feed item, and fa is passed to
        // each of them.
        multiItemTypeAdapter.addItemViewDelegate(new FeedExhibitionDelegate(fa));
        multiItemTypeAdapter.addItemViewDelegate(new FeedJCVideoDelegate(fa));
        multiItemTypeAdapter.addItemViewDelegate(new FeedPhotoDelegate(fa));
        multiItemTypeAdapter.addItemViewDelegate(new FeedProductDelegate(fa));
        multiItemTypeAdapter.addItemViewDelegate(new FeedNewsDelegate(fa));
        linearLayoutManager = new LinearLayoutManager(getContext());
        contentRcv.setLayoutManager(linearLayoutManager);
        // This fragment is both the refresh listener and the load-more listener: pulling down
        // calls onRefresh, and reaching the footer calls onLoadMore.
        contentRcv.setOnRefreshListener(this);
        contentRcv.setOnLoadMoreListener(this);
        contentRcv.setIAdapter(multiItemTypeAdapter);
        // Adding headerView puts header rows ahead of the feed items, so adapter positions have to
        // be offset before they index mDatas.
        contentRcv.addHeaderView(headerView);
        multiItemTypeAdapter.setOnItemClickListener(this);
        contentRcv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row leaves the screen, playback stops only if that row's player holds the
                // data source now playing and the current player's currentScreen is not 2. Rows
                // that do not meet all of these conditions leave playback untouched.
                JZVideoPlayer jzVideoPlayer = (JZVideoPlayer) view.findViewById(R.id.video_item_player);
                if (jzVideoPlayer != null && JZVideoPlayerManager.getCurrentJzvd() != null &&
                        JZUtils.dataSourceObjectsContainsUri(jzVideoPlayer.dataSourceObjects,
                                JZMediaManager.getCurrentDataSource())&&
                        JZVideoPlayerManager.getCurrentJzvd().currentScreen !=2) {

                    JZVideoPlayer.releaseAllVideos();
                    return;
                }
            }
        });
        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps straight to the first row, without scrolling through the rows in between.
                contentRcv.scrollToPosition(0);
            }
        });
    }

    private void loadListData() {
        // Every call starts again from version "0" and leaves the page number to the caller.
        version = "0";
        getFeeds();
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e("TAG","FeedsFragment onPause");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only clicks on the menu grid are handled. Positions 0 to 3 each log an analytics click
        // with the user id and open a fixed web page or a directory screen; any other position
        // does nothing.
        if (parent.getId() == R.id.gv_menu) {
            switch (position) {
                case 0:
                    UmengEventUtils.toEventClick(getContext(), APP.getUid(),"Home_Procurement_service_click");
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("urlPath", "https://about.company.example/english/");
                    params.put("title", "About Us");
                    startActivityWithParam(getContext(), CustomWebView.class, params);
                    break;
                case 1:
                    UmengEventUtils.toEventClick(getContext(), APP.getUid(),"Home_Product_Directory_click");
                    startActivity(getContext(), ProductDirectoryActivity.class);
                    break;
                case 2:
                    UmengEventUtils.toEventClick(getContext(), APP.getUid(),"Home_Global_Suppliers_click");
                    startActivity(getContext(), SupplierDirectoryActivity.class);
                    break;
                case 3:
                    UmengEventUtils.toEventClick(getContext(), APP.getUid(),"Home_Media_click");
                    HashMap<String, Object> params3 = new HashMap<>();
                    params3.put("urlPath", "http://media.company.example");
                    params3.put("title", "News");
                    startActivityWithParam(getContext(), CustomWebView.class, params3);
                    break;
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request is sent, and getFeeds moves it back if
        // the request fails. onRefresh resets it to 1.
        if(!loadMoreFooterView.canLoadMore()){
            return;
        }
        mPageIndex = mPageIndex + 1;
        // The footer shows LOADING until getFeeds sets it to GONE or THE_END, or back to GONE
        // after a failure.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
        loadListData();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 and hides the footer, so getFeeds takes its replace
        // branch.
        mPageIndex = 1;
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        loadListData();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Two rows come before the feed items, so list position 2 maps to mDatas index 0.
        FeedsBean bean = mDatas.get(position - 2);
        clickBean = bean;
        // Any item whose is_addud is "0" also logs a sponsored-feed click before the type-specific
        // handling.
        if (bean.getIs_addud().equals("0")) {
            UmengEventUtils.toClickFeedSponsored(getContext());
        }
        // Types "1", "4" and "2" open the feed detail page with "like", each under its own
        // analytics label. Type "3" opens the product screen instead, and any other type only
        // records clickBean.
        switch (bean.getType()) {
            case "1":
                UmengEventUtils.toFeedDetail(getContext(), "FEED_PHOTO");
                FeedDetailPage.newInstance(getContext(), bean.getId(), "like");
                break;
            case "4":
                UmengEventUtils.toFeedDetail(getContext(), "FEED_VIDEO");
                FeedDetailPage.newInstance(getContext(), bean.getId(), "like");
                break;
            case "3":
                UmengEventUtils.toFeedDetail(getContext(), "FEED_PRODUCT");
                HashMap<String, Object> params = new HashMap<>();
                params.put("urlPath", C.H5_PATH_PRODUCT + bean.getId());
                params.put("pid", bean.getPrd_id());
                params.put("title", bean.getPrd_title());
                params.put("content", bean.getPrd_title());
                // The product screen uses the first product image when there is one, and falls
                // back to the company logo otherwise.
                if (bean.getPrd_imgs() != null && bean.getPrd_imgs().size() > 0) {
                    params.put("imageUrl", bean.getPrd_imgs().get(0));
                } else {
                    params.put("imageUrl", bean.getPrd_comp_logo());
                }
                startActivityWithParam(getContext(), ProductDetailActivity.class, params);
                break;
            case "2":
                UmengEventUtils.toFeedDetail(getContext(), "FEED_NEWS");
                FeedDetailPage.newInstance(getContext(), bean.getId(), "like");
                break;
        }
    }

    /**
     * 分享
     */
    public void goToShare(String shareTitle, String shareContent, String shareImg, String shareUrl) {
        LogUtil.e("TAG", "share uri==" + shareUrl);
        // The share dialog is given the host activity from getActivity(), and the four values are
        // passed to it unchanged.
        DialogUtils.showShareDialog(getActivity(), shareTitle, shareContent, shareImg, shareUrl);
    }

    /**
     * Reloads the first page the way onRefresh does, but leaves the footer status unchanged.
     */
    public void onViewClicked() {
        version = "0";
        mPageIndex = 1;
        getFeeds();
    }
}
