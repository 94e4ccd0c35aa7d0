/*
 * Binds InquiryActivity's view fields by id and routes submit taps to its onClick(View); unbind
 * reverses this. A required view that is missing or of the wrong type makes the ButterKnife lookup
 * throw during binding, so no field is left null.
 */
package com.belbenix.modules.inquiry;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.ListViewForScrollView;
import com.belbenix.widget.ScrollGridView;

public class InquiryActivity_ViewBinding implements Unbinder {
    private InquiryActivity target;

    /**
     * Kept so unbind can detach the listener set on it.
     */
    private View submitView;

    public InquiryActivity_ViewBinding(InquiryActivity target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public InquiryActivity_ViewBinding(final InquiryActivity target, View source) {
        this.target = target;

        View view;
        // Cancel is bound only as a field; the activity's initView attaches its click handler.
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'btnSend' and method 'onClick'");
        target.btnSend = Utils.castView(view, R.id.tv_submit, "field 'btnSend'", TextView.class);
        submitView = view;
        // The debouncing listener drops a tap that follows another too closely, so one double-tap
        // does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", ListViewForScrollView.class);
        target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", ScrollGridView.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    }

    @Override
    public void unbind() {
        InquiryActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.btnSend = null;
        target.edtContent = null;
        target.lvProduct = null;
        target.gvImage = null;
        target.edtEmail = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
