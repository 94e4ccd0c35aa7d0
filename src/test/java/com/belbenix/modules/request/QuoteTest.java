/*
 * Checks a buyer's quotation on RFQ 502 from the form through to the conversation about it.
 * quoteForm opens the app, logs in as the buyer, opens the RFQ, fills the quotation with one or
 * two price tiers and submits it. sendQuote then waits for the form to close and checks the
 * success toast. Each test starts from quoteForm, and checks in turn the RFQ's quote count, the
 * refusal of an empty price, and the quotation's details and reply in My Quotes.
 */
package com.belbenix.modules.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.modules.user.MyQuotesActivity;
import com.belbenix.modules.user.RequestDetailActivity;
import com.belbenix.widget.refresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Submit a quotation, track my quotations and reply. */
public class QuoteTest extends JobTestSupport {

    /**
     * Fails with a ClassCastException if the id is not an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Fails with a ClassCastException if the first view with this id under v is not a TextView.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Klaus's RFQ 502 as the buyer sees it, loaded. */
    private RequestDetailActivity rfq() throws Exception {
        // Returns only after the title text has loaded, so callers can read or tap the RFQ
        // straight away.
        RequestDetailActivity d = start(RequestDetailActivity.class, intent(RequestDetailActivity.class, "id", "502"));
        waitFor(shows(d.findViewById(R.id.tv_title), "Wool blankets"));
        return d;
    }

    /**
     * The quotation form, opened from the RFQ with Quote, filled in; the price tier only when given.
     * With a second tier, 500 at 40 is added and the first tier's price is then changed to 41.
     */
    private QuoteActivity quoteForm(String price, boolean secondTier) throws Exception {
        openApp();
        loginAsBuyer();
        RequestDetailActivity d = rfq();
        click(d.findViewById(R.id.btn_quote));
        QuoteActivity q = start(QuoteActivity.class, started(d, QuoteActivity.class));
        type(q, R.id.edt_product_name, "Alpaca blanket");
        type(q, R.id.edt_seral, "AB-150");
        type(q, R.id.edt_content, "Woven baby alpaca blanket, 150x200 cm, grey or natural.");
        type(q, R.id.edt_port, "Callao");
        // The first tier row already exists when the form opens, so getChildAt(0) needs no settle,
        // unlike row 1.
        ListView tiers = (ListView) q.findViewById(R.id.lv_unit_price);
        View tier = tiers.getChildAt(0);
        ((EditText) tier.findViewById(R.id.edt_min_order)).setText("100");
        ((EditText) tier.findViewById(R.id.edt_price)).setText(price);
        if (secondTier) {
            // Adds the second tier row. The settle gives it a layout pass before getChildAt(1) can
            // return it.
            click(q.findViewById(R.id.iv_add));
            settle();
            ((EditText) tiers.getChildAt(1).findViewById(R.id.edt_min_order)).setText("500");
            ((EditText) tiers.getChildAt(1).findViewById(R.id.edt_price)).setText("40");
            ((EditText) tiers.getChildAt(0).findViewById(R.id.edt_price)).setText("41");
        }
        // The form is submitted but not awaited, because a refused form stays open and callers
        // check that differently.
        click(q.findViewById(R.id.tv_submit));
        return q;
    }

    private void sendQuote(boolean secondTier) throws Exception {
        // With two tiers, this price of 42 is replaced by 41.
        final QuoteActivity q = quoteForm("42", secondTier);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The form closing is the sign that the quotation was accepted.
                return q.isFinishing();
            }
        });
        assertEquals("Send Quote Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyerQuotesOnAnRfq() throws Exception {
        sendQuote(false);
        // A guest sees "0" quotes on this RFQ, so "1" is the quotation just sent.
        assertEquals("1", text(rfq().getWindow().getDecorView(), R.id.tv_quotes));
    }

    @Test
    public void quoteWithoutPriceIsRefused() throws Exception {
        // An empty unit price must give this toast, and the form must stay open.
        QuoteActivity q = quoteForm("", false);
        settle();
        assertEquals("The Unit price can not be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(q.isFinishing());
    }

    @Test
    public void buyerFollowsQuotationAndReplies() throws Exception {
        sendQuote(true);
        MyQuotesActivity mine = start(MyQuotesActivity.class, null);
        View list = mine.findViewById(R.id.lv_my_quotes);
        waitFor(shows(list, "Alpaca blanket"));
        // The row also shows the RFQ owner's email, found by its text.
        assertNotNull(find(list, "klaus@example.com"));
        ((PullToRefreshListView) list).getRefreshableView().performItemClick(null, 0, 0);
        QuoteDetailActivity d = start(QuoteDetailActivity.class, started(mine, QuoteDetailActivity.class));
        View v = d.getWindow().getDecorView();
        waitFor(shows(v, "Callao"));
        assertEquals("No", text(v, R.id.tv_sample));
        View prices = d.findViewById(R.id.lv_unit_prices);
        // Finds each tier by its quantity-and-unit text and reads the price beside it in the same
        // parent, for example "41dollar" for 100 pieces.
        assertEquals("41dollar", text((View) find(prices, "100Piece").getParent(), R.id.tv_price));
        assertEquals("40dollar", text((View) find(prices, "500Piece").getParent(), R.id.tv_price));
        type(d, R.id.edt_content, "Samples can leave next week.");
        click(d.findViewById(R.id.tv_send));
        // The reply counts as sent once it appears in the message list.
        waitFor(shows(d.findViewById(R.id.lv_message), "Samples can leave next week."));
    }
}
