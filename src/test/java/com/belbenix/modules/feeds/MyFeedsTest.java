/*
 * Drives the my-feeds screens under Robolectric through the JobTestSupport helpers for logging in,
 * starting activities and waiting on conditions. The supplier test reads the header name and the
 * like and comment totals once a known post shows. It then checks that tapping an album cell
 * starts AlbumPagerActivity, both on my feeds and on the full album screen. The buyer test deletes
 * its own post through two dialogs and confirms the post stays gone after the screen is started
 * again.
 */
package com.belbenix.modules.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.modules.request.AlbumPagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Manage my feeds and album. */
public class MyFeedsTest extends JobTestSupport {

    /**
     * Builds a condition for waitFor that is true once the list's adapter holds exactly n items;
     * the adapter is read on every call, so a list without an adapter throws instead of returning
     * false.
     */
    private static Callable<Boolean> holds(final RecyclerView r, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return r.getAdapter().getItemCount() == n;
            }
        };
    }

    /**
     * Reads a view's text by id; the cast fails if the id belongs to a view that is not a
     * TextView.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void supplierSeesOwnFeedsTotalsAndAlbum() throws Exception {
        login("supplier@example.com", "supplier123");
        MyFeedsActivity m = start(MyFeedsActivity.class, null);
        View root = m.getWindow().getDecorView();
        waitFor(shows(root, "New harvest of spring tea is in."));
        assertEquals("Li Wei", text(root, R.id.tv_name));
        assertEquals("1", text(root, R.id.tv_likes));
        assertEquals("1", text(root, R.id.tv_comments));
        RecyclerView album = (RecyclerView) root.findViewById(R.id.rcv_album);
        waitFor(holds(album, 1));
        // Only one album item is awaited, so child 0 is that item; its root click is expected to
        // start the pager activity checked next.
        album.getChildAt(0).findViewById(R.id.root).performClick();
        Intent pager = shadowOf(m).getNextStartedActivity();
        assertEquals(AlbumPagerActivity.class.getName(), pager.getComponent().getClassName());


        // The full album screen is started without an intent; its cell root is awaited because
        // findViewById returns null until a view with that id is attached.
        final AlbumImageActivity all = start(AlbumImageActivity.class, null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return all.findViewById(R.id.root) != null;
            }
        });
        all.findViewById(R.id.root).performClick();
        assertEquals(AlbumPagerActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyerDeletesOwnFeed() throws Exception {
        loginAsBuyer();
        MyFeedsActivity m = start(MyFeedsActivity.class, null);
        final View root = m.getWindow().getDecorView();
        waitFor(shows(root, "Visiting the tools fair next week."));
        root.findViewById(R.id.iv_delete).performClick();
        // Deleting takes two dialogs: each getLatestDialog call picks up the dialog the previous
        // click opened, first the delete choice and then the confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(root, "Visiting the tools fair next week.") == null;
            }
        });
        // A new start of my feeds builds a new list, so the post's absence there shows the delete
        // lasted beyond the old view.
        View again = start(MyFeedsActivity.class, null).getWindow().getDecorView();
        settle();
        assertNull(find(again, "Visiting the tools fair next week."));
    }
}
