/*
 * Shows a scrolling list of purchase requests under a header with a search box and buttons that
 * open request screens, sending users who are not logged in to the login screen instead. initView
 * builds the header first, then wires the list, adapter and listeners and fires the first query
 * with type "0", page "1" and an empty key. Every query, whether from setup or from the search
 * button, goes through getRfqList, whose result replaces the rows held in mDatas and refreshes the
 * adapter. Login state is checked on each tap, except for the join view, which is hidden once at
 * setup.
 */
package com.belbenix.modules.main.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.MultiItemTypeAdapter;
import com.belbenix.app.APP;
import com.belbenix.base.NewBaseFragment;
import com.belbenix.bean.RfqListBean;
import com.belbenix.bean.RfqListResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.feeds.delegate.SourceRequestDelegate;
import com.belbenix.modules.main.model.RfqModelImpl;
import com.belbenix.modules.request.PostRequestActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.modules.user.RegisterActivity;
import com.belbenix.util.LogUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 求购求购
 */
public class SourceRequestListFragment extends NewBaseFragment implements OnRefreshListener, OnLoadMoreListener {

    private static final String TAG="SourceRequestListFragment";
    IRecyclerView contentRcv;
    TextView tvPostRfq;

    TextView tv_jion;

    private View headerView;

    /**
     * Query state of the latest request; the shown code only ever sets page to "1".
     */
    private String searchType;
    private String page;
    private String key;

    private LinearLayoutManager linearLayoutManager;
    private List<RfqListBean> mDatas;
    private boolean ishasMore = true;

    private MultiItemTypeAdapter multiItemTypeAdapter;

    private LoadMoreFooterView loadMoreFooterView;

    /**
     * 添加顶部的数据
     */
    private void initListHeader() {
        // The header is built here on its own and only attached to the list in initListView.
        headerView = UIUtils.inflate(R.layout.fragment_select_source_resquest_head);

        ImageView topBgView = (ImageView) headerView.findViewById(R.id.iv_top_bg);
        TextView searchView = (TextView) headerView.findViewById(R.id.tv_search);

        EditText edtKey=(EditText) headerView.findViewById(R.id.edt_search);

        // Both header buttons and tvPostRfq check login on every tap, so logging in later takes
        // effect without rebuilding the view.
        headerView.findViewById(R.id.layout_btn_request).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (APP.isLogin()) {
                    startActivity(getContext(), InterstedRequestActivity.class);
                } else {
                    startActivity(getContext(), LoginActivity.class);
                }

            }
        });
        headerView.findViewById(R.id.layout_btn_rfq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (APP.isLogin()) {
                    startActivity(getContext(), PostRequestActivity.class);
                } else {
                    startActivity(getContext(), LoginActivity.class);
                }

            }
        });

        // Full-width banner whose height is 0.68 of the window width, truncated to an int: a 1080
        // px wide window gives 734 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.getWindowWidth(), (int) (UIUtils.getWindowWidth() * (0.68)));
        topBgView.setLayoutParams(layoutParams);

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search always restarts at type "0" and page "1", and the key is trimmed, so a
                // box holding only spaces queries with an empty key, the same as the first load.
                searchType="0";
                page="1";
                key=edtKey.getText().toString().trim();
                getRfqList(searchType,page,key);
            }
        });
    }


    /**
     * 初始化ListView
     */
    private void initListView() {
        tvPostRfq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (APP.isLogin()) {
                    startActivity(getContext(), PostRequestActivity.class);
                } else {
                    startActivity(getContext(), LoginActivity.class);
                }

            }
        });

        // Checked only once here: if the user logs in after setup, the join view stays visible,
        // but tapping it does nothing because the listener checks again.
        if(APP.isLogin()){
            tv_jion.setVisibility(View.GONE);
        }
        tv_jion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!APP.isLogin()){
                    startActivity(getContext(), RegisterActivity.class);
                }
            }
        });


        // The list is created before the adapter and handed to it; onNext later clears and refills
        // this same list instead of assigning a new one, then notifies the adapter.
        mDatas = new ArrayList<>();
        loadMoreFooterView = (LoadMoreFooterView) contentRcv.getLoadMoreFooterView();

        multiItemTypeAdapter = new MultiItemTypeAdapter<>(getContext(), mDatas);
        SourceRequestDelegate delegate = new SourceRequestDelegate(fa);

        multiItemTypeAdapter.addItemViewDelegate(delegate);
        linearLayoutManager = new LinearLayoutManager(getContext());
        contentRcv.setLayoutManager(linearLayoutManager);
        contentRcv.setOnRefreshListener(this);
        contentRcv.setOnLoadMoreListener(this);

        contentRcv.setIAdapter(multiItemTypeAdapter);
        // headerView must already be inflated here, which initView ensures by calling
        // initListHeader first.
        contentRcv.addHeaderView(headerView);


        searchType="0";
        page="1";
        key="";
        getRfqList(searchType, page, key);
    }


    /**
     * Each call creates a new model. A result replaces the whole list, not just one page of it.
     */
    private void getRfqList(String searchType,String page,String key) {

        RfqModelImpl rfqModel=new RfqModelImpl();
        rfqModel.getRfqList(searchType, page, key,
                new MySubscriber<RfqListResult>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the rows from the last successful result stay
                        // on screen.
                        LogUtil.d(TAG,"getRfqList onError:"+e.getMessage());
                    }

                    @Override
                    public void onNext(RfqListResult rfqListResult) {
                        LogUtil.d(TAG,"getRfqList onNext:"+rfqListResult.getList());

                        // A null or empty result empties the list, so no earlier rows stay on screen.
                        mDatas.clear();
                        if(rfqListResult.getList()!=null&&rfqListResult.getList().size()>0){
                            mDatas.addAll(rfqListResult.getList());
                        }
                        multiItemTypeAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onCompleted() {


                    }
                }
        );

    }



    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_select_source_resquest;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        // Order matters: initListView attaches headerView, which would still be null if the header
        // were not built first.
        initListHeader();
        initListView();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
