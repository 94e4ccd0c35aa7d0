package com.belbenix.modules.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.modules.user.MyQuotesActivity;
import com.belbenix.modules.user.RequestDetailActivity;
import com.belbenix.util.SerMap;
import com.belbenix.widget.refresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.Callable;

/** J20 submit a quotation, J21 track my quotations and reply. */
public class QuoteTest extends JobTestSupport {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static Intent next(final Activity a, final Class<?> c) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent i = shadowOf(a).peekNextStartedActivity();
                return i != null && i.getComponent().getClassName().equals(c.getName());
            }
        });
        return shadowOf(a).getNextStartedActivity();
    }

    private static void waitForText(final View v, final int id) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(v, id).length() > 0;
            }
        });
    }

    /** Klaus's RFQ 502 as the buyer sees it, loaded. */
    private RequestDetailActivity rfq() throws Exception {
        HashMap<String, Object> m = new HashMap<>();
        m.put("id", "502");
        SerMap s = new SerMap();
        s.setMap(m);
        Bundle b = new Bundle();
        b.putSerializable("KEY", s);
        RequestDetailActivity d = start(RequestDetailActivity.class, new Intent(app, RequestDetailActivity.class).putExtras(b));
        waitForText(d.getWindow().getDecorView(), R.id.tv_title);
        return d;
    }

    /** The quotation form, opened from the RFQ with Quote, filled in; the price tier only when given. */
    private QuoteActivity quoteForm(String price) throws Exception {
        openApp();
        loginAsBuyer();
        RequestDetailActivity d = rfq();
        click(d.findViewById(R.id.btn_quote));
        QuoteActivity q = start(QuoteActivity.class, next(d, QuoteActivity.class));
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
        final ListView list = ((PullToRefreshListView) mine.findViewById(R.id.lv_my_quotes)).getRefreshableView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 2;
            }
        });
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("klaus@example.com", text(row, R.id.tv_name));
        assertEquals("Alpaca blanket", text(row, R.id.tv_content));
        list.performItemClick(row, 0, 0);
        Intent open = next(mine, QuoteDetailActivity.class);
        QuoteDetailActivity d = start(QuoteDetailActivity.class, open);
        View v = d.getWindow().getDecorView();
        waitForText(v, R.id.tv_product_name);
        assertEquals("Callao", text(v, R.id.tv_port));
        assertEquals("No", text(v, R.id.tv_sample));
        ListView prices = (ListView) d.findViewById(R.id.lv_unit_prices);
        assertEquals("100USD", text(prices.getAdapter().getView(0, null, prices), R.id.tv_num));
        type(d, R.id.edt_content, "Samples can leave next week.");
        click(d.findViewById(R.id.tv_send));
        final ListView thread = (ListView) d.findViewById(R.id.lv_message);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return thread.getAdapter().getCount() == 1;
            }
        });
        assertEquals("Samples can leave next week.", text(thread.getAdapter().getView(0, null, thread), R.id.tv_content));
    }
}
