/*
 * Binds the activity_login layout, whose root is a FrameLayout, to eleven typed fields, including
 * two FiltrationExpressionET inputs and an ImageCheckBox. inflate creates the layout and passes
 * its root to bind. bind resolves each view by ID in declaration order and builds the object
 * through the private constructor only when every lookup succeeds. The first absent view ends bind
 * with a NullPointerException carrying its resource name, and no partial binding is returned.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.FiltrationExpressionET;
import com.lanlelix.sig.widget.ImageCheckBox;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The declared field types are the types findChildViewById's generic result is assigned to in
   * bind, so a view with a matching ID but another class fails there with ClassCastException.
   */
  @NonNull
  public final FiltrationExpressionET etLoginEmail;

  @NonNull
  public final FiltrationExpressionET etLoginPsd;

  @NonNull
  public final ImageCheckBox icbLoginAccountEye;

  @NonNull
  public final ImageView ivLoginAccountClear;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final ImageView ivLoginUserHistory;

  @NonNull
  public final LinearLayout llLoginEmail;

  @NonNull
  public final TextView tvChangeHttpUrlConfig;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginForgotPsd;

  @NonNull
  public final TextView tvLoginRegister;

  /**
   * Private, so an instance exists only after bind has found all eleven views.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FiltrationExpressionET etLoginEmail, @NonNull FiltrationExpressionET etLoginPsd,
      @NonNull ImageCheckBox icbLoginAccountEye, @NonNull ImageView ivLoginAccountClear,
      @NonNull ImageView ivLoginLogo, @NonNull ImageView ivLoginUserHistory,
      @NonNull LinearLayout llLoginEmail, @NonNull TextView tvChangeHttpUrlConfig,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginForgotPsd,
      @NonNull TextView tvLoginRegister) {
    this.rootView = rootView;
    this.etLoginEmail = etLoginEmail;
    this.etLoginPsd = etLoginPsd;
    this.icbLoginAccountEye = icbLoginAccountEye;
    this.ivLoginAccountClear = ivLoginAccountClear;
    this.ivLoginLogo = ivLoginLogo;
    this.ivLoginUserHistory = ivLoginUserHistory;
    this.llLoginEmail = llLoginEmail;
    this.tvChangeHttpUrlConfig = tvChangeHttpUrlConfig;
    this.tvLogin = tvLogin;
    this.tvLoginForgotPsd = tvLoginForgotPsd;
    this.tvLoginRegister = tvLoginRegister;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the root is added by hand, so the view handed
    // to bind is the layout root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The break statements all land after this block, where the message is built from whatever id
    // was set last; the success path returns before reaching that code.
    missingId: {
      id = R.id.et_login_email;
      FiltrationExpressionET etLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (etLoginEmail == null) {
        break missingId;
      }

      id = R.id.et_login_psd;
      FiltrationExpressionET etLoginPsd = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPsd == null) {
        break missingId;
      }

      id = R.id.icb_login_account_eye;
      ImageCheckBox icbLoginAccountEye = ViewBindings.findChildViewById(rootView, id);
      if (icbLoginAccountEye == null) {
        break missingId;
      }

      id = R.id.iv_login_account_clear;
      ImageView ivLoginAccountClear = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginAccountClear == null) {
        break missingId;
      }

      // For example, if iv_login_logo is absent, the first four lookups succeed, id stays
      // R.id.iv_login_logo after the break, and the six later views are never searched for.
      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.iv_login_user_history;
      ImageView ivLoginUserHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginUserHistory == null) {
        break missingId;
      }

      id = R.id.ll_login_email;
      LinearLayout llLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (llLoginEmail == null) {
        break missingId;
      }

      id = R.id.tv_change_http_url_config;
      TextView tvChangeHttpUrlConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeHttpUrlConfig == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_forgot_psd;
      TextView tvLoginForgotPsd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginForgotPsd == null) {
        break missingId;
      }

      id = R.id.tv_login_register;
      TextView tvLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegister == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even when every child was
      // found.
      return new ActivityLoginBinding((FrameLayout) rootView, etLoginEmail, etLoginPsd,
          icbLoginAccountEye, ivLoginAccountClear, ivLoginLogo, ivLoginUserHistory, llLoginEmail,
          tvChangeHttpUrlConfig, tvLogin, tvLoginForgotPsd, tvLoginRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the ID, which is easier to trace than the
    // raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
