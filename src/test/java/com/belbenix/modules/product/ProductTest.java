/*
 * Tests the product page, favourites and browsing history. open() builds the product intent and
 * opened() waits until the page title is filled, which marks the details as arrived. The shown()
 * helper from SearchTest returns the texts of views with a given id under a root, and the tests
 * compare its list's string form, such as "[Green Tea Leaves]". like() taps the favourite control
 * and waits for its toast; the same tap both adds and removes a favourite.
 */
package com.belbenix.modules.product;

import static com.belbenix.modules.search.SearchTest.shown;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.modules.company.NewCompanyDetailActivity;
import com.belbenix.modules.inquiry.InquiryActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.modules.user.MyFavProActivity;
import com.belbenix.modules.user.MyHistoryActivity;
import com.belbenix.widget.refresh.PullToRefreshListView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

/** View a product; favourite products; browsing history. */
public class ProductTest extends JobTestSupport {

    /** The product page once its details arrived, opened as the result lists open it. */
    private ProductDetailActivity open(String pid) throws Exception {
        return opened(intent(ProductDetailActivity.class, "pid", pid));
    }

    private ProductDetailActivity opened(Intent i) throws Exception {
        final ProductDetailActivity p = start(ProductDetailActivity.class, i);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An empty title means the product details have not arrived yet.
                return ((TextView) p.findViewById(R.id.tv_title)).length() > 0;
            }
        });
        return p;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void productPageShowsDetailsAndLeadsToSupplierAndInquiry() throws Exception {
        ProductDetailActivity p = open("401");
        View v = p.getWindow().getDecorView();
        assertEquals("Green Tea Leaves", text(p, R.id.tv_title));
        // Three lists are concatenated: quantity, unit and FOB price, each holding one entry.
        assertEquals("[100][Kilogram][12.50]", shown(v, R.id.tv_qty).toString() + shown(v, R.id.tv_unit) + shown(v, R.id.tv_fob_price));
        assertEquals("T/T", text(p, R.id.tv_port));
        assertEquals("Sunrise Foods Co.", text(p, R.id.tv_company_name));
        // The attribute names and values come out as two parallel lists.
        assertEquals("[Keywords:, Trade terms:][green tea, FOB]", shown(v, R.id.tv_name).toString() + shown(v, R.id.tv_value));
        assertEquals("[Sun Dried Raisins]", shown(p.findViewById(R.id.recyclerView), R.id.tv_title).toString());
        click(p.findViewById(R.id.company_container));
        assertEquals("301", started(p, NewCompanyDetailActivity.class).getStringExtra("key_company_id"));
        click(p.findViewById(R.id.btn_contact));
        started(p, InquiryActivity.class);
        // The favourite control leads to login while no one is signed in.
        click(p.findViewById(R.id.like_lly));
        started(p, LoginActivity.class);
    }

    private static void like(Activity p) throws Exception {
        // Adding and removing a favourite both give the same toast.
        tapForToast(p.findViewById(R.id.like_lly), "Action Successful");
    }

    private MyFavProActivity favourites() throws Exception {
        return startLoaded(MyFavProActivity.class);
    }

    @Test
    public void buyerFavouritesProductOnItsPageAndTakesItBack() throws Exception {
        loginAsBuyer();
        like(open("401"));
        MyFavProActivity f = favourites();
        View v = f.getWindow().getDecorView();
        assertEquals("[Green Tea Leaves][FOB Piece : 12.50][Min. Order : 100Kilogram]",
                shown(v, R.id.tv_title).toString() + shown(v, R.id.tv_price) + shown(v, R.id.tv_min_order));
        ((PullToRefreshListView) f.findViewById(R.id.lv_my_product)).getRefreshableView().performItemClick(null, 0, 0);
        // A second like on the same product, this time opened from the favourites list, takes it
        // back out, so the list ends up empty.
        like(opened(started(f, ProductDetailActivity.class)));
        assertEquals("[]", shown(favourites().getWindow().getDecorView(), R.id.tv_title).toString());
    }

    @Test
    public void viewedProductsShowInHistoryOnceNewestFirst() throws Exception {
        loginAsBuyer();
        open("401");
        open("402");
        // Product 401 is opened again last, so history shows it once and first, ahead of 402.
        open("401");
        settle();
        final ListView l = (ListView) start(MyHistoryActivity.class, null).findViewById(R.id.lv_my_history);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return l.getAdapter().getCount() > 0;
            }
        });
        settle();
        // All three views happened today, so the history has a single date heading.
        assertEquals("[" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "]", shown(l, R.id.tv_date).toString());
        assertEquals("[Green Tea Leaves, Sun Dried Raisins]", shown(l, R.id.tv_title).toString());
    }
}
