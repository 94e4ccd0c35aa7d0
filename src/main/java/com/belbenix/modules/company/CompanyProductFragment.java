/*
 * Shows one company's products in a two-column grid and loads more entries as the user scrolls to
 * the end. newInstance stores the company id in the arguments, onAttach reads it back, and
 * initView builds the list, adapter and listeners before it requests page 1. loadData is the only
 * request path. Page 1 replaces the list or shows the empty layout, and later pages append their
 * items and then set the footer to the end or back to idle, based on how many items came back.
 * onLoadMore advances pageIndex before each request, and a failed later page steps it back.
 */
package com.belbenix.modules.company;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.belbenix.base.NewBaseFragment;
import com.belbenix.bean.NewProductDetailBean;
import com.belbenix.biz.CompanyBiz;
import com.belbenix.callbackresult.CompanyProductListResult;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.modules.product.ProductDetailActivity;
import com.belbenix.util.ToastUtil;
import com.belbenix.widget.DividerGridItemDecoration;
import com.belbenix.widget.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanyProductFragment extends NewBaseFragment implements OnLoadMoreListener {

  IRecyclerView contentRcv;
  LinearLayout emptyLly;

  private static final String KEY_COMPANY_ID = "key_company_id";
  private String mCompanyId;
  private List<NewProductDetailBean> companyProductList;
  private CompanyHomeProductAdapter companyProductAdapter;
  private LoadMoreFooterView loadMoreFooterView;
  /**
   * The page most recently requested, counted from 1.
   */
  private int pageIndex = 1;

  public static Fragment newInstance(String companyId) {
    CompanyProductFragment f = new CompanyProductFragment();
    Bundle b = new Bundle();
    b.putString(KEY_COMPANY_ID, companyId);
    f.setArguments(b);
    return f;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Without arguments the id stays null and is passed to the request as it is.
    if (getArguments() != null) {
      this.mCompanyId = getArguments().getString(KEY_COMPANY_ID);
    }
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_company_product;
  }

  @Override
  protected void initView() {
    // The adapter is given this same list instance, so loadData changes it in place and calls
    // notifyDataSetChanged instead of replacing it.
    companyProductList = new ArrayList<>();
    final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
    contentRcv.setLayoutManager(layoutManager);
    contentRcv.addItemDecoration(new DividerGridItemDecoration(getActivity(), 20,
        R.color.main_bg_color));
    companyProductAdapter = new CompanyHomeProductAdapter(getActivity(), companyProductList);
    contentRcv.setIAdapter(companyProductAdapter);
    // Kept so onLoadMore and loadData can read and set the footer status.
    loadMoreFooterView = (LoadMoreFooterView) contentRcv.getLoadMoreFooterView();
    contentRcv.setOnLoadMoreListener(this);
    pageIndex = 1;
    loadData(pageIndex);
    companyProductAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The adapter position includes the IRecyclerView's two header slots
        NewProductDetailBean productDetailBean = companyProductList.get(position - 2);
        if (productDetailBean != null) {
          actionToProductDetail(productDetailBean);
        }
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
      }
    });
    // A fling is stopped as soon as the list starts settling, so the grid moves only while the
    // user drags.
    contentRcv.setOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
          recyclerView.stopScroll();
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
      }
    });
  }

  /**
   * The page path is the product path constant followed by the pid. The title fills both title and
   * content, and imageUrl is added only when the image URL is not null.
   */
  public void actionToProductDetail(NewProductDetailBean bean) {
    HashMap<String, Object> params = new HashMap<>();
    String urlPath = C.H5_PATH_PRODUCT + bean.getPid();
    params.put("urlPath", urlPath);
    params.put("pid", bean.getPid());
    params.put("title", bean.getTitle());
    params.put("content", bean.getTitle());
    if (bean.getImg_url() != null) {
      params.put("imageUrl", bean.getImg_url());
    }
    startActivityWithParam(getActivity(), ProductDetailActivity.class, params);
  }

  @Override
  protected void lazyLoad() {

  }

  @Override
  public void onLoadMore() {
    // The field is advanced before the request. loadData works with the value passed in, because
    // its parameter shadows the field.
    // Nothing is requested while the footer reports it cannot load more.
    if (!loadMoreFooterView.canLoadMore()) {
      return;
    }
    pageIndex = pageIndex + 1;
    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
    loadData(pageIndex);
  }

  /**
   * The three other filter arguments are passed as empty strings, so the list is narrowed only by
   * company id and page.
   */
  private void loadData(final int pageIndex) {
    CompanyBiz.getInstance().getCompanyProductList(mCompanyId, "", "", "", pageIndex,
        new NetworkListener<CompanyProductListResult>() {
          @Override
          public void onSuccess(CompanyProductListResult companyProductListResult) {
            // Page 1 neither compares the count with 12 nor touches the footer. An empty first
            // page hides the grid and shows the empty layout, and it leaves the list's earlier
            // contents in place.
            if (pageIndex == 1) {
              if (companyProductListResult.getRt().getList().size() > 0) {
                contentRcv.setVisibility(View.VISIBLE);
                emptyLly.setVisibility(View.GONE);
                companyProductList.clear();
                companyProductList.addAll(companyProductListResult.getRt().getList());
                companyProductAdapter.notifyDataSetChanged();
              } else {
                contentRcv.setVisibility(View.GONE);
                emptyLly.setVisibility(View.VISIBLE);
              }
            } else if (companyProductListResult.getRt().getList().size() < 12) {
              companyProductList.addAll(companyProductListResult.getRt().getList());
              companyProductAdapter.notifyDataSetChanged();
              loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
              contentRcv.setLoadMoreEnabled(false);
            } else {
              companyProductList.addAll(companyProductListResult.getRt().getList());
              companyProductAdapter.notifyDataSetChanged();
              loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
              contentRcv.setLoadMoreEnabled(true);
            }
          }

          @Override
          public void onError(String errorCode, String alertMsg,
                              CompanyProductListResult companyProductListResult) {
            // Errors raise a toast, only for a non-empty message. A failed later page steps
            // pageIndex back and resets the footer so the same page can be requested again.
            if (pageIndex > 1) {
              CompanyProductFragment.this.pageIndex = pageIndex - 1;
              loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
            if (!TextUtils.isEmpty(alertMsg)) {
              ToastUtil.show(getActivity(), alertMsg);
            }
          }
        });
  }
}
