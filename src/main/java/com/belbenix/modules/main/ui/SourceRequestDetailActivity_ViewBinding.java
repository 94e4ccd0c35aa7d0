/*
 * Links each @BindView field of SourceRequestDetailActivity to the view with the matching id, cast
 * to the field's declared type. The one-argument constructor searches the activity window's decor
 * view, so it must run after setContentView, as it does in onCreate. findRequiredViewAsType fails
 * at bind time if an id is missing from the layout or the view has another type. unbind nulls
 * every bound field and can only be called once.
 */
package com.belbenix.modules.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class SourceRequestDetailActivity_ViewBinding implements Unbinder {
  private SourceRequestDetailActivity target;

  public SourceRequestDetailActivity_ViewBinding(SourceRequestDetailActivity target) {
    // Searching from the decor view covers the whole window content, including the title bar.
    this(target, target.getWindow().getDecorView());
  }

  public SourceRequestDetailActivity_ViewBinding(SourceRequestDetailActivity target,
      View source) {
    this.target = target;

    // The quoted description names the field in the error message if this lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvQuotes = Utils.findRequiredViewAsType(source, R.id.tv_quotes, "field 'tvQuotes'", TextView.class);
    target.tv_return = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tv_return'", TextView.class);
    target.tv_intersted = Utils.findRequiredViewAsType(source, R.id.tv_intersted, "field 'tv_intersted'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
    target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", ImageView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutBottom2 = Utils.findRequiredViewAsType(source, R.id.layout_bottom2, "field 'layoutBottom2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SourceRequestDetailActivity target = this.target;
    // A second unbind call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any click or network callback that touches these fields would find them
    // null.
    target.titleBar = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvDate = null;
    target.tvCountry = null;
    target.tvEmail = null;
    target.tvMobile = null;
    target.tvTel = null;
    target.tvQuotes = null;
    target.tv_return = null;
    target.tv_intersted = null;
    target.tv_sign = null;
    target.tv_join = null;
    target.ivCountry = null;
    target.layoutBottom = null;
    target.layoutBottom2 = null;
  }
}
