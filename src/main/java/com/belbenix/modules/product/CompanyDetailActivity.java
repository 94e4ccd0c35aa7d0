/*
 * Shows a supplier's company space. onCreate binds the views, sets up the title bar and asks the
 * presenter for the details of the sid given in the launch intent. The details arrive in
 * onGetDetail, which stores them in currentBean, builds the banner, and fills the header, the
 * product grid and the sourcing list. Until then currentBean is null and every click action is
 * ignored. Taps open web pages, chat, inquiry, sharing or the full showcase. The heart toggles the
 * favourite through the presenter, and its success callbacks update currentBean and the icon.
 */
package com.belbenix.modules.product;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.CompanySourceAdapter;
import com.belbenix.adapter.ShowCaseAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.BannerBean;
import com.belbenix.bean.CompanySpaceBean;
import com.belbenix.bean.ShowcaseResult;
import com.belbenix.event.DduEvent;
import com.belbenix.event.SearchEvent;
import com.belbenix.modules.inquiry.InquiryActivity;
import com.belbenix.modules.message.ChatActivity;
import com.belbenix.modules.product.presenter.CompanyDetailPresenterImpl;
import com.belbenix.modules.product.view.CompanyDetailView;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.modules.user.RequestDetailActivity;
import com.belbenix.modules.webview.CustomWebView;
import com.belbenix.util.ActivityUtils;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.GlideLoader;
import com.belbenix.util.LogUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.TitleBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 公司详情
 */
