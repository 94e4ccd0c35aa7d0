/*
 * Binds InquiryContactActivity's eight view fields from its layout and wires three debounced click
 * targets. The salutation row calls the no-argument onClick, while cancel and submit both call
 * onClick(View), which tells them apart by id. unbind nulls the fields and detaches the three
 * listeners.
 */
package com.belbenix.modules.inquiry;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;

public class InquiryContactActivity_ViewBinding implements Unbinder {
    private InquiryContactActivity target;

    /**
     * Click-target views, kept only so unbind can remove their listeners.
     */
    private View layoutSexView;
    private View cancelView;
    private View submitView;

    public InquiryContactActivity_ViewBinding(InquiryContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InquiryContactActivity_ViewBinding(final InquiryContactActivity target, View source) {
        this.target = target;

        View view;
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
        target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'edtCompanyName'", EditText.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.edtTel1 = Utils.findRequiredViewAsType(source, R.id.edt_tel1, "field 'edtTel1'", EditText.class);
        target.edtTel2 = Utils.findRequiredViewAsType(source, R.id.edt_tel2, "field 'edtTel2'", EditText.class);
        target.edtTel3 = Utils.findRequiredViewAsType(source, R.id.edt_tel3, "field 'edtTel3'", EditText.class);
        // layout_sex is both a bound field, used as the popup anchor, and a click target.
        view = Utils.findRequiredView(source, R.id.layout_sex, "field 'layoutSex' and method 'onClick'");
        target.layoutSex = Utils.castView(view, R.id.layout_sex, "field 'layoutSex'", RelativeLayout.class);
        layoutSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // Cancel and submit are looked up only for their clicks and are not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        InquiryContactActivity target = this.target;
        // target is cleared first, so a repeated unbind throws instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtEmail = null;
        target.edtCompanyName = null;
        target.tvSex = null;
        target.edtName = null;
        target.edtTel1 = null;
        target.edtTel2 = null;
        target.edtTel3 = null;
        target.layoutSex = null;

        // Listeners are detached so the views stop calling into the released activity.
        layoutSexView.setOnClickListener(null);
        layoutSexView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
