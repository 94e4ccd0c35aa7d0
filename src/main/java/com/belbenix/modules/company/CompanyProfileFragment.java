/*
 * Shows one company's profile: several text fields, a country flag, two badge images and a
 * three-column album grid. initView creates the image lists and the grid before it requests the
 * profile, so the success callback can fill them. A tap on an album image opens a photo pager with
 * the large-image URLs. A tap on the business type or trade capacity container opens a web page
 * built from the stored response and the company id, and does nothing until the profile has
 * loaded. Errors are only logged.
 */
package com.belbenix.modules.company;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.CompanyAlbumAdapter;
import com.belbenix.app.C;
import com.belbenix.base.NewBaseFragment;
import com.belbenix.biz.CompanyBiz;
import com.belbenix.callbackresult.CompanyProfileResult;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.modules.request.PhotoViewPagerActivity;
import com.belbenix.modules.webview.CustomWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanyProfileFragment extends NewBaseFragment implements
                                                            CompanyAlbumAdapter.onItemClickListenr {

  RecyclerView mRecyclerView;
  TextView tvCountry;
  TextView tvBsType;
  TextView tvYear;
  TextView tvMainType;
  ImageView ivGold;
  ImageView ivGmp;
  LinearLayout layoutIcons;
  TextView tvDesc;
  TextView tvTradeCapacity;
  TextView tvPdCapacity;
  TextView tvCompanyName;
  ImageView ivCountry;

  /**
   * Set only by handleResult after a successful load; it is null before that.
   */
  private CompanyProfileResult mResponse;
  private CompanyAlbumAdapter mAdapter;
  private GridLayoutManager gridLayoutManager;
  private List<CompanyProfileResult.Imagebean> albumImages;
  private static final String KEY_COMPANY_ID = "key_company_id";
  private static final String TAG = "CompanyProfileFragment";
  private String mCompanyId;
  /**
   * Large-image URLs, added in the same order as albumImages and from the same list, so a grid
   * position picks the matching URL in the pager.
   */
  List<String> images;

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_company_profile;
  }

  @Override
  protected void lazyLoad() {

  }

  public static Fragment newInstance(String companyId) {
    CompanyProfileFragment f = new CompanyProfileFragment();
    Bundle b = new Bundle();
    b.putString(KEY_COMPANY_ID, companyId);
    f.setArguments(b);
    return f;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (getArguments() != null) {
      this.mCompanyId = getArguments().getString(KEY_COMPANY_ID);
    }
  }

  @Override
  protected void initView() {
    // Must exist before the response arrives, since fillImages appends to it.
    images = new ArrayList<>();
    // The album list, grid and adapter are set up before the request starts, so the callback
    // always finds albumImages and mAdapter ready.
    initCompanyAlbumList();
    CompanyBiz.getInstance().getCompanyProfile(mCompanyId, new NetworkListener<CompanyProfileResult>() {
      @Override
      public void onSuccess(CompanyProfileResult response) {
        Log.e(TAG, "onSuccess: " + response.toString());
        handleResult(response);
        // The environment list may be null; then the adapter list stays empty and fillImages adds
        // nothing.
        if (response.getRt().getEnvironment() != null) {
          albumImages.addAll(response.getRt().getEnvironment());
        }
        fillImages(response.getRt().getEnvironment());
        // One notify after both lists are filled makes the grid show the new images.
        mAdapter.notifyDataSetChanged();
      }

      @Override
      public void onError(String errorCode, String alertMsg, CompanyProfileResult response) {
        Log.e(TAG, "onError: " + alertMsg);
      }
    });
  }

  private void fillImages(List<CompanyProfileResult.Imagebean> environment) {
    // Null or empty input adds nothing, and then onItemClick ignores every tap.
    if (environment != null && environment.size() > 0) {
      for (CompanyProfileResult.Imagebean bean : environment) {
        images.add(bean.getImg_big());
      }
    }
  }

  private void handleResult(CompanyProfileResult response) {
    // Kept for onViewClicked, which builds the web page URLs from it; until then its taps do nothing.
    mResponse = response;
    // tvTradeCapacity shows the slogan and tvPdCapacity shows the address.
    tvCompanyName.setText(response.getRt().getName());
    tvCountry.setText(response.getRt().getLocation());
    tvBsType.setText(response.getRt().getTypeName());
    tvYear.setText(response.getRt().getEstablishment());
    tvMainType.setText(response.getRt().getMain_products());
    tvDesc.setText(response.getRt().getIntroduction());
    tvTradeCapacity.setText(response.getRt().getSlogan());
    tvPdCapacity.setText(response.getRt().getAddress());

    Glide.with(getContext()).load(response.getRt().getCountry_flag()).into(ivCountry);
    // Each badge switches by drawable level: 1 when the flag is true, 0 when it is false.
    if (response.getRt().isGold_member()) {
      ivGold.setImageLevel(1);
    } else {
      ivGold.setImageLevel(0);
    }

    if (response.getRt().isIs_verified()) {
      ivGmp.setImageLevel(1);
    } else {
      ivGmp.setImageLevel(0);
    }
  }

  private void initCompanyAlbumList() {
    albumImages = new ArrayList<>();
    // Three columns. Nested scrolling is turned off for the grid.
    gridLayoutManager = new GridLayoutManager(getContext(), 3);
    mAdapter = new CompanyAlbumAdapter(getContext(), albumImages);
    mAdapter.setOnItemClickListenr(this);
    mRecyclerView.setLayoutManager(gridLayoutManager);
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setAdapter(mAdapter);
  }

  public void onViewClicked(View view) {
    // The binding routes three containers here; content_container is one of them, but its case
    // does nothing.
    switch (view.getId()) {
      case R.id.container_bs_type:
        if (mCompanyId != null && mResponse != null) {
          HashMap<String, Object> paramMap = new HashMap<>();
          // The name is URL-encoded, the other values are not. For example, cid 12 gives
          // "company/bussiness_type?cid=12&supplier=" followed by the name, icon and admin uid.
          paramMap.put("urlPath", C.H5_BASE_PATH + "company/bussiness_type?cid=" + mCompanyId + "&supplier=" +
                                  Uri.encode(mResponse.getRt().getName()) + "&icon=" + mResponse.getRt().getIcon() + "&uid=" + mResponse
                                          .getRt()
                                          .getAdmin_uid());
          paramMap.put("title", mResponse.getRt().getName());
          startActivityWithParam(getContext(), CustomWebView.class, paramMap);
        }
        break;
      // Same URL as the business type page except for the path segment.
      case R.id.container_trade_capacity:
        if (mCompanyId != null && mResponse != null) {
          HashMap<String, Object> paramMap = new HashMap<>();
          paramMap.put("urlPath", C.H5_BASE_PATH + "company/trade_capacity?cid=" + mCompanyId + "&supplier=" +
                                  Uri.encode(mResponse.getRt().getName()) + "&icon=" + mResponse.getRt().getIcon() + "&uid=" + mResponse
                                          .getRt()
                                          .getAdmin_uid());
          paramMap.put("title", mResponse.getRt().getName());
          startActivityWithParam(getContext(), CustomWebView.class, paramMap);
        }
        break;
      case R.id.content_container:
        break;
    }

  }

  @Override
  public void onItemClick(int position) {
    // With no images loaded the tap is ignored. Otherwise the pager gets the tapped position as
    // its start index, along with the full URL list.
    if (images.size() > 0) {
      HashMap<String, Object> paramMap = new HashMap<>();
      paramMap.put("index",position);
      paramMap.put("images",images);
      startActivityWithParam(getContext(), PhotoViewPagerActivity.class, paramMap);
    }
  }
}
