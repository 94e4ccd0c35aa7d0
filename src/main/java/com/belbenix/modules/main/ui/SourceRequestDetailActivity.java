/*
 * Shows a single sourcing request, whose id comes from the launching intent's "id" extra. initData
 * fetches the request through getRfqInfo, fills the text fields and the country flag, and sets
 * which bottom bars are visible from the login state and the is_viewed flag. The quote button
 * opens a dialog based on number_left. Its "Yes" button calls applyView and then initData again,
 * so the screen reloads from the server rather than being patched locally. initData runs from both
 * onCreate and onResume, so the detail is fetched again each time the screen comes back to the
 * foreground.
 */
package com.belbenix.modules.main.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.ApplyResponse;
import com.belbenix.bean.RfqInfoResult;
import com.belbenix.bean.RfqViewBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.modules.main.model.RfqModelImpl;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.modules.user.RegisterActivity;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.LogUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.TitleBar;

public class SourceRequestDetailActivity extends BaseActivity {

    private static final String TAG="SourceRequestDetailActivity";
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_quotes)
    TextView tvQuotes;
    @BindView(R.id.tv_return)
    TextView tv_return;
    @BindView(R.id.tv_intersted)
    TextView tv_intersted;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_join)
    TextView tv_join;

    @BindView(R.id.iv_country)
    ImageView ivCountry;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_bottom2)
    LinearLayout layoutBottom2;

    /**
     * Viewing quota and viewed flag from the latest getRfqInfo response; it stays null until the
     * first response arrives, which is why the quote click returns early while it is null.
     */
    RfqViewBean viewBean;
    /**
     * Rebuilt on each quote click; the Return and Yes listeners dismiss whichever dialog this
     * field holds at that moment.
     */
    private Dialog delDialog;
    private View delView;
    /**
     * Re-read from the intent on every initData call; applyView sends this same id, so it must be
     * set before the quote dialog can be confirmed.
     */
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_request_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Refreshing here picks up changes made on other screens, for example a login, which changes
     * both the bar visibility and is_viewed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black, "", "Source Request Detail", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        titleBar.setTitleColor(R.color.black);


        tvQuotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check runs before the viewBean check, so a guest is always sent to
                // login even before the detail has loaded.
                if(!APP.isLogin()){
                    startActivity(new Intent(SourceRequestDetailActivity.this,LoginActivity.class));
                    return;
                }

                if(viewBean==null){
                    return;
                }

                // Example: numbers=5 and leftTime=2 gives "You have 5 chance(s)... Now You have 2
                // chance(s) left". With leftTime=0 the left0 layout is shown and no button
                // listeners are attached here.
                int leftTime=viewBean.getNumber_left();
                int numbers=viewBean.getNumbers();
                if(leftTime==0){
                    //出dialog view
                    delView = UIUtils.inflate(R.layout.dialog_quote_left0);
                    //创建dialog对象
                    delDialog = DialogUtils.getCommWarnDialog(SourceRequestDetailActivity.this, delView);
                }else {
                    //出dialog view
                    delView = UIUtils.inflate(R.layout.dialog_delete_feed);
                    ((TextView)delView.findViewById(R.id.tv_content)).setText("You have "+numbers+" chance(s) to view the sourcing requests daily.\n" +
                            " Now You have "+leftTime+" chance(s) left, do you want to continue?");
                    //创建dialog对象
                    delDialog = DialogUtils.getCommWarnDialog(SourceRequestDetailActivity.this, delView);

                    TextView btnCancel = (TextView)delView.findViewById(R.id.btn_cancel);
                    btnCancel.setText("Return");
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delDialog.dismiss();
                        }
                    });

                    TextView btnSure = (TextView)delView.findViewById(R.id.btn_sure);
                    btnSure.setText("Yes");
                    // Only "Yes" spends a chance through applyView. On success the detail is
                    // reloaded so is_viewed and number_left reflect it; errors are logged and shown.
                    btnSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delDialog.dismiss();
                            //请求接口，就是用户点击确定的回调
                            RfqModelImpl rfqModel = new RfqModelImpl();
                            // The first argument "0" matches the one getRfqInfo sends in initData.
                            rfqModel.applyView("0", id, new MySubscriber<ApplyResponse>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    LogUtil.d(TAG,"applyView onError:"+e.getMessage());
                                    Toast.makeText(SourceRequestDetailActivity.this, "Request failed, please try again.", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(ApplyResponse applyResponse) {
                                    LogUtil.d(TAG,"applyView onNext:"+applyResponse.getLeft_time());

                                    //重新请求详情并刷新
                                    initData();
                                }
                            });
                        }
                    });
                }

                delDialog.show();
            }
        });


        tv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        tv_intersted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(APP.isLogin()){
                    // Guests are sent to login instead of the interested-requests screen.
                    startActivity(SourceRequestDetailActivity.this,InterstedRequestActivity.class);
                }else {
                    startActivity(SourceRequestDetailActivity.this,LoginActivity.class);
                }
            }
        });


        tv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the quote button, this one opens login without checking whether the user
                // is already logged in.
                startActivity(new Intent(SourceRequestDetailActivity.this,LoginActivity.class));
            }
        });


        tv_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SourceRequestDetailActivity.this,RegisterActivity.class));
            }
        });
    }


    /**
     * Fetches the detail for the current id and applies the whole response on the main flow of
     * callbacks; on error it only logs, so the previous content and viewBean stay on screen.
     */
    private void initData() {
        Intent intent = getIntent();

        id=intent.getStringExtra("id");

        LogUtil.d(TAG,"传递的id:"+id);

        //请求详情
        RfqModelImpl rfqModel = new RfqModelImpl();
        rfqModel.getRfqInfo("0", id, new MySubscriber<RfqInfoResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG,"getRfqInfo onError:"+e.getMessage());
            }

            @Override
            public void onNext(RfqInfoResult rfqInfoResult) {
                // Replaced on every response, so the quote dialog always uses the latest
                // number_left and numbers.
                viewBean = rfqInfoResult.getView();
                LogUtil.d(TAG,"getRfqInfo onNext:"+rfqInfoResult.toString());
                tvTitle.setText(rfqInfoResult.getInfo().getProduct_name());
                String description = rfqInfoResult.getInfo().getDescription();
                LogUtil.d(TAG,"Description:"+description);
                // Removes only the literal "<br />" text, with no line break put in its place:
                // "A<br />B" becomes "AB". Any other markup is left as is.
                String trim = description.replace("<br />", "");
                LogUtil.d(TAG,"Description New:"+trim);
                tvContent.setText(trim);
                tvDate.setText(rfqInfoResult.getInfo().getPost_date());
                tvCountry.setText(rfqInfoResult.getInfo().getCountry());
                tvEmail.setText(rfqInfoResult.getInfo().getEmail());
                tvMobile.setText(rfqInfoResult.getInfo().getMobile());
                tvTel.setText(rfqInfoResult.getInfo().getTelphone());
                //使用Glide直接加载网络图片
                Glide.with(UIUtils.getContext())
                        .load("http://public.static.pharmaportal.example/v2/images/guoqi/"+rfqInfoResult.getInfo().getCountry_code()+".png")
                        .into(ivCountry);

                // This only decides layoutBottom2. The is_viewed block below runs afterwards and
                // has the final say on tvQuotes, overriding the VISIBLE set here.
                if(APP.isLogin()){
                    layoutBottom2.setVisibility(View.GONE);
                }else {
                    tvQuotes.setVisibility(View.VISIBLE);
                    layoutBottom2.setVisibility(View.VISIBLE);
                }

                //未查看时只显示报价按钮
                if(viewBean.getIs_viewed()==0){
                    layoutBottom.setVisibility(View.GONE);
                    tvQuotes.setVisibility(View.VISIBLE);
                }else {
                    // Any is_viewed value other than 0 counts as viewed: the contact block is
                    // shown and the quote button is hidden, whatever the login branch above set.
                    layoutBottom.setVisibility(View.VISIBLE);
                    tvQuotes.setVisibility(View.GONE);
                }
            }
        });
    }
}
