/*
 * Builds the home screen: a menu grid, a banner carousel, four ad images and two switchable lists,
 * a mixed news feed and a real-time activity list, inside a pull-to-refresh scroll layout. On
 * activity creation it checks the network and either shows the no-network panel or runs initData.
 * initData starts a skeleton shimmer, wires every section and asks the presenter for easy-source
 * data. The presenter callbacks then chain the first load: the easy-source answer requests feeds
 * page 1, and the feeds page 1 answer requests real-time page 1, whose arrival hides the shimmer
 * and reveals the content. The isFeeds flag, set by the two tabs, decides which list load-more
 * pages and whose has-more flag enables loading. Long-pressing a product row shows an inline menu
 * that stores the item in a local inquiry cart for guests, or calls the presenter's addFavor for
 * logged-in users.
 */
package com.belbenix.modules.main.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.MultiItemTypeSupport;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.adapter.recycler.DataAdapter;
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
import com.belbenix.modules.product.ProductDetailActivity;
import com.belbenix.modules.product.ProductDirectoryActivity;
import com.belbenix.modules.product.SupplierDirectoryActivity;
import com.belbenix.modules.search.SearchResultActivity;
import com.belbenix.modules.user.RequestDetailActivity;
import com.belbenix.modules.webview.CustomWebView;
import com.belbenix.util.ActivityUtils;
import com.belbenix.util.GlideLoader;
import com.belbenix.util.LogUtil;
import com.belbenix.util.NetUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.util.UmengEventUtils;
import com.belbenix.widget.ListViewForScrollView;
import com.belbenix.widget.Marquee.MarqueeFactory;
import com.belbenix.widget.Marquee.MarqueeView;
import com.belbenix.widget.MessageMF;
import com.belbenix.widget.MyFreshScrollview;
import com.belbenix.widget.RefreshScrollviewLayout;
import com.belbenix.widget.ScrollGridView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.callback.SaveCallback;

/**
 * Serves as the HomeView for HomePresenterImpl and as its own listener for pull-to-refresh,
 * load-more, and item clicks and long clicks. The menu grid and both lists share the click
 * listener, and onItemClick tells them apart by the parent's view id.
 */
