/*
 * Connects ChangeEnvActivity to its layout. It looks up the title bar and three edit fields by id,
 * assigns them to the activity's fields and routes save button clicks to its onClick. unbind
 * undoes both and may run only once.
 */
package com.belbenix.modules.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class ChangeEnvActivity_ViewBinding implements Unbinder {
  private ChangeEnvActivity target;

  private View btnSaveView;

  public ChangeEnvActivity_ViewBinding(ChangeEnvActivity target) {
    // With no root view given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeEnvActivity_ViewBinding(final ChangeEnvActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so a layout change fails at
    // bind time and not at first use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edtBasePath = Utils.findRequiredViewAsType(source, R.id.edt_base_path, "field 'edtBasePath'", EditText.class);
    target.edtFileHost = Utils.findRequiredViewAsType(source, R.id.edt_file_host, "field 'edtFileHost'", EditText.class);
    target.edtImHost = Utils.findRequiredViewAsType(source, R.id.edt_im_host, "field 'edtImHost'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeEnvActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtBasePath = null;
    target.edtFileHost = null;
    target.edtImHost = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
