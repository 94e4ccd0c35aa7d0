/*
 * Checks the My tab of the main screen for a guest and for the logged-in buyer, and the avatar
 * upload from the profile screen. myTab builds MainActivity, switches to the tab and returns
 * MyFragment's view. It also stores the screen in mc and main. next then reads which activity a
 * tap started and pauses and resumes the screen, as when a person comes back. Tests poll the tab's
 * text views because the profile and balance arrive asynchronously.
 */
package com.belbenix.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.modules.main.MainActivity;
import com.belbenix.modules.main.ui.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** My dashboard, profile and avatar; customer service and contact. */
public class MyDashboardTest extends JobTestSupport {

    /**
     * Set by myTab and used by next, so next only works after myTab has run.
     */
    private ActivityController<MainActivity> mc;
    private MainActivity main;

    /** The My tab of the main screen, as a person opens it. */
    private View myTab() throws Exception {
        mc = Robolectric.buildActivity(MainActivity.class).setup();
        main = mc.get();
        main.findViewById(R.id.tab_my).performClick();
        settle();
        // The fragment is looked up by type among the manager's fragments. If none is a
        // MyFragment, the test fails with an AssertionError.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return ((MyFragment) f).getView();
        }
        throw new AssertionError("no My tab");
    }

    /** The screen the tab opened; the person then comes back to the tab. */
    private String next() throws Exception {
        // Consumes the started intent, so the next call to next sees only the following tap.
        String c = shadowOf(main).getNextStartedActivity().getComponent().getClassName();
        // Pause and resume put the main screen through the same lifecycle as a real return before
        // the next tap.
        mc.pause().resume();
        settle();
        return c;
    }

    private static Callable<Boolean> shows(final View v, final int id, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The whole text must match exactly, so a difference in spacing or currency sign
                // keeps the wait polling.
                return text.equals(((TextView) v.findViewById(id)).getText().toString());
            }
        };
    }

    @Test
    public void guestIsSentToLoginButReachesServiceAndContact() throws Exception {
        View my = myTab();
        // A guest sees the sign-in prompt, while the account and public-products sections are
        // hidden.
        assertEquals(View.VISIBLE, my.findViewById(R.id.tv_sign_in).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.account_container).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.layout_public_products).getVisibility());
        // Inquiries needs a login, so a guest is sent to LoginActivity. Service and contact open
        // their own screens.
        my.findViewById(R.id.layout_inquries).performClick();
        assertEquals(LoginActivity.class.getName(), next());
        my.findViewById(R.id.layout_services).performClick();
        assertEquals(MyServiceActivity.class.getName(), next());
        // The service screen is also started, to check that it opens without a session.
        start(MyServiceActivity.class, null);
        my.findViewById(R.id.layout_contact).performClick();
        assertEquals(ContactActivity.class.getName(), next());
    }

    @Test
    public void buyerSeesProfileAndBalance() throws Exception {
        loginAsBuyer();
        View my = myTab();
        waitFor(shows(my, R.id.tv_name, "Anna Berg"));
        // The expected text has two spaces after the colon. A single space would never match.
        waitFor(shows(my, R.id.tv_balance, "Balance:  $120"));
        assertEquals(View.GONE, my.findViewById(R.id.tv_sign_in).getVisibility());
        my.findViewById(R.id.iv_user_head).performClick();
        assertEquals(MyProfileActivity.class.getName(), next());

        MyProfileActivity p = start(MyProfileActivity.class, null);
        assertEquals("Anna Berg", ((TextView) p.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("Berg Imports", ((TextView) p.findViewById(R.id.tv_company)).getText().toString());
        assertEquals("Sweden", ((TextView) p.findViewById(R.id.tv_country)).getText().toString());
        assertEquals(BUYER_EMAIL, ((TextView) p.findViewById(R.id.tv_email)).getText().toString());
    }

    @Test
    public void avatarIsUploadedAndBecomesTheProfileHead() throws Exception {
        loginAsBuyer();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyProfileActivity p = start(MyProfileActivity.class, null);
        p.findViewById(R.id.iv_user_head).performClick();
        // The tap on the head starts the photo flow, and pickAndCropPhoto answers it with an 8x8
        // image. A dialog must then be showing while the upload runs, and the wait ends when it
        // closes.
        pickAndCropPhoto(p, 8, 8);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // The head URL is captured after the upload but before the My tab reloads the profile.
        final String before = APP.getUserProfille().getHeadimg();

        View my = myTab();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The My tab's load replaces the stored profile, and the new head URL must differ
                // from the captured one.
                return !before.equals(APP.getUserProfille().getHeadimg());
            }
        });
        // The uploaded head sits under the "u/" path of the file host the test servers expose.
        assertTrue(APP.getUserProfille().getHeadimg().startsWith(servers.fileHostUrl + "u/"));
        assertEquals(View.VISIBLE, my.findViewById(R.id.iv_user_head).getVisibility());
    }
}
