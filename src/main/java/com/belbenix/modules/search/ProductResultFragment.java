/*
 * Shows product search results in a pull-to-refresh list with paging, and lets the user filter
 * them by gold, assessed and country. Every new query (a refresh, a filter tap or a country
 * SearchEvent) sets page to 1, clears data and calls presenter.doSearch with the same seven
 * arguments, while load more only increments page. onSearchSuccess appends each returned page to
 * data, which the adapter renders, and showErrorMsg steps page back only while a load more is
 * pending. The fragment registers with EventBus in onCreate and unregisters in onDestroy. Favorite
 * SearchEvents flip the flag on the bean last opened in detail, and item clicks change favorites
 * through the presenter or open other screens.
 */
package com.belbenix.modules.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.belbenix.R;
import com.belbenix.adapter.ProductListAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpFragment;
import com.belbenix.bean.AgencyBean;
import com.belbenix.bean.ProductBean;
import com.belbenix.bean.SourceBean;
import com.belbenix.bean.SupplierBean;
import com.belbenix.event.DduEvent;
import com.belbenix.event.SearchEvent;
import com.belbenix.modules.product.ProductDetailActivity;
import com.belbenix.modules.request.PostRequestActivity;
import com.belbenix.modules.search.presenter.SearchPresenterImpl;
import com.belbenix.modules.search.view.SearchView;
import com.belbenix.modules.user.CountryWithAllActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品搜索结果列表
 */
public class ProductResultFragment extends BaseMvpFragment<SearchView, SearchPresenterImpl> implements SearchView, OnRefreshListener, OnLoadMoreListener, ProductListAdapter.onItemClickListenr {

    /**
     * Keys written by newInstance; onCreate reads only ARG_PARAM2 back, and takes its other values
     * from the "category_id", "key" and "searchkey" keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Set true in onCreateView; lazyLoad returns early until this and isVisible are both true.
     */
    private boolean isPrepared;


    /**
     * The list that initView wires to this fragment as both its refresh and its load-more
     * listener.
     */
    IRecyclerView lvProductResult;
    ImageView ivCountry;
    TextView tvAll, tvGold;
    TextView tvAssessed;
    //数据
    private ProductBean currentBean;
    /**
     * Built in initView over data, so every change to data must be followed by
     * notifyDataSetChanged to be shown.
     */
    private ProductListAdapter adapter;
    /**
     * Holds every page fetched so far for the current query; each new query clears it before
     * searching.
     */
    private List<ProductBean> data = new ArrayList<ProductBean>();
    private LoadMoreFooterView mFooterView;

    /**
     * Filter values passed straight to doSearch; is_gold and is_assessed only ever hold "0" or
     * "1", and onClick keeps at most one of them at "1".
     */
    private String category_id, is_gold, keyword, is_assessed;
    private String country_id, searchkey;
    //分页
    private int page, pageSize;
    // Set while a load more is pending, so that only its failure, not a favorite's, steps page back.
    private boolean isLoadingMore;
    /**
     * Becomes false when a page comes back empty and true when one has items; onSearchSuccess
     * passes it to setLoadMoreEnabled.
     */
    private boolean ishasMore = true;
    /**
     * A ProductBean with isProduct 0, created once in initView and appended after each non-empty
     * page.
     */
    private ProductBean otherBean;

