/*
 * Exposes methods that JavaScript in a WebView can call through @JavascriptInterface. Page scripts
 * use them to read the login token, open native screens, show a share dialog and set shared flags
 * in C. Several methods check APP.isLogin() first and open LoginActivity instead when the user is
 * not logged in. Arguments reach the target activity as a HashMap through
 * ActivityUtils.startActivityWithParam. The favourite methods call the page's heart() function
 * with the token after 500 ms, but only if the WebView's current URL passes
 * StringUtils.isBelbenixUrlPath.
 */
package com.belbenix.modules.webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.event.SearchEvent;
import com.belbenix.modules.inquiry.InquiryActivity;
import com.belbenix.modules.message.ChatActivity;
import com.belbenix.modules.request.PostRequestActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.modules.user.RequestDetailActivity;
import com.belbenix.util.ActivityUtils;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class DduJavascriptInterface {

    private WebView mWebView;
    private Activity mActivity;

    public DduJavascriptInterface(WebView webView, Activity activity) {
        mWebView = webView;
        mActivity = activity;
    }


    /**
     * Passes whatever APP.getToken returns straight back to page script, with no login check.
     */
    @JavascriptInterface
    public String ddu_getToken() {
        return APP.getToken();
    }

    @JavascriptInterface
    public void ddu_addFavSupplier() {

        LogUtil.e("TAG", "webview收藏supplier");

        if (APP.isLogin()) {

            // The flag is set in both branches, before the delayed call or the login screen.
            C.IsFromWebview = true;

            // Bridge methods are called off the UI thread, so loadUrl and getUrl are posted to the
            // WebView, which runs them on the UI thread after 500 ms.
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    LogUtil.e("TAG", "webview调用收藏接口");
                    // The URL is read when the runnable runs, so the token is not injected if the
                    // page has navigated elsewhere during the delay.
                    if (StringUtils.isBelbenixUrlPath(mWebView.getUrl())) {
                        // The token is inserted between single quotes in the script text passed to
                        // heart().
                        mWebView.loadUrl("javascript:heart('" + APP.getToken() + "')");
                    }

                }
            }, 500);


        } else {

            // Not logged in: heart() is never called; only the flag and the login screen remain.
            C.IsFromWebview = true;
            ActivityUtils.startActivity(mActivity, LoginActivity.class);

        }

    }

    /**
     * No login check; sourceID is passed under key "id".
     */
    @JavascriptInterface
    public void ddu_goToSourcing(String sourceID) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", sourceID);
        LogUtil.e("TAG", "sourceID==" + sourceID);
        ActivityUtils.startActivityWithParam(mActivity, RequestDetailActivity.class, map);
    }

    @JavascriptInterface
    public void ddu_addFavProduct() {


        LogUtil.e("TAG", "webview收藏product");

        if (APP.isLogin()) {
            C.IsFromWebview = true;

            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("TAG", "webview收藏product");
                    if (StringUtils.isBelbenixUrlPath(mWebView.getUrl())) {
                        mWebView.loadUrl("javascript:heart('" + APP.getToken() + "')");
                    }
                }
            }, 500);


            // Toggles the shared bean right away, apart from the delayed heart call. A value of 0
            // posts SearchEvent(-1, "") and sets 1; any other value posts SearchEvent(-2, "") and
            // sets 0. C.CurrentBean must be non-null.
            if (C.CurrentBean.getIs_favorited() == 0) {

                EventBus.getDefault().post(new SearchEvent(-1, ""));

                C.CurrentBean.setIs_favorited(1);

            } else {
                EventBus.getDefault().post(new SearchEvent(-2, ""));

                C.CurrentBean.setIs_favorited(0);

            }


        } else {

            C.IsFromWebview = true;
            ActivityUtils.startActivity(mActivity, LoginActivity.class);

        }

    }


    /**
     * Unlike the favourite methods, C.IsFromWebview is not set before the login screen opens.
     */
    @JavascriptInterface
    public void ddu_postRFQ() {

        if (APP.isLogin()) {

            ActivityUtils.startActivity(mActivity, PostRequestActivity.class);

        } else {

            ActivityUtils.startActivity(mActivity, LoginActivity.class);

        }

    }


    @JavascriptInterface
    public void ddu_goToChat(String userId, String title) {

        LogUtil.e("TAG", "跳转到聊天界面");

        if (APP.isLogin()) {

            // Sets IsFromWebviewSupplier, not IsFromWebview, and passes keys "userid" and "title".
            C.IsFromWebviewSupplier = true;
            HashMap<String, Object> map = new HashMap<>();
            map.put("userid", userId);
            map.put("title", title);
            ActivityUtils.startActivityWithParam(mActivity, ChatActivity.class, map);

        } else {

            ActivityUtils.startActivity(mActivity, LoginActivity.class);

        }

    }


    @JavascriptInterface
    public void ddu_goToChatFromProduct(String userId, String productId, String imageUrl, String productName, String productDesc, String companyName) {

        LogUtil.e("TAG", "跳转到聊天界面");

        if (APP.isLogin()) {

            // Sets IsFromWebviewProduct. The map keys, used exactly as written here, are the
            // contract with ChatActivity.
            C.IsFromWebviewProduct = true;
            HashMap<String, Object> map = new HashMap<>();
            map.put("userid", userId);
            map.put("product_id", productId);
            map.put("imageUrl", imageUrl);
            map.put("product_name", productName);
            map.put("prodcut_desc", productDesc);
            map.put("company_name", companyName);
            ActivityUtils.startActivityWithParam(mActivity, ChatActivity.class, map);

        } else {

            ActivityUtils.startActivity(mActivity, LoginActivity.class);

        }

    }


    /**
     * No login check. cart_type "1" marks a product inquiry; ddu_contactSupplier sends "2" with
     * otherwise identical keys.
     */
    @JavascriptInterface
    public void ddu_goToInquiry(String id, String product_image, String product_name) {

        LogUtil.e("TAG", "跳转产品询盘界面");


        HashMap<String, Object> map = new HashMap<>();
        map.put("cart_type", "1");
        map.put("id", id);
        map.put("imageUrl", product_image);
        map.put("product_name", product_name);
        ActivityUtils.startActivityWithParam(mActivity, InquiryActivity.class, map);

    }

    @JavascriptInterface
    public void ddu_contactSupplier(String id, String product_image, String product_name) {

        LogUtil.e("TAG", "跳转企业询盘界面");


        HashMap<String, Object> map = new HashMap<>();
        map.put("cart_type", "2");
        map.put("id", id);
        map.put("imageUrl", product_image);
        map.put("product_name", product_name);
        ActivityUtils.startActivityWithParam(mActivity, InquiryActivity.class, map);

    }


    /**
     * Forwards title, content, image URL and URI to DialogUtils.showShareDialog.
     */
    @JavascriptInterface
    public void ddu_goToShare(String shareTitle, String shareContent, String shareImageUrl, String shareUri, String shareType) {

        LogUtil.e("TAG", "share uri==" + shareUri);

        DialogUtils.showShareDialog(mActivity, shareTitle, shareContent, shareImageUrl, shareUri);

    }


    /**
     * Does nothing when the user is already logged in.
     */
    @JavascriptInterface
    public void ddu_gotoLogin() {

        if (!APP.isLogin()) {

            ActivityUtils.startActivity(mActivity, LoginActivity.class);

        }

    }


    @JavascriptInterface
    public void ddu_product_image_clicked(String str) {

        // Only the exact, case-sensitive string "big" sets C.isBigImage to true, and any other
        // string clears it; a null argument throws NullPointerException.
        if (str.equals("big")) {

            C.isBigImage = true;

        } else {

            C.isBigImage = false;

        }

    }


}
