/*
 * Shows a paged list of sourcing requests under a header with a search box and two shortcut
 * buttons. Search, pull-to-refresh and load-more all share the searchType, key and mPageIndex
 * fields and call getRfqList with them. The response for page 1 replaces the list; later pages are
 * appended until an empty page ends paging. A failed load-more steps the page index back, so the
 * next attempt asks for the same page again. initView must build the header before the list,
 * because initListView adds headerView to the recycler.
 */
package com.belbenix.modules.main.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.MultiItemTypeAdapter;
import com.belbenix.app.APP;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.RfqListBean;
import com.belbenix.bean.RfqListResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.feeds.delegate.SourceRequestDelegate;
import com.belbenix.modules.main.model.RfqModelImpl;
import com.belbenix.modules.request.PostRequestActivity;
import com.belbenix.modules.search.SearchResultActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.modules.user.RegisterActivity;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SourceRequestListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private static final String TAG = "SourceRequestListFragment";
    @BindView(R.id.content_rcv)
    IRecyclerView contentRcv;
    @BindView(R.id.tv_post_rfq)
    TextView tvPostRfq;
    @BindView(R.id.tv_jion)
    TextView tv_jion;
    @BindView(R.id.empty_view)
    FrameLayout empty_view;
    @BindView(R.id.empty_view_content)
    TextView empty_view_content;
    @BindView(R.id.tv_cancel)
    ImageView tv_cancel;
    @BindView(R.id.root_layout)
    LinearLayout root;
    /**
     * Created in initListHeader and added to contentRcv in initListView.
     */
    private View headerView;
    private List<RfqListBean> mDatas;
    private LoadMoreFooterView loadMoreFooterView;

    private LinearLayoutManager linearLayoutManager;
    private MultiItemTypeAdapter multiItemTypeAdapter;
    /**
     * searchType and key keep the last search, so refresh and load-more repeat it rather than
     * resetting to an empty key.
     */
    private String searchType;
    private String key;

    /**
     * Page index starting at 1. onLoadMore raises it before sending the request, and onError
     * lowers it again for pages above 1.
     */
    private int mPageIndex = 1;
    /**
     * Mirrors whether load-more is enabled on contentRcv after each response.
     */
    private boolean ishasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_select_source_resquest);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * The order matters: initListView adds headerView, which initListHeader creates.
     */
    protected void initView() {
        initListHeader();
        initListView();
    }


    //初始化list头部view
    private void initListHeader() {

        // Tapping the root or the header hides the keyboard that opens from the search box.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });

        headerView = UIUtils.inflate(R.layout.fragment_select_source_resquest_head);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
        ImageView ivTopBg = (ImageView) headerView.findViewById(R.id.iv_top_bg);


        View layoutInsterd = headerView.findViewById(R.id.layout_btn_request);

        layoutInsterd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (APP.isLogin()) {
                    startActivity(SourceRequestListActivity.this, InterstedRequestActivity.class);
                } else {
                    startActivity(SourceRequestListActivity.this, LoginActivity.class);
                }

            }
        });


        View layoutRfq = headerView.findViewById(R.id.layout_btn_rfq);

        layoutRfq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SearchResultActivity with an empty key and type 2, separate from this
                // screen's own search, which uses type "0".
                HashMap<String, Object> param = new HashMap<>();
                param.put("key", "");
                param.put("type", 2);
                startActivityWithParam(SourceRequestListActivity.this, SearchResultActivity.class, param);
            }
        });

        // The header image height is 0.68 times the window width: a width of 1080 px gives (int)
        // 734.4 = 734 px.
        int windowWidth = UIUtils.getWindowWidth();
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(windowWidth, (int) (UIUtils.getWindowWidth() * 0.68));
        //设置顶部背景图片的宽高属性
        ivTopBg.setLayoutParams(layoutParams);


        TextView tvSearch = (TextView) headerView.findViewById(R.id.tv_search);
        final EditText edtKey = (EditText) headerView.findViewById(R.id.edt_search);

        // The 12sp size is applied through a span on the hint only, so text the user types keeps
        // the field's normal size.
        SpannableString ss = new SpannableString("Search sourcing requests...");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        edtKey.setHint(new SpannedString(ss));


        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击查询按钮时，重新刷新
                searchType = "0";
                // The typed key is trimmed, and the page index resets to 1 so that onNext clears
                // the old results instead of appending to them.
                key = edtKey.getText().toString().trim();
                mPageIndex = 1;

                //请求数据
                getRfqList(searchType, "" + mPageIndex, key);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    protected void hideKeyboard() {
        //这是隐藏键盘的方法
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getCurrentFocus can be null when nothing has focus; the checks skip hiding in that case.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    //初始化列表
    private void initListView() {

        tvPostRfq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (APP.isLogin()) {
                    startActivity(SourceRequestListActivity.this, PostRequestActivity.class);
                } else {
                    startActivity(SourceRequestListActivity.this, LoginActivity.class);
                }
            }
        });


        // The join button is hidden only if the user is logged in when the screen is created; its
        // click handler checks login again.
        if (APP.isLogin()) {
            tv_jion.setVisibility(View.GONE);
        }

        tv_jion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!APP.isLogin()) {
                    startActivity(SourceRequestListActivity.this, RegisterActivity.class);
                }
            }
        });


        mDatas = new ArrayList<>();
        // The footer is cast to LoadMoreFooterView, so the recycler's layout has to use that
        // footer class.
        loadMoreFooterView = (LoadMoreFooterView) contentRcv.getLoadMoreFooterView();

        multiItemTypeAdapter = new MultiItemTypeAdapter(this, mDatas);
        multiItemTypeAdapter.addItemViewDelegate(new SourceRequestDelegate(this));


        linearLayoutManager = new LinearLayoutManager(this);


        contentRcv.setLayoutManager(linearLayoutManager);
        contentRcv.setOnRefreshListener(this);
        contentRcv.setOnLoadMoreListener(this);
        contentRcv.setIAdapter(multiItemTypeAdapter);

        // The header is attached before the first request, so it shows even while the list is
        // empty.
        contentRcv.addHeaderView(headerView);

        searchType = "0";
        //第一次显示时，key给个空
        key = "";
        //请求数据
        getRfqList(searchType, "" + mPageIndex, key);
    }


    /**
     * Shows the loading dialog on every call; both onNext and onError dismiss it. The key
     * parameter is used only in the no-results toast, while paging relies on mPageIndex.
     */
    private void getRfqList(String type, String page_id, final String key) {
        loadingDialog.show();
        RfqModelImpl rfqModel = new RfqModelImpl();
        rfqModel.getRfqList(type, page_id, key, new MySubscriber<RfqListResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "getRfqList onError:" + e.getMessage());
                loadingDialog.dismiss();
                contentRcv.setRefreshing(false);
                // This undoes the increment from onLoadMore: if loading page 3 fails, the index
                // goes back to 2, so the next load-more asks for page 3 again. A failed page 1
                // leaves the index at 1.
                if (mPageIndex > 1) {
                    mPageIndex--;
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }

            @Override
            public void onNext(RfqListResult rfqListResult) {
                loadingDialog.dismiss();
                LogUtil.d(TAG, "getRfqList onNext:" + rfqListResult.getList());

                //如果是第1页，则清空以前的，再添加
                if (mPageIndex == 1) {
                    // Page 1, whether from first load, search or refresh, stops the refresh
                    // spinner, turns load-more back on, and replaces the list. A null list leaves
                    // it empty.
                    contentRcv.setRefreshing(false);
                    ishasMore = true;
                    contentRcv.setLoadMoreEnabled(ishasMore);
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    //先清空mDatas，再添加
                    mDatas.clear();
                    if (rfqListResult.getList() != null) {
                        mDatas.addAll(rfqListResult.getList());
                    }
                    multiItemTypeAdapter.notifyDataSetChanged();
                } else {
                    //判断是否有更多数据
                    if (rfqListResult.getList() != null && rfqListResult.getList().size() != 0) {
                        // A non-empty later page is appended, and load-more stays enabled.
                        ishasMore = true;
                        //还有更多数据
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        mDatas.addAll(rfqListResult.getList());
                        multiItemTypeAdapter.notifyDataSetChanged();
                    } else {
                        // An empty or null page ends paging: the footer shows THE_END and
                        // load-more is turned off until the next refresh or search.
                        ishasMore = false;
                        //没有更多数据，没了
                        if (rfqListResult.getList() != null) {
                            mDatas.addAll(rfqListResult.getList());
                        }
                        multiItemTypeAdapter.notifyDataSetChanged();
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    }

                    contentRcv.setLoadMoreEnabled(ishasMore);
                }

                // This checks the whole list, not just the last page, so it fires only when no
                // results are held at all. With the empty first-load key, the message reads "You
                // search  did not...".
                if (mDatas.size() == 0) {
                    ToastUtil.show(SourceRequestListActivity.this, "You search " + key + " did not match any sourcing requests.\n" +
                            " Please come back tomorrow!");
                }

            }
        });
    }


    @Override
    public void onLoadMore() {
        // The page is raised first so that getRfqList asks for the next page. The LOADING state is
        // set only if the footer allows it.
        mPageIndex++;
        if (loadMoreFooterView.canLoadMore()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
        }
        //请求数据
        getRfqList(searchType, "" + mPageIndex, key);
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current searchType and key and reloads from page 1, which onNext then
        // treats as a replacement.
        ishasMore = true;
        mPageIndex = 1;
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        //请求数据
        getRfqList(searchType, "" + mPageIndex, key);
    }

}
