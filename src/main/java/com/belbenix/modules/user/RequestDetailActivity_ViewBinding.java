/*
 * Looks up the views of a RequestDetailActivity layout, stores them in the activity's fields, and
 * wires the post and quote buttons to the activity's onClick. The constructor searches under a
 * source view by id. It keeps the two button views so unbind can later detach their listeners.
 * unbind clears the target first, then every field and both listeners. A second unbind therefore
 * throws IllegalStateException instead of running twice.
 */
package com.belbenix.modules.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.ListViewForScrollView;
import com.belbenix.widget.ScrollGridView;
import com.belbenix.widget.TitleBar;

public class RequestDetailActivity_ViewBinding implements Unbinder {
    private RequestDetailActivity target;

    /**
     * Held separately so unbind can still reach the post button's listener after target.btnPost
     * has been set to null.
     */
    private View viewBtnPost;
    private View viewBtnQuote;

    /**
     * Searches from the window's decor view, so each id must exist somewhere in the activity's
     * whole view tree.
     */
    public RequestDetailActivity_ViewBinding(RequestDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RequestDetailActivity_ViewBinding(final RequestDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is absent or the view is not of the
        // stated class. The quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", ImageView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        target.tvQuotes = Utils.findRequiredViewAsType(source, R.id.tv_quotes, "field 'tvQuotes'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // Looked up untyped first so the same view can be both cast into btnPost and given a click
        // listener. The description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.btn_post, "field 'btnPost' and method 'onClick'");
        target.btnPost = Utils.castView(view, R.id.btn_post, "field 'btnPost'", Button.class);
        viewBtnPost = view;
        // The debouncing listener suppresses rapid repeat clicks. Both buttons call the same
        // onClick, which has to tell them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", ScrollGridView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        target.lvQuotes = Utils.findRequiredViewAsType(source, R.id.lv_quotes, "field 'lvQuotes'", ListViewForScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_quote, "field 'btnQuote' and method 'onClick'");
        target.btnQuote = Utils.castView(view, R.id.btn_quote, "field 'btnQuote'", Button.class);
        viewBtnQuote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RequestDetailActivity target = this.target;
        // Clearing target before touching the fields is what makes a repeated unbind fail fast
        // rather than act on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvTitle = null;
        target.ivCountry = null;
        target.tvCountry = null;
        target.tvQuantity = null;
        target.tvQuotes = null;
        target.tvDesc = null;
        target.btnPost = null;
        target.gvImage = null;
        target.bottom = null;
        target.lvQuotes = null;
        target.btnQuote = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // buttons stop keeping it reachable.
        viewBtnPost.setOnClickListener(null);
        viewBtnPost = null;
        viewBtnQuote.setOnClickListener(null);
        viewBtnQuote = null;
    }
}
