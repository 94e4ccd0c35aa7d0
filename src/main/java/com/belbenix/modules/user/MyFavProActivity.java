/*
 * Shows the user's favorite products in a pull-to-refresh list, loaded page by page through
 * FavProductPresenterImpl and filterable by a keyword. onCreate binds the views, builds the title
 * bar, search box and adapter, and requests page 1 with an empty keyword. The presenter reports
 * back through showLoading, hideLoading, showErrorMsg and onGetFavProSuccess; results are appended
 * to the adapter. A pull-down, a search action or clearing the search box clears the list and
 * reloads from page 1. A pull-up requests the next page with the same keyword, and kw, psize and
 * page are shared state sent as strings with every request.
 */
package com.belbenix.modules.user;

import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.FavProductBean;
import com.belbenix.bean.FavProductResultBean;
import com.belbenix.modules.message.ChatActivity;
import com.belbenix.modules.product.ProductDetailActivity;
import com.belbenix.modules.user.presenter.FavProductPresenterImpl;
import com.belbenix.modules.user.view.FavProductView;
import com.belbenix.modules.webview.CustomWebView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.TitleBar;
import com.belbenix.widget.refresh.BaseListView;
import com.belbenix.widget.refresh.PullToRefreshBase;
import com.belbenix.widget.refresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyFavProActivity extends BaseMvpActivity<FavProductView,FavProductPresenterImpl> implements FavProductView, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<BaseListView> {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.lv_my_product)
    PullToRefreshListView refreshListView;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    /**
     * The last searched keyword; refreshes and pull-ups reuse it so paging stays within the
     * current search.
     */
    private String kw;
    private int psize;
    /**
     * One-based page number. It is incremented before a pull-up request and decremented again by
     * showErrorMsg on failure.
     */
    private int page;

    /**
     * Empty when the adapter is built and only used to seed it. Later results go straight into the
     * adapter.
     */
    private List<FavProductBean> data = new ArrayList<>();
    private QuickAdapter<FavProductBean> adapter;
    /**
     * The inner ListView of refreshListView, assigned in initView. initListView depends on it
     * being set first.
     */
    ListView lvMyProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_product);
        // Must run before initView, which reads titleBar, refreshListView and edtSearch.
        ButterKnife.bind(this);
        initView();
        // Order matters here: initView assigns lvMyProduct, and initListView sets the adapter on
        // it.
        initListView();

        kw = "";
        psize = 10;
        page = 1;
        // First load: empty keyword, page size 10, page 1.
        presenter.doGetFavProduct(kw, String.valueOf(psize), String.valueOf(page));
    }

    @Override
    public FavProductPresenterImpl initPresenter() {
        return new FavProductPresenterImpl(this);
    }


    private void initView(){
        titleBar.setTitle(R.drawable.back_black, "", "Favorite Products",
                0, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }, null);
        titleBar.setTitleColor(R.color.black);

        initPullRefresh(refreshListView,this);
        lvMyProduct = (ListView) refreshListView.getRefreshableView();
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a query. Returning false lets the editor's
                // default handling for the action still run.
                if (actionId==EditorInfo.IME_ACTION_SEARCH){
                    // A blank or whitespace-only entry shows a toast instead of searching. A
                    // non-blank keyword is stored untrimmed, so "  shoe " is sent with its spaces.
                    if (!edtSearch.getText().toString().trim().equals("")){
                        // Clearing the adapter and resetting to page 1 before the request makes
                        // the results replace the list rather than append to it.
                        adapter.clear();
                        page=1;
                        kw = edtSearch.getText().toString();
                        presenter.doGetFavProduct(kw, String.valueOf(psize),String.valueOf(page));
                    }else {
                        ToastUtil.show(MyFavProActivity.this,"Please indicate keyword");
                    }
                }
                return false;
            }
        });
        edtSearch.addTextChangedListener(textWatcher);
    }

    private void initListView(){
        // convert fills one row per FavProductBean. The tv_message button captures that row's ids
        // and names for the chat screen.
        adapter = new QuickAdapter<FavProductBean>(UIUtils.getContext(), R.layout.item_list_fav_product) {
            @Override
            protected void convert(BaseAdapterHelper helper, FavProductBean item) {

                final String id = item.getUid();
                final String product_id = item.getPid();
                final String product_name = item.getTitle();
                final String company_name = item.getCompany_name();
                final String imageUrl = item.getProduct_img();

                ImageView productImage = (ImageView) helper.getView(R.id.iv_product);
                Glide.with(UIUtils.getContext()).load(item.getProduct_img()).placeholder(R.drawable.placeholder_1_1).into(productImage);
                helper.setText(R.id.tv_title, item.getTitle());
                // The price is shown only when it is neither null nor the literal text "null";
                // otherwise just the label appears.
                if (item.getFot_price() != null && !item.getFot_price().equals("null")) {
                    helper.setText(R.id.tv_price, "FOB Piece : " + item.getFot_price());
                } else {
                    helper.setText(R.id.tv_price, "FOB Piece : ");
                }
                if (item.getMin_order() != null && !item.getMin_order().equals("null")) {
                    // The amount and unit are joined with no separator, so "100" and "Pieces" give
                    // "Min. Order : 100Pieces".
                    helper.setText(R.id.tv_min_order, "Min. Order : " + item.getMin_order() + item.getMin_order_unit());
                } else {
                    helper.setText(R.id.tv_min_order, "Min. Order : ");
                }
                helper.setOnClickListener(R.id.tv_message, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets the global flag C.IsFromWebviewProduct before opening ChatActivity.
                        // The map is passed on through startActivityWithParam; prodcut_desc is a
                        // fixed text, not taken from the item.
                        C.IsFromWebviewProduct = true;
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("userid", id);
                        param.put("product_id", product_id);
                        param.put("product_name", product_name);
                        param.put("company_name", company_name);
                        param.put("imageUrl", imageUrl);
                        param.put("prodcut_desc", "This is description");
                        startActivityWithParam(MyFavProActivity.this, ChatActivity.class, param);
                    }
                });
            }
        };
        adapter.addAll(data);
        lvMyProduct.setAdapter(adapter);
        // Text shown in place of the list when the adapter holds no rows.
        setEmpty(lvMyProduct,"No More Content");
        lvMyProduct.setOnItemClickListener(this);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        LogUtil.e("TAG","FavProduct Error=="+errorMsg);
        ToastUtil.show(this,errorMsg);
        // Both indicators are ended, whichever pull started the request.
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        // Undoes the pull-up's page++ so the next pull-up retries the same page. For example, a
        // failed page 3 sets page back to 2, and the next pull-up asks for 3 again; page never
        // drops below 1.
        if (page > 1) {
            page--;
        }
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onGetFavProSuccess(FavProductResultBean favProductResultBean) {
        LogUtil.e("TAG","FavProSuccess =="+favProductResultBean.getList());
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        // More data is assumed only when a full page came back. With psize 10, 10 items give true,
        // 7 give false, and a null list gives false.
        if (favProductResultBean.getList() != null && favProductResultBean.getList().size() >= psize){
            ishasMore = true;
        }else {
            ishasMore = false;
        }
        refreshListView.setHasMoreData(ishasMore);
        if (favProductResultBean.getList() != null) {
            // Results are always appended; page-1 requests rely on the adapter having been cleared
            // when they were sent.
            adapter.addAll(favProductResultBean.getList());
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // can_view decides the target: 1 opens ProductDetailActivity, 0 only shows a toast, and
        // any other value opens CustomWebView. Both screens get the same URL (C.H5_PATH_PRODUCT
        // plus pid), title and pid.
        if (adapter.getItem(i).getCan_view() == 1) {
            HashMap param = new HashMap<>();
            param.put("urlPath", C.H5_PATH_PRODUCT + adapter.getItem(i).getPid());
            param.put("title", "Topic");
            param.put("pid", adapter.getItem(i).getPid());
            startActivityWithParam(MyFavProActivity.this, ProductDetailActivity.class, param);
        } else if (adapter.getItem(i).getCan_view() == 0) {
            ToastUtil.show(MyFavProActivity.this,"This product has been taken off");
        } else {
            HashMap param = new HashMap<>();
            param.put("urlPath", C.H5_PATH_PRODUCT + adapter.getItem(i).getPid());
            param.put("title", "Topic");
            param.put("pid", adapter.getItem(i).getPid());
            startActivityWithParam(MyFavProActivity.this, CustomWebView.class, param);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        // Pull-down reloads from page 1 with the current keyword, replacing the list.
        adapter.clear();
        page = 1;
        presenter.doGetFavProduct(kw, String.valueOf(psize), String.valueOf(page));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        // Advances to the next page before requesting it; showErrorMsg rolls this back if the
        // request fails.
        page++;
        presenter.doGetFavProduct(kw, String.valueOf(psize), String.valueOf(page));
    }

    /**
     * Created with the activity, so it already exists when initView registers it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LogUtil.e("TAG", "beforeTextChanged==" + edtSearch.getText().toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtil.e("TAG", "onTextChanged==" + edtSearch.getText().toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtil.e("TAG","afterTextChanged=="+edtSearch.getText().toString());
            // Fires only when the box becomes empty, for example after the user deletes the
            // keyword. It then clears kw and reloads the unfiltered list from page 1.
            if (edtSearch.getText().toString().equals("")){
                adapter.clear();
                page=1;
                kw = "";
                presenter.doGetFavProduct("",String.valueOf(psize),String.valueOf(page));
            }
        }
    };

    /**
     * Set by onGetFavProSuccess and passed to refreshListView.setHasMoreData.
     */
    private boolean ishasMore = true;
}
