/*
 * Shows the user's favorite suppliers as a paged, pull-to-refresh list that can be filtered by a
 * keyword typed into a search box. Every load path (onCreate, the search action, emptying the
 * search box, pull-down and pull-up) first sets the shared kw, psize and page fields and then
 * calls presenter.doGetFavSupplier with them as strings. Results come back through
 * onGetFavSupplierSuccess, which appends rows and tells the list whether another page exists.
 * showErrorMsg ends any refresh in progress and undoes a page increment. Paths that start a fresh
 * query clear the adapter first, so appended results never mix with rows from an earlier query.
 */
package com.belbenix.modules.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.FavSuppilerBean;
import com.belbenix.bean.FavSupplierResultBean;
import com.belbenix.bean.Product;
import com.belbenix.modules.company.NewCompanyDetailActivity;
import com.belbenix.modules.user.presenter.FavSupplierPresenterImpl;
import com.belbenix.modules.user.view.FavSupplierView;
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

public class MyFavSuppActivity extends BaseMvpActivity<FavSupplierView, FavSupplierPresenterImpl> implements FavSupplierView, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<BaseListView> {
    TitleBar titleBar;
    PullToRefreshListView refreshListView;
    /**
     * Not set by the view binding: initView takes it from refreshListView, so it stays null until
     * initView has run.
     */
    ListView lvMySupplier;
    EditText edtSearch;

