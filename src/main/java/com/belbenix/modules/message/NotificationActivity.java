/*
 * Lists the user's notifications page by page, filtered by a type chosen from a popup under the
 * title. onCreate loads type 0, page 1, ten items. Pull-to-refresh, load-more, filter choices and
 * read-all all send doGetNotifys to the presenter, which answers through onGetNotifyListSuccess or
 * showErrorMsg. The fields type, page and pagesize are the shared query state, and data is the
 * list the adapter shows, so every reset clears data and notifies the adapter before the new
 * request. Tapping a row opens the matching detail or web screen.
 */
package com.belbenix.modules.message;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.belbenix.R;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.NotificationBean;
import com.belbenix.modules.message.presenter.NotifyPresenterImpl;
import com.belbenix.modules.message.view.NotifyView;
import com.belbenix.modules.request.QuoteDetailActivity;
import com.belbenix.modules.user.InquiryDetailActivity;
import com.belbenix.modules.webview.CustomWebView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.widget.LoadMoreFooterView;
import com.belbenix.widget.MorePopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotificationActivity extends BaseMvpActivity<NotifyView, NotifyPresenterImpl> implements NotifyView, OnRefreshListener, OnLoadMoreListener, NotifyListAdapter.onItemClickListenr {
    /**
     * Filled by NotificationActivity_ViewBinding during ButterKnife.bind, so these are null until
     * onCreate has called bind.
     */
    IRecyclerView lvNotification;
    TextView tvTitle;
    TextView tvReadAll;
    ImageView ivBack;
    private NotifyListAdapter adapter;
    private  LoadMoreFooterView mFooterView;
    /**
     * The adapter is given this same list, so any change here needs notifyDataSetChanged before it
     * shows on screen.
     */
    private List<NotificationBean> data = new ArrayList<>();
    private View conentView;
    private MorePopWindow morePopWindow;
    /**
     * Decides whether the list allows load-more; it is set from the size of each returned page.
     */
    private boolean ishasMore = true;
    /**
     * True only while a load-more request is pending, so showErrorMsg knows whether to roll page
     * back.
     */
    private boolean isLoadingMore;
    /**
     * Query state for doGetNotifys. type is the filter set by the popup (0 all, 1 inquiries, 2
     * quotations, 3 notices), page counts from 1, and pagesize is 10.
     */
    private int type, page, pagesize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Binding has to come before initView, which uses lvNotification.
        ButterKnife.bind(this);
        initView();
        type = 0;
        page = 1;
        pagesize = 10;
        presenter.doGetNotifys(type, page, pagesize);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that a later getIntent returns the newest one when this
        // activity is reused.
        setIntent(intent);
    }

    @Override
    public NotifyPresenterImpl initPresenter() {
        return new NotifyPresenterImpl(this);
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(NotificationActivity.this, LinearLayoutManager.VERTICAL, false);
        lvNotification.setLayoutManager(manager);
        adapter = new NotifyListAdapter(NotificationActivity.this, data);
        adapter.setOnItemClickListenr(this);
        lvNotification.setOnRefreshListener(this);
        lvNotification.setOnLoadMoreListener(this);
        lvNotification.setIAdapter(adapter);

        // The footer is kept so the paging callbacks can switch it between the hidden, loading and
        // end states.
        mFooterView = (LoadMoreFooterView) lvNotification.getLoadMoreFooterView();

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                initmPopupWindowView();
                break;
            case R.id.tv_read_all:
                // Read-all is requested only when the list shows at least one notification.
                if (data.size() > 0) {
                    presenter.doReadAll();
                }
                break;
        }
    }

    public void initmPopupWindowView() {
        // A new content view and popup are built on every tap on the title.
        conentView = LayoutInflater.from(NotificationActivity.this).inflate(R.layout.layout_popview, null);
        // 事件监听
        conentView.findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each filter resets to page 1 and empties the list before requesting, so rows
                // from the old filter never mix with the new ones.
                type = 0;
                page = 1;
                tvTitle.setText("Notifications");
                morePopWindow.dismiss();
                data.clear();
                adapter.notifyDataSetChanged();
                presenter.doGetNotifys(type, page, pagesize);
            }
        });
        conentView.findViewById(R.id.tv_inquiry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                page = 1;
                tvTitle.setText("Inquiries");
                morePopWindow.dismiss();
                data.clear();
                adapter.notifyDataSetChanged();
                presenter.doGetNotifys(type, page, pagesize);

            }
        });
        conentView.findViewById(R.id.tv_quotation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                page = 1;
                tvTitle.setText("Quotations");
                morePopWindow.dismiss();
                data.clear();
                adapter.notifyDataSetChanged();
                presenter.doGetNotifys(type, page, pagesize);
            }
        });
        conentView.findViewById(R.id.tv_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 3;
                page = 1;
                tvTitle.setText("Ddu Notices");
                morePopWindow.dismiss();
                data.clear();
                adapter.notifyDataSetChanged();
                presenter.doGetNotifys(type, page, pagesize);
            }
        });
        morePopWindow = new MorePopWindow(NotificationActivity.this, conentView);
        morePopWindow.setBackgroundDrawable(new BitmapDrawable());
        // The window is dimmed to half opacity while the popup shows; the dismiss listener below
        // restores full opacity.
        backgroundAlpha(0.5f);
        //popupWindow消失屏幕变为不透明
        morePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // 显示PopupWindow
        morePopWindow.showPopupWindow(tvTitle);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // alpha applies to the whole activity window, which is why the list behind the popup
        // fades.
        lp.alpha = bgAlpha; //0.0-1.0
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        LogUtil.e("TAG", "NotificationActivity ErrorMsg==" + msg);
        ToastUtil.show(NotificationActivity.this, msg);
        // Stops the refresh spinner for any failed request.
        lvNotification.setRefreshing(false);
        // A failed load-more undoes the page++ from onLoadMore, so a retry asks for the same page
        // again. A failed refresh or first load leaves page at 1.
        if (isLoadingMore) {
            isLoadingMore = false;
            page--;
            mFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onGetNotifyListSuccess(List<NotificationBean> bean) {
        LogUtil.e("TAG", "NotificationActivity onGetNotifyListSuccess==" + bean);
        lvNotification.setRefreshing(false);
        isLoadingMore = false;
        // A full page (at least pagesize items) means more may exist, so load-more stays enabled.
        // Example: 10 items returned for page 1 leave page at 1, append all 10 and hide the
        // footer.
        if (bean != null && bean.size() >=pagesize) {
            ishasMore = true;
            data.addAll(bean);
            adapter.notifyDataSetChanged();
            mFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        } else {
            // A short or null result means the end. page is stepped back by one: 4 items on page 2
            // put it back to 1, and 4 items on page 1 put it to 0. Whatever came is still
            // appended, and the footer shows the end state.
            ishasMore = false;
            page--;
            if (bean != null) {
                data.addAll(bean);
            }
            adapter.notifyDataSetChanged();
            mFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
        // After a short page only refresh, a filter change or read-all can fetch again, since each
        // of these requests page 1 directly.
        lvNotification.setLoadMoreEnabled(ishasMore);
    }

    @Override
    public void onReadAllSuccess(Object bean) {
        ToastUtil.show(NotificationActivity.this, "Read All Success");
        // After everything is marked read, the list is reloaded from scratch with the all-types
        // filter and the default page size.
        data.clear();
        adapter.notifyDataSetChanged();
        type = 0;
        page = 1;
        pagesize = 10;
        presenter.doGetNotifys(type, page, pagesize);

    }

    @Override
    public void onReadSuccess(Object bean) {
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request so it names the page being fetched; showErrorMsg or a
        // short result steps it back.
        isLoadingMore = true;
        page++;
        presenter.doGetNotifys(type, page, pagesize);
        mFooterView.setStatus(LoadMoreFooterView.Status.LOADING);

    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current filter but restarts at page 1.
        data.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        presenter.doGetNotifys(type, page, pagesize);
        mFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onItemClick(int position, int type) {
        // Routing uses the clicked item's own type. Type 1 opens the inquiry detail and type 2 the
        // quote detail, both with the item's target id. Any other item opens its m_url in the web
        // view if the URL is non-empty, and does nothing otherwise.
        if (data.get(position).getType() == 1) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", data.get(position).getTarget_id());
            LogUtil.e("TAG", "Inquiry==" + data.get(position).toString());
            // An unread item gets status "1" locally before the new screen opens, so its row
            // already looks read when the user comes back.
            if (data.get(position).isNotRead()) {
                data.get(position).setStatus("1");
                adapter.notifyDataSetChanged();
            }
            startActivityWithParam(NotificationActivity.this, InquiryDetailActivity.class, map);
        } else if (data.get(position).getType() == 2) {
            LogUtil.e("TAG", "Request==" + data.get(position).toString());
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", data.get(position).getTarget_id());
            if (data.get(position).isNotRead()) {
                data.get(position).setStatus("1");
                adapter.notifyDataSetChanged();
            }
            startActivityWithParam(NotificationActivity.this, QuoteDetailActivity.class, map);
        } else if (data.get(position).getM_url() != null && !data.get(position).getM_url().equals("")) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("urlPath", data.get(position).getM_url());
            map.put("title", "");
            map.put("type", "isNotShare");
            // Only unread items pass isNotice and msg_id to the web view, telling it which message
            // was opened.
            if (data.get(position).isNotRead()) {
                map.put("isNotice", true);
                map.put("msg_id", data.get(position).getId());
                data.get(position).setStatus("1");
                adapter.notifyDataSetChanged();
            }
            startActivityWithParam(NotificationActivity.this, CustomWebView.class, map);
        }

    }
}
