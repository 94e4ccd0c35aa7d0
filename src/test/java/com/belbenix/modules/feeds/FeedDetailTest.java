/*
 * Tests the feed detail page against the seeded feeds. open starts FeedDetailPage with key_id and
 * key_type, and each test waits for texts to appear under the window instead of sleeping. The
 * tests cover liking and commenting, deleting one's own comment, a supplier's reply, a guest being
 * sent to login, and the error toast for an unknown feed. say sleeps before each send because of
 * the one-second ClickUtil window.
 */
package com.belbenix.modules.feeds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.modules.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** View a feed, like it, comment or reply, delete my own comment. */
public class FeedDetailTest extends JobTestSupport {

    private FeedDetailPage open(String id, String type) {
        // key_type is passed through as given; the tests use "like" and "comment".
        return start(FeedDetailPage.class, new Intent(app, FeedDetailPage.class).putExtra("key_id", id).putExtra("key_type", type));
    }

    private static View commentRow(FeedDetailPage p, int i) {
        ListView l = (ListView) p.findViewById(R.id.list_view);
        // The list carries header views, so unwrapping the HeaderViewListAdapter makes index 0 the
        // first comment row. getView with a null view builds a fresh row whose clicks still reach
        // the adapter's listeners.
        return ((BaseAdapter) ((HeaderViewListAdapter) l.getAdapter()).getWrappedAdapter()).getView(i, null, l);
    }

    /** ClickUtil drops a send within a second of the last one (an earlier test's too). */
    private static void say(FeedDetailPage p, String words) throws Exception {
        Thread.sleep(1000);
        ((EditText) p.findViewById(R.id.edt_content)).setText(words);
        p.findViewById(R.id.tv_send).performClick();
    }

    @Test
    public void buyerLikesAndCommentsOnAFeed() throws Exception {
        loginAsBuyer();
        FeedDetailPage p = open("602", "like");
        View root = p.getWindow().getDecorView();
        waitFor(shows(root, "Visiting the tools fair next week."));
        // find returns null when the text is missing, so this line fails at the cast if "Likes 0"
        // is not shown.
        assertEquals("Likes 0", ((TextView) find(root, "Likes 0")).getText().toString());
        assertEquals(View.GONE, p.findViewById(R.id.tv_addud).getVisibility());
        p.findViewById(R.id.iv_like).performClick();
        waitFor(shows(root, "Likes 1"));
        // After the like, the liker's name shows up on the page.
        waitFor(shows(root, "Anna Berg"));
        say(p, "Which stand are you at?");
        waitFor(shows(root, "Comments 1"));
        assertEquals("Sent Successfully", ShadowToast.getTextOfLatestToast());
        ((View) find(root, "Comments 1").getParent()).performClick();
        assertEquals(View.VISIBLE, find(root, "Which stand are you at?").getVisibility());
    }

    @Test
    public void buyerDeletesOwnComment() throws Exception {
        loginAsBuyer();
        FeedDetailPage p = open("601", "comment");
        View root = p.getWindow().getDecorView();
        waitFor(shows(root, "Comments 1"));
        // A tap on one's own comment opens a dialog holding tv_delete.
        commentRow(p, 0).findViewById(R.id.root_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        waitFor(shows(root, "Comments 0"));
        // With no comments left, the empty-list prompt appears.
        waitFor(shows(root, "Be the first to comment"));
    }

    @Test
    public void supplierRepliesToBuyersComment() throws Exception {
        login("supplier@example.com", "supplier123");
        FeedDetailPage p = open("601", "comment");
        View root = p.getWindow().getDecorView();
        waitFor(shows(root, "How soon can you ship?"));
        // Starting a reply puts the comment author's name in the input hint.
        commentRow(p, 0).findViewById(R.id.iv_comment).performClick();
        assertEquals("Reply Anna Berg", ((EditText) p.findViewById(R.id.edt_content)).getHint().toString());
        say(p, "Within two weeks.");
        // The count goes up with the reply as well, from 1 to 2.
        waitFor(shows(root, "Comments 2"));
        final RecyclerView replies = (RecyclerView) commentRow(p, 0).findViewById(R.id.vertical_comment_widget);
        assertEquals(1, replies.getAdapter().getItemCount());
        // After the send, the hint goes back to the plain comment prompt.
        assertEquals("Write a comment...", ((EditText) p.findViewById(R.id.edt_content)).getHint().toString());
    }

    @Test
    public void guestIsSentToLoginToLikeOrComment() throws Exception {
        // Built through a controller so the test can pause and resume the page itself.
        ActivityController<FeedDetailPage> c = Robolectric.buildActivity(FeedDetailPage.class,
                new Intent(app, FeedDetailPage.class).putExtra("key_id", "602").putExtra("key_type", "like")).setup();
        FeedDetailPage p = c.get();
        waitFor(shows(p.getWindow().getDecorView(), "Likes 0"));
        p.findViewById(R.id.iv_like).performClick();
        // getNextStartedActivity takes this intent, so the second check below sees a new start and
        // not this one.
        assertEquals(LoginActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        // Pausing and resuming brings the page back as it would after leaving the login screen.
        c.pause().resume();
        say(p, "Hello");
        assertEquals(LoginActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingFeedShowsTheServersError() throws Exception {
        FeedDetailPage p = open("999", "like");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "No such feeds 999".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The loading frame is hidden even though the feed failed to load.
        assertEquals(View.GONE, p.findViewById(R.id.iv_frame_loading).getVisibility());
    }
}
