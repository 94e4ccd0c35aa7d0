/*
 * Shows product search results as a paged pull-to-refresh list, with All, Gold and Assessed filter
 * tabs, a country picker and a favorite heart on each row. Every search goes through
 * presenter.doSearch with the shared keyword, category_id, page, pageSize, country_id, is_gold and
 * is_assessed fields. The presenter answers through onSearchSuccess, which appends rows to the
 * adapter, or through showErrorMsg. A filter tap, a pull-down or a SearchEvent of type 0 sets page
 * to 1 and clears the adapter before searching, while a pull-up raises page and appends.
 * onActivityCreated builds the adapter from the views bound in onCreateView, so it must run before
 * any click, event or presenter callback.
 */
package com.belbenix.modules.search;

import android.app.Dialog;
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
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpFragment;
import com.belbenix.bean.AgencyBean;
import com.belbenix.bean.ProductBean;
import com.belbenix.bean.SourceBean;
import com.belbenix.bean.SupplierBean;
import com.belbenix.event.DduEvent;
import com.belbenix.event.SearchEvent;
import com.belbenix.modules.search.presenter.SearchPresenterImpl;
import com.belbenix.modules.search.view.SearchView;
import com.belbenix.modules.user.CountryWithAllActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.modules.webview.CustomWebView;
import com.belbenix.util.DialogUtils;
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
 * It is its own SearchView for the presenter, its own row click listener, and the refresh listener
 * passed to initPullRefresh.
 */
