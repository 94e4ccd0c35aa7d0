/*
 * Lists sourcing requests page by page, with pull to refresh, load more and country and category
 * filters, and opens a request's detail on tap. Every fetch calls presenter.doSearchSourceActivity
 * with the same five values: keyword k, category_id, page, page size pn and country_id. Results
 * come back in onSearchSourceSuccess, which appends to the data list, or in showErrorMsg. Refresh
 * and a new filter reset page to 1 and clear data before fetching; load more raises page first and
 * relies on the callbacks to step it back.
 */
package com.belbenix.modules.request;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.belbenix.R;
import com.belbenix.adapter.SourceAdapter;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.AgencyBean;
import com.belbenix.bean.CategoryBean;
import com.belbenix.bean.CountryBean;
import com.belbenix.bean.ProductBean;
import com.belbenix.bean.SourceBean;
import com.belbenix.bean.SupplierBean;
import com.belbenix.modules.category.CategoryWithAllActivity;
import com.belbenix.modules.search.presenter.SearchPresenterImpl;
import com.belbenix.modules.search.view.SearchView;
import com.belbenix.modules.user.CountryWithAllActivity;
import com.belbenix.modules.user.RequestDetailActivity;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.LoadMoreFooterView;
import com.belbenix.widget.TitleBar;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SourceRequestActivity extends BaseMvpActivity<SearchView, SearchPresenterImpl> implements SearchView, SourceAdapter.onItemClickListenr, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.lv_sourcing)
    IRecyclerView lvSource;
    @BindView(R.id.shimmer_layout)
    ShimmerLayout shimmerLayout;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sourcing);
        ButterKnife.bind(this);
        initView();
        initListView();
        // The search starts with an empty keyword, page 1 of 10 rows and both filters at "0". All
        // of these must be set before the first request, which reads every one of them.
        k="";
        page=1;
        pn=10;
        category_id="0";
        country_id="0";

        presenter.doSearchSourceActivity(k, category_id, String.valueOf(page), String.valueOf(pn), country_id);

    }
    @Override
    public SearchPresenterImpl initPresenter() {
        return new SearchPresenterImpl(this, this);
    }
    private void initView() {
        titleBar.setTitle(R.drawable.back_black,"", "Source Request", 0,"", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        },null);
        titleBar.setTitleColor(R.color.black);
    }
    private void initListView() {
        // A one-column vertical grid lays out like a plain vertical list.
        GridLayoutManager gm = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        lvSource.setLayoutManager(gm);
        lvSource.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .color(UIUtils.getColor(R.color.line_color))
                .sizeResId(R.dimen.line)
                .marginResId(R.dimen.line, R.dimen.zero)
                .build());
        mAdapter = new SourceAdapter(this, data);
        mAdapter.setOnItemClickListenr(this);
        // Both listeners point back here, so pulling down calls onRefresh and reaching the end
        // calls onLoadMore.
        lvSource.setOnRefreshListener(this);
        lvSource.setOnLoadMoreListener(this);
        lvSource.setIAdapter(mAdapter);
        // The footer is cast once and kept, so each paging callback can set its status.
        mFooterView = (LoadMoreFooterView) lvSource.getLoadMoreFooterView();
    }
    @Override
    public void showLoading() {
        shimmerLayout.startShimmerAnimation();
    }

    @Override
    public void hideLoading() {

        shimmerLayout.stopShimmerAnimation();
        // The shimmer placeholder is also removed from the layout once loading ends, so the list
        // takes its space.
        shimmerLayout.setVisibility(View.GONE);

    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.show(this,msg);
        // A failed search stops the refresh and the footer, and a failed load more steps page back.
        lvSource.setRefreshing(false);
        mFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        if (page>1)
        {
            page--;
        }
    }

    @Override
    public void onSearchSupplierSuccess(List<SupplierBean> supplierBeen) {

    }

    @Override
    public void onSearchSuccess(List<ProductBean> productBeen) {

    }

    @Override
    public void onSearchSourceSuccess(List<SourceBean> sourceBeen) {
        LogUtil.e("TAG","Search Supplier Data=="+sourceBeen);
        lvSource.setRefreshing(false);
        // A page of at least pn rows means more may follow. A null or shorter page ends paging; its
        // rows are still shown, and page rolls back by one only when it brought no rows. For example,
        // with pn 10, page 3 returning 4 rows keeps page at 3 and sets the footer to THE_END.
        if (sourceBeen!=null&&sourceBeen.size()>=pn)
        {
            ishasMore=true;
            data.addAll(sourceBeen);
            mAdapter.notifyDataSetChanged();
        }else {
            ishasMore=false;
            if (sourceBeen!=null)
            {
                data.addAll(sourceBeen);
            }
            mAdapter.notifyDataSetChanged();
            if ((sourceBeen==null||sourceBeen.isEmpty())&&page>1)
            {
                page--;
            }
            mFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onSearchAgencySuccess(List<AgencyBean> sourceBeen) {

    }

    @Override
    public void onFavoriteSuccess(Object object) {

    }

    @Override
    public void onDelFavoriteSuccess(Object object) {

    }
    @OnClick({R.id.tv_category, R.id.tv_country})
    public void onClick(View view) {
        // The two filter labels share this handler and are told apart by view id; each opens a
        // picker that reports back through onActivityResult.
        switch (view.getId()) {
            case R.id.tv_category:
                // Only the category path raises C.IsFromRequest before launching.
                C.IsFromRequest=true;
                startActivityWithResult(this, CategoryWithAllActivity.class,1002);
                break;
            case R.id.tv_country:
                startActivityWithResult(this, CountryWithAllActivity.class,1001);
                break;
        }
    }
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    private String country_id;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches test resultCode, not requestCode, so a picker must finish with 1001 for a
        // country or 1002 for a category; any other code, including a plain cancel, changes
        // nothing.
        if (resultCode==1001)
        {
            // The chosen country arrives as JSON in the "country" extra and is parsed back into a
            // CountryBean; its aid becomes the filter.
            CountryBean countryBean= (CountryBean) StringUtils.jsonToObj(data.getStringExtra("country"),CountryBean.class);
            LogUtil.e("TAG",countryBean.getName());
            tvCountry.setText(countryBean.getName());
            country_id=countryBean.getAid();
            // Paging restarts and old rows are dropped, so results for the old filter are not
            // mixed with the new ones. this.data is needed because the parameter named data hides
            // the field.
            page = 1;
            this.data.clear();
            presenter.doSearchSourceActivity(k, category_id, String.valueOf(page), String.valueOf(pn), country_id);
        }else if (resultCode==1002)
        {
            CategoryBean categoryBean= (CategoryBean) StringUtils.jsonToObj(data.getStringExtra("category"),CategoryBean.class);
            tvCategory.setText(categoryBean.getTitle_en());
            // The category id goes through String.valueOf before it replaces category_id.
            category_id=String.valueOf(categoryBean.getCid());
            page = 1;
            this.data.clear();
            presenter.doSearchSourceActivity(k, category_id, String.valueOf(page), String.valueOf(pn), country_id);
            LogUtil.e("TAG",categoryBean.getTitle_en());
        }
    }

    private SourceAdapter mAdapter;
    private List<SourceBean> data=new ArrayList<>();
    private LoadMoreFooterView mFooterView;
    /**
     * The 1-based number of the page last requested. onLoadMore raises it before the request, and
     * the error and empty-result paths lower it again.
     */
    private int page;
    private String category_id;
    private String k;
    private boolean ishasMore=true;
    /**
     * The page size, also the threshold onSearchSourceSuccess uses to decide whether another page
     * may exist.
     */
    private int pn;
    @Override
    public void onLoadMore() {
        // page is raised before the call, so a failed request must lower it again, which
        // showErrorMsg does when page is above 1. For example, from page 2 a load asks for page 3,
        // and on an error page returns to 2.
        page++;
        presenter.doSearchSourceActivity(k, category_id, String.valueOf(page), String.valueOf(pn), country_id);
        mFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
    }

    @Override
    public void onRefresh() {
        // Rows are dropped and paging restarts at 1 before the request; the adapter is notified
        // only when onSearchSourceSuccess runs.
        data.clear();
        page = 1;
        presenter.doSearchSourceActivity(k, category_id, String.valueOf(page), String.valueOf(pn), country_id);
        // Hiding the footer clears any THE_END status left by an earlier last page.
        mFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onItemClick(int position) {
        HashMap<String,Object> hashMap=new HashMap<>();
        // The detail screen gets the sid as an Integer under "id"; Integer.parseInt throws
        // NumberFormatException if sid is not a plain decimal number.
        hashMap.put("id",Integer.parseInt(data.get(position).getSid()));
        startActivityWithParam(this, RequestDetailActivity.class,hashMap);
    }
}
