/*
 * Shows one company's storefront. It reads the company id from the launching intent and fetches
 * the company home data through CompanyBiz. On success it builds the tab pager, fills the header,
 * caches the result and posts it on the default EventBus as a CompanyDetailEvent. The cached
 * result gates the category, contact, chat and share actions, so these do nothing until a load has
 * succeeded. The app bar's collapse state, kept in isExpand, decides whether the toolbar and
 * status bar are transparent or filled with main_color, and it is reapplied on each resume.
 */
package com.belbenix.modules.company;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.belbenix.R;
import com.belbenix.adapter.CompanyViewPagerAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.biz.CompanyBiz;
import com.belbenix.callbackresult.CompanyDetailResult;
import com.belbenix.callbackresult.NetworkResult;
import com.belbenix.event.CompanyDetailEvent;
import com.belbenix.event.GotoHomeEvent;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.modules.inquiry.InquiryActivity;
import com.belbenix.modules.message.ChatActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.util.ActivityUtils;
import com.belbenix.util.ClickUtil;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.GlideRoundTransform;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class NewCompanyDetailActivity extends NewBaseActivity {
    /**
     * Extra key under which newInstance stores the company id and initView reads it back.
     */
    private static final String KEY_COMPANY_ID = "key_company_id";
    /**
     * The view fields below are assigned by the binding class from the layout and set back to null
     * on unbind, so they can only be used between those two points.
     */
    CoordinatorLayout coordinatorLayout;
    ImageView bgIv;
    Toolbar toolbar;
    ImageView categoryIv;
    ImageView moreIv;
    TabLayout tabLayout;
    AppBarLayout appbarlayout;
    ViewPager contentVp;
    LinearLayout bottomLly;
    LinearLayout emptyLly;
    ImageView companyLogoIv;
    TextView companyNameTv;
    ImageView goldMemberIv;
    ImageView verifiedSupplierIv;
    ImageView favoriteIv;
    EditText searchEt;
    /**
     * Company id from the intent; if the extra is absent it stays null and is passed unchanged to
     * every request and child screen.
     */
    private String mCompanyId;
    private CompanyViewPagerAdapter companyViewPagerAdapter;
    /**
     * Mirrors the server's favourite flag. refreshView sets it, and so do successful add and
     * delete callbacks. It decides which request the heart button sends.
     */
    private boolean isFavorite = false;
    /**
     * True while the app bar is fully open; it starts true because the bar is first shown
     * expanded.
     */
    private boolean isExpand = true; //是否处于展开状态
    /**
     * Last successful load result; null until loadData succeeds, and the click handlers check it
     * before use.
     */
    private CompanyDetailResult companyDetailResult;

    /**
     * Starts this screen for the given company id, using the caller's Context to launch the
     * intent.
     */
    public static void newInstance(Context mContext, String cid) {
        Intent intent = new Intent(mContext, NewCompanyDetailActivity.class);
        intent.putExtra(KEY_COMPANY_ID, cid);
        mContext.startActivity(intent);
    }

    /**
     * Looks up the internal status_bar_height dimension id by reflection and converts it to a
     * pixel offset. If the class or field is missing, or any step throws, the exception is printed
     * and 0 is returned.
     */
    private int getStatusHeight(Context context) {
        int statusHeight = 0;
        try {
            Class<?> localClass = Class.forName("com.android.internal.R$dimen");
            Object localObject = localClass.newInstance();
            int height = Integer.parseInt(localClass.getField("status_bar_height")
                    .get(localObject).toString());
            statusHeight = context.getResources().getDimensionPixelOffset(
                    height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    @Override
    protected void SetStatusBarColor() {
        super.SetStatusBarColor();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the bar styling for the current collapse state each time the screen comes back
        // to the front.
        refreshStatusBar();
    }

    /**
     * Expanded: the toolbar is made transparent and laid over the header image as a translucent
     * status bar, then the window's translucent status and navigation flags are cleared.
     * Collapsed: the toolbar and the status bar both take main_color.
     */
    private void refreshStatusBar() {
        if (isExpand) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
            StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0);
            StatusBarUtil.setTranslucentForImageView(this, 0, toolbar);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.main_color));
            StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_company_detail;
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            // Read before loadData runs, because the request and every fragment use mCompanyId.
            mCompanyId = getIntent().getStringExtra(KEY_COMPANY_ID);
        }
        isExpand = true;
        // verticalOffset is 0 when the bar is fully open and falls to minus the total scroll range
        // when it is fully collapsed. For example, with a range of 400 px, offsets from -1 to -399
        // change nothing, so the bar keeps its last style until one end is reached.
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    isExpand = true;
                    refreshStatusBar();
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    isExpand = false;
                    refreshStatusBar();
                }
            }
        });
        // With at most five tabs, any page is at most four away from another, so a limit of 5
        // keeps every tab's page alive while switching.
        contentVp.setOffscreenPageLimit(5);
        loadData();
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is handled, and an empty or blank keyword only shows
                // a toast. Returning false still lets the editor run its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchEt.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtil.show(NewCompanyDetailActivity.this, "Please input key words");
                    } else {
                        // Opens the product list scoped to this company, passing 1, the company
                        // id, two empty strings and the trimmed keyword.
                        ProductListActivity.newInstance(NewCompanyDetailActivity.this, 1, mCompanyId, "", "", keyword);
                    }
                }

                return false;
            }
        });
    }

    /**
     * Shows the loading dialog, then requests the company home data. The empty view's retry button
     * also calls this. Each success builds a fresh adapter, so a retry replaces the earlier tabs
     * instead of adding to them.
     */
    private void loadData() {
        showLoadingDialog();
        CompanyBiz.getInstance().getCompanyHome(mCompanyId, new NetworkListener<CompanyDetailResult>() {
            @Override
            public void onSuccess(CompanyDetailResult result) {
                dismissLoadingDialog();
                // Shows the main content and bottom bar and hides the empty view, which matters
                // after a retry from the empty state.
                coordinatorLayout.setVisibility(View.VISIBLE);
                bottomLly.setVisibility(View.VISIBLE);
                emptyLly.setVisibility(View.GONE);
                companyViewPagerAdapter = new CompanyViewPagerAdapter(getSupportFragmentManager());
                companyViewPagerAdapter.addFragment(CompanyHomeFragment.newInstance(mCompanyId), "Home");
                companyViewPagerAdapter.addFragment(CompanyProductFragment.newInstance(mCompanyId), "Product");
                companyViewPagerAdapter.addFragment(CompanyProfileFragment.newInstance(mCompanyId), "Profile");
                // The Audit tab is added only for verified companies, so the pager has four or
                // five pages. Contact is then at index 4 when verified and index 3 otherwise.
                if (result.getRt().isIs_verified()) {
                    companyViewPagerAdapter.addFragment(CompanyAuditProfileFragment.newInstance(mCompanyId), "Audit");
                }
                companyViewPagerAdapter.addFragment(CompanyContactFragment.newInstance(mCompanyId), "Contact");
                contentVp.setAdapter(companyViewPagerAdapter);
                tabLayout.setupWithViewPager(contentVp);
                refreshView(result);
                // Cached for the click handlers once the header is filled, then the whole result
                // is broadcast.
                companyDetailResult = result;
                EventBus.getDefault().post(new CompanyDetailEvent(result));
            }

            @Override
            public void onError(String code, String errMsg, CompanyDetailResult result) {
                dismissLoadingDialog();
                // When the server gives a message, it is toasted and the current content stays as
                // it was. Only an error with no message switches to the empty view.
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtil.show(NewCompanyDetailActivity.this, errMsg);
                } else {
                    coordinatorLayout.setVisibility(View.GONE);
                    bottomLly.setVisibility(View.GONE);
                    emptyLly.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fills the header from result.getRt(). The banner and category lists are only checked for
     * size, so both must be non-null here.
     */
    private void refreshView(CompanyDetailResult result) {
        CompanyDetailResult.RtBean bean = result.getRt();
        // Only the first banner image becomes the header background; with no banners the
        // background is left unchanged.
        if (bean.getBanner().size() > 0) {
            Glide.with(this)
                    .load(bean.getBanner().get(0).getImg_src())
                    .into(bgIv);
        }
        companyNameTv.setText(bean.getName());
        // The logo is center-cropped, then rounded with a radius argument of 6, and the round
        // placeholder shows while loading and on error.
        Glide.with(this)
                .load(bean.getIcon())
                .transform(new CenterCrop(this),
                        new GlideRoundTransform(this, 6))
                .placeholder(R.drawable.placeholder_1_1_round)
                .error(R.drawable.placeholder_1_1_round)
                .into(companyLogoIv);
        if (bean.isGold_member()) {
            goldMemberIv.setImageResource(R.drawable.gsp);
        } else {
            goldMemberIv.setImageResource(R.drawable.gsp_grey);
        }
        if (bean.isIs_verified()) {
            verifiedSupplierIv.setImageResource(R.drawable.gmp);
        } else {
            verifiedSupplierIv.setImageResource(R.drawable.gmp_grey);
        }
        // is_favorited is numeric, and any non-zero value counts as favourited.
        if (bean.getIs_favorited() != 0) {
            isFavorite = true;
            favoriteIv.setImageResource(R.drawable.heart_press_red);
        } else {
            isFavorite = false;
            favoriteIv.setImageResource(R.drawable.heart_normal_red);
        }
        // The category button shows only when there are categories to open.
        if (bean.getCategories().size() > 0) {
            categoryIv.setVisibility(View.VISIBLE);
        } else {
            categoryIv.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the pager by index. The index a tab has depends on whether the Audit tab was added.
     */
    public void setCurrentItem(int position) {
        contentVp.setCurrentItem(position);
    }

    /**
     * Single click handler for every bound button, told apart by view id. Cases that read
     * companyDetailResult do nothing until a load has succeeded.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.empty_btn:
                loadData();
                break;
            case R.id.category_iv:
                if (companyDetailResult != null) {
                    if (companyDetailResult.getRt().getCategories().size() > 0) {
                        CompanyCategoryActivity.newInstance(this, mCompanyId, companyDetailResult.getRt().getCategories());
                    }
                }
                break;
            case R.id.favorite_lly:
                // Drops a repeated tap inside ClickUtil's double-click window, so one toggle does
                // not send two requests.
                if (ClickUtil.isFastDoubelClick()) {
                    return;
                }
                if (APP.isLogin()) {
                    // Sends a delete or an add depending on the current state. The icon and flag
                    // change only in the success callback, so a failed request leaves both as they
                    // were.
                    if (isFavorite) {
                        CompanyBiz.getInstance().delFavorite(mCompanyId, new NetworkListener<NetworkResult>() {
                            @Override
                            public void onSuccess(NetworkResult result) {
                                favoriteIv.setImageResource(R.drawable.heart_normal_red);
                                isFavorite = false;
                                ToastUtil.show(NewCompanyDetailActivity.this, "Action Successful");
                            }

                            @Override
                            public void onError(String code, String errMsg, NetworkResult result) {
                                if (!TextUtils.isEmpty(errMsg)) {
                                    ToastUtil.show(NewCompanyDetailActivity.this, errMsg);
                                } else {
                                    ToastUtil.show(NewCompanyDetailActivity.this, "Check current network and try again");
                                }
                            }
                        });
                    } else {
                        CompanyBiz.getInstance().addFavorite(mCompanyId, new NetworkListener<NetworkResult>() {
                            @Override
                            public void onSuccess(NetworkResult result) {
                                favoriteIv.setImageResource(R.drawable.heart_press_red);
                                isFavorite = true;
                                ToastUtil.show(NewCompanyDetailActivity.this, "Action Successful");
                            }

                            @Override
                            public void onError(String code, String errMsg, NetworkResult result) {
                                if (!TextUtils.isEmpty(errMsg)) {
                                    ToastUtil.show(NewCompanyDetailActivity.this, errMsg);
                                } else {
                                    ToastUtil.show(NewCompanyDetailActivity.this, "Check current network and try again");
                                }
                            }
                        });
                    }
                } else {
                    // When not logged in, this opens the login screen instead of toggling.
                    startActivity(NewCompanyDetailActivity.this, LoginActivity.class);
                }
                break;
            case R.id.contact_btn: {
                LogUtil.e("TAG", "跳转企业询盘界面");
                if (companyDetailResult != null) {
                    HashMap<String, Object> bundle = new HashMap<>();
                    // Inquiry parameters: cart_type "2" with the company's cid, logo and name.
                    bundle.put("cart_type", "2");
                    bundle.put("id", companyDetailResult.getRt().getCid());
                    bundle.put("imageUrl", companyDetailResult.getRt().getIcon());
                    bundle.put("product_name", companyDetailResult.getRt().getName());
                    ActivityUtils.startActivityWithParam(this, InquiryActivity.class, bundle);
                }
                break;
            }
            case R.id.chat_btn: {
                LogUtil.e("TAG", "跳转到聊天界面");
                if (APP.isLogin()) {
                    if (companyDetailResult != null) {
                        // Sets the shared C.IsFromWebviewSupplier flag, then opens chat with the
                        // company admin's user id and the company name as title.
                        C.IsFromWebviewSupplier = true;
                        HashMap<String, Object> bundle = new HashMap<>();
                        bundle.put("userid", companyDetailResult.getRt().getAdmin_uid());
                        bundle.put("title", companyDetailResult.getRt().getName());
                        ActivityUtils.startActivityWithParam(this, ChatActivity.class, bundle);
                    }
                } else {
                    ActivityUtils.startActivity(this, LoginActivity.class);
                }
                break;
            }
            case R.id.more_iv:
                // A new popup is built on each tap and anchored below the more button. Being
                // focusable with a background drawable lets it take key events, so the back key
                // closes it.
                final PopupWindow attrPopWindow = new PopupWindow(mContext);
                attrPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                attrPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_company_more, null);
                LinearLayout homeLly = (LinearLayout) contentView.findViewById(R.id.home_lly);
                LinearLayout shareLly = (LinearLayout) contentView.findViewById(R.id.share_lly);
                homeLly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        attrPopWindow.dismiss();
                        // Home first calls closeMainOtherActivity and only then posts
                        // GotoHomeEvent.
                        APP.mInstance.closeMainOtherActivity();
                        EventBus.getDefault().post(new GotoHomeEvent());
                    }
                });
                shareLly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        attrPopWindow.dismiss();
                        if (companyDetailResult != null) {
                            // Share uses the company name as both title and text, the logo as
                            // image, and C.H5_PATH_COMPANY plus the cid as the link.
                            goToShare(companyDetailResult.getRt().getName(), companyDetailResult.getRt().getName(), companyDetailResult.getRt().getIcon(),
                                    C.H5_PATH_COMPANY + companyDetailResult.getRt().getCid());
                        }
                    }
                });
                attrPopWindow.setContentView(contentView);
                attrPopWindow.setBackgroundDrawable(new ColorDrawable(0));
                attrPopWindow.setOutsideTouchable(false);
                attrPopWindow.setFocusable(true);
                attrPopWindow.showAsDropDown(moreIv);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void goToShare(String title, String sh_content, String imgSrc, String link) {
        DialogUtils.showShareDialog(this, title, sh_content, imgSrc, link);
    }
}
