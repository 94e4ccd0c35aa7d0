/*
 * Shows the user's inquiries in a paged pull-to-refresh list, fetching each page through the
 * presenter and appending results to the adapter. onActivityCreated needs refreshListView already
 * bound in onCreateView; it sets up pull-refresh and the adapter, then requests page 1 of type 0
 * with 10 items. Pulling down clears the adapter and restarts at page 1, and pulling up asks for
 * the next page. A full page keeps pull-up loading enabled, and a failure rolls the page number
 * back. Tapping a row opens InquiryDetailActivity for that row's qid.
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

public class InboxFragment extends BaseMvpFragment<InquiryView, InquiryPresenterImpl> implements InquiryView, AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener<BaseListView> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Package-private so the binding class can assign it; it is null until ButterKnife.bind runs
     * in onCreateView.
     */
    PullToRefreshListView refreshListView;
    /**
     * Taken from refreshListView in onActivityCreated, so it is null before then.
     */
    ListView lvInbox;

    private List<InquiryBean> data = new ArrayList<>();

    private QuickAdapter<InquiryBean> adapter;

    private boolean isPrepared;
    /**
     * True while the last page returned was full; it is passed to refreshListView.setHasMoreData
     * after each success.
     */
    private boolean ishasMore = true;
    /**
     * One-based page index shared by both refresh directions; pull-up raises it before the
     * request, and an error lowers it again.
     */
    private int page;
    private int psize;
    private int type;//0 inbox , 1 sent


    public InboxFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment InboxFragment.
     */
    public static InboxFragment newInstance(String param1, String param2) {
        InboxFragment fragment = new InboxFragment();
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

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Both flags must be true; isPrepared only becomes true once onCreateView has run.
        if (!isPrepared || !isVisible) {
            return;
        }
        LogUtil.e("TAG", "lazyLoad");
    }


    /**
     * Sets isPrepared so lazyLoad can proceed, then binds refreshListView from the inflated
     * layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        isPrepared = true;
        View view = inflater.inflate(R.layout.fragment_inbox, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes this fragment as the refresh listener, whose onPullDownToRefresh and
        // onPullUpToRefresh drive the paging.
        initPullRefresh(refreshListView, this);
        lvInbox = refreshListView.getRefreshableView();
        // Must follow the previous line, because initListView attaches the adapter and click
        // listener to lvInbox.
        initListView();

        type = 0;
        page = 1;
        psize = 10;
        // First request, for the same type, page and size that a pull-down uses.
        presenter.doGetInquirys(type, page, psize);

    }

    private void initListView() {
        // Each row shows the sender email, the add time and the subject of one inquiry.
        adapter = new QuickAdapter<InquiryBean>(UIUtils.getContext(), R.layout.item_list_inbox) {
            @Override
            protected void convert(BaseAdapterHelper helper, InquiryBean item) {
                helper.setText(R.id.tv_name, item.getFrom_email());
                helper.setText(R.id.tv_time, item.getAddtime());
                helper.setText(R.id.tv_content, item.getSubject());
            }
        };
        adapter.addAll(data);
        lvInbox.setAdapter(adapter);

        // Row clicks go to onItemClick, which reads the item at that adapter position.
        lvInbox.setOnItemClickListener(this);
        setEmpty(lvInbox, "No More Content");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String message) {
        LogUtil.e("TAG", "ErrorMsg==" + message);
        ToastUtil.show(getContext(), message);
        // Both refresh indicators are stopped, because the failed request may have come from
        // either direction.
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        // Undoes the pull-up increment: if a pull-up moved page from 2 to 3 and failed, page
        // returns to 2, so the next pull-up asks for 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onGetInquirySuccess(InquiryResult bean) {
        // A page counts as full when it holds at least psize items. With psize 10, 10 results keep
        // pull-up loading on, 7 turn it off, and a null list also turns it off.
        if (bean.getList() != null && bean.getList().size() >= psize) {
            ishasMore = true;
            refreshListView.setPullLoadEnabled(true);
        } else {
            ishasMore = false;
            refreshListView.setPullLoadEnabled(false);  //设置为false表示当前页面不会出现上拉时加载更多图标
        }
        LogUtil.e("TAG", "onGetInquirySuccess==" + bean.getList());
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        refreshListView.setHasMoreData(ishasMore);
        // Results are appended, never replacing rows, so paging relies on onPullDownToRefresh
        // clearing the adapter first.
        if (bean.getList() != null)
            adapter.addAll(bean.getList());

    }

    @Override
    public void onGetInquiryDetailSuccess(InquiryBean bean) {

    }

    @Override
    public void onReplySuccess(Object bean) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", adapter.getItem(position).getQid());
        // from 0 makes InquiryDetailActivity show the sender's email rather than the recipient's.
        map.put("from", 0);
        startActivityWithParam(getContext(), InquiryDetailActivity.class, map);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        // Clears the old rows before page 1 is requested, since onGetInquirySuccess only appends.
        adapter.clear();
        type = 0;
        page = 1;
        psize = 10;
        presenter.doGetInquirys(type, page, psize);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        // Incremented before the request; showErrorMsg lowers it again if this page fails.
        page++;
        presenter.doGetInquirys(type, page, psize);
    }

}
