/*
 * Covers posting an RFQ and joining an expo from the success screen, posting a similar RFQ
 * prefilled from another, reading an RFQ as a guest, and filtering one's own RFQs. post fills in
 * the shared fields and returns the intent of the success screen. That intent carries the new
 * RFQ's id under "rfqid" in a SerMap. loaded waits until an RFQ detail screen has a title. types
 * reopens the filter popup until its counts have loaded.
 */
package com.belbenix.modules.request;

import static com.belbenix.modules.search.SearchTest.shown;
import static com.belbenix.modules.search.SearchTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.app.C;
import com.belbenix.modules.search.SearchResultActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.modules.user.MyRequestActivity;
import com.belbenix.modules.user.RequestDetailActivity;
import com.belbenix.util.SerMap;
import com.belbenix.widget.refresh.PullToRefreshListView;

import org.junit.Test;

import java.util.concurrent.Callable;

/** Post an RFQ (or a similar one), view an RFQ, manage my RFQs. */
public class RequestTest extends JobTestSupport {

    /** RequestDetailActivity as its callers open it, with the RFQ's sid under "id". */
    private Intent detail(String sid) {
        // The RFQ's sid goes under the "id" extra, which is what RequestDetailActivity reads.
        return intent(RequestDetailActivity.class, "id", sid);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Waits for any non-empty title rather than a particular one, so it works for every RFQ.
     */
    private static RequestDetailActivity loaded(final RequestDetailActivity d) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(d, R.id.tv_title).length() > 0;
            }
        });
        return d;
    }

    /** Fills the form and submits; returns the intent of the success screen. */
    private Intent post(Activity form, String title) throws Exception {
        // The form is filled only once ActBeanList on C is set.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return C.ActBeanList != null;
            }
        });
        type(form, R.id.edt_name, title);
        type(form, R.id.edt_quantity, "20");
        type(form, R.id.edt_content, "Unsweetened, packed in 10 kg cartons for retail.");
        click(form.findViewById(R.id.tv_submit));
        // The intent is returned so callers can start the success screen or read its extras.
        return started(form, PostSuccessActivity.class);
    }

    @Test
    public void buyerPostsRfqAndSyncsItToAnExpo() throws Exception {
        openApp();
        loginAsBuyer();
        PostRequestActivity form = start(PostRequestActivity.class, null);
        // The deadline the form shows by default is remembered, so it can be compared with the
        // time shown in the search results later.
        String until = text(form, R.id.tv_time);
        final PostSuccessActivity ok = start(PostSuccessActivity.class, post(form, "Dried mango slices"));
        ListView acts = (ListView) ok.findViewById(R.id.lv_act);
        // The success screen offers two expos, and the second is chosen before joining.
        assertEquals(2, acts.getAdapter().getCount());
        acts.performItemClick(null, 1, 1);
        click(ok.findViewById(R.id.tv_join));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ok.isFinishing();
            }
        });
        // A type of 2 opens the results on the requests tab. The synced RFQ there must show the
        // same deadline the form showed.
        SearchResultActivity found = start(SearchResultActivity.class, intent(SearchResultActivity.class, "key", "mango", "keyStr", "mango", "type", 2));
        assertEquals("[" + until + "]", shown(tab(found, 2, R.id.tv_title, "Dried mango slices"), R.id.tv_time).toString());
    }

    @Test
    public void similarRfqStartsFromTheOneViewed() throws Exception {
        openApp();
        login("supplier@example.com", "supplier123");
        RequestDetailActivity d = loaded(start(RequestDetailActivity.class, detail("501")));
        click(d.findViewById(R.id.btn_post));
        PostSimilarRequestActivity p = start(PostSimilarRequestActivity.class, started(d, PostSimilarRequestActivity.class));
        // The similar form starts with RFQ 501's description.
        assertEquals("Need 2 tons of black tea each quarter.", text(p, R.id.edt_content));
        SerMap ok = (SerMap) post(p, "Black tea, CTC grade").getExtras().getSerializable("KEY");
        // The new RFQ takes the typed quantity 20 with RFQ 501's unit, shown as "20  Ton" with two
        // spaces.
        assertEquals("20  Ton", text(loaded(start(RequestDetailActivity.class, detail((String) ok.getMap().get("rfqid")))), R.id.tv_quantity));
    }

    @Test
    public void guestReadsRfqAndIsSentToLoginToQuote() throws Exception {
        // No login here, so the screen is read as a guest.
        RequestDetailActivity d = loaded(start(RequestDetailActivity.class, detail("502")));
        assertEquals("Wool blankets", text(d, R.id.tv_title));
        assertEquals("300  Piece", text(d, R.id.tv_quantity));
        assertEquals("Germany", text(d, R.id.tv_country));
        assertEquals("0", text(d, R.id.tv_quotes));
        // Guests get the bottom bar with Quote, and tapping it sends them to login.
        assertEquals(View.VISIBLE, d.findViewById(R.id.bottom).getVisibility());
        click(d.findViewById(R.id.btn_quote));
        started(d, LoginActivity.class);
    }

    /** The type filter under the title; its counts load beside the list, so it is opened again until they are in. */
    private ListView types(final MyRequestActivity m) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll taps the title to open a new popup. An empty one is dismissed, so the
                // next tap does not stack popups.
                click(m.findViewById(R.id.tv_title));
                PopupWindow p = shadowOf(app).getLatestPopupWindow();
                if (((ListView) p.getContentView()).getAdapter().getCount() > 0) return true;
                p.dismiss();
                return false;
            }
        });
        return (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
    }

    @Test
    public void buyerFiltersOwnRfqsAndOpensOne() throws Exception {
        loginAsBuyer();
        MyRequestActivity m = start(MyRequestActivity.class, null);
        View screen = m.getWindow().getDecorView();
        waitFor(shows(screen, "Looking for black tea"));
        ListView types = types(m);
        // One type has one RFQ and another has none.
        assertNotNull(find(types, "( 1 )"));
        assertNotNull(find(types, "( 0 )"));
        types.performItemClick(null, 0, 0);
        // Picking a type clears the list at once, and the list then reloads.
        assertNull(find(screen, "Looking for black tea"));
        waitFor(shows(screen, "Looking for black tea"));
        ((PullToRefreshListView) m.findViewById(R.id.lv_source_request)).getRefreshableView().performItemClick(null, 0, 0);
        RequestDetailActivity d = loaded(start(RequestDetailActivity.class, started(m, RequestDetailActivity.class)));
        // The buyer's own RFQ hides the bottom bar that a guest sees.
        assertEquals(View.GONE, d.findViewById(R.id.bottom).getVisibility());
        waitFor(showsPhoto((GridView) d.findViewById(R.id.gv_image)));
    }
}
