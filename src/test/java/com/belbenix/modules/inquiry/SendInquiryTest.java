/*
 * Covers inquiries started from InquiryActivity: a buyer's send, and a guest's send that passes
 * through InquiryContactActivity for contact details. It also covers refusal of a too-short
 * description. The last test has a buyer read the sent inquiry in MyInquiryActivity and reply on
 * its detail page. sendInquiry is shared and can attach a photo through pickPhoto before
 * submitting. Each next screen is built from the intent the previous one recorded.
 */
package com.belbenix.modules.inquiry;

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
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.modules.user.InquiryDetailActivity;
import com.belbenix.modules.user.MyInquiryActivity;
import com.belbenix.widget.refresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

/** Send an inquiry, read and reply to my inquiries. */
public class SendInquiryTest extends JobTestSupport {

    /**
     * Builds a product inquiry intent in which every extra is a string, the id and cart_type
     * included, and the image URL is empty.
     */
    private Intent productInquiry() {
        return intent(InquiryActivity.class, "cart_type", "1", "id", "401", "imageUrl", "", "product_name", "Green Tea Leaves");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * With a photo, tapping grid item 0 starts the pick and pickPhoto completes it; the wait ends
     * once the grid reports two items.
     */
    private InquiryActivity sendInquiry(boolean withPhoto) throws Exception {
        InquiryActivity a = start(InquiryActivity.class, productInquiry());
        if (withPhoto) {
            final GridView photos = (GridView) a.findViewById(R.id.gv_image);
            photos.performItemClick(null, 0, 0);
            pickPhoto(a);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return photos.getAdapter().getCount() == 2;
                }
            });
        }
        // This description is longer than 20 characters, unlike the refused "Price please" in
        // shortDescriptionIsRefused.
        type(a, R.id.edt_content, "Please quote 500 kg of green tea, CIF Stockholm.");
        click(a.findViewById(R.id.tv_submit));
        return a;
    }

    @Test
    public void buyerSendsProductInquiry() throws Exception {
        loginAsBuyer();
        InquiryActivity a = sendInquiry(false);
        // For a logged-in buyer, the email field is expected to be filled from the account, since
        // only the content was typed.
        assertEquals(BUYER_EMAIL, ((EditText) a.findViewById(R.id.edt_email)).getText().toString());
        started(a, SendSuccessActivity.class);
    }

    @Test
    public void guestGivesContactDetailsThenSends() throws Exception {
        InquiryActivity a = start(InquiryActivity.class, productInquiry());
        type(a, R.id.edt_email, "guest@example.com");
        type(a, R.id.edt_content, "Please quote 500 kg of green tea, CIF Stockholm.");
        click(a.findViewById(R.id.tv_submit));
        // The contact screen is built from the intent the first screen started and is expected to
        // carry over the email typed there.
        InquiryContactActivity c = Robolectric.buildActivity(InquiryContactActivity.class, started(a, InquiryContactActivity.class)).setup().get();
        assertEquals("guest@example.com", ((EditText) c.findViewById(R.id.edt_email)).getText().toString());
        type(c, R.id.edt_company_name, "Guest Trading");
        type(c, R.id.edt_name, "Gus");
        click(c.findViewById(R.id.tv_submit));
        // Submitting with no telephone parts gives this toast; the three telephone fields are
        // filled only afterwards.
        assertEquals("Please indicate your telephone", ShadowToast.getTextOfLatestToast());
        type(c, R.id.edt_tel1, "46");
        type(c, R.id.edt_tel2, "8");
        type(c, R.id.edt_tel3, "5550100");
        click(c.findViewById(R.id.tv_submit));
        started(c, SendSuccessActivity.class);
    }

    @Test
    public void shortDescriptionIsRefused() throws Exception {
        loginAsBuyer();
        InquiryActivity a = start(InquiryActivity.class, productInquiry());
        type(a, R.id.edt_content, "Price please");
        click(a.findViewById(R.id.tv_submit));
        // settle lets pending work run so the toast and any started activity are recorded; a null
        // next activity shows nothing was opened.
        settle();
        assertEquals("Please enter the description at least 20 characters", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void buyerReadsSentInquiryAndReplies() throws Exception {
        loginAsBuyer();
        started(sendInquiry(true), SendSuccessActivity.class);
        MyInquiryActivity m = start(MyInquiryActivity.class, null);
        // Fragment index 1 holds the sent list (lv_send), so a change in fragment order breaks
        // this lookup.
        View sent = m.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(shows(sent, "Inquiry about Green Tea Leaves"));
        assertNotNull(find(sent, "supplier@example.com"));
        // The row date is compared with today's date formatted as yyyy-MM-dd.
        assertNotNull(find(sent, new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        ((PullToRefreshListView) sent.findViewById(R.id.lv_send)).getRefreshableView().performItemClick(null, 0, 0);
        Intent detail = started(m, InquiryDetailActivity.class);
        InquiryDetailActivity d = start(InquiryDetailActivity.class, detail);
        waitFor(shows(d.findViewById(R.id.tv_name), "supplier@example.com"));
        waitFor(showsPhoto((GridView) d.findViewById(R.id.gv_image)));
        type(d, R.id.edt_content, "Can you ship in May?");
        click(d.findViewById(R.id.tv_send));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "send success".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A new detail screen built from the same intent reloads the messages, so the reply is
        // read from what was stored, not from the old view.
        waitFor(shows(start(InquiryDetailActivity.class, detail).findViewById(R.id.lv_message), "Can you ship in May?"));
    }
}
