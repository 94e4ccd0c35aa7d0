package com.belbenix.modules.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.belbenix.modules.user.InquiryDetailActivity;
import com.belbenix.modules.user.MyInquiryActivity;
import com.belbenix.util.SerMap;
import com.belbenix.widget.refresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.Callable;

/** J16 send an inquiry, J23 read and reply to my inquiries. */
public class SendInquiryTest extends JobTestSupport {

    private Intent productInquiry() {
        HashMap<String, Object> m = new HashMap<>();
        m.put("cart_type", "1");
        m.put("id", "401");
        m.put("imageUrl", "");
        m.put("product_name", "Green Tea Leaves");
        SerMap s = new SerMap();
        s.setMap(m);
        Bundle b = new Bundle();
        b.putSerializable("KEY", s);
        return new Intent(app, InquiryActivity.class).putExtras(b);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static Intent next(Activity a, Class<?> c) throws Exception {
        final Activity on = a;
        final String name = c.getName();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent i = shadowOf(on).peekNextStartedActivity();
                return i != null && i.getComponent().getClassName().equals(name);
            }
        });
        return shadowOf(a).getNextStartedActivity();
    }

    /** Clicks as a person does, then lets the click debounce (ButterKnife re-enables clicks on the next loop) pass. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private InquiryActivity sendInquiry() throws Exception {
        InquiryActivity a = start(InquiryActivity.class, productInquiry());
        type(a, R.id.edt_content, "Please quote 500 kg of green tea, CIF Stockholm.");
        click(a, R.id.tv_submit);
        return a;
    }

    @Test
    public void buyerSendsProductInquiry() throws Exception {
        loginAsBuyer();
        InquiryActivity a = start(InquiryActivity.class, productInquiry());
        assertEquals(BUYER_EMAIL, ((EditText) a.findViewById(R.id.edt_email)).getText().toString());
        type(a, R.id.edt_content, "Please quote 500 kg of green tea, CIF Stockholm.");
        click(a, R.id.tv_submit);
        next(a, SendSuccessActivity.class);
    }

    @Test
    public void guestGivesContactDetailsThenSends() throws Exception {
        InquiryActivity a = start(InquiryActivity.class, productInquiry());
        type(a, R.id.edt_email, "guest@example.com");
        type(a, R.id.edt_content, "Please quote 500 kg of green tea, CIF Stockholm.");
        click(a, R.id.tv_submit);
        InquiryContactActivity c = Robolectric.buildActivity(InquiryContactActivity.class, next(a, InquiryContactActivity.class)).setup().get();
        assertEquals("guest@example.com", ((EditText) c.findViewById(R.id.edt_email)).getText().toString());
        type(c, R.id.edt_company_name, "Guest Trading");
        type(c, R.id.edt_name, "Gus");
        click(c, R.id.tv_submit);
        assertEquals("Please indicate your telephone", ShadowToast.getTextOfLatestToast());
        type(c, R.id.edt_tel1, "46");
        type(c, R.id.edt_tel2, "8");
        type(c, R.id.edt_tel3, "5550100");
        click(c, R.id.tv_submit);
        next(c, SendSuccessActivity.class);
    }

    @Test
    public void shortDescriptionIsRefused() throws Exception {
        loginAsBuyer();
        InquiryActivity a = start(InquiryActivity.class, productInquiry());
        type(a, R.id.edt_content, "Price please");
        click(a, R.id.tv_submit);
        settle();
        assertEquals("Please enter the description at least 20 characters", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private static ListView list(MyInquiryActivity a, int tab) {
        View v = a.getSupportFragmentManager().getFragments().get(tab).getView();
        return ((PullToRefreshListView) v.findViewById(tab == 0 ? R.id.lv_inbox : R.id.lv_send)).getRefreshableView();
    }

    private static String row(ListView l, int pos, int id) {
        return ((TextView) l.getAdapter().getView(pos, null, l).findViewById(id)).getText().toString();
    }

    @Test
    public void buyerReadsSentInquiryAndReplies() throws Exception {
        loginAsBuyer();
        next(sendInquiry(), SendSuccessActivity.class);
        MyInquiryActivity m = start(MyInquiryActivity.class, null);
        final ListView inbox = list(m, 0), sent = list(m, 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sent.getAdapter().getCount() == 2;
            }
        });
        assertEquals(View.VISIBLE, inbox.getEmptyView().getVisibility());
        assertEquals("supplier@example.com", row(sent, 0, R.id.tv_name));
        assertEquals("Inquiry about Green Tea Leaves", row(sent, 0, R.id.tv_content));
        sent.performItemClick(null, 0, 0);
        Intent detail = next(m, InquiryDetailActivity.class);
        InquiryDetailActivity d = start(InquiryDetailActivity.class, detail);
        final TextView name = (TextView) d.findViewById(R.id.tv_name);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.getText().length() > 0;
            }
        });
        assertEquals("supplier@example.com", name.getText().toString());
        type(d, R.id.edt_content, "Can you ship in May?");
        click(d, R.id.tv_send);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "send success".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        final ListView thread = (ListView) start(InquiryDetailActivity.class, detail).findViewById(R.id.lv_message);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return thread.getAdapter().getCount() == 1;
            }
        });
        assertEquals("Can you ship in May?", row(thread, 0, R.id.tv_content));
    }
}
