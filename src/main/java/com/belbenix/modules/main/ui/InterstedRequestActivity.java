/*
 * Lists the user's interested sourcing requests in a paged IRecyclerView with pull-to-refresh and
 * load-more, and lets each row be deleted after confirmation. initData builds the adapter over
 * mDatas and requests page 1. onRefresh resets to page 1 and onLoadMore advances mPageIndex; both
 * go through getRfqList, whose callback either replaces mDatas (page 1) or appends to it, then
 * updates the footer and the load-more switch. mPageIndex, isLoadingMore and ishasMore are shared
 * by these callbacks and must change together. A row's delete event opens a dialog whose Ok button
 * calls delFavor.
 */
package com.belbenix.modules.main.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.MultiItemTypeAdapter;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.RfqListBean;
import com.belbenix.bean.RfqListResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.feeds.delegate.InterstedRequestDelegate;
import com.belbenix.modules.main.model.RfqModelImpl;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.LogUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.LoadMoreFooterView;
import com.belbenix.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class InterstedRequestActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "InterstedRequestActivity";
    TitleBar titleBar;
    IRecyclerView contentRcv;
    private LinearLayoutManager linearLayoutManager;

    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Becomes false once a later page comes back null or empty, which turns load-more off until a
     * page-1 response turns it back on.
     */
    private boolean ishasMore = true;
    /**
     * The 1-based number of the last requested page; it is rolled back by one when a later page
     * fails.
     */
    private int mPageIndex = 1;
    /**
     * Stops onLoadMore from requesting another page while one is in flight; both onNext and
     * onError clear it.
     */
    private boolean isLoadingMore = false;
    private List<RfqListBean> mDatas;
    private MultiItemTypeAdapter multiItemTypeAdapter;

    private Dialog delDialog;
    private View delView;// 是否删除的Dialog View
    private String type;
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intersted_source_request_listl);
        // Binding must come before initView and initData, because both use titleBar and
        // contentRcv.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black, "", "My Interested Sourcing Requests",
                0, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);
        titleBar.setTitleColor(R.color.black);
    }

    private void initData() {

        mDatas = new ArrayList<>();
        // The footer belongs to the IRecyclerView itself; the request callbacks drive it through
        // its status.
        loadMoreFooterView = (LoadMoreFooterView) contentRcv.getLoadMoreFooterView();

        multiItemTypeAdapter = new MultiItemTypeAdapter<RfqListBean>(this, mDatas);
        InterstedRequestDelegate interstedRequestDelegate = new InterstedRequestDelegate(this);
        interstedRequestDelegate.setUIInterface(new UIInterface() {
            // Builds a fresh confirmation dialog on every delete event and keeps it in delDialog,
            // so both button handlers can dismiss it.
            @Override
            public void OnDeleteEvent(final RfqListBean bean, final int postion) {
                // Dialog
                delView = UIUtils.inflate(R.layout.dialog_delete_feed);
                ((TextView) delView.findViewById(R.id.tv_content)).setText("Are you sure to delete");
                delDialog = DialogUtils.getCommWarnDialog(InterstedRequestActivity.this, delView);
                delView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delDialog.dismiss();
                    }
                });
                TextView btn_sure = ((TextView) delView.findViewById(R.id.btn_sure));
                btn_sure.setText("Ok");
                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The server delete starts before the dialog closes; the row is removed
                        // only in delFavor's success callback.
                        delFavor(bean.getCc_id(), postion);
                        delDialog.dismiss();
                    }
                });
                delDialog.show();
            }
        });
        multiItemTypeAdapter.addItemViewDelegate(interstedRequestDelegate);
        multiItemTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter position is shifted by two before indexing mDatas, so position 2
                // opens the first item; the detail screen gets that item's cc_id as the "id"
                // extra.
                startActivity(new Intent(InterstedRequestActivity.this, SourceRequestDetailActivity.class)
                        .putExtra("id", mDatas.get(position - 2).getCc_id()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });

        linearLayoutManager = new LinearLayoutManager(this);

        contentRcv.setLayoutManager(linearLayoutManager);
        contentRcv.setOnRefreshListener(this);
        contentRcv.setOnLoadMoreListener(this);
        contentRcv.setIAdapter(multiItemTypeAdapter);

        // Type "0" and an empty key are reused by every list request, and type is also sent by
        // delFavor.
        type = "0";
        key = "";
        getRfqList(type, mPageIndex + "", key);

    }

    /**
     * Creates a new model per call and applies the response according to the current mPageIndex,
     * so callers must set mPageIndex before calling.
     */
    private void getRfqList(String type, String page, String key) {
        RfqModelImpl model = new RfqModelImpl();
        model.getMyfavorList(type, page, key, new MySubscriber<RfqListResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "getRfqList onError:" + e.getMessage());
                isLoadingMore = false;
                // A failed first page only stops the refresh spinner. A failed later page rolls
                // mPageIndex back, for example from 3 to 2, so the next load-more asks for page 3
                // again; it also hides the footer.
                if (mPageIndex == 1) {
                    contentRcv.setRefreshing(false);
                } else {
                    mPageIndex--;
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }

            @Override
            public void onNext(RfqListResult data) {
                isLoadingMore = false;
                LogUtil.d(TAG, "getRfqList onNext:" + data.getList());
                if (mPageIndex == 1) {
                    contentRcv.setRefreshing(false);
                    // Page 1 replaces the whole list (a null list leaves it empty) and turns
                    // load-more back on.
                    mDatas.clear();
                    if (data.getList() != null) {
                        mDatas.addAll(data.getList());
                    }
                    multiItemTypeAdapter.notifyDataSetChanged();
                    ishasMore = true;
                    contentRcv.setLoadMoreEnabled(true);
                } else {
                    // A later page that is null or empty marks the end: the footer shows THE_END
                    // and load-more is switched off. A non-empty page is appended and load-more
                    // stays on.
                    if (data.getList() == null || data.getList().size() == 0) {
                        ishasMore = false;
                        if (data.getList() != null) {
                            mDatas.addAll(data.getList());
                        }
                        multiItemTypeAdapter.notifyDataSetChanged();
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    } else {
                        ishasMore = true;
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        mDatas.addAll(data.getList());
                        multiItemTypeAdapter.notifyDataSetChanged();
                    }
                    contentRcv.setLoadMoreEnabled(ishasMore);
                }
            }

        });
    }

    /**
     * 取消收藏
     *
     * @param ccId
     * @param postion
     */
    private void delFavor(String ccId, final int postion) {
        RfqModelImpl model = new RfqModelImpl();
        model.delMyfavor(type, ccId, new MySubscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "delFavor onError:" + e.getMessage());
                // On failure the list stays unchanged and only a toast is shown.
                Toast.makeText(InterstedRequestActivity.this, "Delete failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Object data) {
                // Removes the row by the position passed with the delete event, so mDatas must not
                // have changed since the dialog opened.
                mDatas.remove(postion); // 刷新本地内容
                multiItemTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Ignored while a request is running, so mPageIndex advances at most once per request in
        // flight.
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        mPageIndex++;
        // The LOADING status is shown only when the footer reports that it can load more; the
        // request is sent either way.
        if (loadMoreFooterView.canLoadMore()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
        }
        getRfqList(type, mPageIndex + "", key);

    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the response replace mDatas instead of appending; this method
        // leaves isLoadingMore as it is.
        mPageIndex = 1;
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        getRfqList(type, mPageIndex + "", key);
    }
}
