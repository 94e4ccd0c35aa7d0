/*
 * Shows one company's products in a two-column grid, either as results for a search keyword or as
 * the items of one category. The type extra that newInstance puts in the launching intent chooses
 * between the two. initView reads the extras, wires the adapter to companyProductList and requests
 * page 1, and onLoadMore requests each further page. The callbacks in loadData replace or extend
 * that shared list, and switch load-more off once a page returns fewer than 12 items. Tapping a
 * product opens ProductDetailActivity with its id, title and image.
 */
package com.belbenix.modules.company;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.belbenix.R;
import com.belbenix.adapter.CompanyHomeProductAdapter;
import com.belbenix.adapter.recylerviewadapter.MultiItemTypeAdapter;
import com.belbenix.app.C;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.bean.NewProductDetailBean;
import com.belbenix.biz.CompanyBiz;
import com.belbenix.callbackresult.CompanyProductListResult;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.modules.product.ProductDetailActivity;
import com.belbenix.util.ToastUtil;
import com.belbenix.widget.DividerGridItemDecoration;
import com.belbenix.widget.LoadMoreFooterView;
import com.belbenix.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

/***********************************************************************************************
 *  @explain : 公司产品列表
 **********************************************************************************************/
public class ProductListActivity extends NewBaseActivity implements OnLoadMoreListener {

    private static final String KEY_COMPANY_ID = "key_company_id";
    private static final String KEY_TYPE = "key_type";

    private static final String KEY_CATEGORY_TYPE = "key_category_type";
    private static final String KEY_CATEGORY_ID = "key_category_id";

