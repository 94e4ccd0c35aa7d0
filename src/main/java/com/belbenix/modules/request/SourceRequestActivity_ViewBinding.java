/*
 * Connects SourceRequestActivity's fields to its layout, routes taps on the country and category
 * labels to its onClick(View), and undoes both in unbind. Each lookup throws at bind time if its
 * id is missing or the view has the wrong type. The one-argument constructor searches the
 * activity's whole window.
 */
package com.belbenix.modules.request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.R;
import com.belbenix.widget.TitleBar;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class SourceRequestActivity_ViewBinding implements Unbinder {
    private SourceRequestActivity target;

    /**
     * The two clickable labels are kept so unbind can take their listeners off.
     */
    private View tvCountryClickView;
    private View tvCategoryClickView;

    @UiThread
    public SourceRequestActivity_ViewBinding(SourceRequestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SourceRequestActivity_ViewBinding(final SourceRequestActivity target, View source) {
        this.target = target;

        target.lvSource = Utils.findRequiredViewAsType(source, R.id.lv_sourcing, "field 'lvSource'", IRecyclerView.class);
        // tv_country and tv_category each serve as a bound field and a click source; both pass the
        // view to the same onClick, which tells them apart by id.
        View view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onClick'");
        target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
        tvCountryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onClick'");
        target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
        tvCategoryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SourceRequestActivity target = this.target;
        // Unbinding twice throws, since target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvSource = null;
        target.tvCountry = null;
        target.tvCategory = null;
        target.shimmerLayout = null;
        target.titleBar = null;

        // Clearing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        tvCountryClickView.setOnClickListener(null);
        tvCountryClickView = null;
        tvCategoryClickView.setOnClickListener(null);
        tvCategoryClickView = null;
    }
}
