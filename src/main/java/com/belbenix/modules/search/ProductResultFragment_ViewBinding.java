/*
 * Connects ProductResultFragment's list, tab and country-icon fields to views in its layout, and
 * forwards clicks on the All, Gold and Assessed tabs and the country icon to that fragment's
 * onClick. The constructor does every lookup and listener setup in turn, and unbind clears the
 * same fields and listeners and may run only once.
 */
package com.belbenix.modules.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.R;

public class ProductResultFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks bindings already removed.
     */
    private ProductResultFragment target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View viewTvAll;
    private View viewTvGold;
    private View viewTvAssessed;
    private View viewIvCountry;

    public ProductResultFragment_ViewBinding(final ProductResultFragment target, View source) {
        this.target = target;

        View view;
        // Unlike the older fragment's binding, the list here is an IRecyclerView found under the
        // id lv_notification.
        target.lvProductResult = Utils.findRequiredViewAsType(source, R.id.lv_notification, "field 'lvProductResult'", IRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        viewTvAll = view;
        // Each click listener hands the view to target.onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gold, "field 'tvGold' and method 'onClick'");
        target.tvGold = Utils.castView(view, R.id.tv_gold, "field 'tvGold'", TextView.class);
        viewTvGold = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_assessed, "field 'tvAssessed' and method 'onClick'");
        target.tvAssessed = Utils.castView(view, R.id.tv_assessed, "field 'tvAssessed'", TextView.class);
        viewTvAssessed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_country, "field 'ivCountry' and method 'onClick'");
        target.ivCountry = Utils.castView(view, R.id.iv_country, "field 'ivCountry'", ImageView.class);
        viewIvCountry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProductResultFragment target = this.target;
        // Calling unbind twice throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvProductResult = null;
        target.tvAll = null;
        target.tvGold = null;
        target.tvAssessed = null;
        target.ivCountry = null;


        // Detaching the listener ends the listener's reference to the fragment held by the view.
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;

        viewTvGold.setOnClickListener(null);
        viewTvGold = null;

        viewTvAssessed.setOnClickListener(null);
        viewTvAssessed = null;

        viewIvCountry.setOnClickListener(null);
        viewIvCountry = null;

    }
}
