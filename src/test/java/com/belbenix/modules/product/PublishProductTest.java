/*
 * Drives a supplier through publishing a product and then through changing one, checking each
 * result on the screens that show it. In the first test the camera fragment takes a photo, and the
 * form gets two price tiers, one payment term and a category. The photo editor then adds a
 * description, and the product is checked in the supplier's list, on its detail page, on company
 * 301's page and in the reopened edit form. The second test refreshes and renames a product the
 * stub servers already list. The helpers find views by id or by their visible text and rebuild
 * list rows to read them.
 */
package com.belbenix.modules.product;

import static com.belbenix.modules.search.SearchTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.bean.FavProductBean;
import com.belbenix.camera.CameraFragment;
import com.belbenix.camera.SelectPhotoActivity;
import com.belbenix.modules.category.CategoryActivity;
import com.belbenix.modules.company.NewCompanyDetailActivity;
import com.belbenix.modules.user.MyPublishProductActivity;
import com.belbenix.widget.refresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Manage my published products; publish or edit a product. */
public class PublishProductTest extends JobTestSupport {

    /**
     * Casts the first view under v with this id, so it fails with a ClassCastException if that
     * view is not an EditText and with a NullPointerException if there is none.
     */
    private static void type(View v, int id, String text) {
        ((EditText) v.findViewById(id)).setText(text);
    }

