/*
 * Shows a paged list of request-type search results (SourceBean), fetched through
 * SearchPresenterImpl and shown in a pull-to-refresh list. Query, category and display text come
 * from the arguments in onCreate; onActivityCreated builds the list and issues the first request
 * for page 1 with 10 items per page. Each request reads the shared fields k, category_id,
 * country_id, page and pn. Results come back through onSearchSourceSuccess, which appends them.
 * Paths that start over (pull-down, the All tab, filter events) clear the adapter and reset page
 * to 1 first. Country and category changes can also arrive as EventBus SearchEvents while the
 * fragment is registered, from onCreate to onDestroy.
 */
package com.belbenix.modules.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.belbenix.modules.category.CategoryActivity;
import com.belbenix.modules.search.presenter.SearchPresenterImpl;
import com.belbenix.modules.search.view.SearchView;
import com.belbenix.modules.user.CountryWithAllActivity;
import com.belbenix.modules.user.RequestDetailActivity;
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
 * A simple {@link android.support.v4.app.Fragment} subclass.
 */
public class SourceResultFragment extends BaseMvpFragment<SearchView, SearchPresenterImpl> implements SearchView, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<BaseListView> {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set by SourceResultFragment_ViewBinding; lvProductResult is not bound there and is taken
     * from this widget in onActivityCreated.
     */
    PullToRefreshListView refreshListView;
    ListView lvProductResult;
    TextView tvAll;
    TextView tvCountry;
    TextView tvCategory;

    private String mParam1;
    private String mParam2;
    private QuickAdapter<SourceBean> adapter;
    private List<SourceBean> data = new ArrayList<>();
    /**
     * One-based index of the last page requested; pull-up raises it and a failed request lowers it
     * again.
     */
    private int page;
    /**
     * Page size sent with every request, and the threshold onSearchSourceSuccess uses to decide
     * whether more pages exist; it is 0 until onActivityCreated sets it.
     */
    private int pn;
    private boolean ishasMore = true;
    private String category_id;
    private String country_id;
    private String k;
    /**
     * Set in onCreateView and checked by lazyLoad.
     */
    private boolean isPrepared;
    private String searchkey;