public class ProductResultFragmentOld extends BaseMvpFragment<SearchView, SearchPresenterImpl> implements
        SearchView, AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener<BaseListView> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Of the two argument fields, only mParam2 is read back, in onCreate.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Set by the view binding to the lv_product_result view; lvProductResult is the inner list
     * taken from it in onActivityCreated.
     */
    PullToRefreshListView refreshListView;
    ListView lvProductResult;
    private QuickAdapter<ProductBean> adapter;
    /**
     * Stays empty and is added to the adapter once, at creation; search results go straight into
     * the adapter.
     */
    private List<ProductBean> data = new ArrayList<>();

    TextView tvAll;

    TextView tvGold;

    TextView tvAssessed;

    ImageView ivCountry;

    /**
     * page starts at 1 and pageSize is 10; both are sent to the presenter as strings.
     */
    private int page, pageSize;
    // Set while a pull-up is pending, so that only its failure, not a favorite's, steps page back.
    private boolean isLoadingMore;
    /**
     * Filter flags are "0" or "1"; a tab tap turns the other flag off, so at most one is "1".
     */
    private String is_gold;
    private String is_assessed;
    /**
     * "0" when there is no registered country or after the All tab; otherwise an id from
     * C.registerCountry or a SearchEvent.
     */
    private String country_id;
    private boolean ishasMore = true;
    private String keyword;
    private String category_id;
    public Dialog loadingDialog;
    /**
     * Set in onCreateView and read only by lazyLoad.
     */
    private boolean isPrepared = false;
    /**
     * The row last opened by onItemClick; it is the one whose favorite flag SearchEvent types -1
     * and -2 change.
     */
    private ProductBean currentBean;
    private String searchkey;

    public ProductResultFragmentOld() {
    }

    /**
     * newInstance stores param1 and param2, but onCreate reads the search inputs from the keys
     * category_id, key and searchkey, so callers must put those in the arguments themselves.
     */
    public static ProductResultFragmentOld newInstance(String param1, String param2) {
        ProductResultFragmentOld fragment = new ProductResultFragmentOld();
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
            keyword = getArguments().getString("key");
            searchkey = getArguments().getString("searchkey");
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        LogUtil.e("TAG", "ProductResultFragment is onCreate");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Type 0 searches again from page 1 with the event's country, type -1 marks currentBean as
     * favorited, type -2 clears that mark, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchEvent event) {
        if (event.getType() == 0) {
            LogUtil.e("IM", "ProductResultFragment Event==>" + event.getType());
            country_id = event.getCountry_id();
            page = 1;
            // The adapter is cleared so the new country's results replace the old rows instead of
            // being appended after them.
            adapter.clear();
            presenter.doSearch(keyword, category_id, String.valueOf(page), String.valueOf(pageSize), country_id, is_gold, is_assessed);
        } else if (event.getType() == -1) {
            currentBean.setIs_favorited(1);
            adapter.notifyDataSetChanged();
        } else if (event.getType() == -2) {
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
        // Returns unless the view has been created and isVisible is set; past that check it only
        // logs.
        if (!isPrepared || !isVisible) {
            return;
        }
        LogUtil.e("TAG", "lazyLoad");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isPrepared = true;
        View view = inflater.inflate(R.layout.fragment_product_result_old, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first search defaults to the registered country, or "0" if none is set.
        if (C.registerCountry != null) {
            country_id = C.registerCountry.getAid();
        } else {
            country_id = "0";
        }
        loadingDialog = DialogUtils.getLoadingDialog(getContext());
        initPullRefresh(refreshListView, this);
        // The inner ListView must be taken before initListView, which sets its adapter and
        // listeners.
        lvProductResult = refreshListView.getRefreshableView();
        initListView();
        // Registered here, with each new view, so SearchEvent posts reach onMessageEvent.
        EventBus.getDefault().register(this);
        LogUtil.e("IM", "ProductResultFragment 注册 event bus");
        // The first search asks for page 1, 10 rows, with both filters off.
        page = 1;
        pageSize = 10;
        is_gold = "0";
        is_assessed = "0";
        LogUtil.e("TAG", "传递过来的key==" + keyword);
        LogUtil.e("TAG", "传递过来的category_id==" + category_id);
        LogUtil.e("TAG", "传递过来的country_id==" + country_id);
        // initListView has just created the adapter, so this is the first point at which clear()
        // and the search results have somewhere to go.
        adapter.clear();
        presenter.doSearch(keyword, category_id, String.valueOf(page), String.valueOf(pageSize), country_id, is_gold, is_assessed);
    }

    private void initListView() {
        // Rows are recycled, so convert sets the image, texts, heart listener and badge levels
        // again on every bind.
        adapter = new QuickAdapter<ProductBean>(UIUtils.getContext(), R.layout.item_list_result_product) {
            @Override
            protected void convert(BaseAdapterHelper helper, final ProductBean bean) {
                ImageView imageView = helper.getView(R.id.iv_product);
                Glide.with(UIUtils.getContext()).load(bean.getImg_url()).placeholder(R.drawable.placeholder_1_1).into(imageView);
                helper.setText(R.id.tv_title, bean.getTitle());
                helper.setText(R.id.tv_fob_price, bean.getFob_price());
                helper.setText(R.id.tv_order, bean.getMini_order());
                helper.setText(R.id.tv_type, "Type: " + bean.getType());
                ImageView ivHeart = helper.getView(R.id.iv_heart);

                //设置选中 或者非选中模式
                if (bean.getIs_favorited() == 0) { //非选中模式
                    ivHeart.setImageResource(R.drawable.heart_normal_red);
                    // The tap only flips the bean's flag and sends the request; the heart is
                    // redrawn when onFavoriteSuccess calls notifyDataSetChanged. Without a login
                    // it opens the login screen and leaves the flag unchanged.
                    ivHeart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (APP.isLogin()) {
                                bean.setIs_favorited(1);
                                presenter.addFavor("1", bean.getPid());
                            } else {
                                startActivity(getContext(), LoginActivity.class);
                            }
                        }
                    });

                } else {
                    ivHeart.setImageResource(R.drawable.heart_press_red);
                    // Same as the unfavorited case in reverse: the flag goes to 0 and delFavor is
                    // called.
                    ivHeart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (APP.isLogin()) {
                                bean.setIs_favorited(0);
                                presenter.delFavor("1", bean.getPid());
                            } else {
                                startActivity(getContext(), LoginActivity.class);
                            }
                        }
                    });
                }

                //verified_icons
                ImageView ivGMP = helper.getView(R.id.iv_gmp);
                ImageView ivGold = helper.getView(R.id.iv_gold);
                // Only "GMP" and "GOLD" entries are looked at. Both badges start at image level 0
                // and a matching entry sets level 1.
                ivGMP.setImageLevel(0);
                // Resetting both levels matters because rows are reused; a row that showed a GOLD
                // product would otherwise keep the badge for the next one.
                ivGold.setImageLevel(0);
                // contains matches whole list entries exactly, so a list such as ["GMP"] lights
                // only the GMP badge.
                if (bean.getVerified_icons() != null && bean.getVerified_icons().size() > 0) {
                    if (bean.getVerified_icons().contains("GMP")) {
                        ivGMP.setImageLevel(1);
                    }
                    if (bean.getVerified_icons().contains("GOLD")) {
                        ivGold.setImageLevel(1);
                    }
                }
            }
        };
        adapter.addAll(data);
        lvProductResult.setAdapter(adapter);
        // The empty view's text ends with searchkey; if the argument was absent, string
        // concatenation shows "null".
        setEmpty(lvProductResult, "sorry！no matches found for " + searchkey);
        lvProductResult.setOnItemClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onActivityCreated, so each view has exactly one
        // registration.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSearchSuccess(List<ProductBean> list) {
        LogUtil.e("TAG", "Search Data==" + list.toString());
        // Both pull indicators are stopped whichever pull or tap started the request.
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        isLoadingMore = false;
        // Only an empty page turns pull-up loading off. For example, if page 3 returns 0 rows,
        // pull-up is disabled and page stays at 3; a pull-down or a tab tap resets page to 1, and
        // a non-empty result turns pull-up on again.
        if (list.size() == 0) {
            ishasMore = false;
            refreshListView.setPullLoadEnabled(false);
        } else {
            ishasMore = true;
            refreshListView.setPullLoadEnabled(true);
        }
        refreshListView.setHasMoreData(ishasMore);
        // addAll appends, which is why every path that restarts at page 1 clears the adapter
        // first.
        adapter.addAll(list);
    }

    /**
     * This fragment only lists products, so supplier, agency and source results are ignored.
     */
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
    public void onFavoriteSuccess(Object result) {
        ToastUtil.show(getContext(), "Favorite Successfully");
        // The redraw shows the flag already set in the heart click; the DduEvent(2,0) post tells
        // other subscribers about the change.
        adapter.notifyDataSetChanged();
        C.IsSendSeccess=true;
        EventBus.getDefault().post(new DduEvent(2,0));
    }

    @Override
    public void onDelFavoriteSuccess(Object result) {
        ToastUtil.show(getContext(), "UnFavorite Successfully");
        // It also posts the same DduEvent(2,0) as a successful add.
        adapter.notifyDataSetChanged();
        ToastUtil.show(getContext(), "Adding to inquiry cart success");
        EventBus.getDefault().post(new DduEvent(2,0));
    }

    @Override
    public void showLoading() {
        // Needs loadingDialog, which onActivityCreated creates.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String msg) {
        LogUtil.e("TAG", "Search showErrorMsg==" + msg);
        ToastUtil.show(getContext(), msg);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // A failed search stops both pulls; a failed pull-up steps page back.
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        // For example, if a pull-up asks for page 2 and fails, page goes back to 1, so the next
        // pull-up asks for 2 again. The page > 1 guard keeps page at 1 or more.
        if (isLoadingMore && page > 1) {
            page--;
        }
        isLoadingMore = false;
    }

    /**
     * The view binding calls this for clicks on the All, Gold and Assessed tabs and the country
     * icon.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_country:
                // The country screen is opened with type 0.
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", 0);
                startActivityWithParam(getContext(), CountryWithAllActivity.class, map);
                break;

            case R.id.tv_all:
                // All clears both filters and the country, colours only the All tab and searches
                // from page 1.
                resetTab();
                tvAll.setTextColor(UIUtils.getColor(R.color.green_btn_color));
                is_gold = "0";
                is_assessed = "0";
                country_id = "0";
                page = 1;
                adapter.clear();
                presenter.doSearch(keyword, category_id, String.valueOf(page), String.valueOf(pageSize), country_id, is_gold, is_assessed);
                break;


            case R.id.tv_assessed:

                // Assessed toggles is_assessed and turns gold off, but keeps country_id. For
                // example, from "0","0" one tap searches with is_assessed "1" and greys All; a
                // second tap returns to "0","0" and colours All again.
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
                presenter.doSearch(keyword, category_id, String.valueOf(page), String.valueOf(pageSize), country_id, is_gold, is_assessed);
                break;

            case R.id.tv_gold:
                // Mirrors the Assessed case with the flags swapped.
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
                presenter.doSearch(keyword, category_id, String.valueOf(page), String.valueOf(pageSize), country_id, is_gold, is_assessed);
                break;
        }
    }

    private void resetTab() {
        tvAll.setTextColor(UIUtils.getColor(R.color.second_text_color));
        tvGold.setTextColor(UIUtils.getColor(R.color.second_text_color));
        tvAssessed.setTextColor(UIUtils.getColor(R.color.second_text_color));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        // currentBean is kept so a later SearchEvent of type -1 or -2 can update this row's heart.
        currentBean = adapter.getItem(pos);
        C.CurrentBean = adapter.getItem(pos);
        HashMap<String, Object> map = new HashMap<>();
        // The detail page's URL is C.H5_PATH_PRODUCT followed by the product's pid; the title is
        // sent as both title and content.
        map.put("urlPath", C.H5_PATH_PRODUCT + adapter.getItem(pos).getPid());
        map.put("title", adapter.getItem(pos).getTitle());
        map.put("content", adapter.getItem(pos).getTitle());
        map.put("imageUrl", adapter.getItem(pos).getImg_url());

        startActivityWithParam(getContext(), CustomWebView.class, map);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        // A pull-down keeps the current filters and country and reloads from page 1.
        adapter.clear();
        page = 1;
        presenter.doSearch(keyword, category_id, String.valueOf(page), String.valueOf(pageSize), country_id, is_gold, is_assessed);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        // page is raised before the request; isLoadingMore lets showErrorMsg undo this if the
        // request fails.
        page++;
        isLoadingMore = true;
        presenter.doSearch(keyword, category_id, String.valueOf(page), String.valueOf(pageSize), country_id, is_gold, is_assessed);
    }
}
