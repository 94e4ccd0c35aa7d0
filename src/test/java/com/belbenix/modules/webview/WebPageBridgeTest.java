/*
 * Drives the app from the splash screen to the first home banner, taps it and checks the web page
 * it opens, then calls the page's "android" bridge object directly and checks what each call does:
 * activities started, a share dialog, a toast, the clipboard, finishing on back, and a script sent
 * back into the WebView. bannerPage sets the shared fields page and web, which next() and the
 * later asserts read, so every test calls it first.
 */
package com.belbenix.modules.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.modules.main.MainActivity;
import com.belbenix.modules.main.ui.FeedsFragment;
import com.belbenix.modules.splash.SplashActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.modules.user.RequestDetailActivity;
import com.belbenix.util.FragmentFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Web pages and the JS bridge: a home banner opens its page in CustomWebView; the page calls the app through "android". */
public class WebPageBridgeTest extends JobTestSupport {

    /**
     * Set by bannerPage; each test reads them only after that call.
     */
    private CustomWebView page;
    private WebView web;

    /** The first banner of the home feed, as the splash loaded it, tapped and its page loaded. */
    private DduJavascriptInterface bannerPage() throws Exception {
        // MainActivity is started only once the condition given to waitFor holds, that
        // APP.getBaseData2() is non-null.
        start(SplashActivity.class, null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return APP.getBaseData2() != null;
            }
        });
        FragmentFactory.clear();
        MainActivity main = start(MainActivity.class, null);
        View banner = null;
        // If no fragment is a FeedsFragment, banner stays null and the next line throws a
        // NullPointerException; with several, the last one found is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof FeedsFragment) banner = f.getView().findViewById(R.id.home_banner);
        // The banner view's first child is taken as the pager and the pager's first child as the
        // first banner image.
        ViewGroup pager = (ViewGroup) ((ViewGroup) banner).getChildAt(0);
        ImageView first = (ImageView) pager.getChildAt(0);
        first.performClick();
        // The intent fired by the banner click is read from the main activity's shadow and used to
        // start the page.
        page = start(CustomWebView.class, shadowOf(main).getNextStartedActivity());
        web = (WebView) page.findViewById(R.id.mWebview);
        // Advancing the main looper by 500 ms runs tasks posted up to then, so the page's URL load
        // has happened before the assert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(servers.basePath + "h5/company/company_space?cid=301", shadowOf(web).getLastLoadedUrl());
        return (DduJavascriptInterface) shadowOf(web).getJavascriptInterface("android");
    }

    /**
     * Each call takes the next started intent off the shadow's queue, so consecutive calls return
     * consecutive launches.
     */
    private String next() {
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void guestPageOpensLoginSourcingAndShare() throws Exception {
        DduJavascriptInterface js = bannerPage();
        // No login has happened, so the bridge returns an empty token.
        assertEquals("", js.ddu_getToken());
        js.ddu_gotoLogin();
        assertEquals(LoginActivity.class.getName(), next());
        js.ddu_goToSourcing("502");
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(RequestDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("502", page.getIntentParams(detail.getExtras()).get("id"));
        // The fourth argument is the link; tapping tv_link in the dialog puts it on the clipboard
        // and shows "Link copied".
        js.ddu_goToShare("Sunrise Foods", "Tea supplier", "", "https://m.sample-shop.example/c/301", "1");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_link).performClick();
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager cb = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.sample-shop.example/c/301", cb.getPrimaryClip().getItemAt(0).getText().toString());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void buyerPageGetsTheTokenForItsFavourite() throws Exception {
        loginAsBuyer();
        DduJavascriptInterface js = bannerPage();
        assertEquals(APP.getToken(), js.ddu_getToken());
        js.ddu_addFavSupplier();
        // The favourite call posts its reply to the page, so the looper is idled before the
        // javascript: URL is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("javascript:heart('" + APP.getToken() + "')", shadowOf(web).getLastLoadedUrl());
    }
}
