/*
 * Shows one company's header and a three-column grid of its showcase products, fetched page by
 * page through CompanyDetailPresenterImpl. initView must run before initData, because initData
 * fills the header views that initView inflates. initData then requests page 1 for the company
 * parsed from the intent. Results arrive in onGetShowcase, which appends to the list shared with
 * the adapter. pindex is advanced by load-more, reset by refresh and stepped back on a short page.
 * The header also toggles the favorite, which updates currentBean and posts EventBus events, and
 * opens a share dialog. Tapping a product opens ProductDetailActivity.
 */
package com.belbenix.modules.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.ProductShowCaseAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.CompanySpaceBean;
import com.belbenix.bean.ShowcaseResult;
import com.belbenix.event.DduEvent;
import com.belbenix.event.SearchEvent;
import com.belbenix.modules.inquiry.InquiryActivity;
import com.belbenix.modules.message.ChatActivity;
import com.belbenix.modules.message.NotifyListAdapter;
import com.belbenix.modules.product.presenter.CompanyDetailPresenterImpl;
import com.belbenix.modules.product.view.CompanyDetailView;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.util.ActivityUtils;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.LoadMoreFooterView;
import com.belbenix.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProductShowcaseActivity extends BaseMvpActivity<CompanyDetailView, CompanyDetailPresenterImpl> implements
        CompanyDetailView, ProductShowCaseAdapter.onItemClickListenr, OnRefreshListener, OnLoadMoreListener, NotifyListAdapter.onItemClickListenr {
    TitleBar titleBar;
    IRecyclerView lvShowcase;
    private View headerView;
    /**
     * These live in the inflated header layout rather than the activity layout, so initView looks
     * them up by hand.
     */
    ImageView ivCompanyLogo,ivGold,ivGmp,ivShare,ivLike;
    TextView tvCompanyName;
    private List<ShowcaseResult.ShowCaseBean> data;
    private ProductShowCaseAdapter adapter;
    /**
     * One-based page number, sent to the presenter as a String.
     */
    private int pindex;
    /**
     * Copied into setLoadMoreEnabled after every page, so a short page switches load-more off
     * until a refresh.
     */
    private boolean ishasMore = true;
    private LoadMoreFooterView mFooterView;
    private String companyStr;
    private CompanySpaceBean currentBean;
    /**
     * Read from the bean only once, to pick the first heart icon; the like handler checks
     * currentBean itself.
     */
    private int is_favorited;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_showcase);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public CompanyDetailPresenterImpl initPresenter() {
        return (new CompanyDetailPresenterImpl(this));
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
    }

    private void initData() {
        Intent intent = getIntent();
        Map<String, Object> params = getIntentParams(intent.getExtras());
        // The intent must carry a "bean" extra; its string form is parsed as JSON into the company
        // shown here.
        companyStr = params.get("bean").toString();
        currentBean = StringUtils.jsonToObj(companyStr, CompanySpaceBean.class);
        Glide.with(this).load(currentBean.getIcon()).into(ivCompanyLogo);
        tvCompanyName.setText(currentBean.getEn_name());
        // The image level is raised to 1 only when the flag is true; otherwise it stays at its
        // default.
        if (currentBean.isGmp_status()) ivGmp.setImageLevel(1);
        if (currentBean.isGold_member()) ivGold.setImageLevel(1);
        is_favorited = currentBean.getIs_favorited();
        // 0 means not favorited and shows the plain heart; any other value shows the pressed
        // heart.
        if (is_favorited == 0) {
            ivLike.setImageResource(R.drawable.heart_normal_red);
        } else {
            ivLike.setImageResource(R.drawable.heart_press_red);
        }

        LogUtil.e("TAG","传递过来的企业对象=="+currentBean.toString());
        pindex = 1;
        presenter.getShowcase(currentBean.getCid(), String.valueOf(pindex));
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black, "", "Product Showcase", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        titleBar.setTitleColor(R.color.black);
        headerView = UIUtils.inflate(R.layout.layout_header_showcase);
        ivCompanyLogo = (ImageView) headerView.findViewById(R.id.iv_company_logo);
        tvCompanyName = (TextView) headerView.findViewById(R.id.tv_company_name);
        ivGold = (ImageView) headerView.findViewById(R.id.iv_gold);
        ivGmp = (ImageView) headerView.findViewById(R.id.iv_gmp);
        ivShare = (ImageView) headerView.findViewById(R.id.iv_share);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards taps that arrive before initData has set currentBean.
                if (currentBean == null) return;
                goToShare(currentBean.getEn_name(), currentBean.getEn_name(), currentBean.getIcon(),
                        C.H5_PATH_COMPANY + currentBean.getCid());
            }
        });
        ivLike = (ImageView) headerView.findViewById(R.id.iv_like);
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentBean == null) return;
                if (APP.isLogin()) {
                    // The current favorite state picks add or delete, with "2" as the first
                    // argument. The matching success callback flips the state, so the next tap
                    // does the opposite.
                    if (currentBean.getIs_favorited() == 0) {
                        presenter.addFavor("2", currentBean.getCid());
                    } else {
                        presenter.delFavor("2", currentBean.getCid());
                    }
                } else {
                    // When not logged in, the tap only opens the login screen and no favorite
                    // request is sent.
                    startActivity(ProductShowcaseActivity.this, LoginActivity.class);
                }
            }
        });

        data = new ArrayList<ShowcaseResult.ShowCaseBean>();
        // Three columns per row.
        GridLayoutManager gridManager = new GridLayoutManager(this, 3);
        lvShowcase.setLayoutManager(gridManager);
        adapter = new ProductShowCaseAdapter(this, data);
        adapter.setOnItemClickListenr(this);
        lvShowcase.setOnRefreshListener(this);
        lvShowcase.addHeaderView(headerView);
        lvShowcase.setOnLoadMoreListener(this);
        lvShowcase.setIAdapter(adapter);
        // Kept so paging can switch the footer between LOADING, THE_END and GONE.
        mFooterView = (LoadMoreFooterView) lvShowcase.getLoadMoreFooterView();
    }

    @Override
    public void onGetDetail(CompanySpaceBean bean) {
    }

    @Override
    public void onGetShowcase(ShowcaseResult listBeans) {
        lvShowcase.setRefreshing(false);
        // A page of 9 or more items leaves paging open; anything shorter, or a null result, ends
        // it. For example, if page 3 returns 4 items, they are appended, pindex drops to 2, the
        // footer shows THE_END and load-more is disabled. A short page 1 leaves pindex at 0.
        if (listBeans != null && listBeans.getList().size() >= 9) {
            ishasMore = true;
            data.addAll(listBeans.getList());
            adapter.notifyDataSetChanged();
        } else {
            ishasMore = false;
            pindex--;
            // A non-null result must have a non-null list, since getList() is read on both
            // branches.
            if (listBeans != null) data.addAll(listBeans.getList());
            adapter.notifyDataSetChanged();
            mFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
        lvShowcase.setLoadMoreEnabled(ishasMore);
    }

    @Override
    public void onFavoriteSuccess(Object result) {
        // Updating the bean makes the next like tap call delFavor. The two events tell other
        // screens that the favorite changed.
        currentBean.setIs_favorited(1);
        EventBus.getDefault().post(new DduEvent(2, 0));
        EventBus.getDefault().post(new SearchEvent(-1, ""));
        ivLike.setImageResource(R.drawable.heart_press_red);
    }

    @Override
    public void onDelFavoriteSuccess(Object result) {
        // Clearing the flag makes the next like tap call addFavor again; the event with -2
        // announces the removal.
        currentBean.setIs_favorited(0);
        EventBus.getDefault().post(new SearchEvent(-2, ""));
        ivLike.setImageResource(R.drawable.heart_normal_red);
    }

    @Override
    public void onProductItemClick(int position) {
        // position is used directly as an index into data.
        ShowcaseResult.ShowCaseBean showCaseBean = data.get(position);
        HashMap<String, Object> hashMap = new HashMap<>();
        // The detail URL is the product H5 prefix plus the pid. imageUrl is added only when
        // present, so the detail screen may receive no image key.
        hashMap.put("urlPath",C.H5_PATH_PRODUCT+showCaseBean.getPid());
        hashMap.put("pid",showCaseBean.getPid());
        hashMap.put("title",showCaseBean.getTitle());
        hashMap.put("content",showCaseBean.getTitle());
        if(showCaseBean.getImg_url()!=null){
            hashMap.put("imageUrl",showCaseBean.getImg_url());
        }
        startActivityWithParam(this,ProductDetailActivity.class,hashMap);
    }

    @Override
    public void onLoadMore() {
        // Advances first and requests the new page; onGetShowcase steps pindex back if that page
        // turns out short.
        pindex += 1;
        presenter.getShowcase(currentBean.getCid(), String.valueOf(pindex));
        mFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
    }

    @Override
    public void onRefresh() {
        // Clearing before the page-1 request makes the result replace the list instead of being
        // appended to it.
        data.clear();
        adapter.notifyDataSetChanged();
        pindex = 1;
        presenter.getShowcase(currentBean.getCid(), String.valueOf(pindex));
        mFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onItemClick(int position, int flag) {
    }

    /**
     * Handles only btn_contact and btn_chat; other ids fall through the switch. Both cases do
     * nothing until currentBean is set.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_contact:
                if(currentBean==null)return;
                contactSupplier();
                break;
            case R.id.btn_chat:
                if(currentBean==null)return;
                goToChat();
                break;
        }
    }

    public void goToShare(String title, String msgShort, String theImage, String targetUrl) {
        LogUtil.e("TAG", "share uri==" + targetUrl);
        DialogUtils.showShareDialog(this, title, msgShort, theImage, targetUrl);
    }

    public void goToChat() {
        LogUtil.e("TAG", "跳转到聊天界面");
        if (APP.isLogin()) {
            // Sets the shared static flag before the chat screen opens; only logged-in users get
            // here.
            C.IsFromWebviewSupplier = true;
            HashMap<String, Object> hashMap = new HashMap<>();
            // The chat partner is the company's admin uid, and the title is the company's English
            // name.
            hashMap.put("userid",currentBean.getAdmin_uid());
            hashMap.put("title",currentBean.getEn_name());
            ActivityUtils.startActivityWithParam(this,ChatActivity.class,hashMap);

        } else {
            ActivityUtils.startActivity(this, LoginActivity.class);
        }
    }

    public void contactSupplier() {
        LogUtil.e("TAG","跳转企业询盘界面");
        HashMap<String, Object> hashMap = new HashMap<>();
        // An inquiry of cart_type "2" is addressed to the company: the company id, its icon and
        // its English name stand in for the product fields.
        hashMap.put("cart_type","2");
        hashMap.put("id",currentBean.getCid());
        hashMap.put("imageUrl",currentBean.getIcon());
        hashMap.put("product_name",currentBean.getEn_name());
        ActivityUtils.startActivityWithParam(this, InquiryActivity.class,hashMap);
    }
}
