/*
 * Binds CustomWebView's four annotated views by id and routes clicks on the retry button, through
 * a debouncing listener, to its onClick. unbind nulls those fields and the click listener, and
 * throws IllegalStateException if it is called a second time.
 */
package com.belbenix.modules.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class CustomWebView_ViewBinding implements Unbinder {
  private CustomWebView target;

  private View btnRetryView;

  public CustomWebView_ViewBinding(CustomWebView target) {
    // Searches from the window's decor view, so all bound ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public CustomWebView_ViewBinding(final CustomWebView target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mMWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mMWebview'", WebView.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    // The required lookup fails at bind time if the layout lacks btn_retry; the view is kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CustomWebView target = this.target;
    // Nulling target first makes a second unbind call hit this exception instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mMWebview = null;
    target.layoutError = null;
    target.btnRetry = null;

    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
