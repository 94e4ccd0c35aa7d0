package com.belbenix.modules.request;

import static org.junit.Assert.assertEquals;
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
import com.belbenix.app.C;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.modules.user.MyRequestActivity;
import com.belbenix.modules.user.RequestDetailActivity;
import com.belbenix.util.SerMap;
import com.belbenix.widget.refresh.PullToRefreshListView;

import org.junit.Test;

import java.util.HashMap;
import java.util.concurrent.Callable;

/** J18 post an RFQ (or a similar one), J19 view an RFQ, J22 manage my RFQs. */
public class RequestTest extends JobTestSupport {

    /** RequestDetailActivity as its callers open it, with the RFQ's sid under "id". */
    private Intent detail(String sid) {
        HashMap<String, Object> m = new HashMap<>();
        m.put("id", sid);
        SerMap s = new SerMap();
        s.setMap(m);
        Bundle b = new Bundle();
        b.putSerializable("KEY", s);
        return new Intent(app, RequestDetailActivity.class).putExtras(b);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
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
        return next(form, PostSuccessActivity.class);
    }

    @Test
    public void buyerPostsRfqAndSyncsItToAnExpo() throws Exception {
        openApp();
        loginAsBuyer();
        final PostSuccessActivity ok = start(PostSuccessActivity.class, post(start(PostRequestActivity.class, null), "Dried mango slices"));
        ListView acts = (ListView) ok.findViewById(R.id.lv_act);
        assertEquals(2, acts.getAdapter().getCount());
        acts.performItemClick(null, 1, 1);
        click(ok.findViewById(R.id.tv_join));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ok.isFinishing();
            }
        });
    }

    @Test
    public void similarRfqStartsFromTheOneViewed() throws Exception {
        openApp();
        loginAsBuyer();
        RequestDetailActivity d = loaded(start(RequestDetailActivity.class, detail("502")));
        click(d.findViewById(R.id.btn_post));
        PostSimilarRequestActivity p = start(PostSimilarRequestActivity.class, next(d, PostSimilarRequestActivity.class));
        assertEquals("Alpaca or sheep wool blankets, 150x200 cm.", text(p, R.id.edt_content));
        post(p, "Wool blankets, grey");
    }

    @Test
    public void guestReadsRfqAndIsSentToLoginToQuote() throws Exception {
        RequestDetailActivity d = loaded(start(RequestDetailActivity.class, detail("502")));
        assertEquals("Wool blankets", text(d, R.id.tv_title));
        assertEquals("300  Piece", text(d, R.id.tv_quantity));
        assertEquals("Germany", text(d, R.id.tv_country));
        assertEquals("0", text(d, R.id.tv_quotes));
        assertEquals(View.VISIBLE, d.findViewById(R.id.bottom).getVisibility());
        click(d.findViewById(R.id.btn_quote));
        next(d, LoginActivity.class);
    }

    @Test
    public void buyerFiltersOwnRfqsAndOpensOne() throws Exception {
        loginAsBuyer();
        MyRequestActivity m = start(MyRequestActivity.class, null);
        final ListView list = ((PullToRefreshListView) m.findViewById(R.id.lv_source_request)).getRefreshableView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 2;
            }
        });
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Looking for black tea", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        click(m.findViewById(R.id.tv_title));
        ListView types = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        View sourcing = types.getAdapter().getView(1, null, types);
        assertEquals("( 0 )", ((TextView) sourcing.findViewById(R.id.tv_num)).getText().toString());
        types.performItemClick(sourcing, 1, 1);
        settle();
        assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
        click(m.findViewById(R.id.tv_title));
        types = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        types.performItemClick(null, 0, 0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 2;
            }
        });
        list.performItemClick(null, 0, 0);
        RequestDetailActivity d = loaded(start(RequestDetailActivity.class, next(m, RequestDetailActivity.class)));
        assertEquals(View.GONE, d.findViewById(R.id.bottom).getVisibility());
    }
}
