/*
 * Connects MessageFragment's three view fields to their layout ids and routes clicks on the
 * notification area to its onClick(View); unbind undoes both.
 */
package com.belbenix.modules.main.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View notificationView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type, naming the field in the message.
    target.tvNotifySize = Utils.findRequiredViewAsType(source, R.id.tv_notify_size, "field 'tvNotifySize'", TextView.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // The row is kept in notificationView so unbind can remove its listener; the debouncing
    // wrapper drops clicks that come in quick succession.
    view = Utils.findRequiredView(source, R.id.layout_notification, "method 'onClick'");
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotifySize = null;
    target.lvMessage = null;
    target.emptyView = null;

    notificationView.setOnClickListener(null);
    notificationView = null;
  }
}
