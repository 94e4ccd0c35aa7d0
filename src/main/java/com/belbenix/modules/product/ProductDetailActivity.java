/*
 * Shows one product's detail page, filled from two successive presenter requests for the same pid.
 * initData asks for the product with is_desc "0". onGetDetail then flips the flag, immediately
 * requests the description with "1", and fills the banner, prices, attributes, favorite state and
 * related grid. The second callback loads the description HTML into the WebView and resets the
 * flag to "0". Click handlers read the shared currentBean, so most actions do nothing until the
 * first response has arrived.
 */
package com.belbenix.modules.product;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.adapter.RelateAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.BannerBean;
import com.belbenix.bean.ProductDetailBean;
import com.belbenix.event.DduEvent;
import com.belbenix.event.GotoHomeEvent;
import com.belbenix.event.SearchEvent;
import com.belbenix.modules.company.NewCompanyDetailActivity;
import com.belbenix.modules.inquiry.InquiryActivity;
import com.belbenix.modules.message.ChatActivity;
import com.belbenix.modules.product.presenter.ProductDetailPresenterImpl;
import com.belbenix.modules.product.view.ProductDetailView;
import com.belbenix.modules.request.PhotoViewPagerActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.util.ActivityUtils;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.GlideLoader;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.CustomTextView;
import com.belbenix.widget.ListViewForScrollView;
import com.jaeger.library.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Also receives clicks on the related-products grid through the RelateAdapter listener, which
 * opens another instance of this same screen.
 */
