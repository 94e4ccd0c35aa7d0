/*
 * Tests the home feed tab of MainActivity: listing and paging to the end, the RFQ marquee, likes
 * for a buyer and a guest, and the share dialog's choices. home() clears FragmentFactory, starts a
 * new MainActivity and stores its FeedsFragment and list in fields. Every test therefore calls
 * home() before row(). A test calls home() again to read state from a fresh screen.
 */
package com.belbenix.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.app.C;
import com.belbenix.modules.main.ui.FeedsFragment;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.util.FragmentFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Browse the home feed (list, load more, like, RFQ marquee), share a feed. */
public class HomeFeedTest extends JobTestSupport {

    /**
     * Set on each home() call; row() reads list, so it refers to the most recently started screen.
     */
    private MainActivity main;
    private FeedsFragment feeds;
    private RecyclerView list;

    /** The home tab of a freshly started app with its first page loaded (the seed has two feeds, newest first). */
    private void home() throws Exception {
        FragmentFactory.clear();
        main = start(MainActivity.class, null);
        // If several FeedsFragments are attached, the last one wins; if none is attached, feeds
        // keeps its previous value and the next line can fail.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof FeedsFragment) feeds = (FeedsFragment) f;
        list = (RecyclerView) feeds.getView().findViewById(R.id.content_rcv);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait is for exactly 2 + 3 adapter items; row() maps feeds to adapter
                // positions with an offset of 2.
                return list.getAdapter().getItemCount() == 2 + 3;
            }
        });
    }

    /** The shown row of the n-th feed. */
    private View row(int n) throws Exception {
        // Feed n sits at adapter position n + 2, so row(0) scrolls to and reads position 2;
        // scrolling first makes sure that position has an attached view holder.
        list.scrollToPosition(n + 2);
        settle();
        return list.findViewHolderForAdapterPosition(n + 2).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void feedListsLoadsMoreAndShowsRfqMarquee() throws Exception {
        home();
        View marquee = feeds.getView().findViewById(R.id.marquee);
        assertEquals("Socket wrench sets", text(marquee, R.id.tv_marquee_first));
        assertEquals("Wool blankets", text(marquee, R.id.tv_marquee_second));
        assertNotNull(find(marquee, "Looking for black tea"));
        assertEquals("Visiting the tools fair next week.", text(row(0), R.id.tv_title));
        assertEquals("2023-11-15", text(row(0), R.id.tv_time));
        assertEquals("New harvest of spring tea is in.", text(row(1), R.id.tv_title));
        assertEquals("1", text(row(1), R.id.tv_like));

        // A very large scroll reaches the bottom; the end view appearing while the count stays at
        // 5 shows no further feeds were added.
        list.scrollBy(0, 100000);
        final View end = feeds.getView().findViewById(R.id.load_more_the_end);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return end.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(2 + 3, list.getAdapter().getItemCount());
    }

    @Test
    public void buyerLikesAFeedAndTheServerKeepsIt() throws Exception {
        loginAsBuyer();
        home();
        // The like count changes at once; settle lets pending work run before home() restarts the
        // screen, whose reloaded row must still show the like and an icon level of 1.
        row(0).findViewById(R.id.container_like).performClick();
        assertEquals("1", text(row(0), R.id.tv_like));
        settle();
        home();
        assertEquals("1", text(row(0), R.id.tv_like));
        assertEquals(1, ((ImageView) row(0).findViewById(R.id.iv_like)).getDrawable().getLevel());
    }

    @Test
    public void guestLikeGoesToLogin() throws Exception {
        home();
        row(0).findViewById(R.id.container_like).performClick();
        // For a guest the like tap starts LoginActivity instead of counting.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareAnswersNotSharedOrCopiesTheLink() throws Exception {
        home();
        row(1).findViewById(R.id.container_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tv_twitter).performClick();
        // In this setup the Twitter choice toasts a not-shared message that starts with the feed
        // title, then closes the dialog.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Twitter is not available; not shared: New harvest of spring tea is in."));
        assertTrue(!share.isShowing());
        row(1).findViewById(R.id.container_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_link).performClick();
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager cb = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is C.H5_FEED_PATH followed by 601, the id of the feed in row(1).
        assertEquals(C.H5_FEED_PATH + "601", cb.getPrimaryClip().getItemAt(0).getText().toString());
        // Each of the three remaining choices must close the dialog and start no activity; the
        // dialog is reopened for each one.
        for (int id : new int[]{R.id.tv_wechat, R.id.tv_moments, R.id.tv_facebook}) {
            row(1).findViewById(R.id.container_share).performClick();
            share = ShadowDialog.getLatestDialog();
            share.findViewById(id).performClick();
            settle();
            assertTrue(!share.isShowing());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }
}
