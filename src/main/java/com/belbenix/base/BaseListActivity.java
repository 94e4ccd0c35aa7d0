/*
 * Base activity for a paged RecyclerView list with pull-to-refresh, load-more and an empty
 * placeholder. initView builds the list and adapter and requests page 1 through the subclass's
 * loadListData. The subclass passes each result to handleEvent, which replaces the data for page 1
 * or appends it for later pages. onRefresh and onLoadMore move mPageIndex and handleEvent reads
 * it, so a result must arrive while the index still matches the page that was requested.
 */
package com.belbenix.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.adapter.recylerviewadapter.MultiItemTypeAdapter;
import com.belbenix.event.BaseListEvent;
import com.belbenix.util.ToastUtil;
import com.belbenix.widget.LoadMoreFooterView;
import com.belbenix.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView列表基类
 *
 * @param <T>
 */
public abstract class BaseListActivity<T> extends NewBaseActivity implements OnRefreshListener, OnLoadMoreListener,
        MultiItemTypeAdapter.OnItemClickListener {

    @BindView(R.id.title_bar)
    protected TitleBar titleBar;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;
    @BindView(R.id.empty_lly)
    LinearLayout emptyLly;
    @BindView(R.id.content_rcv)
    protected IRecyclerView contentRcv;

    //数据列表适配器
    protected CommonAdapter<T> mAdapter;
    //列表数据
    protected List<T> mDatas;
    //分页加载指示器
    protected int mPageIndex = 1;
    //加载更多
    private LoadMoreFooterView loadMoreFooterView;

    @Override
    public void initView() {
        // Created before getListAdapter is called, so a subclass can hand this list to its
        // adapter.
        mDatas = new ArrayList<>();
        emptyTv.setText(getEmptyText());
        emptyIv.setImageDrawable(getResources().getDrawable(getEmptyIcon()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentRcv.setLayoutManager(linearLayoutManager);
        mAdapter =  getListAdapter();
        contentRcv.setIAdapter(mAdapter);
        loadMoreFooterView = (LoadMoreFooterView) contentRcv.getLoadMoreFooterView();
        mPageIndex = 1;
        // The first page is requested before the refresh and load-more listeners are set.
        loadListData(mPageIndex);
        contentRcv.setOnRefreshListener(this);
        contentRcv.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onLoadMore() {
        //必须判断是否可以加载更多的，不然当获取不到更多数据的时候，多次触发了onLoadMore()
        if (loadMoreFooterView.canLoadMore()) {
            // The index is advanced before the request, so handleEvent treats the result as a
            // later page to append.
            mPageIndex++;
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadListData(mPageIndex);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes handleEvent replace the whole list with the result instead of
        // appending.
        mPageIndex = 1;
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        loadListData(mPageIndex);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Subtracts 2 from the clicked position, so position 2 maps to the first data item at
        // index 0.
        dispatchActivity(mAdapter.getDatas().get(position - 2));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    /**
     * 加载列表数据
     *
     * @param pageIndex pageIndex
     */
    protected abstract void loadListData(int pageIndex);

    protected void handleEvent(BaseListEvent<T> event) {
        if (event.isSuccess()) {
            // Page 1 ends the refresh spinner; an empty result shows the placeholder and leaves
            // the list hidden.
            if (mPageIndex == 1) {
                contentRcv.setRefreshing(false);
                if (event.getDatas().size() == 0) {
                    contentRcv.setVisibility(View.GONE);
                    emptyLly.setVisibility(View.VISIBLE);
                } else {
                    contentRcv.setVisibility(View.VISIBLE);
                    emptyLly.setVisibility(View.GONE);
                    mDatas.clear();
                    mDatas.addAll(event.getDatas());
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                //最后一页了，没有数据更新
                if (10 > event.getDatas().size()) {
                    mDatas.addAll(event.getDatas());
                    mAdapter.notifyDataSetChanged();
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    contentRcv.setLoadMoreEnabled(false);
                } else {
                    //有加载出来数据
                    mDatas.addAll(event.getDatas());
                    mAdapter.notifyDataSetChanged();
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    contentRcv.setLoadMoreEnabled(true);
                }
            }
        } else {
            if (mPageIndex == 1) {
                contentRcv.setRefreshing(false);
            } else {
                // Rolls back the failed page so the next load-more asks for it again; if page 3
                // fails, the index returns to 2 and the next onLoadMore requests 3.
                mPageIndex--;
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
            // A toast appears only when the failure carries a non-empty message.
            if (!TextUtils.isEmpty(event.getMsg())) {
                ToastUtil.show(this, event.getMsg());
            }
        }
    }

    /**
     * RecyclerAdapter的条目点击事件
     *
     * @param item 数据源中的具体数据对象
     */
    protected abstract void dispatchActivity(T item);

    /**
     * 获取列表Adapter
     *
     * @return 该列表的Adapter
     */
    protected abstract CommonAdapter<T> getListAdapter();

    /**
     * 获取空视图的icon
     *
     * @return 资源id
     */
    protected abstract int getEmptyIcon();

    /**
     * 获取空视图的描述文本
     *
     * @return
     */
    protected abstract CharSequence getEmptyText();
}
