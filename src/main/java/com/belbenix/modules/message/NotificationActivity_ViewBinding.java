/*
 * Binds the notification list screen's views to NotificationActivity fields. Taps on the title,
 * read-all and back views go to its onClick, whose switch handles exactly these three ids. Each of
 * those views is both stored in a field and kept here, so unbind can detach its listener later;
 * unbind must run only once.
 */
package com.belbenix.modules.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.R;

public class NotificationActivity_ViewBinding implements Unbinder {
    private NotificationActivity target;

    private View view2131231844;
    private View view2131231816;
    private View view2131231183;

    public NotificationActivity_ViewBinding(NotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
        this.target = target;

        View view;
        // The list is bound as a field only and gets no click listener here; row taps reach the
        // activity through the adapter's item listener instead.
        target.lvNotification = Utils.findRequiredViewAsType(source, R.id.lv_notification, "field 'lvNotification'", IRecyclerView.class);
        // When one view is both a field and a click target, it is found once with findRequiredView
        // and then type-checked as a TextView with castView.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view2131231844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_read_all, "field 'tvReadAll' and method 'onClick'");
        target.tvReadAll = Utils.castView(view, R.id.tv_read_all, "field 'tvReadAll'", TextView.class);
        view2131231816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131231183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NotificationActivity target = this.target;
        // A second call throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvNotification = null;
        target.tvTitle = null;
        target.tvReadAll = null;
        target.ivBack = null;

        // Detaching the listeners drops the anonymous listeners' hold on the activity.
        view2131231844.setOnClickListener(null);
        view2131231844 = null;
        view2131231816.setOnClickListener(null);
        view2131231816 = null;
        view2131231183.setOnClickListener(null);
        view2131231183 = null;
    }
}
