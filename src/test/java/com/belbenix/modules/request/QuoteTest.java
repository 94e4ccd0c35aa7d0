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

/** J20 submit a quotation, J21 track my quotations and reply. */
public class QuoteTest extends JobTestSupport {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Klaus's RFQ 502 as the buyer sees it, loaded. */
    private RequestDetailActivity rfq() throws Exception {
        RequestDetailActivity d = start(RequestDetailActivity.class, intent(RequestDetailActivity.class, "id", "502"));
        waitFor(shows(d.findViewById(R.id.tv_title), "Wool blankets"));
        return d;
    }

    /** The quotation form, opened from the RFQ with Quote, filled in; the price tier only when given. */
    private QuoteActivity quoteForm(String price) throws Exception {
        openApp();
        loginAsBuyer();
        RequestDetailActivity d = rfq();
        click(d.findViewById(R.id.btn_quote));
        QuoteActivity q = start(QuoteActivity.class, started(d, QuoteActivity.class));
        type(q, R.id.edt_product_name, "Alpaca blanket");
        type(q, R.id.edt_seral, "AB-150");
        type(q, R.id.edt_content, "Woven baby alpaca blanket, 150x200 cm, grey or natural.");
        type(q, R.id.edt_port, "Callao");
        ListView tiers = (ListView) q.findViewById(R.id.lv_unit_price);
        View tier = tiers.getChildAt(0);
        ((EditText) tier.findViewById(R.id.edt_min_order)).setText("100");
        ((EditText) tier.findViewById(R.id.edt_price)).setText(price);
        click(q.findViewById(R.id.tv_submit));
        return q;
    }

    private void sendQuote() throws Exception {
        final QuoteActivity q = quoteForm("42");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return q.isFinishing();
            }
        });
        assertEquals("Send Quote Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyerQuotesOnAnRfq() throws Exception {
        sendQuote();
        assertEquals("1", text(rfq().getWindow().getDecorView(), R.id.tv_quotes));
    }

    @Test
    public void quoteWithoutPriceIsRefused() throws Exception {
        QuoteActivity q = quoteForm("");
        settle();
        assertEquals("The Unit price can not be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(q.isFinishing());
    }

    @Test
    public void buyerFollowsQuotationAndReplies() throws Exception {
        sendQuote();
        MyQuotesActivity mine = start(MyQuotesActivity.class, null);
        View list = mine.findViewById(R.id.lv_my_quotes);
        waitFor(shows(list, "Alpaca blanket"));
        assertNotNull(find(list, "klaus@example.com"));
        ((PullToRefreshListView) list).getRefreshableView().performItemClick(null, 0, 0);
        QuoteDetailActivity d = start(QuoteDetailActivity.class, started(mine, QuoteDetailActivity.class));
        View v = d.getWindow().getDecorView();
        waitFor(shows(v, "Callao"));
        assertEquals("No", text(v, R.id.tv_sample));
        assertNotNull(find(d.findViewById(R.id.lv_unit_prices), "100Piece"));
        type(d, R.id.edt_content, "Samples can leave next week.");
        click(d.findViewById(R.id.tv_send));
        waitFor(shows(d.findViewById(R.id.lv_message), "Samples can leave next week."));
    }
}
