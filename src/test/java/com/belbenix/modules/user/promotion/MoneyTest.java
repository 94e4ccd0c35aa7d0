/*
 * Tests the account overview, the transactions list and recharging. account opens the overview
 * from the My tab. open builds whichever activity a screen last started, from that start's intent.
 * pay runs PaymentActivity itself and hands its result back to RechargeActivity. The tests check
 * that an unapproved PayPal payment credits nothing and an approved one raises the balance and
 * adds a transaction row. They also check that small amounts and WeChat without its app are
 * refused, and that a WeChat Pay ended at the entry screen credits nothing.
 */
package com.belbenix.modules.user.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.modules.main.MainActivity;
import com.belbenix.wxapi.WXPayEntryActivity;
import com.paypal.android.sdk.payments.PaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;

/** Balance, ad analytics and transactions; recharge through PayPal or WeChat Pay. */
public class MoneyTest extends JobTestSupport {

    private static Callable<Boolean> says(final View root, final int id, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(((TextView) root.findViewById(id)).getText().toString());
            }
        };
    }

    /** Row pos of a list, once laid out. */
    private static View row(Activity a, int pos) throws Exception {
        // settle lets the RecyclerView lay out its rows first. findViewHolderForAdapterPosition
        // returns null for a row not laid out, and the .itemView access would then throw.
        settle();
        return ((RecyclerView) a.findViewById(R.id.content_rcv)).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static Activity open(Activity from) {
        // The started intent is consumed, so the next open call sees only a later start.
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            // The intent's class name is loaded reflectively and built through the full setup
            // lifecycle. A class that cannot be found becomes a test failure.
            return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The account overview, as the My tab opens it. */
    private Activity account() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_my).performClick();
        settle();
        main.findViewById(R.id.tv_account).performClick();
        return open(main);
    }

    /**
     * Subtracts n days from now in the default time zone. For example, n = 0 gives today as
     * yyyy-MM-dd, the date expected on the first daily row.
     */
    private static String daysAgo(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -n);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void accountOverviewShowsBalanceDailyFiguresAndTransactions() throws Exception {
        loginAsBuyer();
        Activity a = account();
        waitFor(says(a.getWindow().getDecorView(), R.id.balance_tv, "120"));
        assertEquals("Account Overview", ((TextView) a.findViewById(R.id.title_tv)).getText().toString());
        final RecyclerView days = (RecyclerView) a.findViewById(R.id.content_rcv);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The week view fills 7 rows once the figures arrive.
                return days.getAdapter().getItemCount() == 7;
            }
        });
        waitFor(says(row(a, 0), R.id.time_tv, daysAgo(0)));
        a.findViewById(R.id.month_rbtn).performClick();
        // Switching to the month view is checked right after the click, with 30 rows.
        assertEquals(30, days.getAdapter().getItemCount());

        a.findViewById(R.id.right_title_tv).performClick();
        Activity t = open(a);
        // The buyer has no transactions yet, so the list shows its empty text.
        waitFor(says(t.getWindow().getDecorView(), R.id.empty_tv, "No Result"));
        assertEquals(View.VISIBLE, t.findViewById(R.id.empty_lly).getVisibility());
    }

    /** Enters the amount and pays; the PayPal screen answers and its result comes back. */
    private static void pay(final RechargeActivity r, String amount) throws Exception {
        ((EditText) r.findViewById(R.id.money_et)).setText(amount);
        r.findViewById(R.id.pay_btn).performClick();
        final ShadowActivity s = shadowOf(r);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls until the recharge screen has asked for a result, since the request is
                // made asynchronously.
                return s.peekNextStartedActivityForResult() != null;
            }
        });
        // The request is taken from the for-result queue. The plain started queue is also drained,
        // so the later getNextStartedActivity checks see nothing from this start.
        Intent ask = s.getNextStartedActivityForResult().intent;
        s.getNextStartedActivity();
        // PaymentActivity runs through setup with the recharge screen's intent. Its result code
        // and intent are whatever it set during that setup.
        ShadowActivity paypal = shadowOf(Robolectric.buildActivity(PaymentActivity.class, ask).setup().get());
        s.receiveResult(ask, paypal.getResultCode(), paypal.getResultIntent());
    }

    @Test
    public void paypalRechargeIsCreditedOnlyOncePaid() throws Exception {
        loginAsBuyer();
        RechargeActivity r = start(RechargeActivity.class, null);
        pay(r, "150");
        settle();
        // Without an approval, no result screen is started, so nothing is credited.
        assertNull(shadowOf(r).getNextStartedActivity());

        // Only the next payment is approved, under this payment id.
        PaymentActivity.approveNextPaymentForTest("PAY-TEST-1");
        pay(r, "150");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait watches the application's start queue, and open then takes the result
                // screen from the recharge screen's queue.
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        Activity done = open(r);
        assertEquals("Recharge successfully", ((TextView) done.findViewById(R.id.status_tv)).getText().toString());
        // The amount is shown with a space after the dollar sign and two decimals.
        assertEquals("$ 150.00", ((TextView) done.findViewById(R.id.money_tv)).getText().toString());

        Activity a = account();
        // 120 + 150 = 270, so the credited amount has reached the server's balance.
        waitFor(says(a.getWindow().getDecorView(), R.id.balance_tv, "270"));
        a.findViewById(R.id.right_title_tv).performClick();
        Activity t = open(a);
        // The recharge is expected as the third row, position 2 of the transactions list.
        waitFor(says(row(t, 2), R.id.title_tv, "Recharge by PayPal"));
        assertEquals("$150.00", ((TextView) row(t, 2).findViewById(R.id.money_tv)).getText().toString());
    }

    @Test
    public void rechargeRefusesSmallAmountsAndWeChatWithoutTheAppAndCreditsNoCancelledWeChatPay() throws Exception {
        loginAsBuyer();
        RechargeActivity r = start(RechargeActivity.class, null);
        ((EditText) r.findViewById(R.id.money_et)).setText("50");
        r.findViewById(R.id.pay_btn).performClick();
        // 50 is below the 100 to 500 USD range, so the toast appears and nothing is paid.
        assertEquals("Please top up the amount between 100 and 500 USD", ShadowToast.getTextOfLatestToast());
        settle();
        // Selects WeChat as the payment method for the following attempts.
        r.findViewById(R.id.wechat_lly).performClick();
        settle();
        ((EditText) r.findViewById(R.id.money_et)).setText("150");
        r.findViewById(R.id.pay_btn).performClick();
        assertEquals("Please install Wechat App", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(r).getNextStartedActivity());

        // A package with WeChat's package name is registered with the shadow package manager, so
        // the recharge screen finds the app installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        settle();
        ((EditText) r.findViewById(R.id.money_et)).setText("220");
        r.findViewById(R.id.pay_btn).performClick();
        // The WeChat Pay entry screen is started with the intent the recharge screen sent, and the
        // recharge screen is then finishing.
        start(WXPayEntryActivity.class, started(r, WXPayEntryActivity.class));
        assertTrue(r.isFinishing());
        Activity a = account();
        // The balance stays 120 and the transactions list stays empty, so nothing was credited.
        waitFor(says(a.getWindow().getDecorView(), R.id.balance_tv, "120"));
        a.findViewById(R.id.right_title_tv).performClick();
        waitFor(says(open(a).getWindow().getDecorView(), R.id.empty_tv, "No Result"));
    }
}
