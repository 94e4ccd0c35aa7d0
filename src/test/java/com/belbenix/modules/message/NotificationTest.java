/*
 * Tests the notification list, the Message tab's unread counter, the category filter and push
 * handling. row() reads NotificationActivity's RecyclerView, skipping the wrapper items that
 * IRecyclerView adds, and rowShows polls both a row's text and its unread dot. The push tests feed
 * a JSON payload to UmengNotificationService and run the MyNotificationService it starts. They
 * then fire the posted notification's PendingIntent and check where the tap leads, which depends
 * on whether the ActivityManager shadow reports a task with MainActivity on top.
 */
package com.belbenix.modules.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.modules.inquiry.InquiryActivity;
import com.belbenix.modules.main.MainActivity;
import com.belbenix.modules.request.QuoteDetailActivity;
import com.belbenix.modules.splash.SplashActivity;
import com.belbenix.modules.user.InquiryDetailActivity;
import com.belbenix.modules.webview.CustomWebView;
import com.belbenix.util.SerMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Callable;

/** Notifications and push. */
public class NotificationTest extends JobTestSupport {

    private static Callable<Boolean> started(final Activity from) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peekNextStartedActivity leaves the recorded start in place, so callers can still
                // take it afterwards.
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        };
    }

    private static Callable<Boolean> rowShows(final NotificationActivity a, final int pos, final int id, final int visibility, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View v = row(a, pos);
                // row() is null while the row is missing or not laid out. The iv_isnotread dot is
                // VISIBLE for an unread notice and GONE once it is read.
                return v != null && v.findViewById(R.id.iv_isnotread).getVisibility() == visibility
                        && text.equals(((TextView) v.findViewById(id)).getText().toString());
            }
        };
    }

    /** The list's rows sit between the IRecyclerView's refresh header and header container and its footer. */
    private static View row(NotificationActivity a, int pos) {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.lv_notification);
        // Adapter positions 0 and 1 are the refresh header and the header container, data row pos
        // sits at pos + 2, and one footer comes last, so the count is rows + 3. With one row the
        // count is 4, and pos 0 passes 0 + 3 < 4 and maps to position 2.
        // findViewHolderForAdapterPosition gives null if that row is not laid out.
        RecyclerView.ViewHolder h = pos + 3 < rv.getAdapter().getItemCount() ? rv.findViewHolderForAdapterPosition(pos + 2) : null;
        return h == null ? null : h.itemView;
    }

    @Test
    public void buyerReadsAllNotifications() throws Exception {
        loginAsBuyer();
        NotificationActivity a = start(NotificationActivity.class, null);
        waitFor(rowShows(a, 0, R.id.tv_title, View.VISIBLE, "Welcome"));
        assertEquals("service@example.com", ((TextView) row(a, 0).findViewById(R.id.tv_contact)).getText().toString());
        // The time is the notice's epoch milliseconds formatted as yyyy-MM-dd in the default time
        // zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1700000000000L)), ((TextView) row(a, 0).findViewById(R.id.tv_time)).getText().toString());
        a.findViewById(R.id.tv_read_all).performClick();
        waitFor(rowShows(a, 0, R.id.tv_title, View.GONE, "Welcome"));
        assertEquals("Read All Success", ShadowToast.getTextOfLatestToast());
    }

    /** The Message tab counts the unread notice; opened, the notice's page marks it read and the count goes. */
    @Test
    public void buyerOpensNoticeFromMessageTab() throws Exception {
        loginAsBuyer();
        // The activity is kept through its controller so that it can be paused and resumed later
        // to refresh the tab.
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        main.findViewById(R.id.tab_message).performClick();
        final TextView size = (TextView) main.findViewById(R.id.tv_notify_size);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(size.getText().toString()) && size.getVisibility() == View.VISIBLE;
            }
        });
        main.findViewById(R.id.layout_notification).performClick();
        NotificationActivity a = start(NotificationActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(rowShows(a, 0, R.id.tv_title, View.VISIBLE, "Welcome"));
        row(a, 0).findViewById(R.id.rootLayout).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(servers.basePath + "h5/company/company_space?cid=301", ((SerMap) page.getSerializableExtra("KEY")).getMap().get("urlPath"));
        // Opening the notice's page marks it read, which the list then shows by hiding the dot.
        start(CustomWebView.class, page);
        waitFor(rowShows(a, 0, R.id.tv_title, View.GONE, "Welcome"));
        settle();
        // Pausing and resuming MainActivity makes the Message tab fetch its count again; with
        // nothing unread, the counter hides.
        mc.pause().resume();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return size.getVisibility() == View.GONE;
            }
        });
    }

    @Test
    public void supplierOpensInquiryFromNotification() throws Exception {
        loginAsBuyer();
        HashMap<String, Object> m = new HashMap<>();
        // The inquiry form reads these product fields from the SerMap built by withParams.
        m.put("cart_type", "1");
        m.put("id", "401");
        m.put("imageUrl", "");
        m.put("product_name", "Green Tea Leaves");
        InquiryActivity inq = start(InquiryActivity.class, withParams(new Intent(app, InquiryActivity.class), m));
        ((EditText) inq.findViewById(R.id.edt_content)).setText("Please quote 500 kg of green tea, CIF Stockholm.");
        inq.findViewById(R.id.tv_submit).performClick();
        // A submitted inquiry moves on to another screen, so a recorded start marks the submission
        // as done.
        waitFor(started(inq));

        // Switching the account to the supplier, who receives the buyer's inquiry as a notice; the
        // wait holds until APP reports the supplier's uid.
        login("supplier@example.com", "supplier123");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return APP.getUid().equals("2001");
            }
        });
        NotificationActivity a = start(NotificationActivity.class, null);
        waitFor(rowShows(a, 0, R.id.tv_title, View.VISIBLE, "Inquiry about Green Tea Leaves"));
        filter(a, R.id.tv_quotation);
        // Under the quotation filter only the 3 fixed IRecyclerView items are left, so no notice
        // rows are shown.
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.lv_notification)).getAdapter().getItemCount());
        filter(a, R.id.tv_inquiry);
        waitFor(rowShows(a, 0, R.id.tv_title, View.VISIBLE, "Inquiry about Green Tea Leaves"));
        row(a, 0).findViewById(R.id.rootLayout).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(InquiryDetailActivity.class.getName(), open.getComponent().getClassName());
        // The tapped notice is marked read.
        waitFor(rowShows(a, 0, R.id.tv_title, View.GONE, "Inquiry about Green Tea Leaves"));
        final TextView content = (TextView) start(InquiryDetailActivity.class, open).findViewById(R.id.tv_content);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Please quote 500 kg of green tea, CIF Stockholm.".equals(content.getText().toString());
            }
        });
    }

    /** Picks a category in the title's popup; the IRecyclerView keeps 3 fixed items around the rows. */
    private static void filter(NotificationActivity a, int category) throws Exception {
        a.findViewById(R.id.tv_title).performClick();
        // The filter popup is reached through the application shadow's latest PopupWindow.
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(category).performClick();
        settle();
    }

    private static Intent withParams(Intent i, HashMap<String, Object> m) {
        SerMap s = new SerMap();
        s.setMap(m);
        Bundle b = new Bundle();
        b.putSerializable("KEY", s);
        return i.putExtras(b);
    }

    /** The push SDK hands a quotation notice to the app's UmengMessageService; the system runs the services it starts; returns the tap's intent. */
    private Intent tapQuotationPush() throws Exception {
        // The extra block's type selects the quotation handling, and its msg_id "7" becomes the
        // quote id that assertOpensQuote checks.
        String json = "{\"msg_id\":\"uq7\",\"body\":{\"title\":\"New quotation\",\"text\":\"Sunrise Foods quoted on your RFQ\"},"
                + "\"extra\":{\"type\":\"quotation_notice\",\"msg_id\":\"7\",\"m_url\":\"\"}}";
        // UmengNotificationService reads the payload from the "body" extra and starts
        // MyNotificationService, which the test then builds from the recorded intent.
        Robolectric.buildService(UmengNotificationService.class, new Intent().putExtra("body", json)).create().startCommand(0, 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(app).peekNextStartedService() != null;
            }
        });
        Robolectric.buildService(MyNotificationService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // MyNotificationService posts the push under notification id 100.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100);
        assertEquals("New quotation", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Sunrise Foods quoted on your RFQ", n.extras.getString(Notification.EXTRA_TEXT));
        // Firing the PendingIntent and idling the main looper records the resulting activity start
        // on the application shadow.
        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertOpensQuote(Intent i) {
        assertEquals(QuoteDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("7", ((SerMap) i.getSerializableExtra("KEY")).getMap().get("id"));
    }

    @Test
    public void pushTapWhileAppRunsOpensQuotation() throws Exception {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        // A task with MainActivity on top makes the app look as if it is running, so the tap goes
        // straight to the quote detail.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        assertOpensQuote(tapQuotationPush());
    }

    @Test
    public void pushTapStartsAppThenOpensQuotation() throws Exception {
        // With no running task reported, the tap first launches SplashActivity. The quote only
        // opens after the splash hands over to MainActivity, which forwards the request.
        Intent launch = tapQuotationPush();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        final SplashActivity splash = start(SplashActivity.class, launch);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return shadowOf(splash).peekNextStartedActivity() != null;
            }
        });
        MainActivity main = start(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        assertOpensQuote(shadowOf(main).getNextStartedActivity());
    }
}
