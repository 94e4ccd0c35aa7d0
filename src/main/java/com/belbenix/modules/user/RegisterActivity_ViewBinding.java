/*
 * Connects RegisterActivity's layout views to its fields by id and routes clicks on four views to
 * its onClick method. The constructor does all lookups and listener setup, and unbind undoes them
 * and detaches the activity. Binding via the one-argument constructor searches from the window's
 * decor view, so the activity's content view must already be set.
 */
package com.belbenix.modules.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private RegisterActivity target;

    /**
     * Kept so unbind can remove the click listeners, including those on tv_country and
     * tv_privacy_policy, which have no field in the activity.
     */
    private View btnRegisterView;
    private View ivEyeView;
    private View tvCountryView;
    private View tvPrivacyPolicyView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes the lookup fail, and the quoted
        // description names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        btnRegisterView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
        target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
        target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'edtCompanyName'", EditText.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
        target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
        ivEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
        target.ckPolicy = Utils.findRequiredViewAsType(source, R.id.ck_policy, "field 'ckPolicy'", CheckBox.class);
        // Only a listener is attached here, because the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_country, "method 'onClick'");
        tvCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
        tvPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first marks the bindings as released before the fields are nulled.
        this.target = null;

        target.titleBar = null;
        target.btnRegister = null;
        target.edtFirstName = null;
        target.edtLastName = null;
        target.edtCompanyName = null;
        target.edtEmail = null;
        target.edtPwd = null;
        target.ivEye = null;
        target.country = null;
        target.ckPolicy = null;

        // Removing listeners stops the views from holding the activity through the anonymous
        // listeners.
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        ivEyeView.setOnClickListener(null);
        ivEyeView = null;
        tvCountryView.setOnClickListener(null);
        tvCountryView = null;
        tvPrivacyPolicyView.setOnClickListener(null);
        tvPrivacyPolicyView = null;
    }
}
