/*
 * Shows one sourcing request, named by the "id" extra, with its images, quantity, description and
 * received quotes. It offers posting a similar request or quoting on it. Every onResume clears
 * both adapters and the image list and asks the presenter for fresh detail, and
 * onGetSourceDetailSuccess refills them, so returning from another screen shows current data. The
 * detail's can_not_q value decides what the quote button does: open QuoteActivity, show a message,
 * grey the button, or open a dialog that leads to a search. Taps on grid images open a photo
 * pager, and taps on quotes open the quote detail.
 */
package com.belbenix.modules.user;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.APP;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.RequstQuoteBean;
import com.belbenix.bean.SourceDetailBean;
import com.belbenix.modules.request.PhotoViewPagerActivity;
import com.belbenix.modules.request.PostSimilarRequestActivity;
import com.belbenix.modules.request.QuoteActivity;
import com.belbenix.modules.request.QuoteDetailActivity;
import com.belbenix.modules.search.SearchResultActivity;
import com.belbenix.modules.user.presenter.SourceDetailPresenterImpl;
import com.belbenix.modules.user.view.SourceDetailView;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.ListViewForScrollView;
import com.belbenix.widget.ScrollGridView;
import com.belbenix.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 求购 详情页面
 */
public class RequestDetailActivity extends BaseMvpActivity<SourceDetailView, SourceDetailPresenterImpl>
        implements SourceDetailView, AdapterView.OnItemClickListener {

    TitleBar titleBar;
    TextView tvCountry;
    ImageView ivCountry;
    TextView tvTitle;
    TextView tvQuantity;
    TextView tvQuotes;
    TextView tvDesc;
    LinearLayout bottom;
    ScrollGridView gvImage;
    ListViewForScrollView lvQuotes;
    Button btnPost;
    Button btnQuote;

    /**
     * Mirrors the image adapter's URLs in the same order, so a grid position is also a valid index
     * into the list handed to the photo pager.
     */
    private ArrayList<String> images = new ArrayList<>();

    private QuickAdapter<String> imageAdapter;//主图adapter
    private QuickAdapter<RequstQuoteBean> adapter;
    private List<RequstQuoteBean> quotes = new ArrayList<>();

    private String sid;
    private SourceDetailBean sourceDetailBean;
    /**
     * 0 allows quoting, and onClick handles 2, 3 and 4. Any other value makes the quote button do
     * nothing.
     */
    private int can_not_q;//是否可以Quote
    private String can_not_q_msg;
    private Button btnCheck;
    private Button btnCancel;
    /**
     * The dialog and its buttons are rebuilt each time the quote button is pressed while can_not_q
     * is 4.
     */
    private View quote_guide_view;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_detail);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // The request id comes from the "id" extra and is used by every detail request made in
            // onResume.
            sid = getIntentParams(getIntent().getExtras()).get("id").toString();
        }
        LogUtil.e("TAG", "详情 sid == " + sid);
        initView();
    }

    @Override
    public SourceDetailPresenterImpl initPresenter() {
        return new SourceDetailPresenterImpl(this);
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black, "", "Request Detail", 0, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                },
                null);
        titleBar.setTitleColor(R.color.black);
        initImages();
        initQuotes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //每次进入都更新
        imageAdapter.clear();
        images.clear();
        adapter.clear();
        presenter.doGetSourceDetail(sid);
    }

    private void initImages() {
        // Each grid cell loads its URL with Glide, showing a placeholder until the image arrives.
        imageAdapter = new QuickAdapter<String>(UIUtils.getContext(), R.layout.item_grid_image2) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                ImageView iv_image = (ImageView) helper.getView(R.id.iv_image);
                Glide.with(RequestDetailActivity.this).load(item).placeholder(R.drawable.placeholder_1_1).into(iv_image);
            }
        };
        // The list is still empty here, and real URLs are added when the detail arrives.
        imageAdapter.addAll(images);
        gvImage.setAdapter(imageAdapter);
        gvImage.setOnItemClickListener(this);

    }

    private void initQuotes() {
        adapter = new QuickAdapter<RequstQuoteBean>(UIUtils.getContext(), R.layout.item_list_request_quote) {
            @Override
            protected void convert(BaseAdapterHelper helper, RequstQuoteBean item) {
                // Each quote row shows only the sender's email.
                helper.setText(R.id.tv_content, "You have received the RFQ from " + item.getEmail());
            }
        };
        adapter.addAll(quotes);
        lvQuotes.setAdapter(adapter);
        lvQuotes.setOnItemClickListener(this);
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
    public void showErrorMsg(String s) {
        LogUtil.e("TAG", "Source detail ErrorMsg==" + s);
        ToastUtil.show(this, s);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onGetSourceDetailSuccess(SourceDetailBean sourceDetailBean) {
        this.sourceDetailBean = sourceDetailBean;
        // Any nonzero value greys the quote button at once, while onClick decides the actual
        // reaction per value.
        can_not_q = sourceDetailBean.getCan_not_q();
        if (can_not_q != 0) {
            btnQuote.setBackgroundResource(R.drawable.bg_gray_button);
            btnQuote.setTextColor(UIUtils.getColor(R.color.white));
        }
        can_not_q_msg = sourceDetailBean.getCan_not_q_msg();

        LogUtil.e("TAG", "onGetSourceDetailSuccess==" + sourceDetailBean.toString());
        // Type 1 shows the bottom bar and types 0 and 2 hide it. Any other type leaves its
        // visibility as it was.
        if (sourceDetailBean.getType() == 0) {
            bottom.setVisibility(View.GONE);
        } else if (sourceDetailBean.getType() == 1) {
            bottom.setVisibility(View.VISIBLE);
        } else if (sourceDetailBean.getType() == 2) {
            bottom.setVisibility(View.GONE);
        }

        tvTitle.setText(sourceDetailBean.getTitle());
        // The flag URL is built from the country code plus ".png".
        Glide.with(UIUtils.getContext()).load("http://static.shop.example/v2/images/guoqi/" + sourceDetailBean.getCountry_code() + ".png").into(ivCountry);
        tvCountry.setText(sourceDetailBean.getCountry_name());
        // For quantity 500 and unit "Pieces" this shows "500  Pieces", with two spaces.
        tvQuantity.setText(sourceDetailBean.getQuantity() + "  " + sourceDetailBean.getQuanty_unit());
        tvQuotes.setText(sourceDetailBean.getQuotes_num());
        tvDesc.setText(sourceDetailBean.getDesc());

        // A null or empty image list leaves the grid and the images list empty.
        if (sourceDetailBean.getImages_url() != null && sourceDetailBean.getImages_url().size() > 0) {
            imageAdapter.addAll(sourceDetailBean.getImages_url());
            // The same URLs go to the adapter and to images, keeping their positions aligned for
            // the pager.
            images.addAll(sourceDetailBean.getImages_url());
        }

        if (sourceDetailBean.getQuota_list() != null && sourceDetailBean.getQuota_list().size() > 0) {
            adapter.addAll(sourceDetailBean.getQuota_list());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_post://Post similar request
                //登录了才行
                if (APP.isLogin()) {
                    HashMap<String, Object> map = new HashMap<>();
                    // The detail is passed as its toString form under "bean".
                    map.put("bean", sourceDetailBean.toString());
                    startActivityWithParam(this, PostSimilarRequestActivity.class, map);
                } else {
                    startActivity(this, LoginActivity.class);
                }
                break;
            case R.id.btn_quote://quote
                if (can_not_q == 0) {
                    if (APP.isLogin()) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("id", sid);
                        map.put("name", sourceDetailBean.getTitle());
                        startActivityWithParam(this, QuoteActivity.class, map);
                    } else {
                        startActivity(this, LoginActivity.class);
                    }
                } else if (can_not_q == 2) {
                    //进行提示
                    ToastUtil.show(this, can_not_q_msg);
                } else if (can_not_q == 3) {
                    //进行提示,按钮背景置灰
                    btnQuote.setBackgroundResource(R.drawable.bg_gray_button);
                    btnQuote.setTextColor(UIUtils.getColor(R.color.white));
                    // Value 3 also greys the button, matching the look already set when the detail
                    // loaded.
                    ToastUtil.show(this, can_not_q_msg);
                } else if (can_not_q == 4) {
                    //弹框进行跳转
                    quote_guide_view = UIUtils.inflate(R.layout.dialog_quote_guide);
                    btnCancel = (Button) quote_guide_view.findViewById(R.id.btn_cancel);
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    // The title is split on spaces and only the first word becomes the search key,
                    // so "LED bulb 10W" searches "LED".
                    final String[] keys = sourceDetailBean.getTitle().split(" ");
                    btnCheck = (Button) quote_guide_view.findViewById(R.id.btn_check);
                    btnCheck.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("key", keys[0]);
                            map.put("type", 2);
                            map.put("keyStr", keys[0]);
                            startActivityWithParam(RequestDetailActivity.this, SearchResultActivity.class, map);
                        }
                    });
                    // The field is assigned before show, and both button listeners dismiss it
                    // through this field only when tapped, which is after this assignment.
                    dialog = DialogUtils.getCommWarnDialog(this, quote_guide_view);
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        HashMap<String, Object> map;
        // The activity listens to both the image grid and the quote list, so the parent's id tells
        // which was tapped.
        switch (adapterView.getId()) {
            case R.id.gv_image:
                //预览图片
                map = new HashMap<>();
                // The tapped position and the full URL list let the pager open on the chosen
                // image.
                map.put("index", i);
                map.put("images", images);
                startActivityWithParam(this, PhotoViewPagerActivity.class, map);
                break;
            case R.id.lv_quotes:
                map = new HashMap<>();
                // The tapped quote's rfqqid identifies it for QuoteDetailActivity.
                map.put("id", adapter.getItem(i).getRfqqid());
                startActivityWithParam(this, QuoteDetailActivity.class, map);
                break;
        }
    }


}
