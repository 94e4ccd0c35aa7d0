package com.belbenix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belbenix.app.APP;
import com.belbenix.modules.main.MainActivity;
import com.belbenix.modules.splash.SplashActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.util.FragmentFactory;
import com.belbenix.util.SerMap;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import stubserver.StubServers;

/**
 * The host's part for the job tests: the stand-in servers run (their store back at its seed) and the app's own
 * settings point at them before app/C loads; helpers wait for background work and sign the seeded buyer in
 * through LoginActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestSupport {
    public static final String BUYER_EMAIL = "buyer@example.com";
    public static final String BUYER_PASSWORD = "buyer123";

    protected Application app;
    protected StubServers servers;

    @Before
    public void pointAppAtStandIns() throws Exception {
        app = RuntimeEnvironment.getApplication();
        servers = StubServers.start();
        servers.pointApp(app);
    }

    /**
     * As when the app's process ends: ButterKnife's debounced clicks are enabled again (by a post to the main
     * looper, which is cleared between tests) and the tab fragments FragmentFactory caches are dropped.
     */
    @After
    public void endProcess() {
        shadowOf(Looper.getMainLooper()).idle();
        FragmentFactory.clear();
    }

    /** Runs the main looper until the condition holds (background calls post their results there). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 600 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.call());
    }

    /** Lets posted and background work settle when there is nothing to wait for. */
    public static void settle() throws Exception {
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent == null ? new Intent(app, type) : intent).setup().get();
    }

    /** Opens the app as a person does: SplashActivity stores the base data (categories, units, hot keywords), then hands over to MainActivity. */
    protected void openApp() throws Exception {
        final SplashActivity splash = start(SplashActivity.class, null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return shadowOf(splash).peekNextStartedActivity() != null;
            }
        });
        started(splash, MainActivity.class);
    }

    protected void loginAsBuyer() throws Exception {
        login(BUYER_EMAIL, BUYER_PASSWORD);
    }

    /** Signs in as a person would on LoginActivity. */
    protected void login(String email, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.edt_email)).setText(email);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.ck_policy)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return APP.isLogin();
            }
        });
    }

    /** Until a TextView under root (list rows included) shows exactly this text. */
    public static Callable<Boolean> shows(final View root, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(root, text) != null;
            }
        };
    }

    /** Until the grid's first cell shows the photo Glide loaded, faded in over its placeholder. */
    public static Callable<Boolean> showsPhoto(final GridView grid) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Drawable d = grid.getChildCount() > 0 ? ((ImageView) grid.getChildAt(0).findViewById(R.id.iv_image)).getDrawable() : null;
                return d instanceof TransitionDrawable && ((TransitionDrawable) d).getDrawable(1) instanceof GlideBitmapDrawable;
            }
        };
    }

    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
            ListView l = (ListView) v;
            for (int i = 0; i < l.getAdapter().getCount(); i++) {
                View r = find(l.getAdapter().getView(i, null, l), text);
                if (r != null) return r;
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Clicks as a person does, then idles: ButterKnife's debounced clicks come back on by a post. */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and waits for the toast the app answers with. */
    public static void tapForToast(View v, final String toast) throws Exception {
        ShadowToast.reset();
        click(v);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return toast.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Starts the screen and waits until its loading dialog is gone (its list arrived). */
    protected <T extends Activity> T startLoaded(Class<T> type) throws Exception {
        T screen = start(type, null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        settle();
        return screen;
    }

    /** Waits until the activity starts one of class c, and returns (takes) that intent. */
    public static Intent started(final Activity from, final Class<?> c) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent i = shadowOf(from).peekNextStartedActivity();
                return i != null && i.getComponent().getClassName().equals(c.getName());
            }
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** An intent carrying extras as the app's startActivityWithParam packs them (a SerMap under "KEY"). */
    protected Intent intent(Class<?> c, Object... keyValues) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        SerMap s = new SerMap();
        s.setMap(m);
        Bundle b = new Bundle();
        b.putSerializable("KEY", s);
        return new Intent(app, c).putExtras(b);
    }

    /** A person picks one photo (a JPEG on the external storage) in the photo picker the screen opened. */
    protected void pickPhoto(Activity screen) throws Exception {
        File jpg = new File(Environment.getExternalStorageDirectory(), "sample.jpg");
        jpg.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(jpg);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(jpg.getPath());
        ShadowActivity s = shadowOf(screen);
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("intent_img_list_select", picked));
    }

    /** A person picks a photo in the gallery; then the system crop writes its picture to temp.jpg. */
    protected void pickAndCropPhoto(Activity screen, int width, int height) throws Exception {
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DISPLAY_NAME, "pick.jpg");
        v.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Cursor c = app.getContentResolver().query(app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        c.moveToFirst();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(c.getString(0));
        c.close();
        File crop = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        crop.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(crop);
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ShadowActivity s = shadowOf(screen);
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("intent_img_list_select", picked));
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
    }
}