    public ProductResultFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ProductResultFragment.
     */
    public static ProductResultFragment newInstance(String param1, String param2) {
        // Stores only param1 and param2; the keys onCreate reads for the query must be set on the
        // arguments by the caller.
        ProductResultFragment fragment = new ProductResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category_id = getArguments().getString("category_id");
            country_id = "0";
            keyword = getArguments().getString("key");
            searchkey = getArguments().getString("searchkey");
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        LogUtil.e("TAG", "ProductResultFragment is onCreate");
        //注册event bus
        EventBus.getDefault().register(this);
        LogUtil.e("IM", "ProductResultFragment 注册 event bus");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchEvent event) {
        // A country pick (type 0) restarts the query: for example, country_id "5" sets page to 1,
        // empties data and fetches page 1 of that country with the current gold and assessed
        // flags.
        if (event.getType() == 0) { //筛选国家
            LogUtil.e("IM", "ProductResultFragment Event==>" + event.getType());
            country_id = event.getCountry_id();
            page = 1;
            data.clear();
            presenter.doSearch(keyword, category_id, String.valueOf(page), String.valueOf(pageSize), country_id,
                    is_gold, is_assessed);
        } else if (event.getType() == -1) {//favor 成功
            // currentBean is assigned only in onItemClick type 3, so these events update the
            // product last opened in detail.
            currentBean.setIs_favorited(1);
            adapter.notifyDataSetChanged();
        } else if (event.getType() == -2) {//unfavor 成功
            currentBean.setIs_favorited(0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public SearchPresenterImpl initPresenter() {
        return new SearchPresenterImpl(this, this);
    }

    @Override
    protected void lazyLoad() {
        // Both checks guard any lazy work; the body currently only logs.
        if (!isPrepared || !isVisible) {
            return;
        }
        LogUtil.e("TAG", "lazyLoad");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        isPrepared = true;
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_product_result, container, false);
        ButterKnife.bind(this, view);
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
        // Paging starts at page 1 with 15 items per page, and both filters start at "0".
        page = 1;
        pageSize = 15;
        is_gold = "0";
        is_assessed = "0";

        LogUtil.e("TAG", "传递过来的key==" + keyword);
        LogUtil.e("TAG", "传递过来的category_id==" + category_id);
        LogUtil.e("TAG", "传递过来的country_id==" + country_id);
        data.clear();

        // Must run after onCreateView, since initView configures the list view that the layout
        // provides.
        initView();
    }

    private void initView() {
        // The same instance is appended after every non-empty page, so data can hold it more than
        // once.
        otherBean = new ProductBean();
        otherBean.setIsProduct(0);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        lvProductResult.setLayoutManager(manager);
        adapter = new ProductListAdapter(getContext(), data);
        adapter.setOnItemClickListenr(this);
        lvProductResult.setOnRefreshListener(this);
        lvProductResult.setOnLoadMoreListener(this);
        lvProductResult.setIAdapter(adapter);
        // Only puts the list into its refreshing state; no doSearch call is made here.
        lvProductResult.setRefreshing(true);
        // Fetched after the adapter is set; onSearchSuccess, showErrorMsg, onRefresh and
        // onLoadMore all change its status.
        mFooterView = (LoadMoreFooterView) lvProductResult.getLoadMoreFooterView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑event bus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSearchSupplierSuccess(List<SupplierBean> list) {

    }

    @Override
    public void onSearchAgencySuccess(List<AgencyBean> list) {


    }

    @Override
    public void onSearchSourceSuccess(List<SourceBean> list) {


    }

    @Override
    public void onSearchSuccess(List<ProductBean> list) {
        LogUtil.e("TAG", "Search Data==" + list.toString());
        // Clearing isLoadingMore on success means a later failed favorite request cannot step page
        // back.
        lvProductResult.setRefreshing(false);
        isLoadingMore = false;
        if (list == null || list.size() == 0) {
            // An empty page ends paging: for example, if page 3 returns no items, ishasMore
            // becomes false, page resets to 1, load more is disabled and the footer shows THE_END.
            ishasMore = false;
            page = 1;
            data.addAll(list);
            adapter.notifyDataSetChanged();
            mFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        } else {
            ishasMore = true;
            data.addAll(list);
            // otherBean goes after the page's products, so a page of 15 items adds 16 entries to
            // data.
            data.add(otherBean);
            adapter.notifyDataSetChanged();

        }
        lvProductResult.setLoadMoreEnabled(ishasMore);
        //数据为空显示空界面
        if (data.size() == 0) {
            // Only shown when the whole list is empty, using the searchkey read from the
            // arguments.
            adapter.setEmptyContent("sorry! no matches found for " + searchkey);
        }
    }

    @Override
    public void onFavoriteSuccess(Object list) {
        ToastUtil.show(getContext(), "Favorite Successfully");
        adapter.notifyDataSetChanged();
        // Besides redrawing, a successful favorite sets the shared C.IsSendSeccess flag and posts
        // a DduEvent(2, 0) for other subscribers.
        C.IsSendSeccess = true;
        EventBus.getDefault().post(new DduEvent(2, 0));
    }

    @Override
    public void onDelFavoriteSuccess(Object list) {
        ToastUtil.show(getContext(), "UnFavorite Successfully");
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showErrorMsg(String msg) {
        LogUtil.e("TAG", "Search showErrorMsg==" + msg);
        ToastUtil.show(getContext(), msg);
        // A failed search stops the refresh and the footer; a failed load more steps page back, so
        // the next load more asks for that page again.
        lvProductResult.setRefreshing(false);
        mFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        // With page at 3 after a failed load more, page drops back to 2, so the next onLoadMore
        // increments it to 3 and retries that page; a failed refresh leaves page at 1.
        if (isLoadingMore && page > 1) {
            page--;
        }
        isLoadingMore = false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Handles the country, all, assessed and gold views; each filter case restarts the query from
     * page 1.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_country:
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("type", 0);
                startActivityWithParam(getContext(), CountryWithAllActivity.class, extras);
                break;
            case R.id.tv_all:
                // Choosing "all" turns off both filters and resets country_id to "0", so only
                // tvAll stays highlighted.
                resetTab();
                tvAll.setTextColor(UIUtils.getColor(R.color.green_btn_color));
                is_gold = "0";
                is_assessed = "0";
                country_id = "0";
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                presenter.doSearch(keyword, category_id, String.valueOf(page), String.valueOf(pageSize), country_id,
                        is_gold, is_assessed);
                break;
            case R.id.tv_assessed:
                tvAll.setTextColor(UIUtils.getColor(R.color.second_text_color));
                tvGold.setTextColor(UIUtils.getColor(R.color.second_text_color));
                is_gold = "0";
                // Tapping assessed toggles it: "0" becomes "1" with tvAssessed highlighted, and a
                // second tap returns it to "0".
                if (is_assessed.equals("0")) {
                    tvAssessed.setTextColor(UIUtils.getColor(R.color.green_btn_color));
                    is_assessed = "1";
                } else {
                    tvAssessed.setTextColor(UIUtils.getColor(R.color.second_text_color));
                    is_assessed = "0";
                }
                // When the toggle has just turned assessed off, neither filter is on, so tvAll is
                // highlighted again.
                if (is_gold.equals("0") && is_assessed.equals("0")) {
                    tvAll.setTextColor(UIUtils.getColor(R.color.green_btn_color));
                }
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                presenter.doSearch(keyword, category_id, String.valueOf(page), String.valueOf(pageSize), country_id,
                        is_gold, is_assessed);
                break;
            case R.id.tv_gold:
                tvAll.setTextColor(UIUtils.getColor(R.color.second_text_color));
                tvAssessed.setTextColor(UIUtils.getColor(R.color.second_text_color));
                is_assessed = "0";
                // Mirrors the assessed case: gold toggles between "0" and "1", and assessed is
                // forced to "0" first.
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
                data.clear();
                adapter.notifyDataSetChanged();
                presenter.doSearch(keyword, category_id, String.valueOf(page), String.valueOf(pageSize), country_id,
                        is_gold, is_assessed);
                break;

        }

    }

    /**
     * Greys all three filter labels; the caller then highlights the chosen one.
     */
    private void resetTab() {
        tvAll.setTextColor(UIUtils.getColor(R.color.second_text_color));
        tvGold.setTextColor(UIUtils.getColor(R.color.second_text_color));
        tvAssessed.setTextColor(UIUtils.getColor(R.color.second_text_color));
    }

    @Override
    public void onRefresh() {
        // Clears data and rewinds to page 1 before searching, so the results replace the list
        // rather than add to it.
        data.clear();
        page = 1;
        presenter.doSearch(keyword, category_id, String.valueOf(page), String.valueOf(pageSize), country_id, is_gold, is_assessed);
        mFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request and isLoadingMore marks it, so showErrorMsg
        // can undo the step if this request fails.
        page++;
        isLoadingMore = true;
        presenter.doSearch(keyword, category_id, String.valueOf(page), String.valueOf(pageSize), country_id, is_gold, is_assessed);
        mFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
    }

    /**
     * type 1 and 2 favorite or unfavorite the product at pos, 3 opens its detail and 4 opens the
     * post-request screen; unknown types do nothing.
     */
    @Override
    public void onItemClick(int pos, int type) {

        switch (type) {
            case 1://add favor
                ProductBean bean1 = data.get(pos);
                if (APP.isLogin()) {
                    // The flag is set on the bean before the request is sent; onFavoriteSuccess
                    // then only redraws the list.
                    bean1.setIs_favorited(1);
                    presenter.addFavor("1", bean1.getPid());
                } else {
                    startActivity(getContext(), LoginActivity.class);
                }

                break;
            case 2://del favor
                ProductBean bean2 = data.get(pos);
                if (APP.isLogin()) {
                    bean2.setIs_favorited(0);
                    presenter.delFavor("1", bean2.getPid());
                } else {
                    startActivity(getContext(), LoginActivity.class);
                }
                break;
            case 3://jump detail
                ProductBean bean3 = data.get(pos);
                // Remembered both here and in C.CurrentBean; later favorite SearchEvents update
                // this bean.
                currentBean = bean3;
                C.CurrentBean = bean3;
                HashMap<String, Object> extras = new HashMap<>();
                // The detail URL is C.H5_PATH_PRODUCT followed by the product's pid, and the title
                // is sent as both title and content.
                extras.put("urlPath", C.H5_PATH_PRODUCT + bean3.getPid());
                extras.put("pid", bean3.getPid());
                extras.put("title", bean3.getTitle());
                extras.put("content", bean3.getTitle());
                extras.put("imageUrl", bean3.getImg_url());
                startActivityWithParam(getContext(), ProductDetailActivity.class, extras);
                break;
            case 4://post request
                // Posting a request needs a signed-in user, as favoriting does; otherwise the
                // login screen opens instead.
                if (APP.isLogin()) {
                    startActivity(getContext(), PostRequestActivity.class);
                } else {
                    startActivity(getContext(), LoginActivity.class);
                }
                break;

        }
    }
}
