/*
 * Fills a ListView with agency rows one page at a time. onActivityCreated builds the adapter and
 * calls lazyLoad, which asks for page 1 when the fragment is visible. Binding the last row in
 * convert asks for the next page. loadPage sets isLoading, and its subscriber stores the page
 * number, updates ishasMore and appends the rows. Together, page, isLoading and ishasMore keep
 * requests from overlapping or running past the end.
 */
package com.belbenix.modules.agency;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.base.BaseFragment;
import com.belbenix.bean.AgencyBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.search.model.SearchModelImpl;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;

import java.util.List;

/**
 * 招募代理商：search/agency.json 的代理列表（不限关键词、类目和国家）。页面可见时加载第一页，
 * 列表显示到最后一行时加载下一页。
 */
public class RecruitAgencyFragment extends BaseFragment {

    ListView lvProductResult;
    private QuickAdapter<AgencyBean> adapter;
    private SearchModelImpl model;
    /**
     * Last page loaded successfully; 0 means none yet, which is what lazyLoad checks before
     * loading page 1.
     */
    private int page;
    private int pageSize = 10;
    private boolean isLoading;
    /**
     * Cleared when a page returns null or fewer than pageSize rows; for example, 7 rows with
     * pageSize 10 stops paging.
     */
    private boolean ishasMore = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recruit_agency, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        model = new SearchModelImpl(this);
        // The adapter is rebuilt empty below, so paging state is reset to start again from page 1.
        page = 0;
        ishasMore = true;
        adapter = new QuickAdapter<AgencyBean>(UIUtils.getContext(), R.layout.item_list_result_agency) {
            @Override
            protected void convert(BaseAdapterHelper helper, AgencyBean item) {
                ImageView ivProduct = helper.getView(R.id.iv_product);
                Glide.with(UIUtils.getContext())
                        .load(item.getImg_url())
                        .placeholder(R.drawable.placeholder_1_1)
                        .into(ivProduct);
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_country, "Target Country:" + item.getTarget_countries());
                helper.setText(R.id.tv_type, "Business Type: " + item.getBusiness_type());
                helper.setText(R.id.tv_company, item.getCompany_name());
                // 最后一行显示出来时加载下一页
                if (helper.getPosition() == getCount() - 1 && ishasMore && !isLoading) {
                    loadPage(page + 1);
                }
            }
        };
        lvProductResult.setAdapter(adapter);
        setEmpty(lvProductResult, "no agency yet ~");
        lazyLoad();
    }

    /**
     * 在 ViewPager 中可见（且视图已建好）时加载第一页；第一页加载成功前每次可见都会重试。
     */
    @Override
    protected void lazyLoad() {
        // adapter is null until onActivityCreated, so a visibility callback before then does
        // nothing. The lazyLoad call at the end of onActivityCreated covers that case.
        if (isVisible && adapter != null && page == 0 && !isLoading) {
            loadPage(1);
        }
    }

    private void loadPage(final int pageNo) {
        // Set before the request and cleared in both onCompleted and onError, so neither convert
        // nor lazyLoad starts a second request while one is running.
        isLoading = true;
        model.searchAgency("", "", String.valueOf(pageNo), String.valueOf(pageSize), "0", "0", "0",
                new MySubscriber<List<AgencyBean>>() {
                    @Override
                    public void onCompleted() {
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        LogUtil.e("TAG", "Agency list showErrorMsg==" + e.getMessage());
                        ToastUtil.show(getContext(), e.getMessage());
                    }

                    @Override
                    public void onNext(List<AgencyBean> list) {
                        // page only moves on success. After a failure, the same page is requested
                        // again the next time the last row is bound, or for page 1, the next time
                        // the fragment becomes visible.
                        page = pageNo;
                        ishasMore = list != null && list.size() >= pageSize;
                        adapter.addAll(list);
                    }
                });
    }
}
