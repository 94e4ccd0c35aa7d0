/*
 * Tests creating, listing, editing, pausing, reporting and deleting ad promotions, and the
 * recharge offer when the balance is low. The static helpers find views by their shown text
 * (shown, onScreen), build the screen another one started (open) and return a child screen's
 * result to its parent (back). With these, create walks the new-ad form through its image, age,
 * headline and date pickers as a person would. Both list screens, PromotionListActivity1 and
 * PromotionListActivity, are checked against the promotion create makes.
 */
package com.belbenix.modules.user.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.widget.lvcalendar.SimpleMonthAdapter.CalendarDay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.Callable;

/** Create and manage ad promotions (with the promotion's own report). */
public class PromotionTest extends JobTestSupport {

    /** The shown TextView under root with this text, or null. */
    static TextView shown(View root, String text) {
        // Depth-first search. A view matches only if it is a TextView, isShown is true (it and
        // every ancestor visible and attached), and its text is equal. Children are searched in
        // order, and the first match wins.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        // The loop condition repeats the ViewGroup check, so a leaf view skips the loop and
        // returns null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = shown(((ViewGroup) root).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    static Callable<Boolean> onScreen(final Activity a, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(a.getWindow().getDecorView(), text) != null;
            }
        };
    }

    static Callable<Boolean> visible(final View v) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return v.getVisibility() == View.VISIBLE;
            }
        };
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the screen the last tap on from started. */
    static Activity open(Activity from) throws Exception {
        // peek leaves the start in the plain queue. back takes the for-result request from its own
        // queue.
        Intent i = shadowOf(from).peekNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    /** The child screen's result goes back to the screen that asked for it. */
    static void back(Activity from, Activity child) {
        // Takes the parent's pending for-result request and replies with whatever code and intent
        // the child set, for example after its save tap.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Idling the main looper runs the parent's result handling before the caller reads the
        // parent's views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String day(int d) {
        Calendar c = Calendar.getInstance();
        // CalendarDay gets Calendar's 0-based month plus 1, and the day d of the current month.
        // The string is compared with what the date picker wrote.
        return new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, d).toString();
    }

    /** From the empty promotion list a person fills in a new ad (image, user age, headline, dates) and submits it. */
    private AdPromotionActivity create(ActivityController<PromotionListActivity1> lc) throws Exception {
        PromotionListActivity1 list = lc.setup().get();
        // The list first loads and shows its empty state. The button there starts the new-ad form.
        waitFor(visible(list.findViewById(R.id.empty_lly)));
        list.findViewById(R.id.empty_btn).performClick();
        final AdPromotionActivity ad = (AdPromotionActivity) open(list);
        // The "$ 5.00" text appearing marks the form as loaded.
        waitFor(onScreen(ad, "$ 5.00"));
        assertEquals("Feed card", text(ad, R.id.tv_type_title));
        ad.findViewById(R.id.btn_submit).performClick();
        // Submitting without an image is refused with a toast. settle follows before the next tap.
        assertEquals("Please upload the image", ShadowToast.getTextOfLatestToast());
        settle();

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ad.findViewById(R.id.iv_add).performClick();
        // A 10x4 image answers the picker and crop.
        pickAndCropPhoto(ad, 10, 4);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The add tile hides once the cropped image is in place.
                return ad.findViewById(R.id.iv_add).getVisibility() == View.GONE;
            }
        });

        ad.findViewById(R.id.layout_age).performClick();
        Activity age = open(ad);
        waitFor(onScreen(age, "25-34"));
        // The age option is tapped by its shown text, and the title bar's right button confirms
        // it.
        shown(age.getWindow().getDecorView(), "25-34").performClick();
        age.findViewById(R.id.title_bar_right_tv).performClick();
        back(ad, age);
        ad.findViewById(R.id.layout_name).performClick();
        Activity name = open(ad);
        ((EditText) name.findViewById(R.id.edt_headline)).setText("Spring sale");
        name.findViewById(R.id.tv_save).performClick();
        back(ad, name);
        ad.findViewById(R.id.layout_time).performClick();
        Activity cal = open(ad);
        settle();
        // Days 10 and 20 are tapped as start and end. The first shown view with that exact text is
        // used.
        shown(cal.getWindow().getDecorView(), "10").performClick();
        shown(cal.getWindow().getDecorView(), "20").performClick();
        back(ad, cal);
        // The range reads as start, a dash, then end.
        assertEquals(day(10) + "-" + day(20), text(ad, R.id.tv_calendar));
        ad.findViewById(R.id.btn_submit).performClick();
        return ad;
    }

    private static Callable<Boolean> finishing(final Activity a) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        };
    }

    @Test
    public void promotionIsCreatedListedAndOpenedWithItsSettings() throws Exception {
        loginAsBuyer();
        ActivityController<PromotionListActivity1> lc = Robolectric.buildActivity(PromotionListActivity1.class);
        AdPromotionActivity ad = create(lc);
        waitFor(finishing(ad));
        assertEquals("Create Successfully", ShadowToast.getTextOfLatestToast());
        // Pause and resume bring the list back after the form finishes, and it then shows the new
        // promotion.
        PromotionListActivity1 list = lc.pause().resume().get();
        waitFor(onScreen(list, "Spring sale"));
        assertEquals(View.GONE, list.findViewById(R.id.empty_lly).getVisibility());
        assertTrue(onScreen(list, "Active").call());
        // A new promotion has spent $ 0.00 so far.
        assertTrue(onScreen(list, "$ 0.00").call());

        ((View) shown(list.getWindow().getDecorView(), "Spring sale").getParent()).performClick();
        AdPromotionActivity edit = (AdPromotionActivity) open(list);
        waitFor(onScreen(edit, "Spring sale"));
        assertEquals("25-34", text(edit, R.id.tv_user_age));
        // The country was never changed, so it keeps WorldWide.
        assertEquals("WorldWide", text(edit, R.id.tv_country));
        assertEquals(day(10) + "-" + day(20), text(edit, R.id.tv_calendar));
        // The ticked checkbox marks the promotion as running, and delete is offered when an
        // existing one is opened.
        assertTrue(((CheckBox) edit.findViewById(R.id.checkbox)).isChecked());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btn_delete).getVisibility());
    }

    @Test
    public void runningPromotionIsPausedReportedAndDeleted() throws Exception {
        loginAsBuyer();
        // The promotion is created through the first list, and the second list is then checked
        // against it.
        waitFor(finishing(create(Robolectric.buildActivity(PromotionListActivity1.class))));
        // the list reached from a push or the payment result
        ActivityController<PromotionListActivity> lc = Robolectric.buildActivity(PromotionListActivity.class).setup();
        PromotionListActivity list = lc.get();
        waitFor(onScreen(list, "Active"));
        ListView rows = (ListView) list.findViewById(R.id.content_list);
        // The first row is clicked as item 0 of the ListView.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        AdPromotionActivity edit = (AdPromotionActivity) open(list);
        waitFor(onScreen(edit, "Spring sale"));

        CheckBox going = (CheckBox) edit.findViewById(R.id.checkbox);
        // The checkbox is marked pressed before the click, as during a real touch.
        going.setPressed(true);
        going.performClick();
        // Pausing is confirmed in the pay dialog carrying this message.
        payDialog("Stop the display of the advertisement and the deduction will stop at next day").performClick();
        lc.pause().resume();
        // After pause and resume, the list shows the promotion's new state.
        waitFor(onScreen(list, "Pause"));

        edit.findViewById(R.id.tv_chart).performClick();
        Activity report = open(edit);
        final RecyclerView days = (RecyclerView) report.findViewById(R.id.content_rcv);
        waitFor(visible(report.findViewById(R.id.main_data_lly)));
        assertEquals("Advertising Report", text(report, R.id.title_tv));
        // The report lists 7 daily rows.
        assertEquals(7, days.getAdapter().getItemCount());

        edit.findViewById(R.id.btn_delete).performClick();
        // Deleting is confirmed through the latest dialog's sure button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        waitFor(finishing(edit));
        lc.pause().resume();
        // With the only promotion deleted, the list shows its empty container.
        waitFor(visible(list.findViewById(R.id.empty_container)));
    }

    /** Until AdPromotionActivity's pay dialog shows this message; then its button. */
    private static View payDialog(final String message) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // The latest dialog may lack tv_content. The null check keeps the wait polling
                // instead of throwing.
                return d.isShowing() && d.findViewById(R.id.tv_content) != null && message.equals(((TextView) d.findViewById(R.id.tv_content)).getText().toString());
            }
        });
        // The sure button is returned, and the caller decides when to click it.
        return ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure);
    }

    @Test
    public void lowBalanceOffersARecharge() throws Exception {
        // A second account, whose balance the dialog below reports as insufficient for the new ad.
        login("klaus@example.com", "klaus123");
        AdPromotionActivity ad = create(Robolectric.buildActivity(PromotionListActivity1.class));
        payDialog("Sorry , your available balance is insufficient , Please recharge").performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        // Confirming starts RechargeActivity and finishes the form.
        assertTrue(ad.isFinishing());
    }
}