public class HomeFragmentOld extends BaseMvpFragment<HomeView, HomePresenterImpl>
        implements HomeView, RefreshScrollviewLayout.OnLoadListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, SwipeRefreshLayout.OnRefreshListener
{
    /**
     * The annotated views are bound by ButterKnife in onCreateView and are null before that, so
     * every init method here must run after onCreateView has returned.
     */
    @BindView(R.id.content_layout)
    MyFreshScrollview contentLayout;
    @BindView(R.id.content_info)
    LinearLayout contentInfoLayout;
    @BindView(R.id.refresh_layout)
    RefreshScrollviewLayout mRefreshLayout;
    @BindView(R.id.gv_menu)
    ScrollGridView gvMenu;
    @BindView(R.id.lv_news_feed)
    ListViewForScrollView lv_info;
    @BindView(R.id.lv_real_time)
    ListViewForScrollView lvRealTime;
    @BindView(R.id.marquee)
    MarqueeView marquee;
    @BindView(R.id.home_banner)
    Banner mBanner;

    @BindView(R.id.iv_ad_pic_1)
    ImageView ivAdPic1;
    @BindView(R.id.iv_ad_pic_2)
    ImageView ivAdPic2;
    @BindView(R.id.iv_ad_pic_3)
    ImageView ivAdPic3;
    @BindView(R.id.iv_ad_pic_4)
    ImageView ivAdPic4;

    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.layout_no_net)
    RelativeLayout layoutNoNet;

    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.tv_real)
    TextView tvReal;
    @BindView(R.id.linr_news)
    View linrNews;
    @BindView(R.id.linr_real)
    View linrReal;
    @BindView(R.id.tab_news)
    RelativeLayout tabNews;
    @BindView(R.id.tab_real)
    RelativeLayout tabReal;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.fab)
    ImageButton fab;
    @BindView(R.id.container)
    LinearLayout container;
    /**
     * Skeleton placeholder shown while the first load runs; onGetRealTimeData is the only place
     * that stops and hides it.
     */
    @BindView(R.id.shimmer_layout)
    ShimmerLayout shimmerLayout;

    /**
     * Set in onCreateView; lazyLoad returns early until it is true and the inherited isVisible
     * flag is also set.
     */
    private boolean isPrepared;
    /**
     * Request arguments for the easy-source call, held as strings; getEasySource resets them on
     * every call, so they never advance like the list pages do.
     */
    private  String v,pn,page;
    /**
     * Feed paging state: getFeeds and onRefresh put page_feed back to 1, onLoad increments it, and
     * onGetFeedsData compares it with 1 to decide whether to chain the real-time request.
     */
    private int v_feed, pn_feed, page_feed;
    /**
     * Real-time paging state, reset to page 1 with 10 rows by getRealTimeData and onRefresh, and
     * advanced by onLoad only while the real-time tab is selected.
     */
    private int v_real, pn_real, page_real;

    /**
     * Ad entries taken from the app's base data in initAd; stays null when that data or its ad
     * list is missing, which each ad click branch checks before indexing.
     */
    List<BannerBean> ads;
    /**
     * Each flag records whether the latest response for its list carried a non-null data list; an
     * empty but non-null list still counts as having more.
     */
    private boolean isHasMore,isHasMoreReal;

    private boolean isPullDown;
    /**
     * True while the news tab is selected, which is also the starting state set by initData;
     * decides which list onLoad pages and which has-more flag enables load-more.
     */
    private boolean isFeeds;
    private RecyclerView.LayoutManager layoutManager;
    private DataAdapter adapter;

    /**
     * List handed to the feed adapter's constructor in initListView.
     */
    private ArrayList<InfomationData> data = new ArrayList<>();
    /**
     * Chooses the row layout for each feed item from its type string; built in initListView before
     * the adapter that uses it.
     */
    private MultiItemTypeSupport<InfomationData> multiItemTypeSupport;
    private QuickAdapter<InfomationData> mAdapter;
    /**
     * Empty list added to the real-time adapter at setup; real rows arrive later through
     * mRealAdapter.addAll in onGetRealTimeData.
     */
    private List<RealTimeBean> realData = new ArrayList<>();
    private QuickAdapter<RealTimeBean> mRealAdapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e("TAG", "HomeFragment is onCreate");
    }

    /**
     * Marks the fragment prepared, inflates the layout without attaching it, since the framework
     * attaches the returned view itself, and binds the annotated fields to it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isPrepared = true;
        View view = inflater.inflate(R.layout.fragment_home_old, container,false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs after onCreateView, so the bound views exist here. Without a network the refresh layout
     * is hidden and the retry panel shown, and nothing loads until btn_retry succeeds.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (NetUtils.isNetworkAvailable(getContext())) {
            initData();
        } else {
            mRefreshLayout.setVisibility(View.GONE);
            layoutNoNet.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Shared by the first start and the retry button. It shows the content area, turns load-more
     * off, sets up each section and then starts the request chain with getEasySource.
     */
    private void initData() {
        isFeeds = true;

        // 设置骨架屏闪动的透明度值 [0,1]
        shimmerLayout.setAlpha(0.2f);
        // 设置骨架屏闪动的周期时间 ms
        shimmerLayout.setShimmerAnimationDuration(1000);
        shimmerLayout.startShimmerAnimation();
        // Load-more stays off until onGetFeedsData or onGetRealTimeData turns it back on from the
        // has-more flags.
        mRefreshLayout.setCanLoading(false);
        layoutNoNet.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);
        mRefreshLayout.setLoadingLayout(container);
        // The adapters must exist before getEasySource runs, because its response chain ends in
        // mAdapter.addAll and mRealAdapter.addAll.
        initListView();
        initRealListView();
        initMenu();
        initBanner();
        initAd();
        getEasySource();

    }

    /**
     * First link of the load chain; the presenter's answer reaches onGetEasySourceData, which
     * calls getFeeds.
     */
    private void getEasySource() {
        v = "0";
        page = "1";
        pn = "20";
        presenter.doGetEasySource(v, page, pn);
    }

    /**
     * 获取Feeds流
     */
    private void getFeeds() {
        // Putting page_feed back to 1 also makes onGetFeedsData chain the real-time request when
        // this page arrives.
        v_feed = 0;
        page_feed = 1;
        pn_feed = 10;
        presenter.doGetFeeds(String.valueOf(v_feed), String.valueOf(page_feed), String.valueOf(pn_feed));
    }

    /**
     * Requests the first real-time page of 10 rows; onGetRealTimeData appends it and ends the
     * shimmer.
     */
    private void getRealTimeData() {
        v_real = 0;
        page_real = 1;
        pn_real = 10;
        presenter.doGetRealTime(String.valueOf(v_real), String.valueOf(page_real), String.valueOf(pn_real));
    }

    /**
     * 初始化菜单栏
     */
    private void initMenu() {
        // Fills the menu grid from DataControl.getMenuData; onItemClick maps grid positions 0 to 3
        // to fixed destinations, so the menu order must stay in step with that switch.
        LogUtil.e("TAG", "initMenu");
        QuickAdapter<MenuBean> adapter = new QuickAdapter<MenuBean>(UIUtils.getContext(), R.layout.item_gv_menu) {
            @Override
            protected void convert(BaseAdapterHelper helper, MenuBean item) {
                helper.setText(R.id.tv_item_category, item.getTitle());
                helper.setImageResourceID(R.id.iv_item_category, item.getIcon());
            }
        };
        adapter.addAll(DataControl.getMenuData());
        gvMenu.setAdapter(adapter);
        gvMenu.setOnItemClickListener(this);

    }

    /**
     * Attaches a MessageMF factory to the marquee and starts flipping before the data is supplied;
     * the item click listener has an empty body, so taps on marquee items do nothing.
     */
    private void initMarquee(List<MarqueeBean> data) {
        LogUtil.e("TAG", "initMarquee");
        MarqueeFactory<View, MarqueeBean> marqueeFactory1 = new MessageMF(UIUtils.getContext());
        marquee.setMarqueeFactory(marqueeFactory1);
        marquee.startFlipping();

        marqueeFactory1.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<View, MarqueeBean>() {
            @Override
            public void onItemClickListener(MarqueeFactory.ViewHolder<View, MarqueeBean> holder) {
            }
        });

        marqueeFactory1.setData(data);

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Presenter errors are only logged; the refresh and loading indicators and the shimmer are
     * left as they are.
     */
    @Override
    public void showErrorMsg(String msg) {
        LogUtil.e("TAG", "HomeFragment ErrorMsg=" + msg);
    }

    /**
     * The easy-source result is only logged; its arrival is what starts the feeds request.
     */
    @Override
    public void onGetEasySourceData(EasySourceResult result) {

        LogUtil.e("TAG", "EasySourceResult=" + result.getData().toString());
        getFeeds();
    }

    /**
     * Stops both the refresh and load-more indicators, records whether a data list came back,
     * appends it to the feed adapter, and on page 1 chains the real-time request.
     */
    @Override
    public void onGetFeedsData(FeedsResult result) {
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoading(false);
        if(result.getData() == null){
            isHasMore = false;
        }else {
            isHasMore = true;
        }
        // Both list callbacks write the same load-more flag, taken from the list on the selected
        // tab. A null data list turns it off for that list.
        mRefreshLayout.setCanLoading(isFeeds ? isHasMore : isHasMoreReal);
        LogUtil.e("TAG", "FeedsData==" + result.getData());
        // Rows are appended, so after onRefresh clears the adapter page 1 starts a fresh list, and
        // each load-more page is added to the end.
        if (result.getData() != null) {
            mAdapter.addAll(result.getData());
        }
        // Only the response for feed page 1 requests real-time page 1 and resets page_real to 1.
        // On the first load this is the link that ends the loading chain.
        if (page_feed == 1) {
            getRealTimeData();
        }
    }

    /**
     * Last link of the first-load chain and also the answer to real-time load-more. It updates the
     * real-time has-more flag, appends rows, then hides the skeleton and reveals
     * contentInfoLayout.
     */
    @Override
    public void onGetRealTimeData(RealTimeDataResult result) {
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoading(false);
        if(result.getData() == null){
            isHasMoreReal = false;
        }else {
            isHasMoreReal = true;
        }
        mRefreshLayout.setCanLoading(isFeeds ? isHasMore : isHasMoreReal);
        LogUtil.e("TAG", "RealTimeData==" + result.toString());
        if (result.getData() != null) {
            mRealAdapter.addAll(result.getData());
        }
        // The skeleton is hidden only here, so the content becomes visible once a real-time page
        // has arrived, not when the feed arrives.
        shimmerLayout.stopShimmerAnimation();
        shimmerLayout.setVisibility(View.GONE);
        contentInfoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the feed adapter over data with one layout per item type and fills each layout's
     * fields in convert; the list gets this fragment as its click and long-click listener.
     */
    private void initListView() {
        multiItemTypeSupport = new MultiItemTypeSupport<InfomationData>() {

            // Example: type rfq maps to item_list_source and agency to item_list_agency, while any
            // type not named here falls back to the product layout.
            @Override
            public int getLayoutId(int viewType, InfomationData msg) {
                if (msg.getType().equals("product")) {
                    return R.layout.item_list_product;
                } else if (msg.getType().equals("infomation")) {
                    return R.layout.item_list_infomation;
                } else if (msg.getType().equals("agency")) {
                    return R.layout.item_list_agency;
                } else if (msg.getType().equals("rfq")) {
                    return R.layout.item_list_source;
                } else {
                    return R.layout.item_list_product;
                }
            }

            // The view type depends only on the row position, not on the item: positions 0, 1 and
            // 2 give types 1, 2 and 3, and every later row gives 4, so position 7 gives 4.
            @Override
            public int getItemViewType(int position, InfomationData msg) {
                switch (position) {
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    case 2:
                        return 3;
                    default:
                        return 4;
                }
            }

            @Override
            public int getViewTypeCount() {
                return 4;
            }
        };

        // convert switches on helper.layoutId, which is the layout getLayoutId picked for the
        // item, and fills only the views that layout has.
        mAdapter = new QuickAdapter<InfomationData>(getContext(), data, multiItemTypeSupport) {

            @Override
            protected void convert(BaseAdapterHelper helper, InfomationData item) {
                switch (helper.layoutId) {
                    case R.layout.item_list_product:
                        //商品列表
                        final int position = helper.getPosition();
                        final RelativeLayout menu = helper.getView(R.id.layout_menu);
                        // Hidden first because rows are reused; shown again only for an item whose
                        // long-click flag was set by onItemLongClick.
                        menu.setVisibility(View.GONE);
                        if (item.isLongClick()) {
                            menu.setVisibility(View.VISIBLE);
                            // Cancel hides the menu and clears the item's flag, so a later rebind
                            // keeps the menu hidden.
                            helper.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menu.setVisibility(View.GONE);
                                    mAdapter.getItem(position).setLongClick(false);
                                }
                            });
                            // Inquiry hides the menu and clears the flag first, then stores the
                            // item for a guest or asks the presenter to add it for a logged-in
                            // user; onFavoriteSuccess reports the latter.
                            helper.getView(R.id.btn_inquiry).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    menu.setVisibility(View.GONE);
                                    mAdapter.getItem(position).setLongClick(false);

                                    // Guests get a local inquiry cart row; logged-in users go
                                    // through presenter.addFavor with kind 1 and the item id.
                                    if (!APP.isLogin()) {
                                        //游客模式添加
                                        if (!DBUtils.isExist(mAdapter.getItem(position).getId())) {
                                            // Built only when DBUtils.isExist finds no row for
                                            // this id, otherwise a toast reports the duplicate;
                                            // icid and target_id both hold the id parsed as a
                                            // long.
                                            InquiryCartBean cart = new InquiryCartBean();
                                            cart.setIcid(Long.parseLong(mAdapter.getItem(position).getId()));
                                            cart.setTarget_id(Long.parseLong(mAdapter.getItem(position).getId()));
                                            // The cart image is the first product image, falling
                                            // back to the logo image when the list is null or
                                            // empty.
                                            if (mAdapter.getItem(position).getProduct_imgs() != null && mAdapter.getItem(position).getProduct_imgs().size() != 0) {
                                                cart.setImg(mAdapter.getItem(position).getProduct_imgs().get(0));
                                            } else {
                                                cart.setImg(mAdapter.getItem(position).getLogo_img());
                                            }
                                            cart.setType(1);
                                            cart.setTitle(mAdapter.getItem(position).getTitle());
                                            cart.setAddtime(mAdapter.getItem(position).getValid_to_date());
                                            // The row is saved asynchronously and the outcome
                                            // arrives in onFinish; only a successful save posts
                                            // DduEvent(1, 0) on the default EventBus, and a
                                            // failure only shows a toast.
                                            cart.saveAsync().listen(new SaveCallback() {
                                                @Override
                                                public void onFinish(boolean success) {
                                                    if(success){
                                                        ToastUtil.show(getContext(), "Adding to inquiry cart success");
                                                        EventBus.getDefault().post(new DduEvent(1, 0));
                                                    }else {
                                                        ToastUtil.show(getContext(), "Adding to inquiry cart failed");
                                                    }
                                                }
                                            });
                                        }else {
                                            ToastUtil.show(getContext(), "you have been add this inquiry");
                                        }


                                    } else {
                                        presenter.addFavor("1", mAdapter.getItem(position).getId());
                                    }
                                }
                            });
                        }



                        helper.setText(R.id.tv_title,item.getTitle());
                        helper.setText(R.id.tv_min_order,"Min. Order:"+item.getMin_order());
                        helper.setText(R.id.tv_fob_price,"FOB Price:"+item.getFob_price());
                        helper.setText(R.id.tv_company_name,item.getCompany_name());
                        ImageView gmp = helper.getView(R.id.iv_gmp);
                        ImageView gold = helper.getView(R.id.iv_gold);
                        // Each badge loads its coloured asset when its name is in verified_icons
                        // and the grey asset otherwise; with a null or empty list both badges are
                        // grey.
                        if (item.getVerified_icons() != null && item.getVerified_icons().size() > 0) {
                            if (item.getVerified_icons().contains("GMP")) {
                                Glide.with(UIUtils.getContext()).load("file:///android_asset/gmp.png").into(gmp);
                            } else {
                                Glide.with(UIUtils.getContext()).load("file:///android_asset/gmp_grey.png").into(gmp);
                            }
                            if (item.getVerified_icons().contains("GOLD")) {
                                Glide.with(UIUtils.getContext()).load("file:///android_asset/gsp.png").into(gold);
                            } else {
                                Glide.with(UIUtils.getContext()).load("file:///android_asset/gsp_grey.png").into(gold);
                            }
                        } else {
                            Glide.with(UIUtils.getContext()).load("file:///android_asset/gmp_grey.png").into(gmp);
                            Glide.with(UIUtils.getContext()).load("file:///android_asset/gsp_grey.png").into(gold);
                        }
                        ImageView iv_logo = helper.getView(R.id.iv_logo);
                        // The logo loads into iv_logo with a square placeholder while the image is
                        // fetched.
                        Glide.with(UIUtils.getContext()).load(item.getLogo_img()).placeholder(R.drawable.placeholder_1_1).into(iv_logo);
                        LinearLayout layout_product = helper.getView(R.id.layout_product);
                        // Shows up to three product thumbnails. Example: two images show image1
                        // and image2 and hide image3; four or more fill all three slots through
                        // the default case, and images past the third are not shown.
                        if (item.getProduct_imgs() != null && item.getProduct_imgs().size() > 0) {
                            layout_product.setVisibility(View.VISIBLE);
                            ImageView product1 = helper.getView(R.id.image1);
                            ImageView product2 = helper.getView(R.id.image2);
                            ImageView product3 = helper.getView(R.id.image3);
                            switch (item.getProduct_imgs().size()) {
                                case 1:
                                    product1.setVisibility(View.VISIBLE);
                                    Glide.with(UIUtils.getContext()).load(item.getProduct_imgs().get(0)).placeholder(R.drawable.placeholder_1_1).into(product1);
                                    product2.setVisibility(View.GONE);
                                    product3.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    product1.setVisibility(View.VISIBLE);
                                    product2.setVisibility(View.VISIBLE);
                                    Glide.with(UIUtils.getContext()).load(item.getProduct_imgs().get(0)).placeholder(R.drawable.placeholder_1_1).into(product1);
                                    Glide.with(UIUtils.getContext()).load(item.getProduct_imgs().get(1)).placeholder(R.drawable.placeholder_1_1).into(product2);
                                    product3.setVisibility(View.GONE);
                                    break;
                                case 3:
                                default:
                                    product1.setVisibility(View.VISIBLE);
                                    product2.setVisibility(View.VISIBLE);
                                    product3.setVisibility(View.VISIBLE);
                                    Glide.with(UIUtils.getContext()).load(item.getProduct_imgs().get(0)).placeholder(R.drawable.placeholder_1_1).into(product1);
                                    Glide.with(UIUtils.getContext()).load(item.getProduct_imgs().get(1)).placeholder(R.drawable.placeholder_1_1).into(product2);
                                    Glide.with(UIUtils.getContext()).load(item.getProduct_imgs().get(2)).placeholder(R.drawable.placeholder_1_1).into(product3);
                                    break;

                            }

                        } else {
                            //不显示灰色方块
                            layout_product.setVisibility(View.GONE);
                        }
                        break;
                    case R.layout.item_list_source:
                        //采购列表
                        helper.setText(R.id.tv_name,item.getTitle());
                        helper.setText(R.id.tv_vaild_data,item.getVaild_to_date());
                        ImageView iv_country = helper.getView(R.id.iv_country);
                        // The flag image is fetched by the item's country code placed into a fixed
                        // image path.
                        Glide.with(UIUtils.getContext()).load("http://public.static.app.example/v2/images/guoqi/" + item.getCountry_code() + ".png").into(iv_country);
                        helper.setText(R.id.tv_country, item.getCountry_name());
                        // Shows how many of ten quote slots remain, clamped at zero: quotes_num 3
                        // shows 7, and 12 shows 0 instead of a negative count.
                        helper.setText(R.id.tv_quotes, ""+(10 - Integer.parseInt(item.getQuotes_num()) >0 ? 10 - Integer.parseInt(item.getQuotes_num()):0) );
                        break;
                    case R.layout.item_list_agency:
                        //代理列表
                        ImageView logoImg = helper.getView(R.id.iv_logo);
                        // Agency rows show logo, title, validity date, country flag and country
                        // name, with no quote count.
                        Glide.with(UIUtils.getContext()).load(item.getLogo_img()).placeholder(R.drawable.placeholder_1_1).into(logoImg);
                        helper.setText(R.id.tv_name,item.getTitle());
                        helper.setText(R.id.tv_vaild_data,item.getVaild_to_date());
                        ImageView countryImg = helper.getView(R.id.iv_country);
                        Glide.with(UIUtils.getContext()).load("http://public.static.app.example/v2/images/guoqi/" + item.getCountry_code() + ".png").into(countryImg);
                        helper.setText(R.id.tv_country, item.getCountry_name());
                        break;
                    case R.layout.item_list_infomation:
                        //资讯列表
                        helper.setText(R.id.tv_title, item.getTitle());
                        ImageView iv_news = helper.getView(R.id.iv_news);
                        // Information rows use the logo image as their picture and show the view
                        // and comment counts as text.
                        Glide.with(UIUtils.getContext()).load(item.getLogo_img()).placeholder(R.drawable.placeholder_1_1).into(iv_news);
                        helper.setText(R.id.tv_see,item.getView_count());
                        helper.setText(R.id.tv_comment,item.getComment_count());
                        break;
                    default:
                        break;

                }

            }

        };

        // The feed list is both the click and long-click target; onItemClick recognizes it by
        // R.id.lv_news_feed.
        lv_info.setAdapter(mAdapter);
        lv_info.setOnItemClickListener(this);
        lv_info.setOnItemLongClickListener(this);

    }


    /**
     * Answer to presenter.addFavor for logged-in users; shows the same toast as the guest path but
     * posts DduEvent(2, 0) instead of DduEvent(1, 0).
     */
    @Override
    public void onFavoriteSuccess(Object data) {
        ToastUtil.show(getContext(), "Adding to inquiry cart success");
        EventBus.getDefault().post(new DduEvent(2, 0));
    }

    /**
     * Single-layout adapter for real-time rows; it starts from the empty realData list and grows
     * through onGetRealTimeData.
     */
    private void initRealListView() {

        mRealAdapter = new QuickAdapter<RealTimeBean>(UIUtils.getContext(), R.layout.item_list_real_time) {
            @Override
            protected void convert(BaseAdapterHelper helper, RealTimeBean item) {
                // Each real-time row shows the user name, activity message, time text and image,
                // with a square placeholder while the image loads.
                helper.setText(R.id.tv_name,item.getUser_name());
                helper.setText(R.id.tv_content,item.getActivity_msg());
                helper.setText(R.id.tv_time,item.getTime_str());
                ImageView iv_logo = helper.getView(R.id.iv_logo);
                Glide.with(UIUtils.getContext()).load(item.getImg_url()).placeholder(R.drawable.placeholder_1_1).into(iv_logo);
                ImageView gmp = helper.getView(R.id.iv_gmp);
                ImageView gold = helper.getView(R.id.iv_gold);
                // The icon level is reset, then raised only when the matching badge is present.
                gmp.setImageLevel(0);
                gold.setImageLevel(0);
                if (item.getVerified_icons() != null && item.getVerified_icons().size() > 0) {
                    if (item.getVerified_icons().contains("GMP")) {
                        gmp.setImageLevel(1);
                    }
                    if (item.getVerified_icons().contains("GOLD")) {
                        gold.setImageLevel(1);
                    }
                }

            }
        };
        mRealAdapter.addAll(realData);
        lvRealTime.setAdapter(mRealAdapter);
        lvRealTime.setOnItemClickListener(this);
    }


    /**
     * The ad handlers do nothing while ads is null; otherwise they index ads 0 to 3, so they rely
     * on initAd having filled ads with at least four entries.
     */
    @OnClick({R.id.iv_ad_pic_1,R.id.iv_ad_pic_2,R.id.iv_ad_pic_3,R.id.iv_ad_pic_4,R.id.tab_real,R.id.tab_news,R.id.btn_retry})
    public void onClick(View v){
        // One handler serves the four ad images, the two tabs and the retry button, telling them
        // apart by view id.
        switch (v.getId()){
            case R.id.iv_ad_pic_1:
                // The click event is recorded before the null check, so it is sent even when no
                // ads were loaded.
                UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_publicity_1_click");
                if (ads == null) {
                    break;
                }
                // Ad type web opens the link in CustomWebView; type app opens SearchResultActivity
                // with the link as both key and keyStr; a null or any other type only records the
                // click.
                if (ads.get(0).getType() != null && ads.get(0).getType().equals("web")) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("urlPath", ads.get(0).getLink());
                    param.put("title", "Topic");
                    startActivityWithParam(getContext(), CustomWebView.class, param);
                } else if (ads.get(0).getType() != null && ads.get(0).getType().equals("app")) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("key", ads.get(0).getLink());
                    param.put("type", 1);
                    param.put("keyStr", ads.get(0).getLink());
                    startActivityWithParam(getContext(), SearchResultActivity.class, param);
                }
                break;
            case R.id.iv_ad_pic_2:
                // Same routing as the first ad, reading ads entry 1; the third and fourth images
                // below read entries 2 and 3.
                UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_publicity_2_click");
                if (ads == null) {
                    break;
                }
                if (ads.get(1).getType() != null && ads.get(1).getType().equals("web")) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("urlPath", ads.get(1).getLink());
                    param.put("title", "Topic");
                    startActivityWithParam(getContext(), CustomWebView.class, param);
                } else if (ads.get(1).getType() != null && ads.get(1).getType().equals("app")) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("key", ads.get(1).getLink());
                    param.put("type", 1);
                    param.put("keyStr", ads.get(1).getLink());
                    startActivityWithParam(getContext(), SearchResultActivity.class, param);
                }

                break;
            case R.id.iv_ad_pic_3:
                UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_publicity_3_click");
                if (ads == null) {
                    break;
                }
                if (ads.get(2).getType() != null && ads.get(2).getType().equals("web")) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("urlPath", ads.get(2).getLink());
                    param.put("title", "Topic");
                    startActivityWithParam(getContext(), CustomWebView.class, param);
                } else if (ads.get(2).getType() != null && ads.get(2).getType().equals("app")) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("key", ads.get(2).getLink());
                    param.put("type", 1);
                    param.put("keyStr", ads.get(2).getLink());
                    startActivityWithParam(getContext(), SearchResultActivity.class, param);
                }
                break;
            case R.id.iv_ad_pic_4:
                UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_publicity_4_click");
                if (ads == null) {
                    break;
                }
                if (ads.get(3).getType() != null && ads.get(3).getType().equals("web")) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("urlPath", ads.get(3).getLink());
                    param.put("title", "Topic");
                    startActivityWithParam(getContext(), CustomWebView.class, param);
                } else if (ads.get(3).getType() != null && ads.get(3).getType().equals("app")) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("key", ads.get(3).getLink());
                    param.put("type", 1);
                    param.put("keyStr", ads.get(3).getLink());
                    startActivityWithParam(getContext(), SearchResultActivity.class, param);
                }
                break;
            // Switching tabs only flips isFeeds and toggles which list is visible. Rows already
            // loaded in both lists stay, and the load-more setting is recomputed only at the next
            // list response.
            case R.id.tab_news:
                isFeeds = true;
                // resetTab greys both tab titles and hides both underlines, so only the tab
                // highlighted next looks selected.
                resetTab();
                tvNews.setTextColor(UIUtils.getColor(R.color.main_text_color));
                linrNews.setVisibility(View.VISIBLE);
                lv_info.setVisibility(View.VISIBLE);
                lvRealTime.setVisibility(View.GONE);
                UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_News_feed_click");
                break;
            case R.id.tab_real:
                isFeeds = false;
                resetTab();
                tvReal.setTextColor(UIUtils.getColor(R.color.main_text_color));
                linrReal.setVisibility(View.VISIBLE);
                lv_info.setVisibility(View.GONE);
                lvRealTime.setVisibility(View.VISIBLE);
                UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_RealTime_flow_click");
                break;
            // Retry repeats the check from onActivityCreated and runs the whole initData setup
            // again once the network is back.
            case R.id.btn_retry:
                if(NetUtils.isNetworkAvailable(getContext())){
                    initData();
                }else {
                    mRefreshLayout.setVisibility(View.GONE);
                    layoutNoNet.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    private void resetTab() {
        tvNews.setTextColor(UIUtils.getColor(R.color.second_text_color));
        tvReal.setTextColor(UIUtils.getColor(R.color.second_text_color));
        linrNews.setVisibility(View.GONE);
        linrReal.setVisibility(View.GONE);
    }

    /**
     * Loads the four ad images from base data, each slot with its own local placeholder; when base
     * data or its ad list is null, ads stays null and no image is loaded.
     */
    private void initAd() {
        if(APP.getBaseData2()!=null && APP.getBaseData2().getIndex_ad_pic() != null){
            ads = APP.getBaseData2().getIndex_ad_pic();
            LogUtil.e("TAG","ads图片=="+ads.toString());
            Glide.with(UIUtils.getContext()).load(ads.get(0).getImg_url()).placeholder(R.drawable.post_01).into(ivAdPic1);
            Glide.with(UIUtils.getContext()).load(ads.get(1).getImg_url()).placeholder(R.drawable.post_02).into(ivAdPic2);
            Glide.with(UIUtils.getContext()).load(ads.get(2).getImg_url()).placeholder(R.drawable.post_03).into(ivAdPic3);
            Glide.with(UIUtils.getContext()).load(ads.get(3).getImg_url()).placeholder(R.drawable.post_04).into(ivAdPic4);
        }
    }



    /**
     * Configures the banner only when DataControl.getBannerData returns a list; the tap listener,
     * size, indicator, loader and images are all set before the banner starts.
     */
    private void initBanner(){
        if(DataControl.getBannerData() != null){
            LogUtil.e("TAG","广告==》"+DataControl.getBannerData().toString());
            if(mBanner != null){
                mBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                        // A tap opens the banner's link in CustomWebView only when the link is
                        // non-null and non-empty; the list is read again at tap time and indexed
                        // by the tapped position.
                        if(DataControl.getBannerData().get(position).getLink() != null && !DataControl.getBannerData().get(position).getLink().equals("")){
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("urlPath", DataControl.getBannerData().get(position).getLink());
                            params.put("imageUrl", DataControl.getBannerData().get(position).getImg_url());
                            MobclickAgent.onEvent(getContext(), "banner_click");
                            ActivityUtils.startActivityWithParam(getContext(), CustomWebView.class, params);
                        }
                    }
                });
                // The height is two fifths of the window width: a 1080-pixel-wide window gives a
                // banner 432 pixels high.
                mBanner.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.getWindowWidth(), UIUtils.getWindowWidth()*2/5));
                mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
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
            }else {
                ToastUtil.show(getContext(), "null");
            }

        }

    }

    /**
     * Returns unless onCreateView has run and the inherited isVisible flag is set; beyond that it
     * only logs, since data loading starts in onActivityCreated.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        LogUtil.e("TAG", "lazyLoad");

    }

    /**
     * Shared by the menu grid and both lists: the parent's view id picks the branch, and position
     * indexes that view's own adapter.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int adapterId = parent.getId();
        switch (adapterId) {
            // Menu positions follow the DataControl.getMenuData order: 0 opens the procurement
            // page in CustomWebView, and 1 to 3 open the product directory, supplier directory and
            // agency screens.
            case R.id.gv_menu:
                switch (position) {
                    case 0:
                        UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_Procurement_service_click");
                        //采购服务
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("urlPath", C.H5_BASE_PATH + "procurement");
                        param.put("title", "Topic");
                        startActivityWithParam(getContext(), CustomWebView.class, param);
                        break;
                    case 1:
                        //产品目录
                        UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_Product_Directory_click");
                        startActivity(getContext(), ProductDirectoryActivity.class);
                        break;
                    case 2:
                        //供应商目录
                        UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_Global_Suppliers_click");
                        startActivity(getContext(), SupplierDirectoryActivity.class);
                        break;
                    case 3:
                        //代理服务
                        UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_Agency_Services_click");
                        startActivity(getContext(), AgencyActivity.class);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.lv_news_feed:
                // Feed taps route by type: rfq opens RequestDetailActivity with the id, infomation
                // and agency open a fixed page with sharing turned off, product opens
                // ProductDetailActivity; other types do nothing.
                InfomationData data = mAdapter.getItem(position);
                if (data.getType().equals("rfq")) {
                    //采购
                    UmengEventUtils.toRfqDetailClick(getContext(), APP.getUid(), data.getId());
                    HashMap<String, Object> param2 = new HashMap<>();
                    param2.put("id", data.getId());
                    startActivityWithParam(getContext(), RequestDetailActivity.class, param2);
                } else if (data.getType().equals("infomation")) {

                    //资讯
                    HashMap<String, Object> param2 = new HashMap<>();
                    param2.put("urlPath", "http://app.example");
                    param2.put("title", "Topic");
                    param2.put("type", "isNotShare");
                    startActivityWithParam(getContext(), CustomWebView.class, param2);
                } else if (data.getType().equals("agency")) {
                    //代理
                    HashMap<String, Object> param2 = new HashMap<>();
                    param2.put("urlPath", "http://app.example");
                    param2.put("title", "Topic");
                    param2.put("type", "isNotShare");
                    startActivityWithParam(getContext(), CustomWebView.class, param2);
                } else if (data.getType().equals("product")) {
                    //产品
                    UmengEventUtils.toProductDetailClick(getContext(), APP.getUid(), data.getId());
                    // The product screen gets its page path with the id appended, the title as
                    // both title and content, and a share image chosen as for the cart: the first
                    // product image, else the logo.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("urlPath", C.H5_PATH_PRODUCT + data.getId());
                    params.put("pid", data.getId());
                    params.put("title", data.getTitle());
                    params.put("content", data.getTitle());
                    if (data.getProduct_imgs() != null && data.getProduct_imgs().size()>0) {
                        params.put("imageUrl", data.getProduct_imgs().get(0));
                    }else {
                        params.put("imageUrl", data.getLogo_img());
                    }
                    startActivityWithParam(getContext(), ProductDetailActivity.class, params);
                    //跳转对应页面
                }
                break;
            case R.id.lv_real_time:

                // Only real-time rows of type product react; they open the company page for the
                // row's id in CustomWebView, passing an empty imageUrl when img_url is null or
                // empty.
                if (mRealAdapter.getItem(position).getType().equals("product")) {
                    //产品
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("urlPath", C.H5_PATH_COMPANY + mRealAdapter.getItem(position).getId());
                    params.put("title", mRealAdapter.getItem(position).getUser_name());
                    params.put("content", mRealAdapter.getItem(position).getUser_name());
                    if (mRealAdapter.getItem(position).getImg_url() != null && !mRealAdapter.getItem(position).getImg_url().equals("")) {
                        params.put("imageUrl", mRealAdapter.getItem(position).getImg_url());
                    }else {
                        params.put("imageUrl", "");
                    }
                    startActivityWithParam(getContext(), CustomWebView.class, params);
                    //跳转对应页面
                }

                break;
            default:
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
     * Creates the presenter with this fragment as its view, so its results come back through the
     * onGet callbacks and onFavoriteSuccess above.
     */
    @Override
    public HomePresenterImpl initPresenter() {
        return new HomePresenterImpl(this);
    }

    /**
     * Load-more advances only the list on the selected tab: with isFeeds true and page_feed at 1,
     * the next request is page 2 of 10. Without a network the loading indicator is cleared and no
     * page counter moves.
     */
    @Override
    public void onLoad() {
        if (NetUtils.isNetworkAvailable(getContext())) {
            // The back-to-top button appears once paging beyond the first page starts; onRefresh
            // hides it again.
            fab.setVisibility(View.VISIBLE);
            if (isFeeds) {
                page_feed++;
                presenter.doGetFeeds(String.valueOf(v_feed), String.valueOf(page_feed), String.valueOf(pn_feed));
            } else {
                page_real++;
                presenter.doGetRealTime(String.valueOf(v_real), String.valueOf(page_real), String.valueOf(pn_real));
            }

        } else {
            mRefreshLayout.setLoading(false);
            ToastUtil.show(getContext(),"Network error,Please check the network settings.");
        }
    }

    /**
     * Scrolls the outer scroll view back to its top after recording the click.
     */
    @OnClick(R.id.fab)
    public void onClick(){
        UmengEventUtils.toEventClick(getContext(), APP.getUid(), "Home_Return_top_click");
        contentLayout.fullScroll(View.FOCUS_UP);
    }


    /**
     * Only product rows react: the item's flag is set and the list redrawn so convert shows that
     * row's menu. Returning true consumes the long press, so no item click follows it.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        if(mAdapter.getItem(position).getType().equals("product")){
            mAdapter.getItem(position).setLongClick(true);
            mAdapter.notifyDataSetChanged();
        }
        return true;
    }

    /**
     * Clears both adapters and resets both paging states to page 1 of 10 before restarting the
     * chain, so refreshed rows replace the old ones rather than being appended to them.
     */
    @Override
    public void onRefresh() {
        if (NetUtils.isNetworkAvailable(getContext())) {

            // The back-to-top button is hidden because the list restarts from its first page.
            fab.setVisibility(View.GONE);
            //刷新资讯feed
            mAdapter.clear();
            isPullDown = true;
            v_feed = 0;
            page_feed = 1;
            pn_feed = 10;

            //刷新real流
            mRealAdapter.clear();
            v_real = 0;
            page_real = 1;
            pn_real = 10;

            // getEasySource starts the chain. After a refresh, feeds and then real-time page 1 are
            // requested once easy-source answers.
            getEasySource();
        } else {
            // Without a network the refresh indicator is stopped at once, and the lists keep their
            // current rows.
            mRefreshLayout.setRefreshing(false);
            ToastUtil.show(getContext(),"Network error,Please check the network settings.");
        }
    }

}