    private static final String KEY_SEARCH_KEYWORD = "key_search_keyword";

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.content_rcv)
    IRecyclerView contentRcv;
    @BindView(R.id.empty_lly)
    LinearLayout emptyLly;

    /**
     * Company whose products are listed; read from the intent and sent with every page request.
     */
    private String mCompanyId;

    /**
     * Category filter, read only when mType is not 1, so it stays null in search mode.
     */
    private String mCategoryId;

    /**
     * Search text, read only when mType is 1, so it stays null in category mode.
     */
    private String mSearchKeyword;

    private String mCategoryType;

    /**
     * 1 means search mode; any other value, including the default 0 when the extra is missing,
     * means category mode.
     */
    private int mType;

    private CompanyHomeProductAdapter companyProductAdapter;
    /**
     * Backing list shared with the adapter. The loadData callbacks change it in place and then
     * notify the adapter, so it must not be swapped for a new list.
     */
    private List<NewProductDetailBean> companyProductList;

    private LoadMoreFooterView loadMoreFooterView;


    /**
     * Page last requested, starting at 1. onLoadMore raises it before a request, and a failed
     * later page lowers it again.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_list;
    }

    /**
     * Starts the activity from any Context. All five values go into the intent, but initView reads
     * only the keyword (type 1) or the category id and type (other types), so the unused ones may
     * be null.
     */
    public static void newInstance(Context context, int type, String companyId, String categoryId, String categoryType, String searchKeyword) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_COMPANY_ID, companyId);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        intent.putExtra(KEY_CATEGORY_TYPE, categoryType);
        intent.putExtra(KEY_SEARCH_KEYWORD, searchKeyword);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        titleBar.setTitleWithBack("Product", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductListActivity.this.finish();
            }
        });
        titleBar.setTitleColor(getResources().getColor(R.color.colorMainText));
        // Created before the adapter so that the adapter and the network callbacks share this one
        // instance.
        companyProductList = new ArrayList<>();
        //获取公司id
        if (getIntent() != null) {
            mCompanyId = getIntent().getStringExtra(KEY_COMPANY_ID);
            mType = getIntent().getIntExtra(KEY_TYPE, 0);
            // For example, type 1 with a keyword sends mCategoryId and mCategoryType as null,
            // while type 0 sends mSearchKeyword as null.
            if (mType == 1) {
                //搜索更多
                mSearchKeyword = getIntent().getStringExtra(KEY_SEARCH_KEYWORD);
            } else {
                //分类更多
                mCategoryId = getIntent().getStringExtra(KEY_CATEGORY_ID);
                mCategoryType = getIntent().getStringExtra(KEY_CATEGORY_TYPE);
            }
        }
        System.out.println("1111111mCompanyId=" + mCompanyId);
        System.out.println("1111111mCategoryId=" + mCategoryId);
        System.out.println("1111111mCategoryType=" + mCategoryType);
        companyProductAdapter = new CompanyHomeProductAdapter(ProductListActivity.this, companyProductList);
        contentRcv.setIAdapter(companyProductAdapter);
        // Two columns per row.
        contentRcv.setLayoutManager(new GridLayoutManager(this, 2));
        contentRcv.addItemDecoration(new DividerGridItemDecoration(this, 20, R.color.main_bg_color));
        // The cast expects the list's load-more footer to be a LoadMoreFooterView; onLoadMore and
        // the callbacks read and set its status.
        loadMoreFooterView = (LoadMoreFooterView) contentRcv.getLoadMoreFooterView();
        contentRcv.setOnLoadMoreListener(this);
        // Restarts paging from the first page, so the first response takes the replace branch of
        // onSuccess.
        pageIndex = 1;
        loadData(pageIndex);
        //点击事件
        companyProductAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The click position is offset by 2 from the list index, so position 2 reads the
                // first product and position 3 the second.
                NewProductDetailBean bean = companyProductList.get(position - 2);
                if (bean != null) {
                    actionToProductDetail(bean);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void actionToProductDetail(NewProductDetailBean bean) {
        // Parameter map handed to ProductDetailActivity through startActivityWithParam; the title
        // is stored under both "title" and "content".
        HashMap<String, Object> maps = new HashMap<>();
        // The URL is the product page base path followed by the pid.
        maps.put("urlPath", C.H5_PATH_PRODUCT + bean.getPid());
        maps.put("pid", bean.getPid());
        maps.put("title", bean.getTitle());
        maps.put("content", bean.getTitle());
        // When the product has no image, imageUrl is left out, so the key is absent rather than
        // null.
        if (bean.getImg_url() != null) {
            maps.put("imageUrl", bean.getImg_url());
        }
        startActivityWithParam(ProductListActivity.this, ProductDetailActivity.class, maps);
    }

    @Override
    public void onLoadMore() {
        // The page index goes up before the request is sent. onError steps it back.
        if (!loadMoreFooterView.canLoadMore()) {
            // Returns without a request when the footer reports it cannot load, leaving pageIndex
            // unchanged.
            return;
        }
        pageIndex++;
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
        loadData(pageIndex);
    }


    /**
     * Requests one page for the stored company, category or keyword. The parameter shadows the
     * field, so both callbacks use this request's page number, not whatever the field holds when
     * the response arrives.
     */
    private void loadData(int pageIndex) {
        CompanyBiz.getInstance().getCompanyProductList(mCompanyId, mCategoryType, mCategoryId, mSearchKeyword, pageIndex, new
                NetworkListener<CompanyProductListResult>() {

                    @Override
                    public void onSuccess(CompanyProductListResult result) {
                        // Page 1 replaces the list; any other page appends to it.
                        if (pageIndex == 1) {
                            if (result.getRt().getList().size() > 0) {
                                contentRcv.setVisibility(View.VISIBLE);
                                emptyLly.setVisibility(View.GONE);
                                companyProductList.clear();
                                companyProductList.addAll(result.getRt().getList());
                                companyProductAdapter.notifyDataSetChanged();
                                // A first page of fewer than 12 items is taken as the whole list.
                                // For example, 7 items hide the footer and stop load-more, while
                                // exactly 12 leave load-more as it was.
                                if (result.getRt().getList().size() < 12) {
                                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                                    contentRcv.setLoadMoreEnabled(false);
                                }
                            } else {
                                // An empty first page hides the grid and shows the empty view
                                // instead; the list and adapter keep their earlier contents.
                                contentRcv.setVisibility(View.GONE);
                                emptyLly.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Fewer than 12 items marks the last page; for example, page 3 with 5
                            // items appends them and turns load-more off.
                            if (result.getRt().getList().size() < 12) {
                                companyProductList.addAll(result.getRt().getList());
                                companyProductAdapter.notifyDataSetChanged();
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                                contentRcv.setLoadMoreEnabled(false);
                            } else {
                                // A full page of 12 or more appends the items, clears the footer's
                                // loading state and keeps load-more on for the next page.
                                companyProductList.addAll(result.getRt().getList());
                                companyProductAdapter.notifyDataSetChanged();
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                                contentRcv.setLoadMoreEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String message, CompanyProductListResult result) {
                        // Errors show a toast, and an empty message shows nothing. A failed later
                        // page steps pageIndex back and resets the footer.
                        if (pageIndex > 1) {
                            // The unqualified pageIndex is the failed request's page, so the field
                            // becomes one less than that. For example, a failed page 4 sets it to
                            // 3, and the next onLoadMore asks for page 4 again.
                            ProductListActivity.this.pageIndex = pageIndex - 1;
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.show(ProductListActivity.this, message);
                        }
                    }
                });


    }

}