    /**
     * Depth-first search for the first TextView whose text equals the label exactly. Buttons are
     * TextViews, so this matches them too. It also matches hidden views, and it returns null when
     * nothing matches, which makes the caller's performClick throw.
     */
    private static View button(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View b = button(((ViewGroup) v).getChildAt(i), text);
            if (b != null) return b;
        }
        return null;
    }

    /** Adds the photo descriptions on PhotoEditViewPagerActivity and saves, which ends on PublishSuccessActivity. */
    private void describeAndSave(Activity form) throws Exception {
        // The first submit is made with no description on purpose, so the form must refuse it with
        // a toast before the valid save.
        PhotoEditViewPagerActivity e = start(PhotoEditViewPagerActivity.class, started(form, PhotoEditViewPagerActivity.class));
        click(e.findViewById(R.id.tv_submit));
        assertEquals("Please enter a product description", ShadowToast.getTextOfLatestToast());
        // Typing into the decor view reaches only the first edt_photo in the tree.
        type(e.getWindow().getDecorView(), R.id.edt_photo, "Leaves rolled by hand");
        click(e.findViewById(R.id.tv_submit));
        // Fails unless saving launched PublishSuccessActivity.
        started(e, PublishSuccessActivity.class);
    }

    /** My published products, once listed. */
    private MyPublishProductActivity myProducts() throws Exception {
        // Waits until the list has rows and then lets pending work settle. Note that a
        // HeaderViewListAdapter's count also includes any header and footer views.
        final MyPublishProductActivity m = start(MyPublishProductActivity.class, null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(m).getCount() > 0;
            }
        });
        settle();
        return m;
    }

    /**
     * The refreshable ListView's adapter is cast to HeaderViewListAdapter, so this fails if no
     * header or footer wrapping was applied.
     */
    private static HeaderViewListAdapter list(Activity m) {
        return (HeaderViewListAdapter) ((PullToRefreshListView) m.findViewById(R.id.lv_my_product)).getRefreshableView().getAdapter();
    }

    /**
     * Builds row i with a null convertView, so the text is read whether or not the row is laid
     * out. For example, the new product gives "[Oolong Tea][FOB Piece: 64.00][Min.Order: 10]".
     */
    private static String row(Activity m, int i) {
        ListView l = ((PullToRefreshListView) m.findViewById(R.id.lv_my_product)).getRefreshableView();
        View v = list(m).getView(i, null, l);
        return shown(v, R.id.tv_title).toString() + shown(v, R.id.tv_price) + shown(v, R.id.tv_min_order);
    }

    @Test
    public void supplierPublishesPhotographedProduct() throws Exception {
        openApp();
        login("supplier@example.com", "supplier123");
        // Grants the permissions before the photo screen starts, so the camera fragment opens
        // without asking for them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SelectPhotoActivity s = start(SelectPhotoActivity.class, null);
        View camera = null;
        // If more than one CameraFragment is attached, the last one wins. If none is attached,
        // camera stays null and the clicks below throw.
        for (Fragment f : s.getSupportFragmentManager().getFragments()) if (f instanceof CameraFragment) camera = f.getView();
        button(camera, "Capture").performClick();
        button(camera, "Next").performClick();
        PublishProductActivity p = start(PublishProductActivity.class, started(s, PublishProductActivity.class));
        View form = p.getWindow().getDecorView();
        type(form, R.id.edt_name, "Oolong Tea");
        type(form, R.id.edt_tag, "oolong");
        click(p.findViewById(R.id.tv_add));

        ((ListView) p.findViewById(R.id.lv_ladder_price)).performItemClick(null, 0, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        ListView rows = (ListView) d.findViewById(R.id.lv_unit_price);
        // The dialog's list needs a layout pass before getChildAt(0) returns a row.
        settle();
        click(rows.getChildAt(0).findViewById(R.id.tv_vial));
        // The unit is chosen on its own screen, and settle lets the choice reach the dialog row.
        // The later checks show Kilogram on both tiers, so the second tier takes the unit already
        // chosen.
        SelectUnitActivity unit = start(SelectUnitActivity.class, started(p, SelectUnitActivity.class));
        ((ListView) unit.findViewById(R.id.lv_unit)).performItemClick(null, 1, 1);
        settle();
        type(rows.getChildAt(0), R.id.edt_min_order, "10");
        type(rows.getChildAt(0), R.id.edt_price, "64.00");
        // Adds a second tier row. Without the settle, getChildAt(1) would still be null.
        click(d.findViewById(R.id.container_add));
        settle();
        type(rows.getChildAt(1), R.id.edt_min_order, "100");
        type(rows.getChildAt(1), R.id.edt_price, "55.50");
        d.findViewById(R.id.btn_confirm).performClick();
        click(p.findViewById(R.id.payment_container));
        d = ShadowDialog.getLatestDialog();
        rows = (ListView) d.findViewById(R.id.lv_payment_terms);
        ((CheckBox) rows.getAdapter().getView(0, null, rows).findViewById(R.id.checkbox)).setChecked(true);
        d.findViewById(R.id.btn_confirm).performClick();
        click(p.findViewById(R.id.tv_submit));
        // Submitting without a category must be refused with this toast, before the category is
        // picked.
        assertEquals("Please select a category", ShadowToast.getTextOfLatestToast());

        click(p.findViewById(R.id.category_container));
        // The category screen is opened for a result. Robolectric does not route results back by
        // itself, so the result and result code are handed to p by hand.
        ShadowActivity.IntentForResult pick = shadowOf(p).getNextStartedActivityForResult();
        CategoryActivity c = start(CategoryActivity.class, pick.intent);
        ((ListView) c.findViewById(R.id.lv_first)).performItemClick(null, 0, 0);
        ((ListView) c.findViewById(R.id.lv_second)).performItemClick(null, 0, 0);
        shadowOf(p).receiveResult(pick.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        // Shows that the two taps, first-level row 0 and second-level row 0, picked Tea.
        assertEquals("Category: Tea", ((TextView) p.findViewById(R.id.tv_category)).getText().toString());
        click(p.findViewById(R.id.tv_submit));
        describeAndSave(p);

        MyPublishProductActivity m = myProducts();
        assertEquals("[Oolong Tea][FOB Piece: 64.00][Min.Order: 10]", row(m, 0));
        ListView l = ((PullToRefreshListView) m.findViewById(R.id.lv_my_product)).getRefreshableView();
        // Opens the detail page by the pid of the first listed item, which is the product just
        // published.
        View page = start(ProductDetailActivity.class, intent(ProductDetailActivity.class, "pid", ((FavProductBean) list(m).getItem(0)).getPid())).getWindow().getDecorView();
        waitFor(shows(page, "Oolong Tea"));
        // Each list is in tier order: quantities 10 and 100, both in Kilogram, at 64.00 and 55.50.
        assertEquals("[10, 100][Kilogram, Kilogram][64.00, 55.50]", shown(page, R.id.tv_qty).toString() + shown(page, R.id.tv_unit) + shown(page, R.id.tv_fob_price));
        View space = start(NewCompanyDetailActivity.class, new Intent(app, NewCompanyDetailActivity.class).putExtra("key_company_id", "301")).getWindow().getDecorView();
        waitFor(shows(space, "Oolong Tea"));
        // The company page shows the first tier's minimum order with the unit joined on without a
        // space.
        assertTrue(shown(space, R.id.min_order_tv).contains("Min. Order: 10Kilogram"));
        // Edit is tapped on a freshly built row, and the edit form then reloads with the saved
        // tiers.
        list(m).getView(0, null, l).findViewById(R.id.tv_edit).performClick();
        PublishProductActivity again = start(PublishProductActivity.class, started(m, PublishProductActivity.class));
        View edit = again.getWindow().getDecorView();
        waitFor(shows(edit, "Category: Tea"));
        assertEquals("[Kilogram, Kilogram][10, 100][64.00, 55.50]", shown(edit, R.id.tv_vial).toString() + shown(edit, R.id.edt_min_order) + shown(edit, R.id.edt_price));
        // Submitting the edit reopens the photo editor with the saved description already filled
        // in.
        click(again.findViewById(R.id.tv_submit));
        PhotoEditViewPagerActivity captions = start(PhotoEditViewPagerActivity.class, started(again, PhotoEditViewPagerActivity.class));
        assertEquals("Leaves rolled by hand", ((EditText) captions.findViewById(R.id.edt_photo)).getText().toString());
    }

    @Test
    public void supplierRefreshesAndEditsListedProduct() throws Exception {
        openApp();
        login("supplier@example.com", "supplier123");
        MyPublishProductActivity m = myProducts();
        // The first listed row is product data from the stub server, checked before anything
        // changes.
        assertEquals("[Sun Dried Raisins][FOB Piece: 3.20][Min.Order: 500]", row(m, 0));
        ListView l = ((PullToRefreshListView) m.findViewById(R.id.lv_my_product)).getRefreshableView();
        View first = list(m).getView(0, null, l);
        // The refresh success toast comes asynchronously, so the test polls for it before tapping
        // edit on the same row view.
        first.findViewById(R.id.tv_refresh).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Refresh Success".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        first.findViewById(R.id.tv_edit).performClick();

        final PublishProductActivity p = start(PublishProductActivity.class, started(m, PublishProductActivity.class));
        // The edit form fills in asynchronously. The payment terms line is the last field polled,
        // and the other fields are read only after it appears.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) p.findViewById(R.id.tv_payment)).getText().toString().equals("Payment Terms: L/C");
            }
        });
        View form = p.getWindow().getDecorView();
        assertEquals("Category: Dried Fruit", ((TextView) p.findViewById(R.id.tv_category)).getText().toString());
        assertEquals("[500][3.20]", shown(form, R.id.edt_min_order).toString() + shown(form, R.id.edt_price));
        // Only the name changes, so price, minimum order and picture must survive the save.
        type(form, R.id.edt_name, "Seedless Raisins");
        click(p.findViewById(R.id.tv_submit));
        describeAndSave(p);

        m = myProducts();
        assertEquals("[Seedless Raisins][FOB Piece: 3.20][Min.Order: 500]", row(m, 0));
        // The picture URL is built from the stub servers' base path, so it must match exactly.
        assertEquals("the product keeps its picture", servers.basePath + "file/s/red.png", ((FavProductBean) list(m).getItem(0)).getProduct_img());
    }
}
