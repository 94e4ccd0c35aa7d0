/*
 * Shows the account page: a guide dialog on first use, the signed-in user's name, avatar and
 * balance or a sign-in prompt, and entries that open other screens. onResume drives each refresh.
 * initView either asks ProfilePresenterImpl for the profile and MoneyBiz for the balance, or
 * switches to the signed-out layout, and then the device token is bound with a flag that depends
 * on login state. The presenter answers through the ProfileView callbacks, and onProfileSuccess
 * fills the views and stores the profile. The view fields are set by ButterKnife.bind in
 * onCreateView, and onClick is reached through the listeners that binding attaches.
 */
package com.belbenix.modules.main.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.base.BaseMvpFragment;
import com.belbenix.bean.ProfileBean;
import com.belbenix.biz.MoneyBiz;
import com.belbenix.callbackresult.BalanceResult;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.modules.feeds.MyFeedsActivity;
import com.belbenix.modules.user.ContactActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.modules.user.MyFavProActivity;
import com.belbenix.modules.user.MyFavSuppActivity;
import com.belbenix.modules.user.MyHistoryActivity;
import com.belbenix.modules.user.MyInquiryActivity;
import com.belbenix.modules.user.MyProfileActivity;
import com.belbenix.modules.user.MyPublishProductActivity;
import com.belbenix.modules.user.MyQuotesActivity;
import com.belbenix.modules.user.MyRequestActivity;
import com.belbenix.modules.user.MyServiceActivity;
import com.belbenix.modules.user.MySettingActivity;
import com.belbenix.modules.user.presenter.ProfilePresenterImpl;
import com.belbenix.modules.user.promotion.MyAccountActivity;
import com.belbenix.modules.user.promotion.PromotionListActivity1;
import com.belbenix.modules.user.view.ProfileView;
import com.belbenix.util.AmountUtils;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.FillContent;
import com.belbenix.util.LogUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.util.UmengEventUtils;
import com.belbenix.widget.CircleTextImageView;
import com.white.easysp.EasySP;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyFragment extends BaseMvpFragment<ProfileView, ProfilePresenterImpl> implements ProfileView {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Set once the view is inflated; lazyLoad does nothing until it is true.
     */
    private boolean isPrepared;

    CircleTextImageView ivHead;
    CircleImageView ivUserHead;
    TextView tvSignIn;
    TextView tvName;
    LinearLayout accountContainer;
    RelativeLayout layoutSource;
    RelativeLayout layoutInquries;
    RelativeLayout layoutProduct;
    RelativeLayout layoutSuppliers;
    RelativeLayout layoutHistory;
    RelativeLayout layoutServices;
    RelativeLayout layoutContact;
    TextView balanceTv;
    private Dialog guideDialog;
    private View guideView;
    /**
     * Read from the sp_first_show preference in onActivityCreated and cleared when the guide is
     * confirmed. When it is false, guideDialog and guideView are never built, which is why
     * lazyLoad checks this flag before it touches the dialog.
     */
    private boolean isFirstShow;
    private TextView tvSure;

    RelativeLayout layoutProductList;

    public MyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyFragment.
     */
    public static MyFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle so they are restored when the system recreates the fragment
        // through the empty constructor.
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        LogUtil.e("TAG", "MyFragment is onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        isPrepared = true;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // ButterKnife finds MyFragment_ViewBinding for this class, which assigns the view fields
        // and routes clicks to onClick.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Defaults to true, so with no stored value the guide is shown.
        isFirstShow = EasySP.init(getContext()).getBoolean(R.string.sp_first_show, true);
        if (isFirstShow) {
            guideView = UIUtils.inflate(R.layout.dialog_guide);
            guideDialog = DialogUtils.getCommWarnDialog(getContext(), guideView);
            // Not cancelable, so the confirm button is the only way to close it, and that button
            // is what records that the guide was seen.
            guideDialog.setCancelable(false);
            tvSure = (TextView) guideView.findViewById(R.id.warn_sure_bt);
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideDialog.dismiss();
                    // Storing false makes later onActivityCreated calls skip building the dialog.
                    // The field is also cleared so that lazyLoad does not show the dialog again in
                    // this instance.
                    EasySP.init(getContext()).putBoolean(R.string.sp_first_show, false);
                    isFirstShow = false;
                }
            });
        }
    }

    private void initView() {
        // The logged-in branch fills the header asynchronously, because onProfileSuccess is what
        // shows accountContainer and hides tvSignIn. The other branch resets the view to the
        // signed-out state.
        boolean isLogin = APP.isLogin();
        if (isLogin) {
            this.presenter.doGetProfile();
            updateBalance();
        } else {
            accountContainer.setVisibility(View.GONE);
            tvSignIn.setVisibility(View.VISIBLE);

            // Passes an empty name and an empty image string, since there is no profile to show
            // while signed out.
            FillContent.fillUserhead(ivUserHead, ivHead, "", "");
        }
    }

    private void updateBalance() {
        // Errors are ignored, so balanceTv keeps whatever text it already had.
        MoneyBiz.getInstance().getBalance(new NetworkListener<BalanceResult>() {
            @Override
            public void onSuccess(BalanceResult result) {
                // The balance from the result goes through AmountUtils.changeF2Y and is shown
                // after the fixed "Balance:  $" prefix.
                balanceTv.setText("Balance:  $" + AmountUtils.changeF2Y(result.getRt().getBalance()));
            }

            @Override
            public void onError(String code, String message, BalanceResult result) {

            }
        });
    }


    @Override
    protected void lazyLoad() {
        // Continues only when the view exists and the fragment is visible; isVisible comes from
        // the base class.
        if (!isPrepared || !isVisible) {
            return;
        }
        // isFirstShow is checked first because guideDialog exists only when it is true. The
        // isShowing check stops repeated visibility changes from calling show again.
        if (isFirstShow && !guideDialog.isShowing()) {
            guideDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e("TAG", "MyFragment is onDestroy");
    }

    @Override
    public ProfilePresenterImpl initPresenter() {
        return new ProfilePresenterImpl(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void onClick(View view) {
        // Switches on the clicked view's id. Most entries open their screen only when
        // APP.isLogin() is true and send the user to LoginActivity otherwise.
        switch (view.getId()) {
            // Both avatar views behave the same way: they open the profile when logged in and the
            // login screen otherwise.
            case R.id.iv_user:
                if (APP.isLogin()) {
                    startActivity(getContext(), MyProfileActivity.class);
                } else {
                    startActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.iv_user_head:
                if (APP.isLogin()) {
                    startActivity(getContext(), MyProfileActivity.class);
                } else {
                    startActivity(getContext(), LoginActivity.class);
                }
                break;
            // The sign-in text opens LoginActivity without a login check.
            case R.id.tv_sign_in:
                startActivity(getContext(), LoginActivity.class);
                break;
            case R.id.iv_setting:
                // Logs a settings click event with the current uid and then opens settings,
                // whether or not the user is logged in.
                UmengEventUtils.toEventClick(getContext(), APP.getUid(), "settings");
                startActivity(getContext(), MySettingActivity.class);
                break;
            case R.id.layout_source:
                if (APP.isLogin()) {
                    startActivity(getContext(), MyRequestActivity.class);
                } else {
                    startActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.layout_inquries:
                if (APP.isLogin()) {
                    startActivity(getContext(), MyInquiryActivity.class);
                } else {
                    startActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.layout_product:
                if (APP.isLogin()) {
                    startActivity(getContext(), MyFavProActivity.class);
                } else {
                    startActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.layout_suppliers:
                if (APP.isLogin()) {
                    startActivity(getContext(), MyFavSuppActivity.class);
                } else {
                    startActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.layout_history:
                if (APP.isLogin()) {
                    startActivity(getContext(), MyHistoryActivity.class);
                } else {
                    startActivity(getContext(), LoginActivity.class);
                }
                break;
            // The services and contact screens open without a login check.
            case R.id.layout_services:
                startActivity(getContext(), MyServiceActivity.class);
                break;

            case R.id.layout_contact:
                startActivity(getContext(), ContactActivity.class);
                break;
            case R.id.layout_feeds:
                if (APP.isLogin()) {
                    MyFeedsActivity.newInstance(getActivity());
                } else {
                    startActivity(getContext(), LoginActivity.class);
                }
                break;
            // The account text and the balance row fall through to the same action, and neither
            // checks login.
            case R.id.tv_account:
            case R.id.balance_lly:
                MyAccountActivity.newInstance(getActivity(), "");
                break;
            case R.id.layout_public_products:
                if (APP.isLogin()) {
                    startActivity(getContext(), MyPublishProductActivity.class);
                } else {
                    startActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.tv_promotion:
                // Started with a plain Intent rather than the startActivity(Context, Class) helper
                // used by the other cases.
                startActivity(new Intent(getActivity(),PromotionListActivity1.class));
                break;
            case R.id.layout_quotes:
                if (APP.isLogin()) {
                    startActivity(getContext(), MyQuotesActivity.class);
                } else {
                    startActivity(getContext(), LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView runs on every resume, so the header and balance are fetched again each time the
        // page returns, not only on first display.
        initView();
        // The stored device token and the app version code are sent on every resume.
        String deviceToken = EasySP.init(getContext()).getString(R.string.sp_device_token);
        String versionCode = UIUtils.getVersionCode(getContext());
        //绑定设备
        if (APP.isLogin()) {

            // Logged-in devices are bound with "0" and signed-out ones with "1". The balance is
            // requested here as well as by the call initView already made.
            this.presenter.doBindDevice(deviceToken, versionCode, "0");
            updateBalance();
        } else {
            this.presenter.doBindDevice(deviceToken, versionCode, "1");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onProfileSuccess(ProfileBean profile) {
        LogUtil.e("TAG", "profile==" + profile.toString());
        // The profile's toString() form is stored under sp_user and replaces any earlier value.
        EasySP.init(getContext()).putString(R.string.sp_user, profile.toString());

        accountContainer.setVisibility(View.VISIBLE);
        // Falls back to the email when the name is null or empty. For example, a profile whose
        // name is "" shows its email in tvName.
        if (profile.getName() != null && !profile.getName().equals("")) {
            tvName.setText(profile.getName());
        } else {
            tvName.setText(profile.getEmail());
        }
        tvSignIn.setVisibility(View.GONE);
        updateHead();

        // Reads the edit status from APP.getUserProfille(), not from the profile argument. Status
        // 1 shows the published-products entry and any other value hides it.
        if (APP.getUserProfille().getPrd_edit_status() == 1) {
            layoutProductList.setVisibility(View.VISIBLE);
        } else {
            layoutProductList.setVisibility(View.GONE);
        }

    }

    private void updateHead() {
        // Takes the name and head image from APP.getUserProfille(), not from the profile that was
        // just received.
        FillContent.fillUserhead(ivUserHead, ivHead, APP.getUserProfille().getName(), APP.getUserProfille().getHeadimg());
    }

    @Override
    public void onBindDeviceSuccess(Object result) {
        LogUtil.e("TAG", "绑定Device_Token==" + result.toString());
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors from the presenter are only logged, and the screen keeps its previous state.
        LogUtil.e("TAG", "profile error==" + msg);
    }
}
