/*
 * Drives the feedback screen and checks what each kind of user gets back. sendFeedback ticks a
 * topic, types text, optionally attaches a picture through pickFromAlbum, and taps Submit. A
 * logged-in buyer with a picture gets a success dialog whose button closes the screen. A buyer
 * without a picture gets a refusal toast and the screen stays open. A guest is sent to the login
 * screen. Login, waiting and settling come from JobTestSupport.
 */
package com.belbenix.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.widget.DialogView;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Send feedback. */
public class FeedbackTest extends JobTestSupport {

    /** Opened as ContactActivity opens it; a topic and text filled in, optionally a picture from the album, then Submit. */
    private FeedBackActivity sendFeedback(boolean withPicture) throws Exception {
        FeedBackActivity f = start(FeedBackActivity.class, null);
        ((CheckBox) f.findViewById(R.id.check2_cb)).setChecked(true);
        ((EditText) f.findViewById(R.id.content_et)).setText("The price filter forgets my choice.");
        // The picture is attached before the pause and the Submit tap, so the album round trip has
        // fully finished when the form is sent.
        if (withPicture) pickFromAlbum(f);
        Thread.sleep(1000); // ClickUtil drops a Submit within a second of any earlier one (an earlier test's too)
        f.findViewById(R.id.right_title_tv).performClick();
        return f;
    }

    /** Taps the add tile, then Album in the photo popup; the album hands back one JPEG. */
    private void pickFromAlbum(FeedBackActivity f) throws Exception {
        // Both permissions are granted on the shadow application before the add tile is tapped, so
        // the photo popup opens without a runtime prompt in the way.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((RecyclerView) f.findViewById(R.id.pic_rcv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The popup is found as the latest one the application showed. Album starts a picker for a
        // result, and that request is answered below instead of running the picker.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.album_tv).performClick();
        // A real 8x8 JPEG is written to external storage, so the path handed back points at a file
        // that can be decoded.
        File jpg = new File(Environment.getExternalStorageDirectory(), "screen.jpg");
        jpg.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(jpg);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(jpg.getPath());
        ShadowActivity s = shadowOf(f);
        // receiveResult needs the exact intent the screen started for a result, so it is taken
        // from the shadow's queue. The reply carries one path under the picker's selection-path
        // key, as the album would send it.
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, picked));
    }

    @Test
    public void buyerSendsFeedbackWithPicture() throws Exception {
        loginAsBuyer();
        FeedBackActivity f = sendFeedback(true);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof DialogView;
            }
        });
        // This is the DialogView that the wait above found, read again so its title and button can
        // be checked.
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Submit Successfully", ((TextView) done.findViewById(R.id.title_tv)).getText().toString());
        // In this flow the left button of the success dialog finishes the feedback screen.
        done.findViewById(R.id.left_tv).performClick();
        assertTrue(f.isFinishing());
    }

    @Test
    public void feedbackWithoutPictureIsRefused() throws Exception {
        loginAsBuyer();
        FeedBackActivity f = sendFeedback(false);
        // settle lets the Submit handling run before the latest toast is read.
        settle();
        assertEquals("Please upload the pictures", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
    }

    @Test
    public void guestIsSentToLogin() throws Exception {
        // No login is made, so Submit opens LoginActivity. The picture is attached so that a
        // missing picture is not the reason for the redirect.
        FeedBackActivity f = sendFeedback(true);
        assertEquals(LoginActivity.class.getName(), shadowOf(f).getNextStartedActivity().getComponent().getClassName());
    }
}
