/*
 * Drives the app the way a person on a phone would. It starts the manifest's launcher activity,
 * lets the splash hand over to MainActivity, accepts any privacy dialog and walks the four tabs as
 * a guest. It then signs in, builds every service the app asked to start, waits for the IM
 * check-in reported over EventBus, and walks the tabs again. Each screen is drawn to a numbered
 * PNG file along the way.
 */
package com.belbenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belbenix.app.APP;
import com.belbenix.event.MainEvent;
import com.belbenix.modules.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The README's start command, not a job test: it does a phone's part. The stand-in servers run and the app's
 * settings point at them; the launcher activity comes from the manifest's MAIN/LAUNCHER intent; each screen it
 * reaches is drawn to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends JobTestSupport {
    /**
     * Counts shots taken so far, so file names sort in the order the screens were reached.
     */
    private int shots;
    /**
     * The event may be posted on whichever thread delivers it, not the test thread, so the flag is
     * volatile.
     */
    private volatile boolean checkedIn;

    /** MinaClientHandler posts MainEvent(4) when the IM server accepts the check-in. */
    @Subscribe
    public void onMainEvent(MainEvent event) {
        // Or-ing keeps the flag true once a type-4 event has arrived, even if events of other
        // types follow.
        checkedIn |= event.getType() == 4;
    }

    @Test
    public void launch() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        show(splash, "launcher");
        // The splash picture stays up for a while: time passes on the main looper as on a phone.
        for (int i = 0; i < 100 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        // Built from the splash's own intent, so any extras it packed reach MainActivity.
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        MainActivity main = mainScreen.get();
        settle();
        System.out.println("base data from " + servers.basePath + ": " + APP.getBaseData().getCategory_list().size()
                + " categories, " + APP.getBaseData().getCountry_list().size() + " countries");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only the consent dialog has btn_check; any other dialog that is showing is left
            // alone.
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_check) != null) {
                shot(dialog.getWindow().getDecorView(), "privacy consent");
                dialog.findViewById(R.id.btn_check).performClick();
            }
        }
        tabs(main);
        main.findViewById(R.id.iv_add).performClick();
        settle();
        Intent guestAdd = shadowOf(main).getNextStartedActivity();
        System.out.println("+ as a guest opens " + guestAdd.getComponent().getShortClassName());

        // Registered before sign-in and the services start, so the check-in event cannot arrive
        // before the subscriber exists.
        EventBus.getDefault().register(this);
        // Main goes into the background while LoginActivity is in front, and restart().resume()
        // below brings it back.
        mainScreen.pause().stop();
        loginAsBuyer();
        // Android creates the services the app starts; Robolectric only records them.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
            // startCommand with flags 0 and start id 1, as for a first start.
            Robolectric.buildService(type, service).create().startCommand(0, 1);
            System.out.println("started " + type.getSimpleName());
        }
        // waitFor allows 600 rounds of idling, about 15 seconds of sleeps, before it fails with
        // "timed out".
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return checkedIn;
            }
        });
        System.out.println("signed in as uid " + APP.getUid() + "; IM checked in at " + servers.imHost + ":" + servers.IM_PORT);
        mainScreen.restart().resume();
        tabs(main);
        main.findViewById(R.id.iv_add).performClick();
        settle();
        // Once signed in, + opens a popup window instead of starting an activity, so the latest
        // popup is taken.
        PopupWindow more = shadowOf(app).getLatestPopupWindow();
        System.out.println("+ signed in opens " + more.getClass().getSimpleName());
        shot(more.getContentView().getRootView(), "more window");
    }

    private void tabs(MainActivity main) throws Exception {
        int[] tabs = {R.id.tab_home, R.id.tab_cart, R.id.tab_message, R.id.tab_my};
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            settle();
            View label = main.findViewById(tab);
            show(main, "tab " + (label instanceof TextView ? ((TextView) label).getText() : main.getResources().getResourceEntryName(tab)));
        }
    }

    private void show(Activity activity, String what) throws Exception {
        settle();
        System.out.println("showing " + activity.getClass().getSimpleName() + " " + what);
        shot(activity.getWindow().getDecorView(), activity.getClass().getSimpleName() + " " + what);
    }

    private void shot(View view, String name) throws Exception {
        // createBitmap rejects a zero width or height, so a view that was never laid out still
        // gets a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The third shot, named "tab home", becomes "03-tab-home.png".
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name.replace(' ', '-')));
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("  drawn to " + file);
    }
}
