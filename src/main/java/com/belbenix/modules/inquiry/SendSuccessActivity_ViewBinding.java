/*
 * Binds SendSuccessActivity's title bar and btn_login by id and sends btn_login taps to the
 * no-argument onClick. unbind nulls both fields and detaches the listener.
 */
package com.belbenix.modules.inquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class SendSuccessActivity_ViewBinding implements Unbinder {
  private SendSuccessActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewBtnLogin;

  @UiThread
  public SendSuccessActivity_ViewBinding(SendSuccessActivity target) {
    // The one-argument form searches the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendSuccessActivity_ViewBinding(final SendSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // The listener ignores the clicked view and calls onClick with no argument, so quick repeat
    // taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendSuccessActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btnLogin = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
