/*
 * Shows a web page in a WebView whose address comes either from a deep-link URI (type, id and path
 * query parameters) or from intent extras that also carry title, share text, image and a notice
 * id. onCreate resolves urlPath and type, then initView sets up the title bar, WebView settings, a
 * script bridge named android and the page clients, and loads urlPath after 500 ms. The
 * WebViewClient callbacks share startTime, currentUrl and loadError: onPageStarted resets the
 * screen, onReceivedError may set loadError, and onPageFinished picks the error or page layout and
 * clears the flag. The title bar button and onBackPressed share one back order, which reads and
 * clears the global C.isBigImage and C.FROMAD flags, and a CustomerEvent makes the page's heart()
 * script run with the app token.
 */
package com.belbenix.modules.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.NotificationBean;
import com.belbenix.event.CustomerEvent;
import com.belbenix.modules.main.MainActivity;
import com.belbenix.modules.message.presenter.NotifyPresenterImpl;
import com.belbenix.modules.message.view.NotifyView;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.LogUtil;
import com.belbenix.util.NetUtils;
import com.belbenix.util.StringUtils;
import com.belbenix.util.UmengEventUtils;
import com.belbenix.widget.TitleBar;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own NotifyView, so the presenter from initPresenter reports the result of marking a
 * notice read back to this activity; only the read and error callbacks do anything, and they only
 * log.
 */
