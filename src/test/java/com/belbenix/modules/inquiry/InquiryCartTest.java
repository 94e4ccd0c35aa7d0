/*
 * Checks the inquiry cart for guests and buyers. The guest tests add the first home product by
 * long-pressing it and tapping the inquiry button in a HomeFragment2 hosted by a bare
 * BaseActivity. They then open MainActivity's cart tab. One test sends the checked rows through
 * the email form, the contact form and the success screen, then waits for the cart to show empty.
 * The other deletes checked rows in edit mode. The buyer test only checks that the server cart
 * starts empty with its bottom bar hidden.
 */
package com.belbenix.modules.inquiry;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.base.BaseActivity;
import com.belbenix.modules.main.MainActivity;
import com.belbenix.modules.main.ui.CartFragment;
import com.belbenix.modules.main.ui.HomeFragment2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Inquiry cart: a guest's cart lives in LitePal (InquiryCartBean), a buyer's on the server. */
public class InquiryCartTest extends JobTestSupport {

    /**
     * Condition for waitFor that holds once the latest toast's text equals the given text; a toast
     * from an earlier step still counts if no toast has followed it.
     */
    private static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    /**
     * True when the view's visibility matches shown; INVISIBLE and GONE both count as not shown.
     */
    private static Callable<Boolean> shown(final View v, final boolean shown) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (v.getVisibility() == View.VISIBLE) == shown;
            }
        };
    }

    /**
     * Settles first so the list lays out; findViewHolderForAdapterPosition returns null when row 0
     * is not attached, and reading itemView then throws.
     */
    private static View row(RecyclerView rv) throws Exception {
        settle();
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The home feed's first product: long press, then "Add to inquiry cart". */
    private void addFirstProductFromHome(String toast) throws Exception {
        // commitNow attaches the fragment synchronously, so its list view can be looked up right
        // after.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment2()).commitNow();
        final RecyclerView rv = (RecyclerView) host.findViewById(R.id.lv_news_feed);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter().getItemCount() > 0;
            }
        });
        // row(rv) is called again before the button click, settling in between, so the view is
        // read after the long press has been handled.
        row(rv).findViewById(R.id.layout_content).performLongClick();
        row(rv).findViewById(R.id.btn_inquiry).performClick();
        waitFor(toast(toast));
    }

    private View cart() {
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.tab_cart));
        // Returns the CartFragment's view after the cart tab click, or null if no fragment of that
        // type is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof CartFragment) return f.getView();
        return null;
    }

    @Test
    public void guestCartIsKeptOnTheDeviceAndEmptiedOnceSent() throws Exception {
        addFirstProductFromHome("Adding to inquiry cart success");
        // Adding the same product a second time gives a different toast, and the cart below still
        // holds exactly one row.
        addFirstProductFromHome("you have been add this inquiry");
        View cart = cart();
        waitFor(shows(cart, "Baby Alpaca Yarn"));
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.lv_cart)).getAdapter().getItemCount());
        click(cart.findViewById(R.id.checkbox_all));
        click(cart.findViewById(R.id.btn_send_inquiry));
        // Each next screen is built from the intent its predecessor recorded; started is given the
        // class that screen is expected to start.
        SendInquiryActivity send = start(SendInquiryActivity.class, started((Activity) cart.getContext(), SendInquiryActivity.class));
        View form = send.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) form.findViewById(R.id.edt_email)).setText("guest@example.com");
        ((EditText) form.findViewById(R.id.edt_content)).setText("Please send prices for 50 kg of baby alpaca yarn.");
        click(form.findViewById(R.id.btn_send));
        InquiryContactActivity contact = start(InquiryContactActivity.class, started(send, InquiryContactActivity.class));
        int[] ids = {R.id.edt_company_name, R.id.edt_name, R.id.edt_tel1, R.id.edt_tel2, R.id.edt_tel3};
        // Every contact field, the company and name included, gets the same text "46".
        for (int id : ids) ((EditText) contact.findViewById(id)).setText("46");
        click(contact.findViewById(R.id.tv_submit));
        start(SendSuccessActivity.class, started(contact, SendSuccessActivity.class));
        // The cart view from before the send is checked; its empty view becoming visible shows the
        // cart was cleared after sending.
        waitFor(shown(cart.findViewById(R.id.empty_view), true));
    }

    @Test
    public void guestRemovesCheckedRowsFromTheDevice() throws Exception {
        addFirstProductFromHome("Adding to inquiry cart success");
        View cart = cart();
        // In edit mode the send button removes rows: with nothing checked it shows the toast
        // checked below, and after check-all it removes the row so the empty view shows.
        click(cart.findViewById(R.id.tv_edit));
        click(cart.findViewById(R.id.btn_send_inquiry));
        assertEquals("You should select inquiry product or supplier", ShadowToast.getTextOfLatestToast());
        click(cart.findViewById(R.id.checkbox_all));
        click(cart.findViewById(R.id.btn_send_inquiry));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void buyerCartComesFromTheServer() throws Exception {
        loginAsBuyer();
        View cart = cart();
        // The bottom bar is awaited to hide before the empty view is checked.
        waitFor(shown(cart.findViewById(R.id.layout_bottom), false));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.empty_view).getVisibility());
    }
}
