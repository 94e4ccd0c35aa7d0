/*
 * Looks up the login screen's views under a root view and stores them in LoginActivity's fields.
 * It also attaches debounced click listeners that forward to target.onClick or
 * target.onViewClicked. The constructor does every lookup eagerly, so each id must exist in the
 * inflated layout with the expected type. Each clickable view is also kept in a private field, so
 * unbind can detach its listener even when the activity has no field for it. unbind reverses the
 * constructor and works only once.
 */
package com.belbenix.modules.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.CircleImageView;
import com.belbenix.widget.TitleBar;
import com.google.android.gms.common.SignInButton;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null value here marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * Each of these View fields holds a clicked view only so that unbind can remove its listener.
   * Five of them (tv_forgot, facebook_bt, tv_privacy_policy, fingerprint_back_iv,
   * fingerprint_login_tv) have no counterpart field on the activity.
   */
  private View tvJionView;

  private View btnLoginView;

  private View ivEyeView;

  private View ivRefreshView;

  private View otherLoginTvView;

  private View googleSignInBtView;

  private View linkedinButtonView;

  private View tvForgotView;

  private View facebookBtView;

  private View tvPrivacyPolicyView;

  private View fingerprintBackIvView;

  private View fingerprintLoginTvView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // The description string passed with each id is only used in the error raised when the id is
    // missing or the view has a different type.
    target.accountLoginLly = Utils.findRequiredViewAsType(source, R.id.account_login_lly, "field 'accountLoginLly'", LinearLayout.class);
    target.fingerprintLoginLly = Utils.findRequiredViewAsType(source, R.id.fingerprint_login_lly, "field 'fingerprintLoginLly'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    // Clickable views take two steps: a plain lookup, then a cast for the activity field. The
    // uncast View is kept separately for unbind.
    view = Utils.findRequiredView(source, R.id.tv_jion, "field 'tvJion' and method 'onClick'");
    target.tvJion = Utils.castView(view, R.id.tv_jion, "field 'tvJion'", TextView.class);
    tvJionView = view;
    // A DebouncingOnClickListener drops further clicks on any debounced view until its re-enable,
    // posted to the main thread, has run. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutVerify = Utils.findRequiredViewAsType(source, R.id.layout_verify, "field 'layoutVerify'", LinearLayout.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.edtValicode = Utils.findRequiredViewAsType(source, R.id.edt_valicode, "field 'edtValicode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    // Unlike most views here, otherLoginTv is routed to onViewClicked rather than onClick. It
    // shares that handler with the two fingerprint views.
    view = Utils.findRequiredView(source, R.id.other_login_tv, "field 'otherLoginTv' and method 'onViewClicked'");
    target.otherLoginTv = Utils.castView(view, R.id.other_login_tv, "field 'otherLoginTv'", TextView.class);
    otherLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.google_signIn_bt, "field 'google_signIn_bt' and method 'onClick'");
    target.google_signIn_bt = Utils.castView(view, R.id.google_signIn_bt, "field 'google_signIn_bt'", SignInButton.class);
    googleSignInBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is attached to loginButton here, so its clicks never reach the activity's
    // onClick through this class.
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.twitter_button, "field 'loginButton'", TwitterLoginButton.class);
    view = Utils.findRequiredView(source, R.id.linkedin_button, "field 'linkedin_button' and method 'onClick'");
    target.linkedin_button = Utils.castView(view, R.id.linkedin_button, "field 'linkedin_button'", ImageButton.class);
    linkedinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ckPolicy = Utils.findRequiredViewAsType(source, R.id.ck_policy, "field 'ckPolicy'", CheckBox.class);
    // From here on, views are only needed for their click handling, so nothing is assigned on the
    // target.
    view = Utils.findRequiredView(source, R.id.tv_forgot, "method 'onClick'");
    tvForgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_bt, "method 'onClick'");
    facebookBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both fingerprint views share onViewClicked with otherLoginTv, so that handler must tell them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.fingerprint_back_iv, "method 'onViewClicked'");
    fingerprintBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fingerprint_login_tv, "method 'onViewClicked'");
    fingerprintLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Reading into a local and then nulling the field makes a second unbind throw, instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity reads null, so any code touching them after
    // unbind gets null.
    target.accountLoginLly = null;
    target.fingerprintLoginLly = null;
    target.titleBar = null;
    target.tvJion = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.btnLogin = null;
    target.ivEye = null;
    target.layoutVerify = null;
    target.ivCode = null;
    target.edtValicode = null;
    target.ivRefresh = null;
    target.avatarIv = null;
    target.nicknameTv = null;
    target.otherLoginTv = null;
    target.google_signIn_bt = null;
    target.loginButton = null;
    target.linkedin_button = null;
    target.ckPolicy = null;

    // Each anonymous listener captures target, so clearing the listeners stops the views from
    // keeping the activity reachable. Removal must happen before the View fields are nulled,
    // because those fields are the only handle to the views.
    tvJionView.setOnClickListener(null);
    tvJionView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    otherLoginTvView.setOnClickListener(null);
    otherLoginTvView = null;
    googleSignInBtView.setOnClickListener(null);
    googleSignInBtView = null;
    linkedinButtonView.setOnClickListener(null);
    linkedinButtonView = null;
    tvForgotView.setOnClickListener(null);
    tvForgotView = null;
    facebookBtView.setOnClickListener(null);
    facebookBtView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    fingerprintBackIvView.setOnClickListener(null);
    fingerprintBackIvView = null;
    fingerprintLoginTvView.setOnClickListener(null);
    fingerprintLoginTvView = null;
  }
}
