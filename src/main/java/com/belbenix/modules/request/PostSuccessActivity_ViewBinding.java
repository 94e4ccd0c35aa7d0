/*
 * Fills PostSuccessActivity's five view fields from the layout and sends taps on tv_join to its
 * no-argument onClick(), which starts the bind. Every lookup throws if its id is missing, so
 * binding must come after setContentView. unbind() nulls the fields and removes the join listener,
 * and it may run only once.
 */
package com.belbenix.modules.request;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.ListViewForScrollView;
import com.belbenix.widget.TitleBar;

public class PostSuccessActivity_ViewBinding implements Unbinder {
  private PostSuccessActivity target;

  /**
   * Saved only so unbind() can detach the join listener after target.tvJoin is nulled.
   */
  private View viewTvJoin;

  public PostSuccessActivity_ViewBinding(PostSuccessActivity target) {
    // Searches the whole window, so it works only once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PostSuccessActivity_ViewBinding(final PostSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.lvAct = Utils.findRequiredViewAsType(source, R.id.lv_act, "field 'lvAct'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    viewTvJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is not passed on, since the activity's handler takes no arguments.
        target.onClick();
      }
    });
    target.layoutAct = Utils.findRequiredViewAsType(source, R.id.layout_act, "field 'layoutAct'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PostSuccessActivity target = this.target;
    // A second unbind() fails here because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvInfo = null;
    target.lvAct = null;
    target.tvJoin = null;
    target.layoutAct = null;

    viewTvJoin.setOnClickListener(null);
    viewTvJoin = null;
  }
}
