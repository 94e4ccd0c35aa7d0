/*
 * Shows paged agency search results in a pull-to-refresh list and reruns the search whenever the
 * query inputs change. The key and category come from arguments, the country from
 * C.registerCountry or a SearchEvent, and the gold and assessed flags from the filter tabs. Every
 * request goes through doSearchAgency with the current page and pageSize. Fresh searches clear the
 * adapter and reset page to 1, and pull-up loads the next page. onSearchAgencySuccess appends
 * results and decides whether more pages exist, while errors roll page back.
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
import butterknife.OnClick;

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

public class AgencyResultFragment extends BaseMvpFragment<SearchView, SearchPresenterImpl>
        implements SearchView ,
        AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener<BaseListView> {

    /**
     * These view fields are package-private so AgencyResultFragment_ViewBinding can assign them;
     * refreshListView is bound to R.id.lv_product_result.
     */
    PullToRefreshListView refreshListView;
    TextView tvAll;
    TextView tvGold;
    TextView tvAssessed;
    ImageView ivCountry;
    ListView lvProductResult;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private QuickAdapter<AgencyBean> adapter;
    /**
     * Starts empty, so the addAll in initListView adds no rows.
     */
    private List<AgencyBean> data=new ArrayList<>();
    /**
     * True when the last page came back full, meaning at least pageSize items.
     */
    private boolean ishasMore=true;
    private String searchKey;
    /**
     * 1-based page number; pageSize is fixed at 10 in onActivityCreated.
     */
    private int page;
    private int pageSize;
    private boolean isPrepared;
    private String category_id;
    private String country_id;
    /**
     * Filter flags are sent as the strings "0" or "1"; both start at "0".
     */
    private String is_gold;
    private String is_assessed;

    public AgencyResultFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the two strings in the argument bundle under ARG_PARAM1 and ARG_PARAM2.
     */
    public static AgencyResultFragment newInstance(String param1, String param2) {
        AgencyResultFragment fragment = new AgencyResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the search key and category_id from the arguments; without arguments both stay
        // null and are passed to the search as null.
        if (getArguments() != null) {
            category_id = getArguments().getString("category_id");
            searchKey=getArguments().getString("key");
        }
        LogUtil.e("TAG","AgencyResultFragment is onCreate");

        // Registered here and unregistered in onDestroy. The fragment must be destroyed before
        // it registers again.
        EventBus.getDefault().register(this);
        LogUtil.e("IM", "ProductResultFragment 注册 event bus");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchEvent event) {
        // Type 2 is the same value passed to CountryWithAllActivity in onClick; events of other
        // types are ignored.
        if (event.getType()==2){
            LogUtil.e("IM", "AgencyResultFragment Event==>" + event.getType());
            country_id=event.getCountry_id();
            // A new country restarts from page 1 with an emptied list, keeping the current key,
            // category and filter flags.
            page = 1;
            adapter.clear();
            presenter.doSearchAgency(
                    searchKey,category_id,  String.valueOf(page), String.valueOf(pageSize), country_id,is_gold,is_assessed);
        }

    }

    @Override
    public SearchPresenterImpl initPresenter() {
        return new SearchPresenterImpl(this,this);
    }

    @Override
    protected void lazyLoad() {
        // isPrepared is set in onCreateView and isVisible comes from the base class; until both
        // hold, nothing happens.
        if (!isPrepared || !isVisible) {
            return;
        }
        LogUtil.e("TAG","lazyLoad");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        isPrepared = true;
        final View view = inflater.inflate(R.layout.fragment_agency_result, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Defaults country_id to "0" when no registered country is known.
        if (C.registerCountry!=null){
            country_id=C.registerCountry.getAid();
        }else{
            country_id="0";
        }

        // The list view must be taken from the refresh widget before initListView attaches the
        // adapter to it.
        initPullRefresh(refreshListView, this);
        lvProductResult= refreshListView.getRefreshableView();
        initListView();
        // page and pageSize are set here, before the first request; pageSize also drives the
        // has-more check in onSearchAgencySuccess.
        page=1;
        pageSize=10;
        is_gold="0";
        is_assessed="0";
        LogUtil.e("TAG","传递过来的key=="+searchKey);
        LogUtil.e("TAG","传递过来的category_id=="+category_id);
        LogUtil.e("TAG","传递过来的country_id=="+country_id);
        adapter.clear();
        presenter.doSearchAgency(
                searchKey,category_id,  String.valueOf(page), String.valueOf(pageSize), country_id,is_gold,is_assessed);
    }

    private void initListView() {
        // Each row shows the agency image via Glide, with a placeholder while it loads, plus
        // title, target countries, business type and company name.
        adapter=new QuickAdapter<AgencyBean>(UIUtils.getContext(), R.layout.item_list_result_agency) {
            @Override
            protected void convert(BaseAdapterHelper helper, AgencyBean item) {
                ImageView ivProduct=helper.getView(R.id.iv_product);
                Glide.with(UIUtils.getContext())
                        .load(item.getImg_url())
                        .placeholder(R.drawable.placeholder_1_1)
                        .into(ivProduct);
                helper.setText(R.id.tv_title,item.getTitle());
                helper.setText(R.id.tv_country,"Target Country:"+item.getTarget_countries());
                helper.setText(R.id.tv_type,"Business Type: "+item.getBusiness_type());
                helper.setText(R.id.tv_company,item.getCompany_name());
            }
        };
        adapter.addAll(data);
        lvProductResult.setAdapter(adapter);
        // The no-results text is passed to setEmpty for when the list has no rows.
        setEmpty(lvProductResult,"no agency match your key search ~");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; without it EventBus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Left empty: progress is ended through the refresh widget in onSearchAgencySuccess and
     * showErrorMsg instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        LogUtil.e("TAG","Search Agency showErrorMsg=="+msg);
        // Both refresh states are ended because the fragment does not record whether a pull-down
        // or a pull-up started the request.
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        // Rolls back the page a failed pull-up advanced. For example, if page 3 fails, page
        // returns to 2 and the next pull-up asks for 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        ToastUtil.show(getContext(),msg);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * The other SearchView callbacks are empty because this fragment only issues doSearchAgency
     * requests.
     */
    @Override
    public void onSearchSuccess(List<ProductBean> list) {

    }

    @Override
    public void onSearchAgencySuccess(List<AgencyBean> list) {
        LogUtil.e("TAG","Search Agency Data=="+list.toString());
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        // With pageSize 10, a full page of 10 keeps paging enabled, while 7 items mark the end.
        if(list!=null&&list.size()>=pageSize){
            ishasMore=true;
        }else{
            ishasMore=false;
        }
        refreshListView.setHasMoreDataWithNoFooter(ishasMore);
        // Appends to the rows already shown; fresh searches rely on callers clearing the adapter
        // beforehand.
        adapter.addAll(list);
    }

    @Override
    public void onSearchSourceSuccess(List<SourceBean> list) {

    }

    @Override
    public void onSearchSupplierSuccess(List<SupplierBean> list) {

    }

    @Override
    public void onDelFavoriteSuccess(Object o) {

    }

    @Override
    public void onFavoriteSuccess(Object o) {

    }

    @OnClick({R.id.iv_country, R.id.tv_all, R.id.tv_assessed, R.id.tv_gold})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_country:
                HashMap<String,Object> hashMap = new HashMap<String, Object>();
                // The type 2 parameter matches the SearchEvent type handled in onMessageEvent.
                hashMap.put("type",2);
                startActivityWithParam(getContext(), CountryWithAllActivity.class,hashMap);
                break;
            case R.id.tv_all:
                // All clears both flags; each tab highlights itself after resetTab greys all
                // three.
                resetTab();
                tvAll.setTextColor(UIUtils.getColor(R.color.main_text_color));
                is_gold="0";
                is_assessed="0";
                page = 1;
                adapter.clear();
                presenter.doSearchAgency(
                        searchKey,category_id,  String.valueOf(page), String.valueOf(pageSize), country_id,is_gold,is_assessed);
                break;
            case R.id.tv_assessed:
                resetTab();
                tvAssessed.setTextColor(UIUtils.getColor(R.color.main_text_color));
                // Only is_assessed changes; is_gold keeps its value, so an earlier Gold choice
                // still applies alongside this one.
                is_assessed="1";
                page = 1;
                adapter.clear();
                presenter.doSearchAgency(
                        searchKey,category_id,  String.valueOf(page), String.valueOf(pageSize), country_id,is_gold,is_assessed);
                break;
            case R.id.tv_gold:
                resetTab();
                tvGold.setTextColor(UIUtils.getColor(R.color.main_text_color));
                is_gold="1";
                page = 1;
                adapter.clear();
                presenter.doSearchAgency(
                        searchKey,category_id,  String.valueOf(page), String.valueOf(pageSize), country_id,is_gold,is_assessed);
                break;
        }
    }
    private void resetTab(){
        tvAll.setTextColor(UIUtils.getColor(R.color.second_text_color));
        tvGold.setTextColor(UIUtils.getColor(R.color.second_text_color));
        tvAssessed.setTextColor(UIUtils.getColor(R.color.second_text_color));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        adapter.clear();
        page = 1;
        presenter.doSearchAgency(
                searchKey,category_id,  String.valueOf(page), String.valueOf(pageSize), country_id,is_gold,is_assessed);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        // Advances the page before requesting it; showErrorMsg undoes this on failure, and results
        // append in onSearchAgencySuccess.
        page++;
        presenter.doSearchAgency(
                searchKey,category_id,  String.valueOf(page), String.valueOf(pageSize), country_id,is_gold,is_assessed);
    }
}
