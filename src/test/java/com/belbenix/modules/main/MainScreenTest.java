/*
 * Tests MainActivity's scan icon, tabs and "+" button. main() builds one MainActivity per test
 * through an ActivityController kept in mc. scan() uses that controller to pause and resume the
 * screen after the capture screen finishes, then reads the intent the main screen started. A
 * guest's first scan tap requests permissions. A buyer's quotation code opens PostRequestActivity.
 * A sourcing code opens RequestDetailActivity with its sid as the id. A code from another host
 * opens nothing.
 */
package com.belbenix.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.modules.feeds.CameraVideoActivity;
import com.belbenix.modules.request.PostRequestActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.modules.user.RequestDetailActivity;
import com.netease.scan.ui.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/** Scan a QR code; the main screen's tabs and its "+" button. */
public class MainScreenTest extends JobTestSupport {

    private static final String QUOTATION = "http://www.sample-shop.example/quotation-request.html";
    /**
     * Created on the first main() call; later calls return the same activity, so scan() and the
     * test body act on one MainActivity.
     */
    private ActivityController<MainActivity> mc;

    private MainActivity main() {
        if (mc == null) mc = Robolectric.buildActivity(MainActivity.class).setup();
        return mc.get();
    }

    /**
     * Depth-first search for the first view of the given type, the starting view included; returns
     * null if there is none. The capture screen's field and button are found by type rather than
     * by id.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /** Taps the scan icon, types the code's text on the capture screen; returns the screen the main screen opens, or null. */
    private Intent scan(String code) throws Exception {
        MainActivity main = main();
        // With permissions granted, the scan tap starts the capture screen, built here from that
        // recorded intent.
        main.findViewById(R.id.title_bar_left_iv).performClick();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The first EditText and the first Button found in the capture layout are taken as the
        // code field and its submit button.
        find(capture.getWindow().getDecorView(), EditText.class).setText(code);
        find(capture.getWindow().getDecorView(), Button.class).performClick();
        assertTrue(capture.isFinishing());
        // The main screen is paused and resumed once capture finishes; the intent it then starts
        // is returned, or null when it starts none.
        mc.pause().resume();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String name(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void guestScanNeedsPermissionsThenQuotationCodeAsksToLogIn() throws Exception {
        main().findViewById(R.id.title_bar_left_iv).performClick();
        // Without permissions, the first tap starts a permission request instead of opening the
        // capture screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main()).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(LoginActivity.class.getName(), name(scan(QUOTATION)));
    }

    @Test
    public void buyerScansQuotationAndSourcingCodes() throws Exception {
        loginAsBuyer();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(PostRequestActivity.class.getName(), name(scan(QUOTATION)));
        Intent detail = scan("https://m.sample-shop.example/sourcing/detail.html?sid=502&from=qr");
        assertEquals(RequestDetailActivity.class.getName(), name(detail));
        // getIntentParams reads the detail intent's extras; the sid 502 in the scanned code comes
        // back as the "id" parameter.
        assertEquals("502", main().getIntentParams(detail.getExtras()).get("id"));
        final RequestDetailActivity d = start(RequestDetailActivity.class, detail);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Wool blankets".equals(((TextView) d.findViewById(R.id.tv_title)).getText().toString());
            }
        });
        // A code carrying the same sid on another host starts nothing.
        assertNull(scan("https://elsewhere.example/?sid=502"));
    }

    @Test
    public void tabsSwitchPagesAndAddButtonFollowsLogin() throws Exception {
        ViewPager pager = (ViewPager) main().findViewById(R.id.contentPager);
        View title = main().findViewById(R.id.title_bar);
        // These are parallel arrays: tab i must select page pages[i] and give the title bar
        // titleShown[i]. For example, the cart tab selects page 1 and hides the title bar. Home
        // comes last, so the loop ends on page 0.
        int[] tabs = {R.id.tab_cart, R.id.tab_message, R.id.tab_my, R.id.tab_home};
        int[] pages = {1, 2, 3, 0};
        int[] titleShown = {View.GONE, View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < tabs.length; i++) {
            main().findViewById(tabs[i]).performClick();
            settle();
            assertEquals(pages[i], pager.getCurrentItem());
            assertTrue(main().findViewById(tabs[i]).isSelected());
            assertEquals(titleShown[i], title.getVisibility());
        }
        // After the loop tab_my is no longer selected, showing that selection moves with each tap.
        assertFalse(main().findViewById(R.id.tab_my).isSelected());

        // As a guest, the "+" button starts LoginActivity; after loginAsBuyer on the same activity
        // it shows the popup. The popup's camera item closes it and starts CameraVideoActivity for
        // a result.
        main().findViewById(R.id.iv_add).performClick();
        assertEquals(LoginActivity.class.getName(), name(shadowOf(main()).getNextStartedActivity()));
        settle();
        loginAsBuyer();
        main().findViewById(R.id.iv_add).performClick();
        PopupWindow more = shadowOf(app).getLatestPopupWindow();
        assertTrue(more.isShowing());
        more.getContentView().findViewById(R.id.more_window_camera).performClick();
        assertFalse(more.isShowing());
        assertEquals(CameraVideoActivity.class.getName(), name(shadowOf(main()).getNextStartedActivityForResult().intent));
    }
}
