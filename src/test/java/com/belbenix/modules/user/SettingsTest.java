/*
 * Drives MySettingActivity. Sign out and account deletion each end the buyer's session. A guest
 * sees neither action but can clear the cache and reach the contact and feedback screens. An ended
 * session is checked by assertSessionClosed: IMService must be the next stopped service and the
 * settings screen must finish. Ten taps on the notify row open the hidden server settings, whose
 * save is checked in the EasySP preferences.
 */
package com.belbenix.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.im.IMService;
import com.white.easysp.EasySP;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** Log out or delete the account, settings. */
public class SettingsTest extends JobTestSupport {

    /**
     * Shared poll condition that turns true once APP reports no login. It is used by both
     * session-ending tests.
     */
    private static final Callable<Boolean> LOGGED_OUT = new Callable<Boolean>() {
        @Override
        public Boolean call() {
            return !APP.isLogin();
        }
    };

    private void assertSessionClosed(MySettingActivity s) {
        // getNextStoppedService takes the stop off the shadow's queue, so IMService must be the
        // first service stopped.
        assertEquals(IMService.class.getName(), shadowOf(s).getNextStoppedService().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    @Test
    public void signOut() throws Exception {
        loginAsBuyer();
        MySettingActivity s = start(MySettingActivity.class, null);
        s.findViewById(R.id.btn_sign_out).performClick();
        waitFor(LOGGED_OUT);
        assertSessionClosed(s);
    }

    @Test
    public void deletedAccountCannotLogInAgain() throws Exception {
        loginAsBuyer();
        MySettingActivity s = start(MySettingActivity.class, null);
        s.findViewById(R.id.layout_account_cancel).performClick();
        // Deleting the account asks for confirmation first. The positive button of the latest
        // AlertDialog confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(LOGGED_OUT);
        assertSessionClosed(s);

        // Logging in again with the deleted account's old credentials must fail.
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.edt_email)).setText(BUYER_EMAIL);
        ((EditText) login.findViewById(R.id.edt_password)).setText(BUYER_PASSWORD);
        ((CheckBox) login.findViewById(R.id.ck_policy)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A deleted account gets the same message as a wrong password, and no session
                // starts.
                return "Wrong email or password".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(APP.isLogin());
    }

    @Test
    public void guestClearsCacheAndOpensContact() throws Exception {
        // 2048 zero bytes in the cache directory give the expected 2.00KB, since 2048 / 1024 = 2
        // shown with two decimals.
        File f = new File(app.getCacheDir(), "img.tmp");
        FileOutputStream out = new FileOutputStream(f);
        out.write(new byte[2048]);
        out.close();
        MySettingActivity s = start(MySettingActivity.class, null);
        // For a guest, both the sign-out button and the delete-account row are gone.
        assertEquals(View.GONE, s.findViewById(R.id.btn_sign_out).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.layout_account_cancel).getVisibility());
        TextView size = (TextView) s.findViewById(R.id.tv_cache_size);
        assertEquals("2.00KB", size.getText().toString());
        s.findViewById(R.id.layout_clear).performClick();
        // Clearing happens at once. The size text and the file's absence are checked right after
        // the click, without a wait.
        assertEquals("0KB", size.getText().toString());
        assertFalse(f.exists());

        settle();
        s.findViewById(R.id.layout_contact).performClick();
        Intent contact = shadowOf(s).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
        ContactUsActivity c = start(ContactUsActivity.class, contact);
        c.findViewById(R.id.btn_feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hiddenServerSettingsOpenAfterTenTapsAndKeepTheirValues() throws Exception {
        MySettingActivity s = start(MySettingActivity.class, null);
        // Nine taps, with settle after each, open nothing. The tenth tap below starts
        // ChangeEnvActivity.
        for (int i = 0; i < 9; i++) {
            s.findViewById(R.id.layout_notify).performClick();
            settle();
        }
        assertNull(shadowOf(s).getNextStartedActivity());
        s.findViewById(R.id.layout_notify).performClick();
        Intent env = shadowOf(s).getNextStartedActivity();
        assertEquals(ChangeEnvActivity.class.getName(), env.getComponent().getClassName());

        ChangeEnvActivity e = start(ChangeEnvActivity.class, env);
        // The hidden screen opens filled with the current base path and IM host.
        assertEquals(servers.basePath, ((EditText) e.findViewById(R.id.edt_base_path)).getText().toString());
        assertEquals(servers.imHost, ((EditText) e.findViewById(R.id.edt_im_host)).getText().toString());
        ((EditText) e.findViewById(R.id.edt_file_host)).setText(" http://127.0.0.1:1/file/ ");
        e.findViewById(R.id.btn_save).performClick();
        EasySP sp = EasySP.init(app);
        assertEquals(servers.basePath, sp.getString(R.string.sp_base_path));
        // The saved file host has the surrounding spaces removed.
        assertEquals("http://127.0.0.1:1/file/", sp.getString(R.string.sp_file_host_url));
        // The IM host is stored under the sp_out_match_path key.
        assertEquals(servers.imHost, sp.getString(R.string.sp_out_match_path));
        assertTrue(e.isFinishing());
    }
}
