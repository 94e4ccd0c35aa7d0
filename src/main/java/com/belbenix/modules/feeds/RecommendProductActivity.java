/*
 * Screen listing recommended products under a title bar whose back action closes it. initView sets
 * up the IRecyclerView with a linear layout, registers this activity as its refresh and load-more
 * listener, and hands a list of ten default ProductBean objects to RecommendAdapter.
 */
package com.belbenix.modules.feeds;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.belbenix.R;
import com.belbenix.adapter.RecommendAdapter;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.bean.ProductBean;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.LoadMoreFooterView;
import com.belbenix.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐产品
 */
public class RecommendProductActivity extends NewBaseActivity implements OnRefreshListener, OnLoadMoreListener {
    IRecyclerView contentRcv;
    EditText edtSearch;
    TitleBar titleBar;
    private LinearLayoutManager linearLayoutManager;
    private LoadMoreFooterView loadMoreFooterView;
    private RecommendAdapter mAdapter;
    private List<ProductBean> mDatas;

    @Override
    public void initView() {
        titleBar.setTitleColor(UIUtils.getColor(R.color.main_text_color));
        // The title "Recommend" is shown with a back control that finishes the activity.
        titleBar.setTitleWithBack("Recommend", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        contentRcv.setLayoutManager(linearLayoutManager);
        // The footer is read from contentRcv after its layout manager is set.
        loadMoreFooterView = (LoadMoreFooterView) contentRcv.getLoadMoreFooterView();
        contentRcv.setOnRefreshListener(this);
        contentRcv.setOnLoadMoreListener(this);

        // Ten ProductBean objects made with the no-argument constructor and no fields set, so the
        // list always starts with ten rows, whatever the adapter shows for them.
        mDatas = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ProductBean productBean = new ProductBean();
            mDatas.add(productBean);
        }
        mAdapter = new RecommendAdapter(RecommendProductActivity.this, mDatas);
        contentRcv.setIAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_recommend;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
