/*
 * Shows a paged, pull-to-refresh list in a fragment and swaps to an empty-state layout when the
 * first page has no rows. initView loads page 0, onRefresh resets to page 0 and onLoadMore
 * advances one page, each through the subclass's loadListData. The subclass passes each result
 * back to handleEvent, which reads the shared mPageIndex to decide whether to replace or append
 * rows, and steps the page back on failure. Taps on data rows go to dispatchActivity.
 */
package com.belbenix.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.adapter.recylerviewadapter.MultiItemTypeAdapter;
import com.belbenix.event.BaseListEvent;
import com.belbenix.util.ToastUtil;
import com.belbenix.widget.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T> extends NewBaseFragment implements OnRefreshListener, OnLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {
    protected IRecyclerView contentRcv;
    LinearLayout emptyLly;
    ImageView emptyIv;
    TextView emptyTv;
    protected Button emptyBtn;
    protected List<T> mDatas;
    protected CommonAdapter<T> mAdapter;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Index of the page most recently requested, where 0 is the first page; handleEvent relies on
     * it matching the result it is given.
     */
    private int mPageIndex = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initView() {
        mDatas = new ArrayList<>();
        emptyTv.setText(getEmptyText());
        // getEmptyIcon must return a drawable resource id.
        emptyIv.setImageDrawable(getResources().getDrawable(getEmptyIcon()));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        contentRcv.setLayoutManager(manager);
        mAdapter = getListAdapter();
        //设置自定义列表适配器
        contentRcv.setIAdapter(mAdapter);
        // Kept so onLoadMore and handleEvent can read and set the loading status shown under the
        // list.
        loadMoreFooterView = (LoadMoreFooterView) contentRcv.getLoadMoreFooterView();
        // handleEvent dismisses this dialog on both success and failure.
        showLoadingDialog();
        mPageIndex = 0;
        loadListData(mPageIndex);
        contentRcv.setOnRefreshListener(this);
        contentRcv.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position counts IRecyclerView's two header rows, as in BaseListActivity. Only rows
        // inside the loaded data dispatch. With 3 items, only positions 2 to 4 do.
        if (position >= 2 && position - 2 <= mDatas.size() - 1) {
            dispatchActivity(mAdapter.getDatas().get(position - 2));
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // When the footer reports it cannot load, no request is made and mPageIndex stays
        // unchanged.
        if (!loadMoreFooterView.canLoadMore()) {
            return;
        }
        // Raised before the request so handleEvent treats the answer as a later page. For example,
        // if page 2 fails, handleEvent puts mPageIndex back to 1, and the next load-more asks for
        // page 2 again.
        mPageIndex += 1;  //页数加1
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
        loadListData(mPageIndex);
    }

    //刷新
    @Override
    public void onRefresh() {
        mPageIndex = 0;
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        // Undoes the disable that handleEvent applies when a later page comes back empty.
        contentRcv.setLoadMoreEnabled(true);
        loadListData(mPageIndex);
    }

    /**
     * Must be called with the result for the current mPageIndex, because the page is never read
     * from the event. Failures stop the refresh spinner, step back one page if past the first, and
     * show the event's message in a toast.
     */
    protected void handleEvent(BaseListEvent<T> event) {
        dismissLoadingDialog();
        if (event.isSuccess()) {
            if (mPageIndex == 0) {
                contentRcv.setRefreshing(false);
                // An empty first page shows the empty layout and leaves mDatas as it was.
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
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                if (event.getDatas().size() == 0) {
                    // After an empty later page, load-more stays off until onRefresh turns it on
                    // again.
                    contentRcv.setLoadMoreEnabled(false);
                }
                mDatas.addAll(event.getDatas());
                mAdapter.notifyDataSetChanged();
            }
        } else {
            contentRcv.setRefreshing(false);
            // Only later pages roll back; a failed page 0 keeps the index at 0.
            if (mPageIndex > 0) {
                mPageIndex -= 1;
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
            ToastUtil.show(getActivity(), event.getMsg());
        }
    }

    protected abstract CommonAdapter<T> getListAdapter();

    protected abstract void dispatchActivity(T data);

    /**
     * Must request page index and hand the result to handleEvent; the index starts at 0 and rises
     * by one per load-more.
     */
    protected abstract void loadListData(int index);

    /**
     * Drawable resource id for the empty-state image.
     */
    protected abstract int getEmptyIcon();

    protected abstract CharSequence getEmptyText();
}
