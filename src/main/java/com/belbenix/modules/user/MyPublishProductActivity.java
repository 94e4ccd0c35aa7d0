/*
 * Lists the user's own published products with paging, keyword search and five status tabs. Every
 * load goes through presenter.doGetProduct with the shared fields keyword, status, pagesize and
 * pageIndex. A tab change or search clears the adapter and reloads page 1, pull-down does the same
 * for the current filter, and pull-up asks for the next page. onGetProSuccess appends each page
 * and turns load-more on or off. Rows can be refreshed via doPolish, opened, or sent to
 * PublishProductActivity for editing, depending on their status and can_edit flag.
 */
package com.belbenix.modules.user;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.FavProductBean;
import com.belbenix.bean.FavProductResultBean;
import com.belbenix.modules.product.ProductDetailActivity;
import com.belbenix.modules.product.PublishProductActivity;
import com.belbenix.modules.product.presenter.ProductListPresenterImpl;
import com.belbenix.modules.product.view.ProductListView;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.TitleBar;
import com.belbenix.widget.refresh.BaseListView;
import com.belbenix.widget.refresh.PullToRefreshBase;
import com.belbenix.widget.refresh.PullToRefreshListView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyPublishProductActivity extends BaseMvpActivity<ProductListView, ProductListPresenterImpl>
        implements ProductListView , AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<BaseListView> {
    private QuickAdapter<FavProductBean> adapter;
    /**
     * Empty at creation and added to the adapter once. From then on the adapter alone holds the
     * rows.
     */
    private List<FavProductBean> data=new ArrayList<FavProductBean>();
    TitleBar titleBar;
    TabLayout mTabLayout;
    SlidingTabLayout mTabHost;
    EditText edtSearch;
    ListView lvMyProduct;
    PullToRefreshListView refreshListView;
    /**
     * onTabSelected maps by title text, so the titles here must match its comparisons. Their order
     * sets the tab positions.
     */
    private String[] mTitles = {"All", "Pending", "Approved", "Rejected", "Paused"};
    /**
     * Re-created on each edit click on the status "3" tab. They are kept in fields so the dialog's
     * button listeners dismiss the current dialog.
     */
    private Dialog diapog;
    private View dialogView;
    /**
     * Zero until initData sets it to 10. Pull-down and pull-up reuse whatever value initData last
     * stored.
     */
    private int pagesize;
    /**
     * Pages are counted from 1.
     */
    private int pageIndex=1;
    private String keyword;
    private String status;
    private boolean ishasMore=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish_product);
        ButterKnife.bind(this);
        initView();
        initListView();
        // status and keyword must be set before the first load, because every later call passes
        // them to the presenter.
        status="ALL";
        keyword="";
        initData(status, keyword);
        // onDestroy clears the static reference only if it still points to this activity, so a
        // newer instance keeps its reference.
        instance=this;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
    /**
     * Always restarts at page 1 with 10 rows per page. Callers clear the adapter first, except the
     * first load from onCreate, when it is already empty.
     */
    private void initData(String status,String keyword) {
        pagesize = 10;
        pageIndex = 1;
        presenter.doGetProduct(keyword, status, String.valueOf(pagesize), String.valueOf(pageIndex));
    }
    @Override
    public ProductListPresenterImpl initPresenter() {
        return new ProductListPresenterImpl(this);
    }
    private void initView() {
        titleBar.setTitle(R.drawable.back_black, "", "Product List", 0, "",  new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, null);
        titleBar.setTitleColor(R.color.black);
        initPullRefresh(refreshListView,this);
        // The inner ListView is taken here, before initListView sets the adapter and empty view on
        // it, which is why onCreate calls initView first.
        lvMyProduct=refreshListView.getRefreshableView();
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key triggers a query. The keyword is trimmed (" shoes " gives
                // "shoes"), and false is returned so the editor's default handling still runs.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    adapter.clear();
                    keyword=edtSearch.getText().toString().trim();
                    initData(status, keyword);
                }
                return false;
            }
        });
        edtSearch.addTextChangedListener(textWatcher);
        // 设置5个Tab名称
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[2]));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[3]));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[4]));
        //设置可以滚动
      mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
      // The listener is attached after the tabs are added, so the first tab's initial selection
      // does not fire a second load alongside the one in onCreate.
      mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
              if (mTitles[tab.getPosition()].equals("All")) {
                  status="ALL";
              }
              else if (mTitles[tab.getPosition()].equals("Pending")) {
                  status="1";
              }
              else if (mTitles[tab.getPosition()].equals("Approved")) {
                  status="3";
              }
              else if (mTitles[tab.getPosition()].equals("Rejected")) {
                  status="-3";
              }
              else if (mTitles[tab.getPosition()].equals("Paused")) {
                  status="-1";
              }
              // Clearing first keeps rows from the old status out of the new result.
              adapter.clear();
              initData(status, keyword);
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {

          }

          @Override
          public void onTabReselected(TabLayout.Tab tab) {

          }
      });
    }

    private void initListView() {
        // convert runs for each visible row and attaches fresh click listeners to the refresh and
        // edit buttons, each capturing that row's bean.
        adapter = new QuickAdapter<FavProductBean>(UIUtils.getContext(), R.layout.item_list_public_product) {
            @Override
            protected void convert(BaseAdapterHelper helper, final FavProductBean bean) {
                helper.setOnClickListener(R.id.tv_refresh, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.doPolish(bean.getPid());
                    }
                });
                Glide.with(MyPublishProductActivity.this).load(bean.getProduct_img()).into((ImageView)helper.getView(R.id.iv_product));
                helper.setText(R.id.tv_title,bean.getTitle());
                helper.setText(R.id.tv_price,"FOB Piece: " + bean.getFot_price());
                helper.setText(R.id.tv_min_order,"Min.Order: " + bean.getMin_order());
                helper.setText(R.id.tv_time,bean.getUpdatetime());
                helper.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The branch uses the selected tab's status, not the row's. Only on the
                        // status "3" tab does editing pass through a confirmation dialog; other
                        // tabs go straight to the editor when can_edit is 1.
                        if(status.equals("3")){
                            if (bean.getCan_edit()==1){
                                dialogView = UIUtils.inflate(R.layout.dialog_change_price);
                                diapog = DialogUtils.getCommWarnDialog(MyPublishProductActivity.this,dialogView);
                                diapog.show();
                                dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        diapog.dismiss();
                                    }
                                });
                                dialogView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The static C.isEditProduct flag is set before
                                        // PublishProductActivity starts with the row's pid.
                                        C.isEditProduct=true;
                                        HashMap<String,Object> map = new HashMap<String, Object>();
                                        map.put("pid",bean.getPid());
                                        startActivityWithParam(MyPublishProductActivity.this, PublishProductActivity.class,map);
                                        diapog.dismiss();
                                    }
                                });
                                TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
                                tv_title.setText("Due to your edit, the product will be displayed after review");
                            }else{
                                ToastUtil.show(MyPublishProductActivity.this,bean.getCan_edit_not_re());
                            }
                        }else {
                            if (bean.getCan_edit()==1){
                                C.isEditProduct=true;
                                HashMap<String,Object> map = new HashMap<String, Object>();
                                map.put("pid",bean.getPid());
                                startActivityWithParam(MyPublishProductActivity.this, PublishProductActivity.class,map);
                            }else {
                                ToastUtil.show(MyPublishProductActivity.this,bean.getCan_edit_not_re());
                            }
                        }
                    }
                });
                // Visibility is set in both branches because rows are reused; the refresh button
                // appears only for rows whose own status is "3".
                if (bean.getStatus().equals("3")) {
                    helper.getView(R.id.tv_refresh).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.tv_refresh).setVisibility(View.GONE);
                }
            }
        };
        adapter.addAll(data);
        lvMyProduct.setAdapter(adapter);
        setEmpty(lvMyProduct,"Sorry,There is no content!");
        lvMyProduct.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        FavProductBean data=adapter.getItem(i);
        // Rows with status "3" open ProductDetailActivity at C.H5_PATH_PRODUCT followed by the
        // pid, with the title reused as content. Other rows go to the editor when can_edit is 1,
        // or show the server's reason text otherwise.
        if (data.getStatus().equals("3")){                               //审核通过跳转到H5
            HashMap<String,Object> map=new HashMap<String,Object>();
            map.put("urlPath",C.H5_PATH_PRODUCT+data.getPid());
            map.put("pid", data.getPid());
            map.put("title", data.getTitle());
            map.put("content", data.getTitle());
            map.put("imageUrl", data.getProduct_img());
            startActivityWithParam(MyPublishProductActivity.this, ProductDetailActivity.class,map);
        }else {
            if (data.getCan_edit()==1){
                C.isEditProduct=true;
                HashMap<String,Object> map = new HashMap<String, Object>();
                map.put("pid",data.getPid());
                startActivityWithParam(MyPublishProductActivity.this, PublishProductActivity.class,map);
            }else {
                ToastUtil.show(MyPublishProductActivity.this,data.getCan_edit_not_re());
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<BaseListView> _baseListPullToRefreshBase) {
        // Pull-down restarts at page 1 and clears rows, keeping the current status and keyword.
        pageIndex = 1;
        adapter.clear();
        presenter.doGetProduct(keyword, status, String.valueOf(pagesize), String.valueOf(pageIndex));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<BaseListView> _baseListPullToRefreshBase) {
        // Pull-up asks for the next page; onGetProSuccess appends it below the rows already shown.
        pageIndex++;
        presenter.doGetProduct(keyword, status, String.valueOf(pagesize), String.valueOf(pageIndex));
    }

    @Override
    public void onGetProSuccess(FavProductResultBean _result) {
        // A null list, or fewer items than pagesize, marks the last page, e.g. 4 items on a page
        // of 10. Loading more is then switched off on the list, and a full page switches it back on.
        if (_result.getList() == null || (_result.getList() != null && _result.getList().size() < pagesize)) {
            ishasMore = false;
            refreshListView.setPullLoadEnabled(false);
        } else {
            ishasMore = true;
            refreshListView.setPullLoadEnabled(true);
        }
        LogUtil.e("TAG","onGetInquirySuccess=="+String.valueOf(_result.getList()));
        // Both refresh directions are ended because the response does not say which gesture
        // started the request.
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        refreshListView.setHasMoreData(ishasMore);
        // Rows are appended, so a reload relies on the caller having cleared the adapter first.
        if (_result.getList() != null) {
            adapter.addAll(_result.getList());
        }
    }

    @Override
    public void onPolishSuccess(Object result) {
        ToastUtil.show(MyPublishProductActivity.this, "Refresh Success");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String _msg) {
        ToastUtil.show(MyPublishProductActivity.this,_msg);
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
    }
    /**
     * Only logs the text at each stage. A search runs solely from the keyboard's search action.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            LogUtil.e("TAG", "onTextChanged=="+edtSearch.getText().toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

            LogUtil.e("TAG", "beforeTextChanged=="+edtSearch.getText().toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtil.e("TAG", "afterTextChanged=="+edtSearch.getText().toString());
            if(edtSearch.getText().toString().equals("")){

            }
        }
    };
    /**
     * Points to the live activity from onCreate until its own onDestroy, and is null otherwise.
     */
    public static MyPublishProductActivity instance;

}
