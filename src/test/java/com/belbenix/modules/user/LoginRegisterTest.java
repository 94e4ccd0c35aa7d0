/*
 * Exercises login, social sign-in buttons and registration through the real screens. fillLogin and
 * register type into the fields and tap the button. Tests then poll APP's session state or the
 * latest toast, because the requests finish asynchronously. A success is checked through the
 * session uid and profile in APP, the started IMService and the finishing screens. A failure is
 * checked through the server's error toast and a session that stays logged out.
 */
package com.belbenix.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.bean.ProfileBean;
import com.belbenix.im.IMService;
import com.belbenix.modules.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Log in, register. */
public class LoginRegisterTest extends JobTestSupport {

    /**
     * Builds a poll condition on the latest toast's text. While no toast exists, text.equals(null)
     * is false, so the wait keeps going.
     */
    private static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    private LoginActivity fillLogin(String email, String pwd) {
        LoginActivity a = start(LoginActivity.class, null);
        ((EditText) a.findViewById(R.id.edt_email)).setText(email);
        ((EditText) a.findViewById(R.id.edt_password)).setText(pwd);
        ((CheckBox) a.findViewById(R.id.ck_policy)).setChecked(true);
        a.findViewById(R.id.btn_login).performClick();
        return a;
    }

    @Test
    public void buyerLogsInAndSessionStarts() throws Exception {
        LoginActivity a = fillLogin(BUYER_EMAIL, BUYER_PASSWORD);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return APP.isLogin();
            }
        });
        // The session holds the buyer's uid and profile name once isLogin turns true.
        assertEquals("1001", APP.getUid());
        assertEquals("Anna Berg", APP.getUserProfille().getName());
        // A successful login also asks to start IMService, read from the login screen's
        // started-service queue.
        assertEquals(IMService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerError() throws Exception {
        LoginActivity a = fillLogin(BUYER_EMAIL, "nope");
        waitFor(toast("Wrong email or password"));
        assertFalse(APP.isLogin());
        assertFalse(a.isFinishing());
    }

    @Test
    public void socialButtonsAnswerNotSignedIn() throws Exception {
        LoginActivity a = start(LoginActivity.class, null);
        int[] ids = {R.id.google_signIn_bt, R.id.twitter_button, R.id.facebook_bt, R.id.linkedin_button};
        String[] ways = {"Google", "Twitter", "Facebook", "LinkedIn"};
        // Buttons and names are paired by index, so the two arrays must keep the same length and
        // order. settle lets each click's toast appear before it is read.
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            settle();
            assertEquals("Not signed in with " + ways[i], ShadowToast.getTextOfLatestToast());
        }
        // None of the four social buttons leaves a session behind.
        assertFalse(APP.isLogin());
    }

    /** Login -> Register -> country picker (countries from the splash's base data) -> register -> logged in. */
    private ActivityController<RegisterActivity> register(String email) throws Exception {
        openApp();
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.tv_jion).performClick();
        // The register screen is built from the intent the login screen started. Its controller is
        // kept so the screen can be paused and resumed after the country picker returns.
        ActivityController<RegisterActivity> rc = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        RegisterActivity reg = rc.get();
        reg.findViewById(R.id.tv_country).performClick();
        Intent pick = shadowOf(reg).getNextStartedActivity();
        CountryActivity country = start(CountryActivity.class, pick);
        ((EditText) country.findViewById(R.id.edt_search)).setText("swe");
        ListView lv = (ListView) country.findViewById(R.id.lv_country);
        assertEquals(1, lv.getAdapter().getCount());
        // performItemClick needs a row view, so the adapter creates one for position 0.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        assertTrue(country.isFinishing());
        // Pausing and resuming mimics returning from the picker. Only after that is the chosen
        // country expected on the register screen.
        rc.pause().resume();
        assertEquals("Sweden", ((TextView) reg.findViewById(R.id.country)).getText().toString());
        ((EditText) reg.findViewById(R.id.edt_first_name)).setText("Nina");
        ((EditText) reg.findViewById(R.id.edt_last_name)).setText("Holm");
        ((EditText) reg.findViewById(R.id.edt_company_name)).setText("Holm Trading");
        ((EditText) reg.findViewById(R.id.edt_email)).setText(email);
        ((EditText) reg.findViewById(R.id.edt_pwd)).setText("holm1234");
        ((CheckBox) reg.findViewById(R.id.ck_policy)).setChecked(true);
        // Pending main-thread work runs before Register is tapped.
        settle();
        reg.findViewById(R.id.btn_register).performClick();
        // The controller is returned rather than the activity. The tests here call get() on it.
        return rc;
    }

    @Test
    public void registerLogsInAutomatically() throws Exception {
        RegisterActivity reg = register("nina@example.com").get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return APP.isLogin();
            }
        });
        // A new account gets its own uid, neither empty nor the existing buyer's.
        assertNotEquals("", APP.getUid());
        assertNotEquals("1001", APP.getUid());
        assertEquals(IMService.class.getName(), shadowOf(reg).getNextStartedService().getComponent().getClassName());
        assertTrue(reg.isFinishing());
        // Registering also finishes the login screen that opened it, reached through
        // LoginActivity's static instance.
        assertTrue(LoginActivity.instance.isFinishing());

        // the My tab shows the account the server now holds
        start(MainActivity.class, null);
        // The profile is read from APP, so the wait holds until the My tab's request has stored
        // it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return APP.getUserProfille() != null;
            }
        });
        ProfileBean me = APP.getUserProfille();
        // The four fields are joined with "|", so one assertion compares them all and reports
        // every mismatch in one message.
        assertEquals("Nina Holm|Holm Trading|Sweden|nina@example.com", me.getName() + "|" + me.getCompany_name() + "|" + me.getCountry_name() + "|" + me.getEmail());
    }

    @Test
    public void registerTakenEmailShowsServerError() throws Exception {
        RegisterActivity reg = register(BUYER_EMAIL).get();
        // Registering with the buyer's existing address brings back the server's duplicate error,
        // no session, and a register screen that stays open.
        waitFor(toast("This email is already registered"));
        assertFalse(APP.isLogin());
        assertFalse(reg.isFinishing());
    }
}