public class ProductDetailActivity extends BaseMvpActivity<ProductDetailView, ProductDetailPresenterImpl> implements
        ProductDetailView, RelateAdapter.onItemClickListenr {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.like_iv)
    ImageView likeIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_port)
    CustomTextView tvPort;
    @BindView(R.id.lv_unit_prices)
    ListViewForScrollView lvUnitPrices;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.iv_gmp)
    ImageView ivGmp;
    @BindView(R.id.iv_gold)
    ImageView ivGold;
    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;
    @BindView(R.id.lv_information)
    ListViewForScrollView lvInformation;
    @BindView(R.id.btn_contact)
    Button btnContact;
    @BindView(R.id.btn_chat)
    Button btnChat;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.more_lly)
    LinearLayout moreLly;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.bottom_container)
    LinearLayout mBottomContainer;
    @BindView(R.id.wv_desc)
    WebView wvDesc;
    @BindView(R.id.title_rly)
    RelativeLayout titleRly;
    /**
     * Product id taken from the launching intent; it is reused for both detail requests and for
     * the add/remove favorite calls.
     */
    private String pid;
    /**
     * Phase flag for onGetDetail: "0" means the next response is the main product data, "1" means
     * it is the description.
     */
    private String is_desc;
    /**
     * 0 means not favorited, anything else favorited; it decides whether a like click adds or
     * removes the favorite.
     */
    private int is_favorited;
    /**
     * Price rows, attributes and related products are appended in parseData before their adapters
     * are built, so each adapter starts with the full list.
     */
    private List<ProductDetailBean.ProductBean.PriceInfoBean> prices = new ArrayList<>();
    private QuickAdapter<ProductDetailBean.ProductBean.PriceInfoBean> price_adapter;
    private List<ProductDetailBean.ProductBean.AttrBean> attrs = new ArrayList<>();
    private QuickAdapter<ProductDetailBean.ProductBean.AttrBean> attr_adapter;
    private List<ProductDetailBean.RelateProductBean> relates = new ArrayList<>();
    private RelateAdapter relate_adapter;
    private GridLayoutManager layoutManager;
    /**
     * Stays null until the first detail response arrives; the inquiry, chat, share, like and
     * company handlers all check it before use.
     */
    private ProductDetailBean.ProductBean currentBean;
    /**
     * Only real image URLs go here for the full-screen viewer, while banners may also hold a
     * single empty placeholder entry.
     */
    private List<String> photos = new ArrayList<>();
    private List<BannerBean> banners = new ArrayList<>();
    
    /**
     * Reused as the output rectangle for getLocalVisibleRect on each scroll; the hit rect stored
     * here first is overwritten on the first scroll event.
     */
    private Rect scrollBounds;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Views must be bound before initView, because it calls methods on mNestedScrollView and
        // reads btnChat.
        ButterKnife.bind(this);
        initView();
        initData();
    }
    
    @Override
    protected void SetStatusBarColor() {
        super.SetStatusBarColor();
        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0);
        StatusBarUtil.setTranslucentForImageView(this, 112, titleRly);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }
    
    @Override
    public ProductDetailPresenterImpl initPresenter() {
        return new ProductDetailPresenterImpl(this);
    }
    
    private void initView() {
        scrollBounds = new Rect();
        mNestedScrollView.getHitRect(scrollBounds);
        
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Returns true while any part of the inline chat button is on screen. The bottom
                // bar is then hidden, so only one set of contact and chat buttons shows at a time.
                if (btnChat.getLocalVisibleRect(scrollBounds)) {
                    LogUtil.e("TAG", "可见范围");
                    mBottomContainer.setVisibility(View.GONE);
                } else {
                    LogUtil.e("TAG", "不可见范围");
                    mBottomContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // The intent must carry a "pid" entry; if the map has none, get returns null and toString
        // throws a NullPointerException.
        Map<String, Object> params = getIntentParams(bundle);
        pid = params.get("pid").toString();
        is_desc = "0";
        // Starts the first of the two requests; the response arrives in onGetDetail.
        presenter.getProduct(pid, is_desc);
    }
    
    private void initUnitPrice() {
        // Each row shows quantity, unit and FOB price, taken from one PriceInfoBean.
        price_adapter = new QuickAdapter<ProductDetailBean.ProductBean.PriceInfoBean>(UIUtils.getContext(), R.layout
                .item_list_unit_price_info) {
            @Override
            protected void convert(BaseAdapterHelper helper, ProductDetailBean.ProductBean
                    .PriceInfoBean item) {
                helper.setText(R.id.tv_qty, item.getNum());
                helper.setText(R.id.tv_unit, item.getUnit());
                helper.setText(R.id.tv_fob_price, item.getPrice());
            }
        };
        // The adapter is set even when the list is empty, so the list view still gets an adapter
        // and simply shows no rows.
        if (prices.size() > 0) {
            price_adapter.addAll(prices);
        }
        lvUnitPrices.setAdapter(price_adapter);
    }
    
    private void initAttrs() {
        attr_adapter = new QuickAdapter<ProductDetailBean.ProductBean.AttrBean>(UIUtils.getContext(), R.layout.item_list_attrs) {
            @Override
            protected void convert(BaseAdapterHelper helper, ProductDetailBean.ProductBean.AttrBean item) {
                // Null names and values become empty strings, so a row with a missing name still
                // shows a bare ":".
                String name = item.getName() == null ? "" : item.getName();
                helper.setText(R.id.tv_name, name + ":");
                String value = item.getValue() != null ? item.getValue() : "";
                helper.setText(R.id.tv_value, value);
            }
        };
        if (attrs.size() > 0) {
            attr_adapter.addAll(attrs);
        }
        lvInformation.setAdapter(attr_adapter);
    }
    
    private void initRelate() {
        // Related products are laid out in 3 columns.
        layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        // Without nested scrolling, the grid does not scroll on its own; it moves with the outer
        // NestedScrollView.
        mRecyclerView.setNestedScrollingEnabled(false);
        relate_adapter = new RelateAdapter(this, relates);
        mRecyclerView.setAdapter(relate_adapter);
        relate_adapter.setOnItemClickListenr(this);
    }
    
    private void initBanner() {
        if (mBanner != null) {
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // A product with no images has only the placeholder banner and an empty photos
                    // list, so tapping it opens nothing. Otherwise the tapped position and the
                    // full URL list go to the photo pager.
                    if (photos.size() > 0) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("index", position);
                        params.put("images", photos);
                        startActivityWithParam(ProductDetailActivity.this, PhotoViewPagerActivity.class, params);
                    }
                }
            });
            // Width and height are both set to the window width, which makes the banner square.
            mBanner.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.getWindowWidth(), UIUtils.getWindowWidth()));
            mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            mBanner.setImageLoader(new GlideLoader());
            mBanner.setImages(banners);
            mBanner.setBannerAnimation(Transformer.Default);
            mBanner.isAutoPlay(true);
            // With auto-play on, pages advance every 10000 ms, that is, every 10 seconds.
            mBanner.setDelayTime(10000);
            mBanner.setIndicatorGravity(BannerConfig.CENTER);
            mBanner.start();
        } else {
            ToastUtil.show(this, "null");
        }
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
    public void showErrorMsg(String msg) {
        ToastUtil.show(this, msg);
        LogUtil.e("TAG", "报错==" + msg);
    }
    
    @Override
    public void onGetDetail(ProductDetailBean detailBean) {
        
        // Main-data phase. The flag changes to "1" and the description request is sent first, so
        // the next callback takes the else branch even though the UI below is filled only after
        // the request is issued.
        if (is_desc.equals("0")) {
            is_desc = "1";
            presenter.getProduct(pid, is_desc);
            LogUtil.e("TAG", "获取产品详情==" + detailBean.toString());
            currentBean = detailBean.getProduct();
            List<ProductDetailBean.ProductBean.ImgagesBean> imgagesBeen = new ArrayList<>();
            if (detailBean.getProduct().getImgages() != null && detailBean.getProduct().getImgages().size() > 0) {
                imgagesBeen.addAll(detailBean.getProduct().getImgages());
            }
            if (imgagesBeen.size() > 0) {
                // Each image's big URL goes into both the banner list and the photo list, so a
                // banner position matches the same photo index.
                for (ProductDetailBean.ProductBean.ImgagesBean item : imgagesBeen) {
                    BannerBean bannerBean = new BannerBean();
                    bannerBean.setImg_url(item.getImg_big());
                    banners.add(bannerBean);
                    photos.add(item.getImg_big());
                }
            } else {
                // Adds one banner with an empty URL, so the carousel still has a page to show when
                // the product has no images.
                BannerBean bannerBean = new BannerBean();
                bannerBean.setImg_url("");
                banners.add(bannerBean);
            }
            initBanner();
            parseData(detailBean);
        } else {
            // Resets the flag to "0", so a further response would again be treated as main product
            // data.
            is_desc = "0";
            LogUtil.e("TAG", "获取的是产品详情的介绍==" + detailBean.getDescription());
            WebSettings settings = wvDesc.getSettings();
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setSupportZoom(true);// 支持缩放
            settings.setTextSize(WebSettings.TextSize.SMALLER);
            // The raw description is passed through StringUtils.getHtmlContent and loaded as UTF-8
            // HTML with no base URL.
            wvDesc.loadDataWithBaseURL(null, StringUtils.getHtmlContent(detailBean.getDescription()), "text/html", "utf-8"
                    , null);
            wvDesc.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }
            });
        }
    }
    
    @Override
    public void onFavoriteSuccess(Object msg) {
        // State and icon change only in this success callback, so a failed request keeps the old
        // favorite state.
        is_favorited = 1;
        EventBus.getDefault().post(new DduEvent(2, 0));
        EventBus.getDefault().post(new SearchEvent(-1, ""));
        likeIv.setImageResource(R.drawable.heart_press_red);
        ToastUtil.show(this, "Action Successful");
    }
    
    @Override
    public void onDelFavoriteSuccess(Object msg) {
        is_favorited = 0;
        EventBus.getDefault().post(new SearchEvent(-2, ""));
        likeIv.setImageResource(R.drawable.ic_product_detail_like);
        ToastUtil.show(this, "Action Successful");
    }
    
    private void parseData(ProductDetailBean detailBean) {
        tvTitle.setText(detailBean.getProduct().getTitle());
        tvPort.setTextColor(R.color.second_text_color);
        tvPort.setTextSize(R.dimen.tv_size_normal);
        tvPort.setText(detailBean.getProduct().getPay_terms());
        LogUtil.e("TAG", "Pay_terms==" + detailBean.getProduct().getPay_terms());
        tvCompanyName.setText(detailBean.getProduct().getEn_name());
        Glide.with(this)
                .load(detailBean.getProduct().getCompany_logo())
                .placeholder(R.drawable.placeholder_1_1)
                .error(R.drawable.placeholder_1_1)
                .into(ivCompanyLogo);
        
        // The server's favorite flag sets the heart icon's starting state; 0 shows the outline
        // icon and any other value shows the red one.
        is_favorited = detailBean.getData().getIs_favorited();
        if (is_favorited == 0) {
            likeIv.setImageResource(R.drawable.ic_product_detail_like);
        } else {
            likeIv.setImageResource(R.drawable.heart_press_red);
        }
        
        // Image levels select the badge look. Level 1 is set only when the status is true;
        // otherwise the views keep their default level.
        if (detailBean.getData().isGmp_status()) {
            ivGmp.setImageLevel(1);
        }
        if (detailBean.getData().isGold_status()) {
            ivGold.setImageLevel(1);
        }
        // Null or empty lists are skipped, and the adapters are built either way.
        if (detailBean.getProduct().getPrice_info() != null && detailBean.getProduct().getPrice_info().size() > 0) {
            prices.addAll(detailBean.getProduct().getPrice_info());
        }
        initUnitPrice();
        if (detailBean.getProduct().getAttr() != null && detailBean.getProduct().getAttr().size() > 0) {
            attrs.addAll(detailBean.getProduct().getAttr());
        }
        initAttrs();
        if (detailBean.getLatesProduct() != null && detailBean.getLatesProduct().size() > 0) {
            relates.addAll(detailBean.getLatesProduct());
        }
        initRelate();
    }
    
    @OnClick({R.id.like_lly, R.id.more_lly, R.id.btn_contact, R.id.btn_chat, R.id.btn_contact_bottom, R.id.btn_chat_bottom,
            R.id.tv_get_price, R.id.back_lly, R.id.company_container})
    public void onClick(View view) {
        switch (view.getId()) {
            // The contact, bottom-contact and get-price ids all lead to the product inquiry. The
            // chat and bottom-chat ids lead to chat. Each one needs currentBean loaded first.
            case R.id.back_lly:
                finish();
                break;
            case R.id.btn_contact:
                if (currentBean != null) {
                    goToInquiry();
                }
                break;
            case R.id.btn_contact_bottom:
                if (currentBean != null) {
                    goToInquiry();
                }
                break;
            case R.id.btn_chat:
                if (currentBean != null) {
                    goToChatFromProduct();
                }
                break;
            case R.id.btn_chat_bottom:
                if (currentBean != null) {
                    goToChatFromProduct();
                }
                break;
            case R.id.more_lly:
                // A new popup is built on every tap of the more button and anchored below it. It
                // is focusable so it can be dismissed with back or an outside tap, and outside
                // touches are not passed through.
                final PopupWindow attrPopWindow = new PopupWindow(this);
                attrPopWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
                attrPopWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                LayoutInflater inflater1 = LayoutInflater.from(this);
                View view1 = inflater1.inflate(R.layout.popwindow_company_more, null);
                LinearLayout share_lly = (LinearLayout) view1.findViewById(R.id.share_lly);
                LinearLayout home_lly = (LinearLayout) view1.findViewById(R.id.home_lly);
                home_lly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        attrPopWindow.dismiss();
                        // Closes the app's other activities and then posts a GotoHomeEvent to ask
                        // the main screen to show home.
                        APP.mInstance.closeMainOtherActivity();
                        EventBus.getDefault().post(new GotoHomeEvent());
                    }
                });
                share_lly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        attrPopWindow.dismiss();
                        // Shares the product's H5 page (C.H5_PATH_PRODUCT plus pid), using the
                        // title as both title and text. It uses the first image, or an empty URL
                        // when there are none.
                        if (currentBean != null) {
                            if (currentBean.getImgages() != null && currentBean.getImgages().size() > 0) {
                                goToShare(currentBean.getTitle(), currentBean.getTitle(),
                                        currentBean.getImgages().get(0).getImg_big(), C.H5_PATH_PRODUCT + currentBean
                                                .getPid());
                            } else {
                                goToShare(currentBean.getTitle(), currentBean.getTitle(), "",
                                        C.H5_PATH_PRODUCT + currentBean.getPid());
                            }
                            
                        }
                        
                    }
                });
                attrPopWindow.setContentView(view1);
                attrPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                attrPopWindow.setOutsideTouchable(false);
                attrPopWindow.setFocusable(true);
                attrPopWindow.showAsDropDown(moreLly);
                break;
            case R.id.like_lly:
                if (currentBean != null) {
                    // When not logged in, a tap opens login instead of toggling. Toggling adds the
                    // favorite when is_favorited is 0 and removes it otherwise, with type "1" and
                    // this pid.
                    if (APP.isLogin()) {
                        // 判断是否为收藏，如果收藏为true，则进行删除操作，反之进行添加操作。
                        if (is_favorited == 0) { // 未收藏，添加收藏
                            presenter.addFavor("1", pid);
                        } else {// 已收藏，则删除收藏
                            presenter.delFavor("1", pid);
                        }
                    } else {
                        startActivity(this, LoginActivity.class);
                    }
                }
                
                break;
            case R.id.tv_get_price:
                if (currentBean != null) {
                    goToInquiry();
                }
                break;
            case R.id.company_container:
                if (currentBean != null) {
                    // Opens the company page using the product's company_id.
                    NewCompanyDetailActivity.newInstance(this, currentBean.getCompany_id());
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * 分享
     */
    public void goToShare(String title, String content, String imageUrl, String uri) {
        LogUtil.e("TAG", "share uri==" + uri);
        // The share UI itself is built by DialogUtils.showShareDialog; this method only logs the
        // URI and forwards its arguments.
        DialogUtils.showShareDialog(this, title, content, imageUrl, uri);
    }
    
    /**
     * 询盘产品建议，跳转询盘
     */
    public void contactSupplier() {
        LogUtil.e("TAG", "跳转企业询盘界面");
        HashMap<String, Object> params = new HashMap<>();
        params.put("cart_type", "2");
        params.put("id", currentBean.getCompany_id());
        params.put("imageUrl", currentBean.getCompany_logo());
        params.put("product_name", currentBean.getEn_name());
        ActivityUtils.startActivityWithParam(this, InquiryActivity.class, params);
    }
    
    /**
     * 跳转给卖家聊天
     */
    public void goToChatFromProduct() {
        LogUtil.e("TAG", "跳转到聊天界面");
        
        // Without login it goes to the login screen and sends no product data.
        if (APP.isLogin()) {
            // A global flag is set before the chat activity starts, so ChatActivity can read it
            // when it opens.
            C.IsFromWebviewProduct = true;
            HashMap<String, Object> params = new HashMap<>();
            params.put("userid", currentBean.getAdmin_uid());
            params.put("product_id", currentBean.getPid());
            // The first image's big URL goes to chat as the preview, or an empty string when the
            // product has no images. The title is passed both as product_name and as prodcut_desc.
            if (currentBean.getImgages() != null && currentBean.getImgages().size() > 0) {
                params.put("imageUrl", currentBean.getImgages().get(0).getImg_big());
            } else {
                params.put("imageUrl", "");
            }
            
            params.put("product_name", currentBean.getTitle());
            params.put("prodcut_desc", currentBean.getTitle());
            params.put("company_name", currentBean.getEn_name());
            ActivityUtils.startActivityWithParam(this, ChatActivity.class, params);
        } else {
            ActivityUtils.startActivity(this, LoginActivity.class);
        }
    }
    
    /**
     * 产品询盘
     */
    public void goToInquiry() {
        LogUtil.e("TAG", "跳转产品询盘界面");
        HashMap<String, Object> params = new HashMap<>();
        // cart_type "1" with the product's pid makes this a product inquiry. The first image, or
        // an empty URL, and the title go along as the preview.
        params.put("cart_type", "1");
        params.put("id", currentBean.getPid());
        if (currentBean.getImgages() != null && currentBean.getImgages().size() > 0) {
            params.put("imageUrl", currentBean.getImgages().get(0).getImg_big());
        } else {
            params.put("imageUrl", "");
        }
        params.put("product_name", currentBean.getTitle());
        ActivityUtils.startActivityWithParam(this, InquiryActivity.class, params);
    }
    
    @Override
    public void onItemClick(int position) {
        // The position indexes the same relates list given to RelateAdapter. The new screen gets
        // the pid, which its initData reads, plus title, H5 URL and image when present.
        ProductDetailBean.RelateProductBean product = relates.get(position);
        HashMap<String, Object> params = new HashMap<>();
        params.put("urlPath", C.H5_PATH_PRODUCT + product.getPid());
        params.put("pid", product.getPid());
        params.put("title", product.getTitle());
        params.put("content", product.getTitle());
        if (product.getImg() != null) {
            params.put("imageUrl", product.getImg());
        }
        startActivityWithParam(this, ProductDetailActivity.class, params);
    }
}
