/*
 * View binding for the activity. It looks up the required title_bar and content_rcv views, using
 * the window's decor view unless a source view is given, and assigns them to titleBar and
 * contentRcv. unbind sets both fields to null and throws IllegalStateException if the bindings
 * were already cleared.
 */
package com.belbenix.modules.main.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class InterstedRequestActivity_ViewBinding implements Unbinder {
    private InterstedRequestActivity target;


    public InterstedRequestActivity_ViewBinding(InterstedRequestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InterstedRequestActivity_ViewBinding(InterstedRequestActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.contentRcv = Utils.findRequiredViewAsType(source, R.id.content_rcv, "field 'contentRcv'", IRecyclerView.class);
    }

    @Override
    public void unbind() {
        InterstedRequestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.contentRcv = null;
    }
}