    public SourceResultFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SourceResultFragment.
     */
    public static SourceResultFragment newInstance(String param1, String param2) {
        SourceResultFragment fragment = new SourceResultFragment();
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
            // Keys match those put in the shared bundle by SearchResultActivity.initTabFragment.
            category_id = getArguments().getString("category_id");
            country_id = "0";
            k = getArguments().getString("key");
            searchkey=getArguments().getString("searchkey");
        }
        LogUtil.e("TAG","SourceResultFragment is onCreate");
        // The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        LogUtil.e("IM", "ProductResultFragment 注册 event bus");

    }
    /**
     * Type 3 replaces the country filter and type 4 replaces the category, which this event
     * carries in its country_id field; other types are ignored. Either case restarts at page 1
     * with a cleared list, because success handling appends. This needs adapter, presenter and pn
     * from onActivityCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchEvent event) {
        if (event.getType() == 3) {
            LogUtil.e("IM", "ProductResultFragment Event==>" + event.getType());
            country_id = event.getCountry_id();
            LogUtil.e("TAG", "category_id=" + category_id);
            page = 1;
            adapter.clear();
            presenter.doSearchSource(k, category_id, String.valueOf(page), String.valueOf(pn), country_id);
        }else if(event.getType() == 4){
            category_id= event.getCountry_id();
            page = 1;
            adapter.clear();
            presenter.doSearchSource(k, category_id, String.valueOf(page), String.valueOf(pn), country_id);
        }


    }
    @Override
    public SearchPresenterImpl initPresenter() {
        return new SearchPresenterImpl(this, this);
    }
    /**
     * Does nothing until the view exists and the page is visible, and even then only logs; the
     * data load happens in onActivityCreated instead.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        LogUtil.e("TAG","lazyLoad");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        isPrepared=true;
        View view = inflater.inflate(R.layout.fragment_source_result, container, false);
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
        // Whichever branch ran above, the first search goes out with country_id "0", the same
        // value the All tab uses.
        country_id = "0";
        initPullRefresh(refreshListView, this);
        // Must come before initListView, which sets the adapter and click listener on this list.
        lvProductResult = refreshListView.getRefreshableView();
        initListView();
        page = 1;
        // Ten results per page; onSearchSourceSuccess compares result counts against this value.
        pn = 10;
        LogUtil.e("TAG", "传递过来的key==" + k);
        LogUtil.e("TAG", "SourceResultFragment 传递过来的category_id==" + category_id);
        LogUtil.e("TAG", "SourceResultFragment 传递过来的country_id==" + country_id);
        adapter.clear();
        presenter.doSearchSource(k, category_id, String.valueOf(page), String.valueOf(pn), country_id);
    }

    private void initListView() {
        // Each row shows title, country name, quantity with its unit, expiry date and quote count.
        // A flag image is loaded by Glide from a URL built from the item's country code.
        adapter = new QuickAdapter<SourceBean>(UIUtils.getContext(), R.layout.item_list_result_source) {
            @Override
            protected void convert(BaseAdapterHelper helper, SourceBean item) {


                helper.setText(R.id.tv_title,item.getTitle());
                helper.setText(R.id.tv_country,item.getCountry_name());
                helper.setText(R.id.tv_quantity, item.getQuantity());
                helper.setText(R.id.tv_unit, "  " + item.getQuantity_unit());
                helper.setText(R.id.tv_time, item.getValid_to_date());
                ImageView ivIcon= (ImageView) helper.getView(R.id.iv_country);
                Glide.with(UIUtils.getContext()).load("http://public.static.example/v2/images/guoqi/" + item.getCountry_code() + ".png").into(ivIcon);
                helper.setText(R.id.tv_quotes,item.getQuotes_num());

            }


        };
        // data is the empty list the field starts with, so the adapter begins with no rows until
        // the first result arrives.
        adapter.addAll(data);
        lvProductResult.setAdapter(adapter);
        // The empty-view message includes the display query searchkey, not the key sent to the
        // server.
        setEmpty(lvProductResult, "sorry！no matches found for "+searchkey);
        lvProductResult.setOnItemClickListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops both refresh indicators, then steps page back so a failed pull-up can ask for the same
     * page again. For example, if page 3 fails, page becomes 2 and the next pull-up requests 3
     * again; page 1 is never lowered.
     */
    @Override
    public void showErrorMsg(String msg) {
        LogUtil.e("TAG", "Search Supplier showErrorMsg==" + msg);
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        if (page > 1) page--;
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void onSearchSuccess(List<ProductBean> data) {

    }

    @Override
    public void onSearchSupplierSuccess(List<SupplierBean> data) {

    }

    /**
     * A full page means more may follow. With pn 10, a result of 10 items keeps pull-up on, while
     * 7 items or a null list turns it off. Rows are appended, relying on callers that start over
     * to have cleared the adapter already.
     */
    @Override
    public void onSearchSourceSuccess(List<SourceBean> data) {
        LogUtil.e("TAG", "Search Supplier Data==" + data.toString());
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        if (data != null && data.size() >= pn) ishasMore = true;
        else ishasMore = false;
        refreshListView.setHasMoreDataWithNoFooter(ishasMore);
        adapter.addAll(data);

    }

    @Override
    public void onSearchAgencySuccess(List<AgencyBean> data) {

    }

    @Override
    public void onDelFavoriteSuccess(Object result) {

    }

    @Override
    public void onFavoriteSuccess(Object result) {

    }

    /**
     * Each tab first resets all three colours, then highlights only the one tapped. All reloads at
     * once with country "0"; Country and Category only open pickers, and the reload comes later
     * through onMessageEvent.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                resetTab();
                tvAll.setTextColor(UIUtils.getColor(R.color.green_btn_color));
                country_id = "0";
                page = 1;
                adapter.clear();
                presenter.doSearchSource(k, category_id, String.valueOf(page), String.valueOf(pn), country_id);

                break;
            case R.id.tv_country:
                resetTab();
                tvCountry.setTextColor(UIUtils.getColor(R.color.green_btn_color));
                HashMap<String, Object> map = new HashMap<>();
                // 3 is the same value onMessageEvent treats as a country change.
                map.put("type", 3);
                startActivityWithParam(getContext(), CountryWithAllActivity.class, map);

                break;
            case R.id.tv_category:
                resetTab();
                // Sets the shared flag before CategoryActivity starts, so that screen can read it
                // once it opens.
                C.IsFromRequest = true;
                tvCategory.setTextColor(UIUtils.getColor(R.color.green_btn_color));
                startActivity(getContext(), CategoryActivity.class);

                break;
        }
    }

    private void resetTab() {
        tvAll.setTextColor(UIUtils.getColor(R.color.second_text_color));
        tvCountry.setTextColor(UIUtils.getColor(R.color.second_text_color));
        tvCategory.setTextColor(UIUtils.getColor(R.color.second_text_color));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, Object> map = new HashMap<>();
        // The row's sid is passed to RequestDetailActivity under the key "id".
        map.put("id", adapter.getItem(position).getSid());
        startActivityWithParam(getContext(), RequestDetailActivity.class, map);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        // The adapter is cleared before the request, because the result is appended to whatever
        // rows remain.
        adapter.clear();
        page = 1;
        presenter.doSearchSource(k, category_id, String.valueOf(page), String.valueOf(pn), country_id);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        // Asks for the next page without clearing, so its rows are added below the current ones;
        // showErrorMsg undoes this increment if the request fails.
        page++;
        presenter.doSearchSource(k, category_id, String.valueOf(page), String.valueOf(pn), country_id);
    }
}
