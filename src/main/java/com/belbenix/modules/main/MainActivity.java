/*
 * Hosts the app's main screen: a pager that cannot be swiped, holding home feed, cart, message and
 * profile fragments, switched by tab clicks and by GotoHomeEvent. onCreate binds the views,
 * registers with EventBus, starts the version check, fetches the upload URL and opens a detail
 * screen when the launch bundle carries a known "type". The presenter answers the version check
 * through onGetVersionSuccess, which may show the update dialog built in initUpdate. MainEvent
 * posts update the cart and message badges, and each tab switch rebuilds the shared title bar. Two
 * prompts are gated by EasySP flags: a privacy consent dialog and a highlight of the add button.
 */
package com.belbenix.modules.main;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.appsp.AppShareSp;
import com.belbenix.base.BaseFragment;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.UpdateResult;
import com.belbenix.biz.UploadBiz;
import com.belbenix.callbackresult.UploadPicVideoUrlResult;
import com.belbenix.db.DBUtils;
import com.belbenix.event.FeedItemEvent;
import com.belbenix.event.GotoHomeEvent;
import com.belbenix.event.MainEvent;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.modules.category.CategoryActivity;
import com.belbenix.modules.feeds.FeedDetailPage;
import com.belbenix.modules.feeds.UploadTextActivity;
import com.belbenix.modules.message.ChatActivity;
import com.belbenix.modules.request.PostRequestActivity;
import com.belbenix.modules.request.QuoteDetailActivity;
import com.belbenix.modules.search.SearchActivity;
import com.belbenix.modules.update.VersionUpdateService;
import com.belbenix.modules.user.InquiryDetailActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.modules.user.RequestDetailActivity;
import com.belbenix.modules.user.presenter.LogoutPresenterImpl;
import com.belbenix.modules.user.promotion.PromotionListActivity;
import com.belbenix.modules.user.promotion.RechargeActivity;
import com.belbenix.modules.user.view.LogoutView;
import com.belbenix.modules.webview.CustomWebView;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.FragmentFactory;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;
import com.belbenix.util.UIUtils;
import com.belbenix.util.UmengEventUtils;
import com.belbenix.widget.ControlScrollViewPager;
import com.belbenix.widget.MoreWindow;
import com.belbenix.widget.TitleBar;
import com.netease.scan.IScanModuleCallBack;
import com.netease.scan.QrScan;
import com.netease.scan.ui.CaptureActivity;
import com.netease.scan.zxing.util.DeviceUtil;
import com.werb.permissionschecker.PermissionChecker;
import com.white.easysp.EasySP;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pickphotoview.PickPhotoView;

/**
 * Implements LogoutView so the presenter made in initPresenter can call back. Only
 * onGetVersionSuccess does work; the logout, cancellation, loading and error callbacks are empty.
 */
public class MainActivity extends BaseMvpActivity<LogoutView, LogoutPresenterImpl> implements LogoutView {

