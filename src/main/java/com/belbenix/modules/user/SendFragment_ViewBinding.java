/*
 * Finds the lv_send view as a PullToRefreshListView and stores it in SendFragment.refreshListView,
 * throwing if it is absent or of another type. unbind clears that field once and throws on a
 * second call.
 */
package com.belbenix.modules.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.refresh.PullToRefreshListView;

public class SendFragment_ViewBinding implements Unbinder {
    private SendFragment target;

    public SendFragment_ViewBinding(SendFragment target, View source) {
        this.target = target;

        target.refreshListView = Utils.findRequiredViewAsType(source, R.id.lv_send, "field 'refreshListView'", PullToRefreshListView.class);
    }

    @Override
    public void unbind() {
        SendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshListView = null;
    }
}
