/*
 * Second step of a guest inquiry. It receives the cart type, description, product id, image ids
 * and email from InquiryActivity, collects a name, company, salutation and three-part telephone
 * number, and posts everything through the presenter. The salutation code starts as "3" and
 * becomes "1" or "2" when picked in the popup. Country stays "0" unless a logged-in profile
 * supplies an id, and onPostInquiry opens SendSuccessActivity.
 */
package com.belbenix.modules.inquiry;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.ProfileBean;
import com.belbenix.modules.inquiry.presenter.PostInquiryPresenterImpl;
import com.belbenix.modules.inquiry.view.PostInquiryView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.MorePopWindow;

import java.util.HashMap;

public class InquiryContactActivity extends BaseMvpActivity<PostInquiryView, PostInquiryPresenterImpl> implements PostInquiryView {
    private String cart_type = "";
    private String email = "";
    private String item_to="";
    private String content="";
    /**
     * Salutation code sent with the inquiry: "3" until a choice is made, "1" for Mr. and "2" for
     * Miss.
     */
    private String sex = "3";
    private String first_name = "";
    private String company = "";
    private String country="0";
    private String tel1 = "";
    private String tel2 = "";
    private String tel3 = "";
    private String image_ids = "";
    EditText edtEmail;
    EditText edtCompanyName;
    TextView tvSex;
    EditText edtName;
    EditText edtTel1;
    EditText edtTel2;
    EditText edtTel3;
    RelativeLayout layoutSex;
    /**
     * Points at the latest created instance; onDestroy clears it only while it still refers to
     * that instance.
     */
    public static InquiryContactActivity instance;
    private View view;

    //弹出的PopupWindow
    private MorePopWindow morePopWindow;
    private TextView tv_mr;
    private TextView tv_miss;

    @Override
    public PostInquiryPresenterImpl initPresenter() {
        return new PostInquiryPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_contact);
        instance = this;
        ButterKnife.bind(this);
        if (getIntent() != null) {
            HashMap<String, Object> params = getIntentParams(getIntent().getExtras());
            // Each key is read without a null check, so the launching extras must carry a value
            // for all five; InquiryActivity's guest path puts each of these keys.
            cart_type = params.get("cart_type").toString();
            content = params.get("content").toString();
            item_to = params.get("item_to").toString();
            image_ids = params.get("image_ids").toString();
            email = params.get("email").toString();
        }
        // The forwarded email is shown first; for a logged-in user the profile's company, name and
        // country id are then filled in.
        edtEmail.setText(email);
        if(APP.isLogin()){
            ProfileBean bean = APP.getUserProfille();
            LogUtil.e("TAG", "存储的UserInfo==" + bean.toString());
            edtCompanyName.setText(bean.getCompany_name());
            edtName.setText(bean.getName());
            country=bean.getCountry_id();
        }
        LogUtil.e("TAG", "cart_type=" + cart_type + "||content=" + content + "||item_to=" + item_to + "||image_ids=" + image_ids);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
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
        LogUtil.e("TAG", "showErrorMsg == " + msg);
        ToastUtil.show(this, msg);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPostInquiry(Object data) {
        LogUtil.e("TAG", "onPostInquiry == " + data);
       // Opens the success screen without finishing this one.
       startActivity(this,SendSuccessActivity.class);
    }

    //初始化PopupWindow中的View
    private void initmPopupWindowView() {
        // A new view and popup are built on each tap of the salutation row.
        view = UIUtils.inflate(R.layout.layout_popview_sex);
        //创建PopupWindow弹出界面
        morePopWindow = new MorePopWindow(this, view, 3);
        tv_mr = (TextView) view.findViewById(R.id.tv_mr);
        tv_miss = (TextView) view.findViewById(R.id.tv_miss);
        tv_mr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the code and the visible label together, then closes the popup.
                sex = "1";
                tvSex.setText("Mr.");
                morePopWindow.dismiss();
            }
        });
        tv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = "2";
                tvSex.setText("Miss.");
                morePopWindow.dismiss();
            }
        });
        morePopWindow.setBackgroundDrawable(new BitmapDrawable());
        morePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        morePopWindow.showPopupWindow(layoutSex);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Shared handler for the cancel and submit buttons, chosen by view id.
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                sendPost();
                break;
        }
    }

    private void sendPost() {
        // Fields are read and checked in order, and each failure shows a toast and returns, so
        // only the first problem is reported. The email must pass StringUtils.isEmail; every other
        // field only has to be non-empty.
        email = edtEmail.getText().toString();
        if (!StringUtils.isEmail(email)) {
            ToastUtil.show(InquiryContactActivity.this, "Email is invalid ...");
            return;
        }
        company = edtCompanyName.getText().toString();
        if (TextUtils.isEmpty(company)) {
            ToastUtil.show(InquiryContactActivity.this, "Please indicate your company name");
            return;
        }
        first_name = edtName.getText().toString();
        if (TextUtils.isEmpty(first_name)) {
            ToastUtil.show(InquiryContactActivity.this, "Please indicate your name");
            return;
        }
        // All three telephone parts are required and share one message.
        tel1 = edtTel1.getText().toString();
        if (TextUtils.isEmpty(tel1)) {
            ToastUtil.show(InquiryContactActivity.this, "Please indicate your telephone");
            return;
        }
        tel2 = edtTel2.getText().toString();
        if (TextUtils.isEmpty(tel2)) {
            ToastUtil.show(InquiryContactActivity.this, "Please indicate your telephone");
            return;
        }
        tel3 = edtTel3.getText().toString();
        if (TextUtils.isEmpty(tel3)) {
            ToastUtil.show(InquiryContactActivity.this, "Please indicate your telephone");
            return;
        }
       // Same argument order as the direct post in InquiryActivity: cart type, email, product id,
       // content, salutation, name, company, country, three telephone parts, image ids.
       presenter.doPostInquirys(cart_type,email,item_to,content,sex,first_name,company,country,tel1,tel2,tel3,image_ids);
    }


    /**
     * Bound to taps on the salutation row; it opens the choice popup.
     */
    public void onClick() {
        initmPopupWindowView();
    }
}
