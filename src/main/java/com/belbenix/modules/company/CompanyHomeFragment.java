/*
 * Builds a company's home page as one scrolling list: a header with a featured-product banner and
 * a two-column product grid, followed by the company's buy offers loaded page by page. The header
 * lists are filled from a CompanyDetailEvent received over EventBus, and the fragment stays
 * registered for it from onCreate to onDestroy. The event also restarts the buy offers from page
 * 1. pageIndex is shared state: load-more raises it, a failed later page lowers it, and initView
 * and the event handler reset it to 1.
 */
package com.belbenix.modules.company;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.belbenix.R;
import com.belbenix.adapter.CompanyFeatureHolderView;
import com.belbenix.adapter.CompanyHomeBuyOfferAdapter;
import com.belbenix.adapter.CompanyHomeProductAdapter;
import com.belbenix.adapter.recylerviewadapter.MultiItemTypeAdapter;
import com.belbenix.app.C;
import com.belbenix.base.NewBaseFragment;
import com.belbenix.bean.CompanyBuyOffersBean;
import com.belbenix.bean.NewProductDetailBean;
import com.belbenix.biz.CompanyBiz;
import com.belbenix.callbackresult.CompanyBuyOfferResult;
import com.belbenix.callbackresult.CompanyDetailResult;
import com.belbenix.event.CompanyDetailEvent;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.modules.product.ProductDetailActivity;
import com.belbenix.util.ToastUtil;
import com.belbenix.widget.DividerGridItemDecoration;
import com.belbenix.widget.DividerRecyclerViewDecoration;
import com.belbenix.widget.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyHomeFragment extends NewBaseFragment {
    private static final String KEY_COMPANY_ID = "key_company_id";

    /**
     * Read from the arguments in onAttach and sent with every buy-offer page request.
     */
    private String  mCompanyId;

    LinearLayout featuredLly;
    ConvenientBanner convenientbanner;//顶部广告栏控件
    private TextView productTv;
    RecyclerView productRcv;
    LinearLayout productLly;
    TextView viewAllTv;
    IRecyclerView buyOffersRcv;
    LinearLayout buyOffersLly;
    LinearLayout emptyLly;
    /**
     * featureList backs the banner and productList backs the grid. The page-1 buy-offer result
     * also reads both sizes to decide whether the page is empty.
     */
    private List<NewProductDetailBean> featureList;
    private List<NewProductDetailBean> productList;
    private List<CompanyBuyOffersBean> buyOfferList;
    private CompanyHomeBuyOfferAdapter companyHomeBuyOfferAdapter;
    private CompanyHomeProductAdapter companyHomeProductAdapter;

    private LoadMoreFooterView loadMoreFooterView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_company_home;
    }

    public static Fragment newInstance(String companyId) {
        CompanyHomeFragment fragment = new CompanyHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COMPANY_ID, companyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Page number of the buy-offer list, starting at 1.
     */
    private int pageIndex = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            mCompanyId = getArguments().getString(KEY_COMPANY_ID);
        }
    }

    @Override
    protected void initView() {
        featureList = new ArrayList<>();
        productList = new ArrayList<>();
        buyOfferList = new ArrayList<>();
        // The header is inflated without a parent and added as the IRecyclerView header, so the
        // banner, the grid and the buy offers scroll together.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_company_home_header, null);
        initHeadView(headerView);
        // initHeadView must run before this. It assigns the header views that loadData,
        // onMessageEvent and onResume use.
        buyOffersRcv.addHeaderView(headerView);

        companyHomeBuyOfferAdapter = new CompanyHomeBuyOfferAdapter(getActivity(),buyOfferList);
        buyOffersRcv.setIAdapter(companyHomeBuyOfferAdapter);
        buyOffersRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        buyOffersRcv.addItemDecoration(new DividerRecyclerViewDecoration(getActivity(), LinearLayoutManager.VERTICAL,getResources().getDimensionPixelOffset(R.dimen.margin_normal),getResources().getColor(R.color.main_bg_color)));
        companyHomeBuyOfferAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Kept in a field so that loadData and the load-more listener can change the footer's
        // status.
        loadMoreFooterView = (LoadMoreFooterView) buyOffersRcv.getLoadMoreFooterView();
        pageIndex =1;
        // The header lists are still empty at this point. If the first page has no offers, the
        // empty view shows until a CompanyDetailEvent fills the header and reloads.
        loadData(pageIndex);

        //设置加载更多的监听
        buyOffersRcv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When the footer reports it cannot load more, no request is made and the page
                // number is left unchanged.
                if (!loadMoreFooterView.canLoadMore()) {
                    return;
                }
                // Example: after page 1 this asks for page 2. If that request fails, onError
                // brings pageIndex back to 1, so the next attempt asks for page 2 again.
                pageIndex++;
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                loadData(pageIndex);
            }
        });
        buyOffersRcv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Stopping the scroll as soon as it starts settling cancels the fling momentum, so
                // the list stops where the finger is lifted.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    recyclerView.stopScroll();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * The parameter shadows the field. The callbacks below compare against the page that was
     * requested, not the field's value when the response arrives.
     */
    private void loadData(int pageIndex) {
        CompanyBiz.getInstance().getBuyOffersList(mCompanyId,pageIndex, new NetworkListener<CompanyBuyOfferResult>() {
            @Override
            public void onSuccess(CompanyBuyOfferResult response) {

                // Page 1 replaces buyOfferList and chooses between showing the list, hiding the
                // offers section, or showing the empty view. Later pages only append.
                if (pageIndex==1){
                    //数据赋值
                    if(response.getRt().getList().size() > 0) {
                        buyOffersLly.setVisibility(View.VISIBLE);
                        List<CompanyBuyOffersBean> list = response.getRt().getList();
                        buyOfferList.clear();
                        buyOfferList.addAll(list);
                        companyHomeBuyOfferAdapter.notifyDataSetChanged();
                        // Fewer than 8 entries on the first page means nothing more to fetch, so
                        // the footer is hidden and load-more is turned off. For example, 5 entries
                        // stop paging, while 8 leave it enabled.
                        if( response.getRt().getList().size() < 8 ) {
                            loadMoreFooterView.setVisibility(View.GONE);
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                            buyOffersRcv.setLoadMoreEnabled(false);
                        }
                        buyOffersRcv.setVisibility(View.VISIBLE);
                        emptyLly.setVisibility(View.GONE);
                    } else {
                        // With no offers, the empty view is shown only when both header lists are
                        // empty too. Otherwise the list stays visible so the header can still be
                        // seen.
                        buyOffersLly.setVisibility(View.GONE);
                        if( productList.size() == 0 && featureList.size() == 0 ) {
                            buyOffersRcv.setVisibility(View.GONE);
                            emptyLly.setVisibility(View.VISIBLE);
                        } else {
                            buyOffersRcv.setVisibility(View.VISIBLE);
                            emptyLly.setVisibility(View.GONE);
                        }
                    }
                }else {
                    // This runs before both branches, so the footer is GONE after a later page
                    // unless a branch sets another status.
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    //数据赋值
                    if(response.getRt().getList().size() < 8) {
                        // A short later page, for example 3 entries, marks THE_END and disables
                        // load-more. A page of 8 or more keeps load-more enabled for the next
                        // page.
                        buyOfferList.addAll(response.getRt().getList());
                        companyHomeBuyOfferAdapter.notifyDataSetChanged();
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        buyOffersRcv.setLoadMoreEnabled(false);
                    } else {
                        buyOfferList.addAll(response.getRt().getList());
                        companyHomeBuyOfferAdapter.notifyDataSetChanged();
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        buyOffersRcv.setLoadMoreEnabled(true);
                    }
                }
            }
            @Override
            public void onError(String code, String message, CompanyBuyOfferResult response) {
                // A toast is shown only for a non-empty message. A failed later page steps
                // pageIndex back and resets the footer.
                if (pageIndex > 1) {
                    // Writes the field, which the parameter hides. The parameter still holds the
                    // page that failed, so the field ends one below it.
                    CompanyHomeFragment.this.pageIndex = pageIndex - 1;
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
                if (!TextUtils.isEmpty(message)){
                    ToastUtil.show(getActivity(),message);
                }
            }
        });

    }

    /**
     * 初始化头布局数据
     * @param view
     */
    private void initHeadView(View view) {
        // These views are looked up in the inflated header, not in the fragment's own layout.
        featuredLly = (LinearLayout) view.findViewById(R.id.featured_lly);
        convenientbanner = (ConvenientBanner) view.findViewById(R.id.convenientbanner);
        productTv = (TextView) view.findViewById(R.id.product_tv);
        productRcv = (RecyclerView) view.findViewById(R.id.product_rcv);
        productLly = (LinearLayout) view.findViewById(R.id.product_lly);
        viewAllTv = (TextView) view.findViewById(R.id.view_all_tv);
        buyOffersLly = (LinearLayout) view.findViewById(R.id.buy_offers_lly);

        //列表赋值
        companyHomeProductAdapter = new CompanyHomeProductAdapter(getActivity(), productList);
        productRcv.setAdapter(companyHomeProductAdapter);
        // Two columns. A clicked position is used directly as an index into productList.
        productRcv.setLayoutManager(new GridLayoutManager(getActivity(),2));
        productRcv.addItemDecoration(new DividerGridItemDecoration(getActivity(),getResources().getDimensionPixelOffset(R.dimen.margin_normal),R.color.main_bg_color));
        companyHomeProductAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
               final NewProductDetailBean bean = productList.get(position);
                actionToProductDetail(bean);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        viewAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              ((NewCompanyDetailActivity)getActivity()).setCurrentItem(1);
            }
        });
    }

    /**
     * Builds the parameters for ProductDetailActivity. urlPath is C.H5_PATH_PRODUCT followed by
     * the product id, and the title is sent as both title and content. imageUrl is added only when
     * the product has an image URL.
     */
    public void actionToProductDetail(NewProductDetailBean newProductDetailBean){
        HashMap<String, Object> map = new HashMap<>();
        map.put("urlPath", C.H5_PATH_PRODUCT + newProductDetailBean.getPid());
        map.put("pid",newProductDetailBean.getPid());
        map.put("title",newProductDetailBean.getTitle());
        map.put("content",newProductDetailBean.getTitle());
        if (newProductDetailBean.getImg_url() != null ) {
            map.put("imageUrl", newProductDetailBean.getImg_url());
        }
        startActivityWithParam(getActivity(), ProductDetailActivity.class, map);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        convenientbanner.startTurning();
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientbanner.stopTurning();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CompanyDetailEvent event) {
        // Both header lists are replaced with the new entries each time this event arrives.
        CompanyDetailResult.RtBean rtBean = event.getCompanyDetailResult().getRt();

        // An empty product case list hides the grid section.
        if( rtBean.getProduct_case().size() == 0 ) {
            productLly.setVisibility(View.GONE);
        } else {
            productLly.setVisibility(View.VISIBLE);
            //列表赋值
            productList.clear();
            productList.addAll(rtBean.getProduct_case());
            companyHomeProductAdapter.notifyDataSetChanged();
        }
        if( rtBean.getProduct_featured().size() == 0 ) {
            featuredLly.setVisibility(View.GONE);
            // Without featured products the product title gets the dimen_30 height and a
            // margin_normal bottom margin. The other branch uses dimen_40 and no margins.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) productTv.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.dimen_30);
            layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.margin_normal));
            productTv.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) productTv.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.dimen_40);
            layoutParams.setMargins(0, 0, 0, 0);
            productTv.setLayoutParams(layoutParams);
            //banner数据赋值
            featureList.clear();
            featureList.addAll(rtBean.getProduct_featured());
            // The banner is given featureList itself, and the click listener below indexes the
            // same list, so a banner index picks the matching featured product.
            convenientbanner.setPages(new CBViewHolderCreator() {
                @Override
                public CompanyFeatureHolderView createHolder(View itemView) {
                    return new CompanyFeatureHolderView(getActivity(), itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_company_feature;
                }
            }, featureList)
                    //设置指示器（顺序依次）
                    .setPageIndicator(new int[]{R.drawable.shape_page_indicator, R.drawable.shape_page_indicator_focused})
                    //设置指示器的位置
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // Auto-turning restarts with a 5000 ms interval each time featured products arrive.
            convenientbanner.startTurning(5000);
            convenientbanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    NewProductDetailBean product = featureList.get(index);
                    actionToProductDetail(product);
                }
            });
            featuredLly.setVisibility(View.VISIBLE);
        }

        // The reload comes after both header lists are updated, so the page-1 result sees their
        // current sizes when it decides whether to show the empty view.
        pageIndex =1;
        loadData(pageIndex);
    }
}
