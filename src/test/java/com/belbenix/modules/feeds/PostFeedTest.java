/*
 * Posts feeds end to end under Robolectric. Each test reaches UploadTextActivity in one of two
 * ways: from the main screen's "+" popup, after an album pick or a camera result, or by starting
 * it directly with key_type 1 and an empty image list. It then types text and taps send. After
 * that it finds the post on my feeds and opens its detail page to check the photos, video or
 * location it shows. write, sent and detail are meant to run in that order, and sent returns only
 * once the upload screen is finishing. The last test sends text containing Chinese characters and
 * expects a refusal toast with the screen still open.
 */
package com.belbenix.modules.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.bean.LocationBean;
import com.belbenix.modules.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import pickphotoview.PickPhotoActivity;
import pickphotoview.PickPhotoView;

/** Post a feed: photos from the album, a recorded video, text with a location. */
public class PostFeedTest extends JobTestSupport {

    /**
     * Writes an 8 by 8 PNG under external storage, creating the parent folders first, so the
     * picker and camera flows have a real image file; the file is left on disk.
     */
    private static File png(String name) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(f);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f;
    }

    /**
     * Starts the upload screen from the intent the previous screen recorded and fills the content
     * box; it does not send.
     */
    private UploadTextActivity write(Intent upload, String text) {
        UploadTextActivity u = start(UploadTextActivity.class, upload);
        ((EditText) u.findViewById(R.id.content_et)).setText(text);
        return u;
    }

    /**
     * Taps send and waits until the activity is finishing, which the tests treat as the post being
     * accepted; a refused post never finishes, so the wait would not end.
     */
    private static void sent(final Activity u) throws Exception {
        u.findViewById(R.id.send_tv).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return u.isFinishing();
            }
        });
    }

    /** The feed as its detail page shows it, found on my feeds page by its text. */
    private FeedDetailPage detail(String text) throws Exception {
        // A new my-feeds screen is started so the post just sent is part of its freshly loaded
        // list.
        MyFeedsActivity m = start(MyFeedsActivity.class, null);
        View root = m.getWindow().getDecorView();
        waitFor(shows(root, text));
        View row = find(root, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.container_comment).performClick();
        // The intent that my feeds recorded is replayed to build FeedDetailPage, since Robolectric
        // only records started activities and does not launch them.
        FeedDetailPage p = start(FeedDetailPage.class, shadowOf(m).getNextStartedActivity());
        waitFor(shows(p.getWindow().getDecorView(), text));
        return p;
    }

    @Test
    public void buyerPostsPhotosPickedFromTheAlbum() throws Exception {
        loginAsBuyer();
        png("DCIM/sample.png");
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.iv_add).performClick();
        // The "+" popup's album item is expected to start the photo picker for a result with
        // request code PICK_PHOTO_DATA.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.more_window_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PickPhotoView.PICK_PHOTO_DATA, pick.requestCode);

        PickPhotoActivity picker = start(PickPhotoActivity.class, pick.intent);
        // The grid is found through the "Done (0/9)" label: the label's parent has the grid as its
        // second child, so a layout change there breaks this lookup. A count of 1 matches the
        // single PNG written above.
        final GridView grid = (GridView) ((ViewGroup) find(picker.getWindow().getDecorView(), "Done (0/9)").getParent()).getChildAt(1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getCount() == 1;
            }
        });
        grid.performItemClick(null, 0, 0);
        find(picker.getWindow().getDecorView(), "Done (1/9)").performClick();
        // The picker's result code and intent are handed back to main by hand, and main then
        // starts the upload screen used next.
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        sent(write(shadowOf(main).getNextStartedActivity(), "Fresh samples are ready."));
        FeedDetailPage p = detail("Fresh samples are ready.");
        assertEquals(View.VISIBLE, p.findViewById(R.id.photoRcView).getVisibility());
    }

    @Test
    public void buyerPostsARecordedVideo() throws Exception {
        loginAsBuyer();
        // The camera screen is not run: a frame PNG and a small video file are made here and
        // returned below as its result.
        File frame = png("ExampleApp/frame.png"), video = new File(Environment.getExternalStorageDirectory(), "ExampleApp/clip.mp4");
        FileOutputStream out = new FileOutputStream(video);
        out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        out.close();
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.iv_add).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.more_window_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CameraVideoActivity.class.getName(), camera.intent.getComponent().getClassName());
        // what the camera returns for a recording: its first frame and the video file
        shadowOf(main).receiveResult(camera.intent, 101, new Intent().putExtra("path", frame.getPath()).putExtra("url", video.getPath()));

        sent(write(shadowOf(main).getNextStartedActivity(), "Our packing line at work."));
        FeedDetailPage p = detail("Our packing line at work.");
        assertEquals(View.VISIBLE, p.findViewById(R.id.sampleVideo).getVisibility());
    }

    @Test
    public void textPostCarriesTheChosenLocation() throws Exception {
        loginAsBuyer();
        // Both location permissions are granted first; the location tap is then expected to start
        // BelbeNixLocationActivity for a result.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Starting UploadTextActivity directly with key_type 1 and an empty image list gives a
        // text-only post without going through the main screen.
        UploadTextActivity u = write(new Intent(app, UploadTextActivity.class).putExtra("key_type", 1).putExtra("key_images", new ArrayList<String>()),
                "Meet us at the Gothenburg fair.");
        u.findViewById(R.id.location_tv).performClick();
        // Idling the main looper runs work the tap posted, so the picker's start is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult where = shadowOf(u).getNextStartedActivityForResult();
        assertEquals(BelbeNixLocationActivity.class.getName(), where.intent.getComponent().getClassName());
        // the picker's answer for a place found near a fix
        LocationBean place = new LocationBean();
        place.setHasLocation(true);
        place.setLocationName("Gothenburg");
        place.setLocationAddr("Mässans gata 20");
        place.setLat(57.7);
        place.setLon(11.98);
        // The chosen place comes back as the "value" extra with RESULT_OK, and the location label
        // is expected to show its name at once.
        shadowOf(u).receiveResult(where.intent, Activity.RESULT_OK, new Intent().putExtra("value", place));
        assertEquals("Gothenburg", ((TextView) u.findViewById(R.id.location_tv)).getText().toString());

        sent(u);
        FeedDetailPage p = detail("Meet us at the Gothenburg fair.");
        assertEquals("Gothenburg", ((TextView) p.findViewById(R.id.tv_feed_location)).getText().toString());
    }

    @Test
    public void chineseTextIsRefused() throws Exception {
        loginAsBuyer();
        UploadTextActivity u = write(new Intent(app, UploadTextActivity.class).putExtra("key_type", 1).putExtra("key_images", new ArrayList<String>()),
                "新茶 samples");
        // Send is clicked directly instead of through sent, whose wait would never end on a
        // refused post; the toast and the unfinished activity show the refusal.
        u.findViewById(R.id.send_tv).performClick();
        assertEquals("Sorry , you have to enter English characters or integer numbers", ShadowToast.getTextOfLatestToast());
        assertFalse(u.isFinishing());
    }
}
