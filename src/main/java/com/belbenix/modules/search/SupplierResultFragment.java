/*
 * Shows supplier search results in a pull-to-refresh list that loads pages of pageSize rows
 * through the presenter's doSearchSupplier. onCreateView inflates the layout and binds the views
 * with ButterKnife, and onActivityCreated then sets the default filters and asks for page 1.
 * Results come back through onSearchSupplierSuccess, which appends rows and decides whether
 * pull-up loading stays on, or through showErrorMsg, which rolls the page back. Filter taps,
 * pull-down refresh and a type-1 SearchEvent all start over at page 1 with a cleared adapter.
 * Every request reuses the shared fields key, category_id, country_id, is_gold, is_assessed, page
 * and pageSize.
 */
package com.belbenix.modules.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpFragment;
import com.belbenix.bean.AgencyBean;
import com.belbenix.bean.ProductBean;
import com.belbenix.bean.SourceBean;
import com.belbenix.bean.SupplierBean;
import com.belbenix.event.SearchEvent;
import com.belbenix.modules.company.NewCompanyDetailActivity;
import com.belbenix.modules.search.presenter.SearchPresenterImpl;
import com.belbenix.modules.search.view.SearchView;
import com.belbenix.modules.user.CountryWithAllActivity;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.refresh.BaseListView;
import com.belbenix.widget.refresh.PullToRefreshBase;
import com.belbenix.widget.refresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能:供应商结果列表
 * Use the {@link SupplierResultFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SupplierResultFragment extends BaseMvpFragment<SearchView, SearchPresenterImpl>
        implements SearchView, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<BaseListView> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    PullToRefreshListView refreshListView;
    TextView tvAll;
    TextView tvGold;
    TextView tvAssessed;
    ImageView ivCountry;

    /**
     * Set to true in onCreateView; lazyLoad does nothing unless this is true and the fragment is
     * visible.
     */
    private boolean isPrepared;
    ListView lvProductResult;
    /**
     * Query values passed unchanged to every doSearchSupplier call, so a change to any of them
     * takes effect on the next request.
     */
    private String category_id;
    private String key;
    private String country_id;
    /**
     * Filter flags held as the strings "0" or "1"; onClick never leaves both set to "1" at once.
     */
    private String is_gold;
    private String is_assessed;
    private String searchkey;
    /**
     * 1-based page counter. pageSize stays 0 until onActivityCreated sets it to 10, before the
     * first request is sent.
     */
    private int page;
    private int pageSize;
    /**
     * Only seeds the adapter in initListView; later pages go straight into the adapter, which
     * holds the rows that are shown.
     */
    private List<SupplierBean> data = new ArrayList<>();
    private QuickAdapter<SupplierBean> adapter;
    /**
     * Whether the last response filled a whole page, which is the signal that more rows may exist.
     */
    private boolean ishasMore = true;

    @Override
    public SearchPresenterImpl initPresenter() {
        return new SearchPresenterImpl(this, this);
    }

    public SupplierResultFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SupplierResultFragment.
     */
    public static SupplierResultFragment newInstance(String param1, String param2) {
        SupplierResultFragment fragment = new SupplierResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Only logs; the first search is sent from onActivityCreated, not from here.
        if (!isPrepared || !isVisible) {
            return;
        } else {
            LogUtil.e("TAG", "lazyLoad");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // country_id starts as "0", the same value the All tab restores.
        if (getArguments() != null) {
            category_id = getArguments().getString("category_id");
            key = getArguments().getString("key");
            country_id = "0";
            searchkey = getArguments().getString("searchkey");
        }
        LogUtil.e("TAG", "SupplierResultFragment is onCreate");
        // onDestroyView unregisters, and onCreateView registers again only when isRegistered is
        // false, because EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        LogUtil.e("IM", "SupplierResultFragment 注册 event bus");
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * Runs on the main thread because it touches the adapter. Only events of type 1 are handled:
     * the event's country replaces the current one, and the search restarts at page 1 with the
     * gold and assessed filters kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchEvent event) {
        if (event.getType() == 1) {
            LogUtil.e("IM", "SupplierResultFragment Event==>" + event.getType());
            country_id = event.getCountry_id();
            page = 1;
            adapter.clear();
            presenter.doSearchSupplier(key, category_id, String.valueOf(page), String.valueOf(pageSize), country_id, is_gold, is_assessed);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        isPrepared = true;
        View view = inflater.inflate(R.layout.fragment_supplier_result, container, false);
        // Fills refreshListView, tvAll, tvGold, tvAssessed and ivCountry and wires their clicks to
        // onClick; onActivityCreated uses these fields, so binding must come first.
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (C.registerCountry != null) {
            country_id = C.registerCountry.getAid();
        } else {
            country_id = "0";
        }
        country_id = "0";
        // Passing this as the listener routes pull gestures to onPullDownToRefresh and
        // onPullUpToRefresh.
        initPullRefresh(refreshListView, this);
        // The inner ListView must be fetched before initListView, which sets the adapter and click
        // listener on it.
        lvProductResult = refreshListView.getRefreshableView();
        initListView();
        // With page 1 and pageSize 10, the first request asks for rows 1 to 10 with no gold or
        // assessed filter.
        page = 1;
        pageSize = 10;
        is_gold = "0";
        is_assessed = "0";
        LogUtil.e("TAG", "传递过来的key==" + key);
        LogUtil.e("TAG", "SourceResultFragment 传递过来的category_id==" + category_id);
        adapter.clear();
        presenter.doSearchSupplier(key, category_id, String.valueOf(page), String.valueOf(pageSize), country_id, is_gold, is_assessed);

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("TAG", "SupplierResultFragment从其他页面回来onResume");
    }

    private void initListView() {
        // Rows are recycled, so convert sets every visibility and image level on each bind, so
        // that a reused row never shows values left over from an earlier supplier.
        adapter = new QuickAdapter<SupplierBean>(UIUtils.getContext(), R.layout.item_list_result_supplier) {
            @Override
            protected void convert(BaseAdapterHelper helper, SupplierBean item) {
                ImageView imageView = helper.getView(R.id.iv_product);
                Glide.with(UIUtils.getContext()).load(item.getImg_url()).placeholder(R.drawable.placeholder_1_1).into(imageView);
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_country, item.getLocation());
                ImageView ivCountry = helper.getView(R.id.iv_country);
                Glide.with(UIUtils.getContext())
                        .load("http://static.supplier-catalog.example/v2/images/guoqi/" + item.getCountry_code() + ".png")
                        .placeholder(R.drawable.placeholder_2_1)
                        .into(ivCountry);
                helper.setText(R.id.tv_main_product, "Main Product: " + item.getMain_products());
                LinearLayout products = helper.getView(R.id.layout_product);
                // A null or empty product list hides the whole thumbnail strip. Otherwise, one
                // product shows image1 only, two show image1 and image2, and three or more show
                // the first three, and any further products are not shown.
                if (item.getProducts()!=null&&item.getProducts().size()>0){
                    products.setVisibility(View.VISIBLE);
                    ImageView image1 = helper.getView(R.id.image1);
                    ImageView image2 = helper.getView(R.id.image2);
                    ImageView image3 = helper.getView(R.id.image3);
                    switch (item.getProducts().size()){
                        case 1:
                            image1.setVisibility(View.VISIBLE);
                            Glide.with(UIUtils.getContext())
                                    .load(item.getProducts().get(0).getImg_url())
                                    .placeholder(R.drawable.placeholder_1_1)
                                    .into(image1);
                            image2.setVisibility(View.GONE);
                            image3.setVisibility(View.GONE);
                            break;
                        case 2:
                            image1.setVisibility(View.VISIBLE);
                            image2.setVisibility(View.VISIBLE);
                            Glide.with(UIUtils.getContext())
                                    .load(item.getProducts().get(0).getImg_url())
                                    .placeholder(R.drawable.placeholder_1_1)
                                    .into(image1);
                            Glide.with(UIUtils.getContext())
                                    .load(item.getProducts().get(1).getImg_url())
                                    .placeholder(R.drawable.placeholder_1_1)
                                    .into(image2);
                            image3.setVisibility(View.GONE);
                            break;
                        default:
                            image1.setVisibility(View.VISIBLE);
                            image2.setVisibility(View.VISIBLE);
                            image3.setVisibility(View.VISIBLE);
                            Glide.with(UIUtils.getContext())
                                    .load(item.getProducts().get(0).getImg_url())
                                    .placeholder(R.drawable.placeholder_1_1)
                                    .into(image1);
                            Glide.with(UIUtils.getContext())
                                    .load(item.getProducts().get(1).getImg_url())
                                    .placeholder(R.drawable.placeholder_1_1)
                                    .into(image2);
                            Glide.with(UIUtils.getContext())
                                    .load(item.getProducts().get(2).getImg_url())
                                    .placeholder(R.drawable.placeholder_1_1)
                                    .into(image3);
                            break;
                    }
                }else {
                    products.setVisibility(View.GONE);
                }
                //GMP
                ImageView ivGmp = helper.getView(R.id.iv_gmp);
                ImageView ivGold = helper.getView(R.id.iv_gold);
                // Level 1 marks a badge as earned. It is set only when the list contains exactly
                // "GMP" or "GOLD"; a null or empty list leaves both badges at level 0.
                if (item.getVerified_icons() != null && item.getVerified_icons().size() > 0) {
                    ivGmp.setImageLevel(0);
                    ivGold.setImageLevel(0);
                    if (item.getVerified_icons().contains("GMP")) {
                        ivGmp.setImageLevel(1);
                    } else {
                        ivGmp.setImageLevel(0);
                    }
                    if (item.getVerified_icons().contains("GOLD")) {
                        ivGold.setImageLevel(1);
                    } else {
                        ivGold.setImageLevel(0);
                    }
                } else {
                    ivGmp.setImageLevel(0);
                    ivGold.setImageLevel(0);
                }
            }
        };
        // setEmpty supplies the text shown when the list has no rows, built from searchkey.
        adapter.addAll(data);
        lvProductResult.setAdapter(adapter);
        setEmpty(lvProductResult, "sorry！no matches found for " + searchkey);
        lvProductResult.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the isRegistered check in onCreateView, so a recreated view subscribes again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Ends both refresh indicators so that the list is not left spinning after a failure.
        LogUtil.e("TAG", "Search Supplier showErrorMsg==" + msg);
        ToastUtil.show(getContext(), msg);
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        // Undoes the increment from onPullUpToRefresh so that the next pull-up asks for the same
        // page again; for example, a failed page 3 leaves page at 2, and the next pull-up requests
        // 3 again. Page never drops below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onSearchSuccess(List<ProductBean> data) {

    }

    @Override
    public void onSearchSourceSuccess(List<SourceBean> data) {

    }

    @Override
    public void onSearchAgencySuccess(List<AgencyBean> data) {

    }

    @Override
    public void onFavoriteSuccess(Object object) {

    }

    @Override
    public void onDelFavoriteSuccess(Object object) {

    }

    /**
     * Reached through the click listeners set up in SupplierResultFragment_ViewBinding. Each
     * filter branch resets page to 1 and clears the adapter before searching again, so no rows
     * from the old filter remain.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_country:
                // Opens the country picker with type 1.
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", 1);
                startActivityWithParam(getContext(), CountryWithAllActivity.class, params);

                break;
            // All clears both flags and the country filter, then highlights only the All tab.
            case R.id.tv_all:
                resetTab();
                tvAll.setTextColor(UIUtils.getColor(R.color.green_btn_color));
                is_gold = "0";
                is_assessed = "0";
                country_id = "0";
                page = 1;
                adapter.clear();
                presenter.doSearchSupplier(key, category_id, String.valueOf(page), String.valueOf(pageSize), country_id, is_gold, is_assessed);
                break;
            // Assessed turns off Gold and toggles itself. For example, "0" becomes "1" and the tab
            // turns green; a second tap sets it back to "0", and since both flags are then "0",
            // All turns green again.
            case R.id.tv_assessed:
                tvAll.setTextColor(UIUtils.getColor(R.color.second_text_color));
                tvGold.setTextColor(UIUtils.getColor(R.color.second_text_color));
                is_gold = "0";
                if (is_assessed.equals("0")) {
                    tvAssessed.setTextColor(UIUtils.getColor(R.color.green_btn_color));
                    is_assessed = "1";
                } else {
                    tvAssessed.setTextColor(UIUtils.getColor(R.color.second_text_color));
                    is_assessed = "0";
                }
                if (is_gold.equals("0") && is_assessed.equals("0")) {
                    tvAll.setTextColor(UIUtils.getColor(R.color.green_btn_color));
                }
                page = 1;
                adapter.clear();
                presenter.doSearchSupplier(key, category_id, String.valueOf(page), String.valueOf(pageSize), country_id, is_gold, is_assessed);
                break;
            // Mirrors the Assessed branch, with the roles of the two flags swapped.
            case R.id.tv_gold:
                tvAll.setTextColor(UIUtils.getColor(R.color.second_text_color));
                tvAssessed.setTextColor(UIUtils.getColor(R.color.second_text_color));
                is_assessed = "0";
                if (is_gold.equals("0")) {
                    tvGold.setTextColor(UIUtils.getColor(R.color.green_btn_color));
                    is_gold = "1";
                } else {
                    tvGold.setTextColor(UIUtils.getColor(R.color.second_text_color));
                    is_gold = "0";
                }
                if (is_gold.equals("0") && is_assessed.equals("0")) {
                    tvAll.setTextColor(UIUtils.getColor(R.color.green_btn_color));
                }
                page = 1;
                adapter.clear();
                presenter.doSearchSupplier(key, category_id, String.valueOf(page), String.valueOf(pageSize), country_id, is_gold, is_assessed);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 0:
                return;
        }
    }

    /**
     * 重置按钮
     */
    private void resetTab() {
        // Greys out all three tabs so that the caller can highlight just one.
        tvAll.setTextColor(UIUtils.getColor(R.color.second_text_color));
        tvGold.setTextColor(UIUtils.getColor(R.color.second_text_color));
        tvAssessed.setTextColor(UIUtils.getColor(R.color.second_text_color));
    }

    @Override
    public void onSearchSupplierSuccess(List<SupplierBean> data) {
        LogUtil.e("TAG", "Search Supplier Data==" + data);
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        // A response with at least pageSize rows keeps pull-up loading on. For example, with
        // pageSize 10, a response of 10 rows allows another page, while 7 rows or a null list
        // turns pull-up off.
        if (data != null && data.size() >= pageSize) {
            ishasMore = true;
            refreshListView.setPullLoadEnabled(true);
        } else {
            ishasMore = false;
            refreshListView.setPullLoadEnabled(false);
        }

        refreshListView.setHasMoreData(ishasMore);
        // Appends rather than replaces; every path that starts over clears the adapter before its
        // request.
        if (data != null) {
            adapter.addAll(data);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap map = new HashMap<String, Object>();
        map.put("urlPath", C.H5_PATH_COMPANY + adapter.getItem(position).getSid());
        map.put("title", adapter.getItem(position).getTitle());
        map.put("sid", adapter.getItem(position).getSid());
        map.put("content", adapter.getItem(position).getTitle());
        map.put("imageUrl", adapter.getItem(position).getImg_url());
        // Opens the company detail screen for the tapped row's sid.
        NewCompanyDetailActivity.newInstance(getActivity(), adapter.getItem(position).getSid());
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        // Clears rows and goes back to page 1 with the current filters.
        adapter.clear();
        page = 1;
        presenter.doSearchSupplier(key, category_id, String.valueOf(page), String.valueOf(pageSize), country_id, is_gold, is_assessed);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        // Increments before requesting; showErrorMsg reverts the increment if the request fails.
        page++;
        presenter.doSearchSupplier(key, category_id, String.valueOf(page), String.valueOf(pageSize), country_id, is_gold, is_assessed);

    }
}
