/*
 * Connects FeedsFragment to its inflated layout by looking up four required views, storing them in
 * the fragment's fields and sending empty-button clicks to onViewClicked. The constructor does all
 * the binding. unbind undoes it once, clearing the fields and the button's listener.
 */
package com.belbenix.modules.main.ui;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.R;

public class FeedsFragment_ViewBinding implements Unbinder {
    private FeedsFragment target;

    /**
     * Keeps the empty button so unbind can remove the click listener it was given.
     */
    private View view2131231056;

    public FeedsFragment_ViewBinding(final FeedsFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.empty_btn, "field \'emptyBtn\' and method \'onViewClicked\'");
        target.emptyBtn = Utils.castView(view, R.id.empty_btn, "field \'emptyBtn\'", Button.class);
        view2131231056 = view;
        // The debouncing listener filters rapid repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.emptyLly = Utils.findRequiredViewAsType(source, R.id.empty_lly, "field \'emptyLly\'", LinearLayout.class);
        target.contentRcv = Utils.findRequiredViewAsType(source, R.id.content_rcv, "field \'contentRcv\'", IRecyclerView.class);
        target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field \'mFab\'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        FeedsFragment target = this.target;
        // target is nulled on the first call, so calling unbind a second time throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.emptyBtn = null;
        target.emptyLly = null;
        target.contentRcv = null;
        target.mFab = null;
        // Clearing the listener drops the anonymous class's reference to the fragment held by the
        // view.
        this.view2131231056.setOnClickListener(null);
        this.view2131231056 = null;
    }
}