public class CustomWebView extends BaseMvpActivity<NotifyView, NotifyPresenterImpl> implements NotifyView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mWebview)
    WebView mMWebview;
    @BindView(R.id.layout_error)
    LinearLayout layoutError;
    @BindView(R.id.btn_retry)
    Button btnRetry;

    private WebSettings settings;
    private DduJavascriptInterface dduJavascriptInterface;
    /**
     * type starts empty so the equals check in initView never meets null, and currentUrl starts
     * empty so the contains check in onReceivedError works before any page has started.
     */
    private String urlPath, type = "", title, imageUrl, content, currentUrl = "";
    /**
     * Set by onPageStarted and onPageFinished to time each load for the timeout report.
     */
    private Date startTime, endTime;
    /**
     * Raised by onReceivedError during a load, then read and reset by onPageFinished at the end of
     * that load.
     */
    private boolean loadError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_webview);
        ButterKnife.bind(this);

        // A data URI (deep link) takes priority; the extras are read only when there is no URI.
        if (getIntent() != null) {
            if (getIntent().getData() != null) {
                String strType = getIntent().getData().getQueryParameter("type");
                String strId = getIntent().getData().getQueryParameter("id");
                String strUrl = getIntent().getData().getQueryParameter("path");

                // Types 1 and 2 append the id to a fixed prefix, e.g. type=1&id=42 gives
                // C.H5_PATH_PRODUCT + "42"; type 3 uses path only when
                // StringUtils.isBelbenixUrlPath accepts it, and any other combination leaves
                // urlPath null.
                if ("1".equals(strType)) {
                    urlPath = C.H5_PATH_PRODUCT + strId;
                } else if ("2".equals(strType)) {
                    urlPath = C.H5_PATH_COMPANY + strId;
                } else if ("3".equals(strType) && StringUtils.isBelbenixUrlPath(strUrl)) {
                    urlPath = strUrl;
                }

            } else {
                // Each extra is copied only when present, so missing keys keep the field defaults
                // above.
                HashMap<String, Object> map = getIntentParams(getIntent().getExtras());

                if (map.get("title") != null) {
                    title = map.get("title").toString();
                }
                if (map.get("imageUrl") != null) {
                    imageUrl = map.get("imageUrl").toString();
                }
                if (map.get("content") != null) {
                    content = map.get("content").toString();
                }
                if (map.get("urlPath") != null) {
                    urlPath = map.get("urlPath").toString();
                }
                if (map.get("type") != null) {
                    type = map.get("type").toString();
                }
                // Any isNotice extra hides the share button by forcing type to isNotShare; only
                // when it is true and a msg_id is present does the presenter mark that notice
                // read.
                if (map.get("isNotice") != null) {
                    type = "isNotShare";
                    if ((Boolean) map.get("isNotice")) {
                        if (map.get("msg_id") != null) {
                            String msgId = map.get("msg_id").toString();
                            presenter.doReadNotice(msgId);
                        }
                    }
                }
            }
        }

        // Must run after the fields above are filled, because it reads type and title and
        // schedules the load of urlPath.
        initView();

        // Registration is what lets onMessageEvent receive CustomerEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);

        LogUtil.e("IM", "CustomWebView 注册 event bus");
    }

    /**
     * Removes children from index 0 of the WebView's FrameLayout parent until only one child
     * remains.
     */
    protected void hideErrorPage() {
        FrameLayout webParentView = (FrameLayout) mMWebview.getParent();
        while (webParentView.getChildCount() > 1) {
            webParentView.removeViewAt(0);
        }
    }

    private void initView() {

        // Both branches install the same back handler; only the second adds the share icon and its
        // listener.
        if (type.equals("isNotShare")) {
            titleBar.setTitle(R.drawable.back_black, "", title, 0, "", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Back order: go back in page history first, then shrink an enlarged image
                    // through the page's small() function, then return to MainActivity if C.FROMAD
                    // is set, otherwise close.
                    if (mMWebview.canGoBack()) {
                        mMWebview.goBack();
                    } else {
                        if (C.isBigImage) {
                            mMWebview.loadUrl("javascript:small()");
                            C.isBigImage = false;
                        } else {
                            if (C.FROMAD) {
                                C.FROMAD = false;
                                startActivityAndFinish(CustomWebView.this, MainActivity.class);
                            } else {
                                C.isBigImage = false;
                                finish();
                            }
                        }
                    }
                }
            }, null);
        } else {
            titleBar.setTitle(R.drawable.back_black, "", title, R.drawable.icon_share, "", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMWebview.canGoBack()) {
                        mMWebview.goBack();
                    } else {
                        if (C.isBigImage) {
                            mMWebview.loadUrl("javascript:small()");
                            C.isBigImage = false;
                        } else {
                            if (C.FROMAD) {
                                C.FROMAD = false;
                                startActivityAndFinish(CustomWebView.this, MainActivity.class);
                            } else {
                                C.isBigImage = false;
                                finish();
                            }
                        }
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    LogUtil.e("TAG", "title==" + title + "||content==" + content
                            + "||imageUrl==" + imageUrl + "||urlPath==" + urlPath);
                    // A missing or empty image is replaced by a fixed image address, so the share
                    // dialog is always given an image.
                    if (imageUrl == null || imageUrl.equals("")) {

                        imageUrl = "https://b-ssl.duitang.com/uploads/item/201801/11/20180111155124_vTe5N.thumb.700_0.png";
                    }
                    DialogUtils.showShareDialog(CustomWebView.this, title, content, imageUrl, urlPath);
                }
            });
        }
        titleBar.setTitleColor(R.color.black);

        settings = mMWebview.getSettings();

        setSettings(settings);

        // Page scripts reach this bridge object under the global name android.
        dduJavascriptInterface = new DduJavascriptInterface(mMWebview, this);
        mMWebview.addJavascriptInterface(dduJavascriptInterface, "android");

        // The page title fills title and content only when the extras left them empty, so the
        // share dialog still has text; the bar always shows the page title.
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                if (CustomWebView.this.title == null || CustomWebView.this.title.equals("")) {
                    CustomWebView.this.title = title;
                }
                if (CustomWebView.this.content == null || CustomWebView.this.content.equals("")) {
                    CustomWebView.this.content = title;
                }
                titleBar.setTitle(title);
            }

        };

        mMWebview.setWebChromeClient(chromeClient);

        mMWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                LogUtil.e("onPageStarted");

                // Start time and URL are kept for the timeout report and for the error check in
                // onReceivedError.
                startTime = new Date();
                currentUrl = s;

                // The loading dialog is skipped while the activity is finishing; the error layout
                // is hidden and the WebView is shown but disabled while the load runs.
                if (!isFinishing()) {
                    loadingDialog.show();
                }
                layoutError.setVisibility(View.GONE);
                mMWebview.setVisibility(View.VISIBLE);
                mMWebview.setEnabled(false);
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                LogUtil.e("onPageFinished");

                endTime = new Date();

                // Elapsed time is cut to whole seconds, so a 5999 ms load counts as 5 and is not
                // reported, while 6000 ms or more sends an h5_timeout event.
                if (startTime != null && endTime != null) {
                    long ms = endTime.getTime() - startTime.getTime();
                    long seconds = ms / 1000;
                    LogUtil.e("Time", "加载时间==" + seconds);

                    if (seconds > 5) {
                        UmengEventUtils.toH5EventLoading(CustomWebView.this, urlPath, "h5_timeout");
                    }
                }

                loadingDialog.dismiss();

                // The error layout replaces the page only if an error was flagged during this
                // load; clearing the flag afterwards keeps it from leaking into the next load.
                if (!loadError) {
                    layoutError.setVisibility(View.GONE);
                    mMWebview.setVisibility(View.VISIBLE);
                } else {
                    layoutError.setVisibility(View.VISIBLE);
                    mMWebview.setVisibility(View.GONE);
                }
                loadError = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only errors on pages whose current URL contains the fixed marker string switch
                // to the error layout, but every error is reported as h5_loading_error.
                if (currentUrl.contains("medmarket.example")) {
                    loadError = true;
                }
                LogUtil.e("onReceivedError");
                UmengEventUtils.toH5EventLoading(CustomWebView.this, urlPath, "h5_loading_error");
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });

        // The first load of urlPath happens 500 ms after setup, through the client installed
        // above.
        mMWebview.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMWebview.loadUrl(urlPath);
                LogUtil.e("TAG", "Path==" + urlPath);
            }
        }, 500);

        // The back key is consumed only when the page has history to go back to; otherwise false
        // leaves the key to the activity's own back handling.
        mMWebview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mMWebview.canGoBack()) {
                            mMWebview.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * The custom user agent replaces the default string entirely. When offline, cached content is
     * used even if stale and the network is tried only when no cached copy exists.
     */
    private void setSettings(WebSettings settings) {

        settings.setJavaScriptEnabled(true);
        settings.setUserAgentString("InApp-Android");

        if (NetUtils.isNetworkAvailable(this)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    /**
     * Runs on the main thread; after 500 ms it passes the app token to the page's heart()
     * function, but only if the loaded URL passes isBelbenixUrlPath.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CustomerEvent event) {
        mMWebview.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("TAG", "webview调用收藏接口");
                if (StringUtils.isBelbenixUrlPath(mMWebview.getUrl())) {
                    mMWebview.loadUrl("javascript:heart('" + APP.getToken() + "')");
                }
            }
        }, 500);

    }

    /**
     * The loading dialog is dismissed in case the activity closes while a page is still loading.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        loadingDialog.dismiss();
    }

    /**
     * This presenter is the one onCreate uses to mark a notice read.
     */
    @Override
    public NotifyPresenterImpl initPresenter() {
        return new NotifyPresenterImpl(this);
    }

    /**
     * Empty because the WebView callbacks show and dismiss loadingDialog directly.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        LogUtil.e("TAG", "标记已读==" + msg);
    }

    @Override
    public void onGetNotifyListSuccess(List<NotificationBean> data) {

    }

    @Override
    public void onReadSuccess(Object data) {
        LogUtil.e("TAG", "标记已读成功");
    }

    @Override
    public void onReadAllSuccess(Object data) {

    }

    /**
     * Retry only happens with a network connection; without one the error layout stays. The reload
     * passes through onPageStarted and onPageFinished again, so the error state is worked out
     * afresh.
     */
    @OnClick(R.id.btn_retry)
    public void onClick() {

        if (NetUtils.isNetworkAvailable(this)) {
            layoutError.setVisibility(View.GONE);
            mMWebview.setVisibility(View.VISIBLE);
            mMWebview.reload();
        }
    }

    /**
     * Same back order as the title bar's back button, for the case where page history is empty or
     * the key listener let the key through.
     */
    @Override
    public void onBackPressed() {
        if (mMWebview.canGoBack()) {
            mMWebview.goBack();
        } else {
            if (C.isBigImage) {
                mMWebview.loadUrl("javascript:small()");
                C.isBigImage = false;
            } else {
                if (C.FROMAD) {
                    C.FROMAD = false;
                    startActivityAndFinish(this, MainActivity.class);
                } else {
                    C.isBigImage = false;
                    finish();
                }
            }
        }
    }

}
