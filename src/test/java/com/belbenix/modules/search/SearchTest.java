/*
 * Covers keyword search over products, suppliers and RFQs: suggestions per choice, the three
 * result tabs, search history, empty results, failed paging and favourites. It also checks that
 * the product and supplier directories and the category screen open filtered results. shown
 * collects the visible text of views by id and is shared with other tests. tab polls the view
 * pager's fragment by its tag until a tab shows the expected text. Tests that need a buyer log in
 * first. The paging test stops the stub servers, so that load fails.
 */
package com.belbenix.modules.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.db.SearchKeyBean;
import com.belbenix.modules.category.CategoryActivity;
import com.belbenix.modules.product.ProductDirectoryActivity;
import com.belbenix.modules.product.SupplierDirectoryActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.modules.user.MyFavProActivity;
import com.belbenix.modules.user.RequestDetailActivity;
import com.belbenix.widget.refresh.PullToRefreshListView;

import org.junit.Test;

import stubserver.StubServers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** Search products, suppliers or RFQs by keyword; browse categories and directories. */
public class SearchTest extends JobTestSupport {

    /** Texts of the visible views with this id under root. */
    public static List<String> shown(View root, int id) {
        // A hidden root returns an empty list, so hidden subtrees are skipped. The root itself
        // counts, and texts come in depth-first order, for example "[Green Tea Leaves]".
        List<String> l = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return l;
        if (root.getId() == id && root instanceof TextView) l.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) l.addAll(shown(((ViewGroup) root).getChildAt(i), id));
        return l;
    }

    /** The row of the product results that shows this title. */
    static View row(View tab, String title) {
        // Only rows that are laid out are searched. If none shows the title, an AssertionError
        // fails the test.
        ViewGroup list = (ViewGroup) tab.findViewById(R.id.lv_notification);
        for (int i = 0; i < list.getChildCount(); i++) if (shown(list.getChildAt(i), R.id.tv_title).contains(title)) return list.getChildAt(i);
        throw new AssertionError("no row " + title);
    }

    /** The results tab (0 products, 1 suppliers, 2 requests) once it shows this text. */
    public static View tab(final SearchResultActivity r, int tab, final int id, final String text) throws Exception {
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id plus ":" plus
        // the position, so this finds the fragment for this tab.
        final String tag = "android:switcher:" + R.id.pager + ":" + tab;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment f = r.getSupportFragmentManager().findFragmentByTag(tag);
                // The fragment, its view and the text may each appear late, so all three are
                // checked before the view is used.
                return f != null && f.getView() != null && shown(f.getView(), id).contains(text);
            }
        });
        return r.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Types the keyword under a choice of the search screen and runs the search. */
    private SearchResultActivity search(int choice, String key) throws Exception {
        SearchActivity s = start(SearchActivity.class, null);
        // choice is the id of a search choice, such as tv_products.
        s.findViewById(choice).performClick();
        EditText e = (EditText) s.findViewById(R.id.edt_search);
        e.setText(key);
        // The search runs on the keyboard's search action, not on a button.
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return start(SearchResultActivity.class, started(s, SearchResultActivity.class));
    }

    @Test
    public void searchSuggestsByChoiceListsEachTabAndKeepsHistory() throws Exception {
        openApp();
        SearchActivity s = start(SearchActivity.class, null);
        // The requests choice makes suggestions come from RFQs and opens the results on tab 2.
        s.findViewById(R.id.tv_requests).performClick();
        EditText e = (EditText) s.findViewById(R.id.edt_search);
        e.setText("tea");
        final ListView suggest = (ListView) s.findViewById(R.id.lv_suggest);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return suggest.getAdapter().getCount() > 0;
            }
        });
        assertEquals("Looking for black tea", suggest.getAdapter().getItem(0));
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity r = start(SearchResultActivity.class, started(s, SearchResultActivity.class));
        assertEquals(2, ((ViewPager) r.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("[Green Tea Leaves]", shown(tab(r, 0, R.id.tv_title, "Green Tea Leaves"), R.id.tv_title).toString());
        tab(r, 1, R.id.tv_title, "Sunrise Foods Co.");
        ListView requests = ((PullToRefreshListView) tab(r, 2, R.id.tv_title, "Looking for black tea").findViewById(R.id.lv_product_result)).getRefreshableView();
        requests.performItemClick(null, 0, 0);
        started(r, RequestDetailActivity.class);

        // The search is saved once its keyword is first in the stored history.
        Callable<Boolean> saved = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<SearchKeyBean> keys = APP.getSeatchKeys();
                return !keys.isEmpty() && "tea".equals(keys.get(0).getKeyword());
            }
        };
        waitFor(saved);
        // The same keyword is searched again to check that history keeps only one entry for it.
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(saved);
        SearchActivity again = start(SearchActivity.class, null);
        ListView recent = (ListView) again.findViewById(R.id.lv_search_key);
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < recent.getAdapter().getCount(); i++) keys.add(((SearchKeyBean) recent.getAdapter().getItem(i)).getKeyword());
        assertEquals("tea", keys.get(0));
        assertEquals("searching a keyword again keeps one entry", 1, Collections.frequency(keys, "tea"));
        recent.performItemClick(null, 0, 0);
        assertEquals("tea", ((TextView) start(SearchResultActivity.class, started(again, SearchResultActivity.class)).findViewById(R.id.tv_search)).getText().toString());
        // After clearing, a fresh search screen hides the whole recent section.
        again.findViewById(R.id.tv_clear).performClick();
        assertEquals(View.GONE, start(SearchActivity.class, null).findViewById(R.id.layout_recent_search).getVisibility());
    }

    @Test
    public void suppliersChoiceSuggestsSuppliers() throws Exception {
        SearchActivity s = start(SearchActivity.class, null);
        s.findViewById(R.id.tv_suppliers).performClick();
        ((EditText) s.findViewById(R.id.edt_search)).setText("sun");
        final ListView suggest = (ListView) s.findViewById(R.id.lv_suggest);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return suggest.getAdapter().getCount() > 0;
            }
        });
        assertEquals("Sunrise Foods Co.", suggest.getAdapter().getItem(0));
    }

    @Test
    public void noMatchShowsEmptyStateAndGuestFavouriteGoesToLogin() throws Exception {
        SearchResultActivity r = search(R.id.tv_products, "zzz");
        // The empty state names the keyword that found nothing.
        tab(r, 0, R.id.tv_content, "sorry! no matches found for zzz");
        r = search(R.id.tv_products, "tea");
        row(tab(r, 0, R.id.tv_title, "Green Tea Leaves"), "Green Tea Leaves").findViewById(R.id.iv_heart).performClick();
        // A guest tapping the heart is sent to login.
        started(r, LoginActivity.class);
    }

    @Test
    public void failedLoadMoreStopsTheFooter() throws Exception {
        // The keyword "e" finds enough products that scrolling to the end asks for another page.
        SearchResultActivity r = search(R.id.tv_products, "e");
        View products = tab(r, 0, R.id.tv_title, "Steel Claw Hammer");
        // With the stub servers stopped, the load-more request must fail.
        StubServers.stop();
        ((RecyclerView) products.findViewById(R.id.lv_notification)).scrollBy(0, 100000);
        final View loading = products.findViewById(R.id.load_more_loading);
        // The loading footer shows as soon as the scroll reaches the end, and it must hide again
        // once the request fails.
        assertEquals(View.VISIBLE, loading.getVisibility());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return loading.getVisibility() == View.GONE;
            }
        });
    }

    private void heart(SearchResultActivity r, String toast) throws Exception {
        // The same heart toggles. The first tap favourites the product, and the second takes it
        // back.
        tapForToast(row(tab(r, 0, R.id.tv_title, "Green Tea Leaves"), "Green Tea Leaves").findViewById(R.id.iv_heart), toast);
    }

    private List<String> favourites() throws Exception {
        // Starts a fresh favourites screen each time, so the list reflects the latest change.
        return shown(startLoaded(MyFavProActivity.class).getWindow().getDecorView(), R.id.tv_title);
    }

    @Test
    public void buyerFavouritesAResultAndTakesItBack() throws Exception {
        loginAsBuyer();
        SearchResultActivity r = search(R.id.tv_products, "tea");
        heart(r, "Favorite Successfully");
        assertTrue(favourites().contains("Green Tea Leaves"));
        heart(r, "UnFavorite Successfully");
        assertEquals("[]", favourites().toString());
    }

    private void opensProducts(Activity from, String category, String product) throws Exception {
        // The results screen shows the chosen category as its search text, with only that
        // category's product on tab 0.
        SearchResultActivity r = start(SearchResultActivity.class, started(from, SearchResultActivity.class));
        assertEquals(category, ((TextView) r.findViewById(R.id.tv_search)).getText().toString());
        assertEquals("[" + product + "]", shown(tab(r, 0, R.id.tv_title, product), R.id.tv_title).toString());
    }

    @Test
    public void directoriesAndCategoriesOpenTheirResults() throws Exception {
        openApp();
        ProductDirectoryActivity d = start(ProductDirectoryActivity.class, null);
        ExpandableListView groups = (ExpandableListView) d.findViewById(R.id.expand_list);
        // Tapping group 0 expands it. Its child view is itself an ExpandableListView, and tapping
        // row 0 of child 1 picks Dried Fruit.
        groups.performItemClick(null, 0, 0);
        ((ExpandableListView) groups.getExpandableListAdapter().getChildView(0, 1, true, null, groups)).performItemClick(null, 0, 0);
        opensProducts(d, "Dried Fruit", "Sun Dried Raisins");

        SupplierDirectoryActivity sd = start(SupplierDirectoryActivity.class, null);
        groups = (ExpandableListView) sd.findViewById(R.id.expand_list);
        // Supplier directories open the results on tab 1, the suppliers tab.
        groups.performItemClick(null, 1, 1);
        ((ExpandableListView) groups.getExpandableListAdapter().getChildView(1, 0, true, null, groups)).performItemClick(null, 0, 0);
        SearchResultActivity r = start(SearchResultActivity.class, started(sd, SearchResultActivity.class));
        assertEquals(1, ((ViewPager) r.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("[Nordic Tools AB]", shown(tab(r, 1, R.id.tv_title, "Nordic Tools AB"), R.id.tv_title).toString());

        CategoryActivity c = start(CategoryActivity.class, null);
        ((ListView) c.findViewById(R.id.lv_first)).performItemClick(null, 2, 2);
        ((ListView) c.findViewById(R.id.lv_second)).performItemClick(null, 0, 0);
        opensProducts(c, "Alpaca Wool", "Baby Alpaca Yarn");
    }
}