public class CompanyDetailActivity extends BaseMvpActivity<CompanyDetailView, CompanyDetailPresenterImpl>
        implements CompanyDetailView, ShowCaseAdapter.onItemClickListenr, CompanySourceAdapter.onItemClickListenr {

    @BindView(R.id.bottom)
    LinearLayout bottom;

    @BindView(R.id.iv_like)
    ImageView ivLike;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Company details from the last onGetDetail. It stays null until the request returns, which is
     * why every click action checks it first.
     */
    private CompanySpaceBean currentBean;

    //banner
    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.iv_gmp)
    ImageView ivGmp;

    @BindView(R.id.iv_gold)
    ImageView ivGold;

    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName; //公司名称

    @BindView(R.id.tv_country)
    TextView tvCountry; //地点

    @BindView(R.id.tv_year)
    TextView tvYear; //成立时间

    @BindView(R.id.tv_trade)
    TextView tvTrade;

    @BindView(R.id.tv_slogo)
    TextView tvSlogo;

    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;

    @BindView(R.id.tv_view_all)
    TextView tvViewAll;

    @BindView(R.id.sourceRecyclerView)
    RecyclerView sourceRecyclerView;

    @BindView(R.id.tv_business)
    TextView tvBusiness;

    @BindView(R.id.company_detail_container)
    RelativeLayout companyDetailContainer;

    @BindView(R.id.company_trade_container)
    RelativeLayout companyTradeContainer;

    private GridLayoutManager layoutManager;

    private ShowCaseAdapter relate_adapter;

    /**
     * Products for the three-column grid. The grid's adapter holds this same list, and
     * onProductItemClick indexes into it by position.
     */
    private List<CompanySpaceBean.ShowCaseBean> relates = new ArrayList<>();

    private CompanySourceAdapter mAdapter;

    /**
     * Sourcing requests for the one-column list. onItemClick looks up the tapped row here to get
     * its rfqid.
     */
    private List<CompanySpaceBean.CompanyRequestBean> data = new ArrayList<>();

    /**
     * Favourite flag copied from the bean in parseData, where it chooses the heart icon. The like
     * tap reads currentBean instead.
     */
    private int is_favorited;
    /**
     * Company id read from the launch intent and passed to the presenter's getSupplier.
     */
    private String sid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        // Binding has to come before initView, because the title bar and other bound fields are
        // null until ButterKnife injects them.
        ButterKnife.bind(this);
        initView();
        // The details request is started last, after the views are bound and the title bar is set.
        initData();
    }

    private void initData() {
        // The extras are expected to hold a sid entry. If it is absent, toString is called on null
        // and onCreate throws.
        Map<String, Object> param = getIntentParams(getIntent().getExtras());
        sid = param.get("sid").toString();
        System.out.println("1111111sid=" + sid);
        //获取公司空间详情
        presenter.getSupplier(sid);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public CompanyDetailPresenterImpl initPresenter() {
        return new CompanyDetailPresenterImpl(this);
    }

    private void initView() {
        // The back drawable's listener finishes the activity. No second listener is given.
        titleBar.setTitle(R.drawable.back_black, "", "Company Space",
                0, "",
                new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        },null);
        titleBar.setTitleColor(R.color.black);
    }

    /**
     * Configures and starts the carousel. It is called only when the bean has at least one banner
     * item.
     */
    private void initBanner(List<BannerBean> carouselResult) {
        if (mBanner != null) {
            // The height is half the window width in integer pixels: 1080 wide gives 540 high, and
            // 1081 also gives 540.
            mBanner.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.getWindowWidth(), UIUtils.getWindowWidth() * 1 / 2));
            mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            mBanner.setImageLoader(new GlideLoader());
            mBanner.setImages(carouselResult);
            mBanner.setBannerAnimation(Transformer.Default);//设置banner动画效果
            mBanner.isAutoPlay(true);
            // Each slide stays 10000 ms, ten seconds, before auto-play moves on.
            mBanner.setDelayTime(10000);
            mBanner.setIndicatorGravity(BannerConfig.CENTER);//点位于Banner中心
            //banner设置方法全部调用完毕时最后调用
            mBanner.start();
            mBanner.requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * One handler serves seven views. Each case does nothing while currentBean is null, so taps
     * made before the details load are dropped.
     */
    @OnClick({R.id.btn_chat, R.id.btn_contact, R.id.iv_like, R.id.tv_view_all, R.id.company_detail_container,
            R.id.company_trade_container, R.id.iv_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_chat:
                if (currentBean != null) {
                    goToChat();
                }
                break;
            case R.id.btn_contact:
                if (currentBean != null) {
                    contactSupplier();
                }
                break;
            case R.id.company_detail_container:
                if (currentBean != null) {
                    //公司详情
                    HashMap<String, Object> param = new HashMap<>();
                    // Builds the page URL from cid, name, icon and admin uid. The name goes
                    // through Uri.encode, so a name like A & B travels as A%20%26%20B rather than
                    // splitting the query at the ampersand.
                    param.put("urlPath", C.H5_BASE_PATH + "company/bussiness_type?cid="
                            + currentBean.getCid() + "&supplier=" + Uri.encode(currentBean.getEn_name())
                            + "&icon=" + currentBean.getIcon() + "&uid=" + currentBean.getAdmin_uid());
                    // The company name is also used as the web view title.
                    param.put("title", currentBean.getEn_name());
                    startActivityWithParam(this, CustomWebView.class, param);
                }
                break;
            case R.id.company_trade_container:
                if (currentBean != null) {
                    //公司交易能力
                    HashMap<String, Object> param = new HashMap<>();
                    // Same query parameters as the business type page; only the path differs.
                    param.put("urlPath", C.H5_BASE_PATH + "company/trade_capacity?cid="
                            + currentBean.getCid() + "&supplier=" + Uri.encode(currentBean.getEn_name())
                            + "&icon=" + currentBean.getIcon() + "&uid=" + currentBean.getAdmin_uid());
                    param.put("title", currentBean.getEn_name());
                    startActivityWithParam(this, CustomWebView.class, param);
                }
                break;
            //收藏
            case R.id.iv_like:
                if (currentBean != null) {
                    if (APP.isLogin()) {
                        // A value of 0 means not yet favourited, so the tap adds it, and any other
                        // value removes it. The success callbacks flip the flag in currentBean, so
                        // the next tap goes the other way.
                        if (currentBean.getIs_favorited() == 0) {
                            presenter.addFavor("2", currentBean.getCid());
                        } else {
                            presenter.delFavor("2", currentBean.getCid());
                        }
                    } else {
                        // Guests are sent to login and no favourite request is made.
                        startActivity(this, LoginActivity.class);
                    }
                }
                break;
            //分享
            case R.id.iv_share:
                if (currentBean != null) {
                    // The company name is both the share title and the share text, and the link is
                    // the company page path plus cid.
                    goToShare(currentBean.getEn_name(), currentBean.getEn_name(),
                            currentBean.getIcon(), C.H5_PATH_COMPANY + currentBean.getCid());
                }
                break;
            //查看更多产品
            case R.id.tv_view_all:
                if (currentBean != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    // The showcase screen receives the bean's toString form, not the object
                    // itself.
                    params.put("bean", currentBean.toString());
                    startActivityWithParam(this, ProductShowcaseActivity.class, params);
                }
                break;
        }
    }

    public void goToShare(String title, String content, String imgurl, String uri) {
        LogUtil.e("TAG", "share uri==" + uri);
        DialogUtils.showShareDialog(this, title,content, imgurl, uri);
    }

    //公司聊天
    public void goToChat() {
        LogUtil.e("TAG", "跳转到聊天界面");
        // currentBean must already be set, which onClick checks before calling. Logged-in users
        // open a chat with the company admin uid as the peer, and guests go to login.
        if (APP.isLogin()) {
            // Sets the shared static flag before the chat screen opens. Nothing here resets it.
            C.IsFromWebviewSupplier = true;
            HashMap<String, Object> params = new HashMap<>();
            params.put("userid", currentBean.getAdmin_uid());
            params.put("title", currentBean.getEn_name());
            ActivityUtils.startActivityWithParam(this, ChatActivity.class, params);
        } else {
            ActivityUtils.startActivity(this, LoginActivity.class);
        }
    }

    //公司询价
    public void contactSupplier() {
        LogUtil.e("TAG", "跳转企业询盘界面");
        // Opens the inquiry screen whether or not the user is logged in, passing the company id,
        // icon and name with cart_type 2.
        HashMap<String, Object> params = new HashMap<>();
        params.put("cart_type", "2");// 1 单品   2 企业
        params.put("id", currentBean.getCid());
        params.put("imageUrl", currentBean.getIcon());
        params.put("product_name", currentBean.getEn_name());
        ActivityUtils.startActivityWithParam(this, InquiryActivity.class, params);
    }

    @Override
    public void onGetShowcase(ShowcaseResult result) {

    }

    @Override
    public void onGetDetail(CompanySpaceBean bean) {
        LogUtil.e("TAG", "获取企业空间详情==" + bean.toString());
        currentBean = bean;
        List<CompanySpaceBean.BannerBean> carouselList = bean.getBanner();
        // A null or empty banner list skips initBanner, so the carousel is never configured or
        // started.
        if (carouselList != null && carouselList.size() > 0) {
            List<BannerBean> carouselResult = new ArrayList<>();
            for (CompanySpaceBean.BannerBean item : carouselList) {
                BannerBean gitem = new BannerBean();
                gitem.setImg_url(item.getImg_src());
                carouselResult.add(gitem);
            }
            initBanner(carouselResult);
        }

        parseData();
    }

    @Override
    public void onFavoriteSuccess(Object result) {
        // Updates the local flag so the next heart tap calls delFavor, then posts two events on
        // the default EventBus for its subscribers.
        currentBean.setIs_favorited(1);
        EventBus.getDefault().post(new DduEvent(2, 0));
        EventBus.getDefault().post(new SearchEvent(-1, ""));
        ivLike.setImageResource(R.drawable.heart_press_red);
    }

    @Override
    public void onDelFavoriteSuccess(Object result) {
        // Resets the flag so the next tap calls addFavor again, and posts one event on the default
        // EventBus.
        currentBean.setIs_favorited(0);
        EventBus.getDefault().post(new SearchEvent(-2, ""));
        ivLike.setImageResource(R.drawable.heart_normal_red);
    }

    @Override
    public void showErrorMsg(String msg) {
    }

    private void parseData() {
        // Glide loads the logo asynchronously, tied to this activity's lifecycle.
        Glide.with(this).load(currentBean.getIcon()).into(ivCompanyLogo);
        tvCompanyName.setText(currentBean.getEn_name());

        // The badges use image levels. Level 1 is set only when the flag is true; otherwise each
        // drawable keeps its starting level.
        if (currentBean.isGmp_status()) {
            ivGmp.setImageLevel(1);
        }
        if (currentBean.isGold_member()) {
            ivGold.setImageLevel(1);
        }

        is_favorited = currentBean.getIs_favorited();
        if (is_favorited == 0) {
            ivLike.setImageResource(R.drawable.heart_normal_red);
        } else {
            ivLike.setImageResource(R.drawable.heart_press_red);
        }

        tvCountry.setText(currentBean.getLocation());
        tvYear.setText(currentBean.getEstablishment());
        tvTrade.setText(currentBean.getIntroduction());
        tvSlogo.setText(currentBean.getIntroduction());

        if (currentBean.getProduct_list() != null) {
            // Items are appended to the lists shared with the adapters built below, so the
            // adapters start with every item.
            relates.addAll(currentBean.getProduct_list());
        }
        // Fewer than nine products hides View all: 8 hides it, and 9 or more shows it. A null list
        // also shows it, because the first check fails.
        if (currentBean.getProduct_list() != null && currentBean.getProduct_list().size() < 9) {
            tvViewAll.setVisibility(View.GONE);
        } else {
            tvViewAll.setVisibility(View.VISIBLE);
        }
        tvBusiness.setText(currentBean.getTypeName());
        //初始化产品
        initRelate();

        if (currentBean.getSourcing_list() != null) {
            data.addAll(currentBean.getSourcing_list());
        }
        // Built after data is filled, so the adapter starts with every sourcing row.
        initSourceListView();
    }

    private void initRelate() {
        // Three columns, so nine products fill three full rows.
        layoutManager = new GridLayoutManager(this, 3);
        productRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off, so the grid does not run its own nested scroll.
        productRecyclerView.setNestedScrollingEnabled(false);

        relate_adapter = new ShowCaseAdapter(this, relates);
        productRecyclerView.setAdapter(relate_adapter);
        // Product taps come back to this activity, which looks them up in relates.
        relate_adapter.setOnItemClickListenr(this);
    }

    private void initSourceListView() {
        // A span count of 1 in vertical orientation gives a plain one-column list.
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        sourceRecyclerView.setLayoutManager(manager);
        sourceRecyclerView.setNestedScrollingEnabled(false);
        // The divider uses the line colour and R.dimen.line thickness, with a left inset of
        // R.dimen.line and no right inset.
        sourceRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(UIUtils.getColor(R.color.line_color))
                .sizeResId(R.dimen.line)
                .marginResId(R.dimen.line, R.dimen.zero)
                .build());
        mAdapter = new CompanySourceAdapter(this, data);
        mAdapter.setOnItemClickListenr(this);
        sourceRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onItemClick(int pos) {
        // pos must be a valid index into data. The tapped request's rfqid is passed as id to the
        // request detail screen.
        CompanySpaceBean.CompanyRequestBean item = data.get(pos);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", item.getRfqid());
        startActivityWithParam(this, RequestDetailActivity.class, params);
    }

    @Override
    public void onProductItemClick(int pos) {
        // Looks up the product in relates and opens its detail page with its URL and pid, using
        // the product title as both title and content.
        CompanySpaceBean.ShowCaseBean item = relates.get(pos);
        HashMap<String, Object> param = new HashMap<>();
        param.put("urlPath", C.H5_PATH_PRODUCT + item.getPid());
        param.put("pid", item.getPid());
        param.put("title", item.getTitle());
        param.put("content", item.getTitle());
        // imageUrl is added only when present, so the receiving screen finds no key rather than a
        // null value.
        if (item.getImg_url() != null) {
            param.put("imageUrl", item.getImg_url());
        }
        startActivityWithParam(this, ProductDetailActivity.class, param);
    }
}
