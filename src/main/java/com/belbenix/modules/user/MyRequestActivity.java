/*
 * Lists sourcing requests in a pull-to-refresh list, filtered by a type id picked from a popup,
 * and opens a detail screen for a tapped row. Loading starts in onResume: each resume clears the
 * rows and menu entries, asks for page 1 of the current type, and reloads the type list. The
 * presenter answers through onGetRequestSuccess, onGetRequestTypeSuccess or showErrorMsg. page,
 * psize and type are shared by those callbacks, the refresh handlers and the popup. Clicks on the
 * title, back icon and post button reach onClick through the binding class.
 */
package com.belbenix.modules.user;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.RequstResultBean;
import com.belbenix.bean.SourceRequestBean;
import com.belbenix.bean.SourceRequestTypeBean;
import com.belbenix.modules.request.PostRequestActivity;
import com.belbenix.modules.user.presenter.RequestPresenterImpl;
import com.belbenix.modules.user.view.RequestView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.MorePopWindow;
import com.belbenix.widget.refresh.BaseListView;
import com.belbenix.widget.refresh.PullToRefreshBase;
import com.belbenix.widget.refresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyRequestActivity extends BaseMvpActivity<RequestView, RequestPresenterImpl> implements RequestView, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<BaseListView> {
    TextView tvTitle;
    PullToRefreshListView refreshListView;
    ImageView ivBack;
    ListView lvSourceRequest;
    private QuickAdapter<SourceRequestBean> adapter;
    private List<SourceRequestBean> data = new ArrayList<>();
    /**
     * Request types from the latest reload. The popup adapter is filled from this list and its
     * click handler indexes it, so both assume the list keeps the same order.
     */
    private List<SourceRequestTypeBean> menus = new ArrayList<>();
    /**
     * Sent unchanged with every list request. onCreate sets it to 99, and it is replaced by the id
     * of whichever popup entry is picked.
     */
    private int type;
    private int page;
    private MorePopWindow morePopWindow;
    private View conentView;
    private boolean ishasMore = true;
    private int psize;
    private ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_request);
        ButterKnife.bind(this);
        initPullRefresh(refreshListView, this);
        // This must run before initListView, which attaches the adapter to lvSourceRequest.
        lvSourceRequest = refreshListView.getRefreshableView();
        initListView();
        // These are set after initListView but before onResume sends the first request, so the
        // first call uses type 99, size 10 and page 1.
        type = 99;
        psize = 10;
        page = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are cleared because every resume fetches them again. Without menus.clear,
        // onGetRequestTypeSuccess would append a second copy of each type.
        adapter.clear();
        menus.clear();
        page = 1;
        presenter.doGetRequests(type, String.valueOf(psize), String.valueOf(page));
        presenter.doGetRequestType();
    }

    @Override
    public RequestPresenterImpl initPresenter() {
        return new RequestPresenterImpl(this);
    }

    private void initListView() {
        adapter = new QuickAdapter<SourceRequestBean>(UIUtils.getContext(), R.layout.item_list_source_request) {
            @Override
            protected void convert(BaseAdapterHelper helper, SourceRequestBean item) {
                helper.setText(R.id.tv_title, item.getProduct_name());
                helper.setText(R.id.tv_num,  item.getRespNum() + "");
                helper.setText(R.id.tv_status,item.getStatus());
                helper.setText(R.id.tv_time, item.getAddtime());
            }
        };
        adapter.addAll(data);
        lvSourceRequest.setAdapter(adapter);
        lvSourceRequest.setOnItemClickListener(this);
        setEmpty(lvSourceRequest, "No More Content");
    }


    /**
     * Builds a new ListView and adapter from menus each time the title is tapped, so the popup
     * shows the types loaded so far and is empty if none have arrived yet. Picking an entry
     * dismisses the popup, switches type and the title text, clears the main list and asks for
     * page 1 of that type.
     */
    public void initmPopupWindowView() {
        ListView lv = new ListView(this);
        lv.setDivider(null);
        QuickAdapter<SourceRequestTypeBean> adapter = new QuickAdapter<SourceRequestTypeBean>(UIUtils.getContext(), R.layout.item_list_popwindow_request) {
            @Override
            protected void convert(BaseAdapterHelper helper, SourceRequestTypeBean item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_num, "( " + item.getNumbers() + " )");
            }
        };
        adapter.addAll(menus);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                morePopWindow.dismiss();
                // position can index menus directly because the popup adapter was filled from
                // menus in the same order.
                type = menus.get(position).getId();
                tvTitle.setText(menus.get(position).getName());
                // MyRequestActivity.this is needed here because the local variable adapter hides
                // the field of the same name.
                MyRequestActivity.this.adapter.clear();
                page = 1;
                presenter.doGetRequests(type, String.valueOf(psize), String.valueOf(page));
            }
        });

        morePopWindow = new MorePopWindow(this, lv);
        morePopWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity while the popup is open. The dismiss listener below sets the window
        // back to full opacity.
        backgroundAlpha(0.5f);
        morePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        morePopWindow.showPopupWindow(tvTitle);
    }

    /**
     * Alpha applies to the whole activity window. It is set to 0.5f while the popup shows and back
     * to 1f when the popup is dismissed.
     */
    public void backgroundAlpha(float backgroundAlpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = backgroundAlpha;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        LogUtil.e("TAG", "Request ErrorMsg==" + msg);
        ToastUtil.show(this, msg);
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        // Same rollback as the other list screens: a failed page 3 returns page to 2, and page 1
        // stays at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onGetRequestSuccess(RequstResultBean RequstResultBean) {
        LogUtil.e("TAG", "Request List==" + RequstResultBean.getList());
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        // Pull-up loading stays enabled here; a short page only changes setHasMoreData. For
        // example, 4 items with psize 10 mark the list as having no more data.
        if (RequstResultBean.getList() == null||RequstResultBean.getList().size()<psize) {
            ishasMore = false;
        } else {
            ishasMore = true;
        }
        refreshListView.setHasMoreData(ishasMore);
        if (RequstResultBean.getList() != null) {
            adapter.addAll(RequstResultBean.getList());
        }
    }

    @Override
    public void onGetRequestTypeSuccess(List<SourceRequestTypeBean> sourceRequestTypeBeen) {
        LogUtil.e("TAG", "筛选条件==" + sourceRequestTypeBeen.toString());
        // Entries are appended, not replaced. This relies on onResume clearing menus before each
        // reload.
        menus.addAll(sourceRequestTypeBeen);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, Object> map = new HashMap<>();
        // The tapped row's rfqid is passed as "id", and a fixed type of 0 is passed to
        // RequestDetailActivity.
        map.put("id", adapter.getItem(position).getRfqid());
        map.put("type", 0);
        startActivityWithParam(this, RequestDetailActivity.class, map);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        adapter.clear();
        page = 1;
        // Pull-down reuses the current type, so refreshing keeps the chosen filter.
        presenter.doGetRequests(type, String.valueOf(psize), String.valueOf(page));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        page++;
        presenter.doGetRequests(type, String.valueOf(psize), String.valueOf(page));
    }

    /**
     * Public because the binding class calls it from its click listeners. Any id other than the
     * three cases does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                initmPopupWindowView();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_post:
                startActivity(this,PostRequestActivity.class);
                break;
        }
    }
}
