/*
 * Shows a pull-to-refresh list of inquiries loaded page by page through an InquiryPresenterImpl,
 * and opens InquiryDetailActivity for a tapped row. onCreateView inflates and binds the layout.
 * onActivityCreated builds the adapter and requests page 1 with type 1 and page size 10, and the
 * presenter reports back through the InquiryView methods implemented here. A pull-down clears the
 * rows and reloads page 1, and a pull-up increments page and fetches the next one. showErrorMsg
 * steps page back so a failed load can be retried. The type, page and psize fields are the paging
 * state shared by these callbacks.
 */
package com.belbenix.modules.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.base.BaseMvpFragment;
import com.belbenix.bean.InquiryBean;
import com.belbenix.bean.InquiryResult;
import com.belbenix.modules.user.presenter.InquiryPresenterImpl;
import com.belbenix.modules.user.view.InquiryView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.refresh.BaseListView;
import com.belbenix.widget.refresh.PullToRefreshBase;
import com.belbenix.widget.refresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendFragment extends BaseMvpFragment<InquiryView, InquiryPresenterImpl> implements InquiryView, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<BaseListView> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    PullToRefreshListView refreshListView;
    ListView lvSend;
    private String mParam1;
    private String mParam2;
    /**
     * Set true in onCreateView. lazyLoad returns early until both this and the inherited isVisible
     * flag are true.
     */
    private boolean isPrepared;
    private List<InquiryBean> data = new ArrayList<>();
    private QuickAdapter<InquiryBean> adapter;
    /**
     * True when the last page came back full. It drives both the pull-up enable flag and the
     * list's has-more state.
     */
    private boolean ishasMore = true;
    /**
     * Sent with every request. page counts from 1, and psize is the expected number of rows per
     * page.
     */
    private int type, page, psize;


    public SendFragment() {
    }

    /**
     * Puts both strings into the argument bundle so onCreate can read them back, including when
     * the system recreates the fragment.
     */
    public static SendFragment newInstance(String param1, String param2) {
        SendFragment fragment = new SendFragment();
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
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        LogUtil.e("TAG", "CartFragment is onCreate");
    }

    @Override
    public InquiryPresenterImpl initPresenter() {
        return new InquiryPresenterImpl(this);
    }


    @Override
    protected void lazyLoad() {
        // Only logs once the view exists and the fragment is visible. The first load is started
        // from onActivityCreated, not here.
        if (!isPrepared || !isVisible) {
            return;
        } else {
            LogUtil.e("TAG","lazyLoad");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        isPrepared = true;
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_send, container, false);
        // Binding fills refreshListView, which onActivityCreated needs, so this must run before
        // that callback.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters. The refresh listener and lvSend come from refreshListView, and
        // initListView needs lvSend before it attaches the adapter.
        initPullRefresh(refreshListView, this);
        lvSend = refreshListView.getRefreshableView();
        initListView();
        type = 1;
        page = 1;
        psize = 10;
        // Must follow initListView, because the success callback appends to adapter.
        presenter.doGetInquirys(type, page, psize);
    }

    private void initListView() {
        // Each row shows the inquiry's recipient email, time and subject.
        adapter = new QuickAdapter<InquiryBean>(UIUtils.getContext(), R.layout.item_list_send) {
            @Override
            protected void convert(BaseAdapterHelper helper, InquiryBean item) {
                helper.setText(R.id.tv_name, item.getTo_email());
                helper.setText(R.id.tv_time, item.getAddtime());
                helper.setText(R.id.tv_content, item.getSubject());
            }
        };
        adapter.addAll(data);
        lvSend.setAdapter(adapter);
        lvSend.setOnItemClickListener(this);
        setEmpty(lvSend, "No More Content");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void showErrorMsg(String msg) {
        LogUtil.e("TAG", "ErrorMsg==" + msg);
        ToastUtil.show(getContext(), msg);
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        // Undoes the increment from onPullUpToRefresh, so the next pull-up asks for the same page
        // again. For example, a failed load of page 3 leaves page at 2. Page 1 is never
        // decremented.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onGetInquirySuccess(InquiryResult result) {
        LogUtil.e("TAG", "onGetInquirySuccess==" + result.getList());
        // A missing list, or one shorter than psize, is treated as the last page. With psize 10,
        // receiving 7 rows disables pull-up loading, while exactly 10 rows keeps it enabled even
        // if nothing follows.
        if (result.getList() == null || result.getList().size() < psize) {
            ishasMore = false;
            refreshListView.setPullLoadEnabled(false);
        } else {
            ishasMore = true;
            refreshListView.setPullLoadEnabled(true);
        }

        LogUtil.e("TAG", "onGetInquirySuccess==" + result.getList());
        // Ends both refresh indicators regardless of which pull started the request.
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        refreshListView.setHasMoreData(ishasMore);
        // Rows are appended, so pages accumulate. A pull-down relies on having cleared the adapter
        // before its request.
        if (result.getList() != null)
            adapter.addAll(result.getList());

    }

    @Override
    public void onGetInquiryDetailSuccess(InquiryBean bean) {

    }

    @Override
    public void onReplySuccess(Object result) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, Object> map = new HashMap<>();
        // Passes the tapped row's qid and from=1 to the detail screen, indexing the adapter
        // directly by position.
        map.put("id", adapter.getItem(position).getQid());
        map.put("from", 1);
        startActivityWithParam(getContext(), InquiryDetailActivity.class, map);

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        // Cleared before requesting, so the reloaded page 1 replaces the old rows. If the request
        // fails, the list stays empty.
        adapter.clear();
        type = 1;
        page = 1;
        psize = 10;
        presenter.doGetInquirys(type, page, psize);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        // Incremented before the request is sent. showErrorMsg decrements it again if the load
        // fails.
        page++;
        presenter.doGetInquirys(type, page, psize);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
