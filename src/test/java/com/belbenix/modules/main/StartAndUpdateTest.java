/*
 * Tests the start-up path and the update checks under Robolectric. The launcher intent resolves to
 * SplashActivity, which loads base data into APP and hands over to MainActivity. MainActivity asks
 * for privacy consent until the check button is pressed. It adds one extra window layer the first
 * time it starts at installed versionCode 24. When the installed version is 0 it offers an update
 * dialog, and confirming that dialog starts VersionUpdateService, which in turn starts an APK
 * install. The consent and guide tests depend on MainActivity being started several times in
 * sequence, so that a choice made on one start is seen by the next.
 */
package com.belbenix.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.bean.BaseDataBean;
import com.belbenix.modules.splash.SplashActivity;
import com.belbenix.modules.update.VersionUpdateService;
import com.belbenix.modules.user.MySettingActivity;
import com.belbenix.modules.webview.CustomWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Start the app and load base data (privacy consent), update the app. */
public class StartAndUpdateTest extends JobTestSupport {

    @Test
    public void launcherStartsSplashWhichLoadsBaseDataAndOpensMain() throws Exception {
        // The manifest's launcher entry decides this intent, so the assertion below checks that
        // the app opens on the splash screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Each poll moves the main looper's clock forward by 500 ms, so work the splash posted
        // with a delay gets to run. peekNextStartedActivity leaves the start in place, so
        // getNextStartedActivity below can still read it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return shadowOf(splash).peekNextStartedActivity() != null;
            }
        });
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash closes itself once it has handed over to MainActivity.
        assertTrue(splash.isFinishing());
        // These counts and entries are the base data the splash fetched from the test server, now
        // held by APP.
        BaseDataBean base = APP.getBaseData();
        assertEquals(3, base.getCategory_list().size());
        assertEquals("Food & Beverage", base.getCategory_list().get(0).getTitle_en());
        assertEquals(5, base.getCountry_list().size());
        assertEquals("Sweden", base.getCountry_list().get(2).getName());
    }

    /** The latest shown dialog holding the view, or null. */
    static Dialog dialogWith(int id) {
        Dialog found = null;
        // The loop keeps overwriting found, so the dialog shown most recently wins. Dialogs from
        // earlier starts stay in the shown list until ShadowDialog.reset().
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(id) != null) found = d;
        return found;
    }

    @Test
    public void privacyConsentIsAskedUntilAccepted() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // Refusing consent on the first start finishes MainActivity.
        dialogWith(R.id.btn_cancel).findViewById(R.id.btn_cancel).performClick();
        assertTrue(main.isFinishing());
        // Clearing the shown list means dialogWith only finds dialogs from the next start.
        ShadowDialog.reset();
        main = start(MainActivity.class, null);
        Dialog d = dialogWith(R.id.btn_check);
        assertTrue(d.isShowing());
        // The privacy link opens CustomWebView while the dialog stays up.
        d.findViewById(R.id.tv_privacys).performClick();
        assertEquals(CustomWebView.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        d.findViewById(R.id.btn_check).performClick();
        assertFalse(d.isShowing());
        ShadowDialog.reset();
        // Consent was accepted above, so a fresh start shows no consent dialog; the acceptance
        // outlives the activity.
        start(MainActivity.class, null);
        assertNull(dialogWith(R.id.btn_check));
    }

    private void installedVersion(int code) throws Exception {
        // The shadow's mutable PackageInfo changes the versionCode that the app reads about
        // itself.
        PackageInfo pi = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        pi.versionCode = code;
    }

    private static int decorLayers(MainActivity a) {
        // Each overlay the activity adds to its window becomes one more child of the decor view.
        return ((ViewGroup) a.getWindow().getDecorView()).getChildCount();
    }

    @Test
    public void firstRunGuideShowsOnceOnVersion24() throws Exception {
        // Baseline layer count, taken with the default installed version.
        int plain = decorLayers(start(MainActivity.class, null));
        installedVersion(24);
        // The first start at version 24 adds exactly one layer, and the next start at the same
        // version is back to the baseline, so the guide shows once.
        assertEquals(plain + 1, decorLayers(start(MainActivity.class, null)));
        assertEquals(plain, decorLayers(start(MainActivity.class, null)));
    }

    @Test
    public void olderInstallIsOfferedTheServersApk() throws Exception {
        // Version 0 makes the installed app older than the release the server reports, so an
        // update is offered.
        installedVersion(0);
        final MainActivity main = start(MainActivity.class, null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialogWith(R.id.warn_sure_bt) != null;
            }
        });
        Dialog d = dialogWith(R.id.warn_sure_bt);
        assertEquals("Current release", ((TextView) d.findViewById(R.id.warn_content_tv)).getText().toString());
        // The user may dismiss this update dialog instead of updating.
        assertTrue(shadowOf(d).isCancelable());
        d.findViewById(R.id.warn_sure_bt).performClick();
        assertFalse(d.isShowing());
        // Robolectric records the service start without running it, so the test builds the service
        // from the recorded intent; startCommand(0, 1) passes flags 0 and start id 1.
        final VersionUpdateService s = Robolectric.buildService(VersionUpdateService.class,
                shadowOf(main).getNextStartedService()).create().startCommand(0, 1).get();
        // The download URL is a static field built from the file host's base URL.
        assertEquals(servers.fileHostUrl + "s/belbenix.apk", VersionUpdateService.URL);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(s).peekNextStartedActivity() != null;
            }
        });
        Intent install = shadowOf(s).getNextStartedActivity();
        // The install request carries the APK MIME type and a URI whose last segment is the
        // downloaded file's name.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("belbenix.apk", install.getData().getLastPathSegment());
    }

    @Test
    public void upToDateInstallIsToldSoInSettings() throws Exception {
        start(MainActivity.class, null);
        settle();
        // With the default installed version, no update dialog appears at start.
        assertNull(dialogWith(R.id.warn_sure_bt));
        MySettingActivity s = start(MySettingActivity.class, null);
        s.findViewById(R.id.layout_update).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The toast text must match exactly, including the spaces at both ends.
                return " This is the latest version ".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