    private static final String TAG = "MainActivity";
    @BindView(R.id.contentPager)
    ControlScrollViewPager mViewPager;
    @BindView(R.id.tab_home)
    TextView tabHome;
    @BindView(R.id.tab_cart)
    TextView tabCart;
    @BindView(R.id.tab_message)
    TextView tabMessage;
    @BindView(R.id.tab_my)
    TextView tabMy;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_cart_size)
    TextView tvCartSize;

    private List<Fragment> fragments;
    private FragmentPagerAdapter pagerAdapter;

    private BaseFragment homeFragment;
    private BaseFragment cartFragment;
    private BaseFragment messageFragment;
    private BaseFragment myFragment;

    /**
     * Page now shown. tabItemClick and the GotoHomeEvent handler compare it with index so that
     * setCurrentItem runs only when the page changes.
     */
    private int currentTabIndex;
    /**
     * Page chosen by the latest tab switch: 0 home, 1 cart, 2 message, 3 my, matching the order of
     * the fragments list.
     */
    private int index;
    /**
     * Time of the last back press that did not exit. A second press within 2000 ms of it exits the
     * app.
     */
    private long mExitTime;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.iv_add)
    TextView ivAdd;

    private Timer mTimer;

    private PermissionChecker permissionChecker;

    @BindView(R.id.tv_message_size)
    TextView tvMsgSize;

    /**
     * Checked before scanning. If any is missing, the click requests permissions instead of
     * scanning, and the user must tap the scan icon again once they are granted.
     */
    private String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private boolean isFirstTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        APP.allActivity.add(this);

        // The flag defaults to true, so the guide can show on a fresh install. showTips writes
        // false, but it only runs when the version code is exactly 24; on other versions the flag
        // stays true and nothing is shown.
        isFirstTips = EasySP.init(this).getBoolean(R.string.sp_first_tips, true);
        if (isFirstTips) {
            if (StringUtils.getVersionCode(this) == 24) {
                showTips();
            }
        }
        initView();
        // EventBus throws if the same subscriber registers twice, so registration is guarded here
        // and in onRestart.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            LogUtil.e("TAG", "MainActivity 注册 EventBus");
        }

        // Starts the version request and builds the update dialog whose text and URL
        // onGetVersionSuccess fills in later.
        initUpdate();

        // A launch bundle from a notice picks its target by "type". Every branch except "message"
        // reads the id from "msg_id"; "message" reads "id", "title" and "headImage" instead. Types
        // not listed open nothing, and the main screen still loads beneath the opened screen.
        Bundle bundle = getIntent().getBundleExtra("EXTRA_BUNDLE");
        if (bundle != null) {
            if (bundle.getString("type").equals("Ddu_Notice")) {
                String urlPath = bundle.getString("urlPath");
                String msg_id = bundle.getString("msg_id");
                HashMap<String, Object> mHashMap = new HashMap<>();
                mHashMap.put("urlPath", urlPath);
                mHashMap.put("title", "");
                // The web view gets an empty title with isNotice set, and msg_id is passed through
                // alongside the page path.
                mHashMap.put("type", "Ddu_Notice");
                mHashMap.put("isNotice", true);
                mHashMap.put("msg_id", msg_id);
                startActivityWithParam(this, CustomWebView.class, mHashMap);
                LogUtil.i("TAG", "launchParam exists, redirect to DetailActivity");
            } else if (bundle.getString("type").equals("inbox_notice")) {
                // "inbox_notice" and "inquiry_notice" both open the inquiry detail screen with the
                // same id key.
                HashMap<String, Object> mHashMap = new HashMap<>();
                mHashMap.put("id", bundle.getString("msg_id"));
                startActivityWithParam(this, InquiryDetailActivity.class, mHashMap);
            } else if (bundle.getString("type").equals("inquiry_notice")) {
                HashMap<String, Object> mHashMap = new HashMap<>();
                mHashMap.put("id", bundle.getString("msg_id"));
                startActivityWithParam(this, InquiryDetailActivity.class, mHashMap);
            } else if (bundle.getString("type").equals("quotation_notice")) {
                HashMap<String, Object> mHashMap = new HashMap<>();
                mHashMap.put("id", bundle.getString("msg_id"));
                startActivityWithParam(this, QuoteDetailActivity.class, mHashMap);
            } else if (bundle.getString("type").equals("message")) {
                HashMap<String, Object> mHashMap = new HashMap<>();
                String to_uid = bundle.getString("id");
                String userName = bundle.getString("title");
                String headImage = bundle.getString("headImage");
                mHashMap.put("id", to_uid);
                mHashMap.put("title", userName);
                mHashMap.put("headImage", headImage);
                startActivityWithParam(this, ChatActivity.class, mHashMap);
            } else if (bundle.getString("type").equals("feeds_like")) {
                String id = bundle.getString("msg_id");
                // The second argument tells the feed detail page whether a like or a comment
                // notice brought the user there.
                FeedDetailPage.newInstance(this, id, "like");
            } else if (bundle.getString("type").equals("feeds_comment")) {
                String id = bundle.getString("msg_id");
                FeedDetailPage.newInstance(this, id, "comment");
            } else if (bundle.getString("type").equals("promotion_list")) {
                startActivity(new Intent(MainActivity.this, PromotionListActivity.class));
            } else if (bundle.getString("type").equals("promotion_recharge")) {
                startActivity(new Intent(MainActivity.this, RechargeActivity.class));
            }

        }

        // Saves the upload base URL and the location id from the response in AppShareSp for later
        // uploads. Errors are ignored, so any values stored earlier stay in place.
        getImageOrViewUploadUrl();

        // The consent dialog returns on every launch until the user accepts it, because only the
        // accept button writes this flag.
        Boolean isChecked = EasySP.init(this).getBoolean(R.string.sp_check_privacy, false);
        if (!isChecked) {
            showPrivacyDialog();
        }
    }

    /**
     * Builds an AlertDialog with a custom layout. The privacy link opens the policy in
     * CustomWebView and leaves the dialog open behind it.
     */
    void showPrivacyDialog() {
        final Dialog privacyDialog = new AlertDialog.Builder(this).create();
        //设置要显示的xml视图
        View privacyView = LayoutInflater.from(this).inflate(R.layout.dialog_query_privacy, null);
        TextView tv_privacys = privacyView.findViewById(R.id.tv_privacys);
        tv_privacys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> mParams = new HashMap<>();
                mParams.put("urlPath", "https://m.sample-shop.example/privacy/");
                mParams.put("title", "Privacy Policy");
                startActivityWithParam(MainActivity.this, CustomWebView.class, mParams);
            }
        });

        Button btn_check = privacyView.findViewById(R.id.btn_check);
        btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acceptance is stored before the dialog closes, so the dialog does not return on
                // later launches.
                EasySP.init(MainActivity.this).putBoolean(R.string.sp_check_privacy, true);
                privacyDialog.dismiss();
            }
        });

        Button btn_cancel = privacyView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyDialog.dismiss();
                // Declining closes the dialog and exits the app through APP.mInstance.exit, so the
                // app cannot be used without consent.
                APP.mInstance.exit();
            }
        });

        privacyDialog.show();

        //对话框内容
        privacyDialog.getWindow().setContentView(privacyView);
        // The custom view is set after show() because AlertDialog fills its window with its own
        // layout when first shown. The width is 300 dp converted to pixels, and the height wraps
        // the content.
        privacyDialog.getWindow().setLayout(DeviceUtil.dip2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void getImageOrViewUploadUrl() {
        UploadBiz.getInstance().getUploadUrl(new NetworkListener<UploadPicVideoUrlResult>() {
            @Override
            public void onSuccess(UploadPicVideoUrlResult result) {
                AppShareSp.setPicVideoUrl(result.getRt().getUrl());
                AppShareSp.setLocationByIp(result.getRt().getLocation_id());
            }

            @Override
            public void onError(String error_code, String msg, UploadPicVideoUrlResult result) {

            }
        });
    }

    private String url;
    private String fource_up;

    private TextView tvContent;
    private Dialog versionDialog;
    private View view;

    private void initUpdate() {
        // The version request is sent before the dialog is inflated. onGetVersionSuccess needs
        // tvContent and versionDialog, so it relies on the answer arriving after this method
        // returns.
        presenter.doGetVersion();
        view = View.inflate(this, R.layout.dialog_version, null);
        versionDialog = DialogUtils.getCommWarnDialog(this, view);
        tvContent = (TextView) view.findViewById(R.id.warn_content_tv);
        view.findViewById(R.id.warn_sure_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                versionDialog.dismiss();
                // Downloads from the url saved by the latest onGetVersionSuccess, passing the app
                // name, the launcher icon and this class.
                VersionUpdateService.beginUpdate(MainActivity.this, UIUtils.getString(R.string.app_name), url, R.mipmap.ic_launcher, MainActivity.class);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Registers again only when the subscription is gone, using the same guard as onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all video playback whenever the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        // Type 1 takes the badge count from the event. Type 2 counts the inquiries stored in
        // DBUtils, so 3 stored inquiries show "3" on the same cart badge. Type 3 uses getCartSize
        // as the message count. A count of 0 hides the badge, and other types are ignored.
        if (event.getType() == 1) {//执行购物车数量获取
            if (event.getCartSize() != 0) {
                tvCartSize.setVisibility(View.VISIBLE);
                tvCartSize.setText("" + event.getCartSize());
            } else {
                tvCartSize.setVisibility(View.GONE);
            }
        } else if (event.getType() == 2) {//执行询价车数量获取
            int size = DBUtils.getAllInquirys().size();
            if (size != 0) {
                tvCartSize.setVisibility(View.VISIBLE);
                tvCartSize.setText("" + size);
            } else {
                tvCartSize.setVisibility(View.GONE);
            }
        } else if (event.getType() == 3) {//执行消息获取

            int size = event.getCartSize();
            if (size != 0) {
                tvMsgSize.setVisibility(View.VISIBLE);
                tvMsgSize.setText("" + size);
            } else {
                tvMsgSize.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled. When any permission is denied, only the checker's title
        // is set; scanning does not start from here.
        if (requestCode == 0) {
            if (permissionChecker == null) permissionChecker = new PermissionChecker(this);
            if (!permissionChecker.hasAllPermissionsGranted(grantResults)) {
                permissionChecker.setTitle("Permission Checker");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public LogoutPresenterImpl initPresenter() {
        return new LogoutPresenterImpl(this);
    }

    /**
     * The title bar gets three handlers: scan, categories and search. The scan handler checks
     * PERMISSIONS first. Each handler reports its event label through UmengEventUtils with the
     * current uid before acting.
     */
    private void setHomeTitle() {
        titleBar.setSearchTitle(R.drawable.scan, R.drawable.menu,
                new View.OnClickListener() {//二维码
                    @Override
                    public void onClick(View v) {
                        UmengEventUtils.toEventClick(MainActivity.this, APP.getUid(), "QR_code_chick");
                        if (null == permissionChecker) {
                            permissionChecker = new PermissionChecker(MainActivity.this);
                        }
                        if (permissionChecker.isLackPermissions(PERMISSIONS)) {
                            permissionChecker.requestPermissions();
                        } else {
                            scan();
                        }
                    }
                },
                new View.OnClickListener() {//产品目录
                    @Override
                    public void onClick(View v) {
                        UmengEventUtils.toEventClick(MainActivity.this, APP.getUid(), "Home_Categories_click");
                        startActivity(MainActivity.this, CategoryActivity.class);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UmengEventUtils.toEventClick(MainActivity.this, APP.getUid(), "Home_Search_click");
                        startActivity(MainActivity.this, SearchActivity.class);
                    }
                });

    }

    /**
     * 初始化参数
     */
    private void initView() {
        // Home is selected first to match the pager's first page. The order of the fragments list
        // below fixes the page index of each tab.
        tabHome.setSelected(true);
        setHomeTitle();
        fragments = new ArrayList<>();
        homeFragment = FragmentFactory.create(FragmentFactory.TYPE_HOME_FEED);
        cartFragment = FragmentFactory.create(FragmentFactory.TYPE_CART);
        messageFragment = FragmentFactory.create(FragmentFactory.TYPE_MESSAGE);
        myFragment = FragmentFactory.create(FragmentFactory.TYPE_MY);

        fragments.add(homeFragment);
        fragments.add(cartFragment);
        fragments.add(messageFragment);
        fragments.add(myFragment);

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };

        // With swiping off, pages change only through tabItemClick and GotoHomeEvent. An offscreen
        // limit of 4 keeps all four pages alive, so switching tabs does not rebuild them.
        mViewPager.setNoScroll(true);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(4);
    }

    /**
     * The capture screen is finished before the result is routed. Only results passing
     * isBelbenixUrlPath are used. The exact quotation-request URL opens posting, or login when
     * logged out. Otherwise any result containing "sid" anywhere opens the request detail.
     * Anything else is ignored.
     */
    private void scan() {
        QrScan.getInstance().launchScan(this, new IScanModuleCallBack() {
            @Override
            public void OnReceiveDecodeResult(Context context, String result) {
                LogUtil.e("TAG", "Scan Result == " + result);
                // The capture screen is finished through the context it passes in, which the cast
                // assumes is the library's CaptureActivity.
                QrScan.getInstance().finishScan((CaptureActivity) context);
                if (StringUtils.isBelbenixUrlPath(result)) {
                    if (result.equals("http://www.sample-shop.example/quotation-request.html")) {
                        if (APP.isLogin()) {
                            startActivity(MainActivity.this, PostRequestActivity.class);
                        } else {
                            startActivity(MainActivity.this, LoginActivity.class);
                        }
                    } else if (result.contains("sid")) {
                        String id = StringUtils.getValueByName(result, "sid");
                        HashMap<String, Object> mPapams = new HashMap<>();
                        mPapams.put("id", id);
                        startActivityWithParam(MainActivity.this, RequestDetailActivity.class, mPapams);
                    }
                }
            }
        });
    }

    /**
     * Public and taking a View, in the form layout onClick handlers use. Only iv_add is handled: a
     * logged-in user gets the more window anchored on rlRoot, and any other user gets the login
     * screen.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_add) {
            if (APP.isLogin()) {
                MoreWindow mMoreWindow = new MoreWindow(this);
                mMoreWindow.init();
                mMoreWindow.showMoreWindow(rlRoot, 100);
            } else {
                startActivity(this, LoginActivity.class);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with code 8888 and result code 101 carries "path" and may carry "url". Without
        // a url, the path is sent as a one-item image list in mode 1; with a url, the path and url
        // are sent in mode 2. A null data intent is ignored.
        if (requestCode == 8888 && resultCode == 101) {
            if (data != null) {
                String path = data.getStringExtra("path");
                String videoUrl = data.getStringExtra("url");
                if (videoUrl == null) {
                    ArrayList<String> fileList = new ArrayList<>();
                    fileList.add(path);
                    UploadTextActivity.newInstance(this, 1, fileList);
                } else {
                    UploadTextActivity.newInstance(this, 2, path, videoUrl);
                }
            }
        } else if (resultCode == 0) {
        } else {
            switch (requestCode) {
                // PICK_PHOTO_DATA returns the picked image list under "intent_img_list_select".
                case PickPhotoView.PICK_PHOTO_DATA:
                    if (data != null) {
                        // The cast is unchecked and assumes the extra is a list of path strings. A
                        // null list is passed on as it is.
                        ArrayList<String> fileList = (ArrayList<String>) data.getSerializableExtra("intent_img_list_select");
                        UploadTextActivity.newInstance(this, 1, fileList);
                    }
                    break;
            }
        }
    }

    /**
     * 获取文件大小
     */
    private long getFileSize(File f) throws Exception {
        // Returns 0 when the file does not exist. Otherwise it returns what
        // FileInputStream.available reports for the freshly opened file.
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            size = fis.available();
        }
        return size;
    }

    @Override
    public void onGetVersionSuccess(UpdateResult result) {
        LogUtil.e("TAG", "版本更新信息==》" + result.getAndroid().toString());
        // Fills the dialog text and saves the APK url before the version check, so the values are
        // already in place if the dialog is shown.
        tvContent.setText(result.getAndroid().getDesc());
        url = result.getAndroid().getApk();
        String version = result.getAndroid().getVersion();
        String localVersion = getVersionCode(this);
        fource_up = result.getAndroid().getFource_up();
        // Both versions are compared as integers. For example, server "25" against local "24"
        // shows the dialog, while "24" against "24" shows nothing. Any fource_up other than "0"
        // makes the dialog non-cancellable, so it can only be left through its update button.
        if (Integer.parseInt(version) > Integer.parseInt(localVersion)) {
            versionDialog.show();
            if (!fource_up.equals("0")) {
                versionDialog.setCancelable(false);
            }
        }
    }

    @Override
    public void onLogoutSuccess(Object data) {

    }

    @Override
    public void onCancellationSuccess(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GotoHomeEvent event) {
        // Does the same as the home branch of tabItemClick, except that no click event is
        // reported. This lets other screens return the user to the home page.
        tabHome.setSelected(false);
        tabCart.setSelected(false);
        tabMessage.setSelected(false);
        tabMy.setSelected(false);
        titleBar.setLeftImageResource(0);
        titleBar.removeAllActions();
        titleBar.setVisibility(View.VISIBLE);
        index = 0;
        setHomeTitle();
        tabHome.setSelected(true);
        if (currentTabIndex != index) {
            mViewPager.setCurrentItem(index);
        }
        currentTabIndex = index;
    }

    /**
     * 标签切换点击事件处理
     *
     * @param v
     */
    public void tabItemClick(View v) {
        // Clears every tab's selection and the title bar's left image and actions first, so each
        // branch below only sets up its own tab.
        tabHome.setSelected(false);
        tabCart.setSelected(false);
        tabMessage.setSelected(false);
        tabMy.setSelected(false);
        titleBar.setLeftImageResource(0);
        titleBar.removeAllActions();

        switch (v.getId()) {
            case R.id.tab_home:
                UmengEventUtils.toEventClick(this, APP.getUid(), "Tab_Home_click");
                titleBar.setVisibility(View.VISIBLE);
                index = 0;
                setHomeTitle();
                tabHome.setSelected(true);
                break;
            case R.id.tab_cart:
                UmengEventUtils.toEventClick(this, APP.getUid(), "Tab_Inquiry_Cart_click");
                titleBar.setVisibility(View.VISIBLE);
                // The title bar is set visible, then given a title, then hidden, so the cart tab
                // ends with no title bar showing.
                index = 1;
                titleBar.setTitleHome("Inquiry Cart");
                titleBar.setVisibility(View.GONE);
                titleBar.setRightText("Edit", null);
                tabCart.setSelected(true);
                // The cart, message and my tabs each post FeedItemEvent(7, 0) when chosen; the
                // home tab does not.
                EventBus.getDefault().post(new FeedItemEvent(7, 0));
                break;
            case R.id.tab_message:
                UmengEventUtils.toEventClick(this, APP.getUid(), "Tab_Message_click");
                titleBar.setVisibility(View.VISIBLE);
                index = 2;
                titleBar.setTitleHome("Message");
                tabMessage.setSelected(true);
                EventBus.getDefault().post(new FeedItemEvent(7, 0));
                break;
            case R.id.tab_my:
                UmengEventUtils.toEventClick(this, APP.getUid(), "Tab_MyDdu_click");
                index = 3;
                tabMy.setSelected(true);
                titleBar.setTitleHome("My Ddu");
                titleBar.setVisibility(View.GONE);
                EventBus.getDefault().post(new FeedItemEvent(7, 0));

                break;

        }
        // Skips setCurrentItem when the chosen tab is already showing. currentTabIndex is updated
        // either way.
        if (currentTabIndex != index) {
            mViewPager.setCurrentItem(index);
        }
        currentTabIndex = index;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The video player gets the back press first. Otherwise, a press at t=0 records the
            // time, a press at t=1500 ms exits, and a press at t=2500 ms only records the time
            // again. Back is always consumed here, so this activity never finishes through the
            // default back handling.
            if (JZVideoPlayer.backPress()) {
                return true;
            } else {
                if ((System.currentTimeMillis() - mExitTime) > 2000) {

                    mExitTime = System.currentTimeMillis();
                } else {
                    APP.mInstance.exit();
                }
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //获取本地软件版本号
    public String getVersionCode(Context context) {
        // Returns the package's versionCode as a decimal string. If the package lookup fails, it
        // returns the empty string.
        String versionCode = "";
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private void showTips() {
        // Fades in over 600 ms and out over 200 ms. fillAfter keeps the end state of each fade.
        Animation enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(600);
        enterAnimation.setFillAfter(true);

        Animation exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(200);
        exitAnimation.setFillAfter(true);

        // alwaysShow(true) shows the guide regardless of the library's own record of past
        // showings, so the EasySP flag is the only gate. It highlights ivAdd with a circle and a
        // padding of 10.
        NewbieGuide.with(this)
                .setLabel("guide")
                .alwaysShow(true)//总是显示
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(ivAdd, HighLight.Shape.CIRCLE, 10, 0)
                        .setLayoutRes(R.layout.layout_feed_tips)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                        .setBackgroundColor(getResources().getColor(R.color.tip_bg_color))
                ).show();
        // The flag is cleared as soon as the guide is requested, so it is not shown again even if
        // the user leaves before dismissing it.
        EasySP.init(this).putBoolean(R.string.sp_first_tips, false);
    }
}
