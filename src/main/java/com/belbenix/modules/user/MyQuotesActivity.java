/*
 * Lists quotes page by page in a pull-to-refresh list and opens a detail screen for the tapped
 * quote. onCreate binds the views, and initView asks the presenter for page 1 with size 10.
 * initListView then attaches the adapter to the inner ListView. The presenter answers through
 * onGetQuoteSuccess or showErrorMsg. page and psize are shared by those callbacks and the refresh
 * handlers: pull-down clears the rows and restarts at page 1, pull-up advances page, and an error
 * steps it back.
 */
package com.belbenix.modules.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.QuoteBean;
import com.belbenix.bean.QuotesResult;
import com.belbenix.modules.request.QuoteDetailActivity;
import com.belbenix.modules.user.presenter.QuotePresenterImpl;
import com.belbenix.modules.user.view.QuoteView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.TitleBar;
import com.belbenix.widget.refresh.BaseListView;
import com.belbenix.widget.refresh.PullToRefreshBase;
import com.belbenix.widget.refresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyQuotesActivity extends BaseMvpActivity<QuoteView, QuotePresenterImpl> implements QuoteView, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<BaseListView> {
    PullToRefreshListView refreshListView;
    TitleBar titleBar;
    ListView lvMyProduct;
    private QuickAdapter<QuoteBean> adapter;
    /**
     * 1-based page number. It is raised before a load-more request and lowered again in
     * showErrorMsg, so a page that fails is asked for again on the next pull-up.
     */
    private int page;
    private boolean ishasMore = true;
    private int psize;

    private List<QuoteBean> data = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_quotes);
        // bind has to follow setContentView and precede initView, because initView uses titleBar
        // and refreshListView, which bind fills.
        ButterKnife.bind(this);
        initView();
        initListView();
    }

    @Override
    public QuotePresenterImpl initPresenter() {
        return new QuotePresenterImpl(this);
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black, "", "Quotations", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        titleBar.setTitleColor(R.color.black);
        initPullRefresh(refreshListView, this);
        // lvMyProduct must be set before initListView runs, because initListView puts the adapter
        // and click listener on it.
        lvMyProduct = refreshListView.getRefreshableView();
        page = 1;
        psize = 10;
        presenter.doGetQuotes(String.valueOf(psize), String.valueOf(page));
    }

    private void initListView() {
        adapter = new QuickAdapter<QuoteBean>(UIUtils.getContext(), R.layout.item_list_inbox) {
            @Override
            protected void convert(BaseAdapterHelper helper, QuoteBean item) {
                helper.setText(R.id.tv_name, item.getTo_email());
                helper.setText(R.id.tv_time, item.getAddtime());
                helper.setText(R.id.tv_content, item.getProduct_name());
            }
        };
        adapter.addAll(data);
        lvMyProduct.setAdapter(adapter);
        lvMyProduct.setOnItemClickListener(this);
        setEmpty(lvMyProduct, "No More Content");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", adapter.getItem(position).getQid());
        startActivityWithParam(this, QuoteDetailActivity.class, map);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        // The rows are cleared before the request is sent, so the old pages are gone even if the
        // reload then fails.
        adapter.clear();
        page = 1;
        psize = 10;
        presenter.doGetQuotes(String.valueOf(psize), String.valueOf(page));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        page++;
        presenter.doGetQuotes(String.valueOf(psize), String.valueOf(page));
    }

    @Override
    public void onGetQuoteSuccess(QuotesResult quotesResult) {
        // A short page is taken as the end. With psize 10, a reply of 7 items or a null list turns
        // pull-up loading off. Exactly 10 items leave it on, so one more request may come back
        // empty.
        if (quotesResult.getList() == null||quotesResult.getList().size()<psize) {
            ishasMore = false;
            refreshListView.setPullLoadEnabled(false);//禁止上拉加载
        } else {
            ishasMore = true;
            refreshListView.setPullLoadEnabled(true);
        }
        LogUtil.e("TAG", "onGetInquirySuccess==" + quotesResult.getList());
        // Both completion calls are made because the same callback serves pull-down and pull-up
        // requests, and the code does not record which one is pending.
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        refreshListView.setHasMoreData(ishasMore);
        if (quotesResult.getList() != null) {
            adapter.addAll(quotesResult.getList());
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
        LogUtil.e("TAG", msg);
        ToastUtil.show(this, msg);
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        // page never goes below 1. A failed first load stays on page 1, while a failed pull-up
        // from page 2 to 3 puts page back to 2.
        if (page > 1) {
            page--;
        }
        // The null and isShowing checks let this run even when the dialog was never shown.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }
}
