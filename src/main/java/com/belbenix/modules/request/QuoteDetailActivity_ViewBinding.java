/*
 * Connects QuoteDetailActivity's annotated fields to views in its layout, wires the send button to
 * its onClick, and undoes both in unbind. The one-argument constructor searches the whole window
 * from its decor view, so it works only after setContentView; the two-argument form takes any root
 * view. Each lookup throws at bind time if a required id is absent or has the wrong type, and the
 * label passed to each call names the field in that error.
 */
package com.belbenix.modules.request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.ListViewForScrollView;
import com.belbenix.widget.TitleBar;

public class QuoteDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private QuoteDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener it was given.
     */
    private View tvSendClickView;

    @UiThread
    public QuoteDetailActivity_ViewBinding(QuoteDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuoteDetailActivity_ViewBinding(final QuoteDetailActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
        target.lvUnitPrices = Utils.findRequiredViewAsType(source, R.id.lv_unit_prices, "field 'lvUnitPrices'", ListViewForScrollView.class);
        target.tvShipment = Utils.findRequiredViewAsType(source, R.id.tv_shipment, "field 'tvShipment'", TextView.class);
        target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
        target.tvPort = Utils.findRequiredViewAsType(source, R.id.tv_port, "field 'tvPort'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvSample = Utils.findRequiredViewAsType(source, R.id.tv_sample, "field 'tvSample'", TextView.class);
        // tv_send is fetched as a plain View first because the same view is both stored in tvSend
        // and given the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendClickView = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has moved
        // past the previous one, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListViewForScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuoteDetailActivity target = this.target;
        // A second unbind throws instead of nulling the fields of an activity that was already
        // unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvName = null;
        target.tvEmail = null;
        target.tvProductName = null;
        target.tvUnitPrice = null;
        target.lvUnitPrices = null;
        target.tvShipment = null;
        target.tvPayment = null;
        target.tvPort = null;
        target.tvTime = null;
        target.tvDesc = null;
        target.tvSample = null;
        target.tvSend = null;
        target.edtContent = null;
        target.lvMessage = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the view
        // no longer keeps the activity reachable.
        tvSendClickView.setOnClickListener(null);
        tvSendClickView = null;
    }
}