    private QuickAdapter<FavSuppilerBean> adapter;
    private List<FavSuppilerBean> data = new ArrayList<>();
    /**
     * Keyword sent with every request; the empty string means no filter. Refresh and paging reuse
     * it, so they stay within the current search.
     */
    private String kw;
    /**
     * Rows requested per page, and also the threshold onGetFavSupplierSuccess uses to decide
     * whether more pages exist.
     */
    private int psize;
    /**
     * One-based page number: fresh loads reset it to 1, pull-up increments it, and a failed
     * request rolls it back.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_supplier);
        // Binding must come before initView, which dereferences titleBar, refreshListView and
        // edtSearch straight away.
        ButterKnife.bind(this);
        initView();
        // Must follow initView, because initListView sets the adapter on lvMySupplier, which
        // initView assigns.
        initListView();
        // Initial query: no keyword, 10 rows per page, first page.
        kw = "";
        psize = 10;
        page = 1;
        presenter.doGetFavSupplier(kw, String.valueOf(psize), String.valueOf(page));
    }

    @Override
    public FavSupplierPresenterImpl initPresenter() {
        return new FavSupplierPresenterImpl(this);
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black, "", "Favorite Suppliers", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, null);
        titleBar.setTitleColor(R.color.black);
        // The activity implements OnRefreshListener, so pull gestures land in onPullDownToRefresh
        // and onPullUpToRefresh below.
        initPullRefresh(refreshListView, this);
        lvMySupplier = refreshListView.getRefreshableView();
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Whitespace-only input is rejected with a toast. The trim is used only for
                    // this check; kw stores the untrimmed text.
                    if (!edtSearch.getText().toString().trim().equals("")) {
                        adapter.clear();
                        page = 1;
                        kw = edtSearch.getText().toString();
                        presenter.doGetFavSupplier(edtSearch.getText().toString(), String.valueOf(psize), String.valueOf(page));
                    } else {
                        ToastUtil.show(MyFavSuppActivity.this, "Please indicate keyword");
                    }
                }
                // Returning false leaves the editor's default action handling in place as well.
                return false;
            }
        });
        // textWatcher is a field initializer, so it already exists by the time onCreate reaches
        // this line.
        edtSearch.addTextChangedListener(textWatcher);
    }

    /**
     * Only afterTextChanged acts; the other two callbacks just log the current text.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            LogUtil.e("TAG", "beforeTextChanged==" + edtSearch.getText().toString());
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            LogUtil.e("TAG", "onTextChanged==" + edtSearch.getText().toString());
        }

        public void afterTextChanged(Editable s) {
            LogUtil.e("TAG", "afterTextChanged==" + edtSearch.getText().toString());
            // An emptied search box reloads the unfiltered list
            if (edtSearch.getText().toString().equals("")) {
                adapter.clear();
                page = 1;
                kw = "";
                // Requests page 1 with an empty keyword directly, matching the kw reset just
                // above.
                presenter.doGetFavSupplier("", String.valueOf(psize), String.valueOf(page));
            }
        }
    };

    private void initListView() {
        // Builds one supplier row: logo, name, country, business type, two certificate badges and
        // up to three product thumbnails.
        adapter = new QuickAdapter<FavSuppilerBean>(UIUtils.getContext(), R.layout.item_list_fav_supplier) {
            @Override
            protected void convert(BaseAdapterHelper helper, FavSuppilerBean item) {
                ImageView iv_pro = (ImageView) helper.getView(R.id.iv_product);
                Glide.with(UIUtils.getContext()).load(item.getImgurl()).placeholder(R.drawable.placeholder_1_1).into(iv_pro);
                helper.setText(R.id.tv_title, item.getEn_name());
                helper.setText(R.id.tv_country, "Target Country:" + item.getNation_name());
                helper.setText(R.id.tv_main_product, "Business Type:" + item.getBtype());
                ImageView iv_gold = (ImageView) helper.getView(R.id.iv_gold);
                ImageView iv_gmp = (ImageView) helper.getView(R.id.iv_gmp);
                // Badges are picked by substring match on manage_cert. For example, "GOLD,GMP"
                // colours both badges, "GMP" colours only the GMP badge, and an empty or null
                // value greys both.
                if (!TextUtils.isEmpty(item.getManage_cert())) {
                    iv_gold.setImageResource(R.drawable.gsp_grey);
                    iv_gmp.setImageResource(R.drawable.gmp_grey);
                    if (item.getManage_cert().contains("GOLD")) {
                        iv_gold.setImageResource(R.drawable.gsp);
                    } else {
                        iv_gold.setImageResource(R.drawable.gsp_grey);
                    }
                    if (item.getManage_cert().contains("GMP")) {
                        iv_gmp.setImageResource(R.drawable.gmp);
                    } else {
                        iv_gmp.setImageResource(R.drawable.gmp_grey);
                    }
                } else {
                    iv_gold.setImageResource(R.drawable.gsp_grey);
                    iv_gmp.setImageResource(R.drawable.gmp_grey);
                }
                LinearLayout layout_product = (LinearLayout) helper.getView(R.id.layout_product);
                // A missing or empty product list hides the whole thumbnail strip.
                if (item.getProducts() != null && item.getProducts().size() > 0) {
                    layout_product.setVisibility(View.VISIBLE);

                    ImageView iv_pro1 = (ImageView) helper.getView(R.id.image1);
                    ImageView iv_pro2 = (ImageView) helper.getView(R.id.image2);
                    ImageView iv_pro3 = (ImageView) helper.getView(R.id.image3);
                    // All three thumbnails are made visible first because list rows are recycled,
                    // and a reused row may still have GONE left over from a previous item.
                    iv_pro1.setVisibility(View.VISIBLE);
                    iv_pro2.setVisibility(View.VISIBLE);
                    iv_pro3.setVisibility(View.VISIBLE);
                    // One product fills image1, two fill image1 and image2, and three or more fill
                    // all three slots with the first three products; any further products are not
                    // shown.
                    switch (item.getProducts().size()) {
                        case 1:
                            Glide.with(UIUtils.getContext()).load(((Product) item.getProducts().get(0)).getImgurl()).placeholder(R.drawable.placeholder_1_1).into(iv_pro1);
                            iv_pro2.setVisibility(View.GONE);
                            iv_pro3.setVisibility(View.GONE);
                            break;

                        case 2:
                            Glide.with(UIUtils.getContext()).load(((Product) item.getProducts().get(0)).getImgurl()).placeholder(R.drawable.placeholder_1_1).into(iv_pro1);
                            Glide.with(UIUtils.getContext()).load(((Product) item.getProducts().get(1)).getImgurl()).placeholder(R.drawable.placeholder_1_1).into(iv_pro2);
                            iv_pro3.setVisibility(View.GONE);
                            break;

                        default:
                            Glide.with(UIUtils.getContext()).load(((Product) item.getProducts().get(0)).getImgurl()).placeholder(R.drawable.placeholder_1_1).into(iv_pro1);
                            Glide.with(UIUtils.getContext()).load(((Product) item.getProducts().get(1)).getImgurl()).placeholder(R.drawable.placeholder_1_1).into(iv_pro2);
                            Glide.with(UIUtils.getContext()).load(((Product) item.getProducts().get(2)).getImgurl()).placeholder(R.drawable.placeholder_1_1).into(iv_pro3);
                            break;
                    }
                } else {
                    layout_product.setVisibility(View.GONE);
                }

            }
        };
        // data is still the empty list from its declaration here, so the list starts with no rows.
        adapter.addAll(data);
        lvMySupplier.setAdapter(adapter);
        // Base-class helper given the message used for the list's empty state.
        setEmpty(lvMySupplier, "No More Content");
        lvMySupplier.setOnItemClickListener(this);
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
    public void showErrorMsg(String msg) {
        LogUtil.e("TAG", "FavProduct Error==" + msg);
        ToastUtil.show(MyFavSuppActivity.this, msg);
        // Both completion calls are made, so whichever gesture was in progress is released.
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        // Undoes the increment from onPullUpToRefresh, so the next pull-up asks for the same page
        // again. For example, page 3 fails, page becomes 2, and the next pull-up requests 3. Page
        // never drops below 1.
        if (page > 1) {
            page--;
        }
        // Guarded so the dialog is dismissed only when it exists and is currently showing.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // A can_view of 1, or any value other than 0, opens the company detail screen for the
        // row's cid; only 0 shows the taken-off toast instead.
        if (adapter.getItem(index).getCan_view() == 1) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("urlPath", C.H5_PATH_COMPANY + adapter.getItem(index).getCid());
            params.put("title", "Topic");
            params.put("sid", adapter.getItem(index).getCid());
            // The detail screen receives only the cid, converted to a string.
            NewCompanyDetailActivity.newInstance(MyFavSuppActivity.this, "" + adapter.getItem(index).getCid());
        } else if (adapter.getItem(index).getCan_view() == 0) {
            ToastUtil.show(this, "This supplier has been taken off");
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("urlPath", C.H5_PATH_COMPANY + adapter.getItem(index).getCid());
            params.put("title", "Topic");
            params.put("sid", adapter.getItem(index).getCid());
            NewCompanyDetailActivity.newInstance(MyFavSuppActivity.this, "" + adapter.getItem(index).getCid());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        // Restarts from page 1 with the current keyword, so a refresh keeps the active search.
        adapter.clear();
        page = 1;
        presenter.doGetFavSupplier(kw, String.valueOf(psize), String.valueOf(page));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<BaseListView> refreshView) {
        // Incremented before the request; showErrorMsg rolls it back if the request fails.
        page++;
        presenter.doGetFavSupplier(kw, String.valueOf(psize), String.valueOf(page));
    }

    @Override
    public void onGetFavSupplierSuccess(FavSupplierResultBean dataResult) {
        LogUtil.e("TAG", "FavProSuccess ==" + dataResult.getList());
        refreshListView.onPullUpRefreshComplete();
        refreshListView.onPullDownRefreshComplete();
        // A page shorter than psize is taken as the last page. With psize 10, 10 rows means more
        // may follow, while 7 rows or a null list means no more. A final page of exactly 10 rows
        // costs one extra request that returns fewer rows.
        if (dataResult.getList() == null || dataResult.getList().size() < psize) {
            ishasMore = false;
        } else {
            ishasMore = true;
        }
        refreshListView.setHasMoreDataWithNoFooter(ishasMore);
        // A null list leaves the rows already shown untouched.
        if (dataResult.getList() != null) {
            adapter.addAll(dataResult.getList());
        }
    }

    /**
     * Overwritten by every successful load; starts true, before any response has arrived.
     */
    private boolean ishasMore = true;
}
