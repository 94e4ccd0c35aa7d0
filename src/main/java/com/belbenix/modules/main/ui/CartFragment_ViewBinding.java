/*
 * Connects CartFragment to its layout in the same way as the older binding, with a
 * SwipeMenuRecyclerView list, an empty view, an edit text view, the retry button and a content
 * text view. The constructor assigns all ten fields on the fragment. The send button and the edit
 * text both call onClick(View), while retry calls onClick(). unbind nulls the fields, detaches the
 * three listeners and throws if it is called again.
 */
package com.belbenix.modules.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CartFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value means the bindings are already cleared.
     */
    private CartFragment target;

    private View sendInquiryView;

    /**
     * Stored only so that unbind can remove the edit view's listener.
     */
    private View editView;

    private View retryView;

    public CartFragment_ViewBinding(final CartFragment target, View source) {
        this.target = target;

        View view;
        // The list here is a SwipeMenuRecyclerView, so CartFragment.lvCart must be declared with a
        // type that accepts it.
        target.lvCart = Utils.findRequiredViewAsType(source, R.id.lv_cart, "field 'lvCart'", SwipeMenuRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_send_inquiry, "field 'btnSendInquiry' and method 'onClick'");
        target.btnSendInquiry = Utils.castView(view, R.id.btn_send_inquiry, "field 'btnSendInquiry'", Button.class);
        sendInquiryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
        target.layoutNoNet = Utils.findRequiredViewAsType(source, R.id.layout_no_net, "field 'layoutNoNet'", RelativeLayout.class);
        target.checkboxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        // The edit text shares onClick(View) with the send button, so the handler has to tell the
        // two apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Unlike the older binding, the retry button is also kept in the btnRetry field, and it
        // calls the no-argument onClick.
        view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onClick'");
        target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // Lookup only; no listener is attached to tvContent.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        CartFragment target = this.target;
        // Guards against a second unbind, because the view references below are already null by
        // then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is nulled so the fragment stops holding views from the destroyed
        // layout.
        target.lvCart = null;
        target.btnSendInquiry = null;
        target.contentLayout = null;
        target.layoutNoNet = null;
        target.checkboxAll = null;
        target.layoutBottom = null;
        target.emptyView = null;
        target.tvEdit = null;
        target.btnRetry = null;
        target.tvContent = null;

        // All three click listeners are detached before their view references are dropped.
        sendInquiryView.setOnClickListener(null);
        sendInquiryView = null;
        editView.setOnClickListener(null);
        editView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
