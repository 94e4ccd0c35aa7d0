/*
 * Binds a HomePage's rvContent field to the rv_content view of the given root, failing at
 * construction if that view is absent or of another type; unbind clears the field.
 */
package com.belbenix.modules.main.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.R;

public class HomePage_ViewBinding implements Unbinder {
    private HomePage target;

    @UiThread
    public HomePage_ViewBinding(HomePage target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", IRecyclerView.class);
    }

    @Override
    public void unbind() {
        HomePage target = this.target;
        // A second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
    }
}
