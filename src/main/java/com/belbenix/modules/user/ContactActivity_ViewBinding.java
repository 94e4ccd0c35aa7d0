/*
 * Binds ContactActivity's title bar and sends debounced clicks on the feedback button to its
 * onClick; unbind clears both and throws if called a second time.
 */
package com.belbenix.modules.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View btnFeedbackView;

  public ContactActivity_ViewBinding(ContactActivity target) {
    // Uses the window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The button is kept only so unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onClick'");
    btnFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    // Dropping the listener keeps the button from calling back into an unbound activity.
    btnFeedbackView.setOnClickListener(null);
    btnFeedbackView = null;
  }
}
