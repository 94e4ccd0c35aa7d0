/*
 * Tests the company space screen against the seeded data. open and opened start
 * NewCompanyDetailActivity and wait until the company name has text, which marks its home data as
 * arrived; tabs reads the TabLayout labels. The first test looks as a guest: it checks the tabs
 * and details, searches the company's products and opens one, and checks that favouriting sends a
 * guest to login. The second test favourites a supplier as the buyer, reopens it from the
 * favourites list and unfavourites it.
 */
package com.belbenix.modules.company;

import static com.belbenix.modules.search.SearchTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.modules.product.ProductDetailActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.modules.user.MyFavSuppActivity;
import com.belbenix.util.SerMap;
import com.belbenix.widget.refresh.PullToRefreshListView;

import org.junit.Test;

import java.util.concurrent.Callable;

/** View a supplier's company space; favourite suppliers. */
public class CompanySpaceTest extends JobTestSupport {

    /** The company space once its home data arrived, opened as NewCompanyDetailActivity.newInstance opens it. */
    private NewCompanyDetailActivity open(String cid) throws Exception {
        return opened(new Intent(app, NewCompanyDetailActivity.class).putExtra("key_company_id", cid));
    }

    private NewCompanyDetailActivity opened(Intent i) throws Exception {
        final NewCompanyDetailActivity c = start(NewCompanyDetailActivity.class, i);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The name stays empty until the home data has loaded, so a non-empty name means
                // the screen is ready to check.
                return ((TextView) c.findViewById(R.id.company_name_tv)).length() > 0;
            }
        });
        settle();
        return c;
    }

    private static String tabs(Activity c) {
        TabLayout t = (TabLayout) c.findViewById(R.id.tab_layout);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < t.getTabCount(); i++) b.append(t.getTabAt(i).getText()).append(' ');
        // Labels are joined by spaces and the trailing space is trimmed, giving "Home Product
        // Profile Audit Contact".
        return b.toString().trim();
    }

    @Test
    public void companySpaceShowsItsTabsAndSearchesItsProducts() throws Exception {
        NewCompanyDetailActivity c = open("301");
        View v = c.getWindow().getDecorView();
        assertEquals("Sunrise Foods Co.", ((TextView) c.findViewById(R.id.company_name_tv)).getText().toString());
        assertEquals("Home Product Profile Audit Contact", tabs(c));
        // Both lists' printed forms go into one string, so the year and the main types are checked
        // together.
        assertEquals("[2004][Tea, Dried Fruit]", shown(v, R.id.tv_year_esb).toString() + shown(v, R.id.tv_main_type));
        assertEquals("[+86 20 5550 2002]", shown(v, R.id.tv_mobile).toString());
        assertTrue(shown(v, R.id.title_tv).contains("Sun Dried Raisins"));
        assertEquals("an unverified supplier has no Audit tab", "Home Product Profile Contact", tabs(open("303")));

        EditText search = (EditText) c.findViewById(R.id.search_et);
        search.setText("tea");
        // Fires the search as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // started takes the intent the space sent; building the list screen from it mirrors the
        // system opening it.
        final Activity list = start(ProductListActivity.class, started(c, ProductListActivity.class));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(list.findViewById(R.id.content_rcv), R.id.title_tv).size() > 0;
            }
        });
        ViewGroup rows = (ViewGroup) list.findViewById(R.id.content_rcv);
        assertEquals("[Green Tea Leaves]", shown(rows, R.id.title_tv).toString());
        // Only rows holding a title are clicked, so a row without one does not open anything.
        for (int i = 0; i < rows.getChildCount(); i++) if (shown(rows.getChildAt(i), R.id.title_tv).size() > 0) rows.getChildAt(i).performClick();
        // The product detail's extras come packed as a SerMap under "KEY", and the pid is read
        // from that map.
        SerMap opened = (SerMap) started(list, ProductDetailActivity.class).getExtras().getSerializable("KEY");
        assertEquals("401", opened.getMap().get("pid"));

        c.findViewById(R.id.favorite_lly).performClick();
        // A guest's favourite tap leads to LoginActivity instead of a toast.
        started(c, LoginActivity.class);
    }

    private static void favourite(Activity c) throws Exception {
        // tapForToast clears earlier toasts first, so a leftover "Action Successful" cannot
        // satisfy the wait.
        tapForToast(c.findViewById(R.id.favorite_lly), "Action Successful");
    }

    private MyFavSuppActivity favourites() throws Exception {
        return startLoaded(MyFavSuppActivity.class);
    }

    @Test
    public void buyerFavouritesSupplierAndTakesItBack() throws Exception {
        loginAsBuyer();
        favourite(open("301"));
        MyFavSuppActivity f = favourites();
        assertEquals("[Sunrise Foods Co.]", shown(f.getWindow().getDecorView(), R.id.tv_title).toString());
        ((PullToRefreshListView) f.findViewById(R.id.lv_my_supplier)).getRefreshableView().performItemClick(null, 0, 0);
        // Opened from the favourites list's intent, as a tap on the row would do.
        NewCompanyDetailActivity c = opened(started(f, NewCompanyDetailActivity.class));
        Thread.sleep(1000); // the space ignores a second favourite tap within a second (ClickUtil)
        favourite(c);
        // A fresh favourites screen loads the list again, and it should now be empty.
        assertEquals("[]", shown(favourites().getWindow().getDecorView(), R.id.tv_title).toString());
    }
}
