/*
 * Holds typed references to the activity_forgot_psd layout under a LinearLayout root: four
 * FiltrationExpressionET fields, two ImageCheckBox fields, two TextViews and a nested binding for
 * the included bar view. inflate builds the tree, optionally attaches it to a parent, and calls
 * bind, which looks up each id in order and throws on the first one missing. Unlike the plain view
 * fields, includeBarView is itself a binding. bind builds it by handing the found view to
 * LayoutTransparencyBarViewBinding.bind.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.FiltrationExpressionET;
import com.lanlelix.sig.widget.ImageCheckBox;

public final class ActivityForgotPsdBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot; this layout has no separate main field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FiltrationExpressionET etForgotPsdCode;

  @NonNull
  public final FiltrationExpressionET etForgotPsdEmail;

  @NonNull
  public final FiltrationExpressionET etForgotPsdPsd;

  @NonNull
  public final FiltrationExpressionET etForgotPsdPsd2;

  @NonNull
  public final ImageCheckBox icbForgotPsdPsdEye;

  @NonNull
  public final ImageCheckBox icbForgotPsdPsdEye2;

  /**
   * Holds the binding built from the included view, not the view itself.
   */
  @NonNull
  public final LayoutTransparencyBarViewBinding includeBarView;

  @NonNull
  public final TextView tvForgotPsdDone;

  @NonNull
  public final TextView tvForgotPsdGetCode;

  /**
   * Private, so only bind constructs it, and only after every lookup, including the one for the
   * included view, has succeeded.
   */
  private ActivityForgotPsdBinding(@NonNull LinearLayout rootView,
      @NonNull FiltrationExpressionET etForgotPsdCode,
      @NonNull FiltrationExpressionET etForgotPsdEmail,
      @NonNull FiltrationExpressionET etForgotPsdPsd,
      @NonNull FiltrationExpressionET etForgotPsdPsd2,
      @NonNull ImageCheckBox icbForgotPsdPsdEye, @NonNull ImageCheckBox icbForgotPsdPsdEye2,
      @NonNull LayoutTransparencyBarViewBinding includeBarView, @NonNull TextView tvForgotPsdDone,
      @NonNull TextView tvForgotPsdGetCode) {
    this.rootView = rootView;
    this.etForgotPsdCode = etForgotPsdCode;
    this.etForgotPsdEmail = etForgotPsdEmail;
    this.etForgotPsdPsd = etForgotPsdPsd;
    this.etForgotPsdPsd2 = etForgotPsdPsd2;
    this.icbForgotPsdPsdEye = icbForgotPsdPsdEye;
    this.icbForgotPsdPsdEye2 = icbForgotPsdPsdEye2;
    this.includeBarView = includeBarView;
    this.tvForgotPsdDone = tvForgotPsdDone;
    this.tvForgotPsdGetCode = tvForgotPsdGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root for bind to cast. If attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_forgot_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPsdBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_forgot_psd_code;
      FiltrationExpressionET etForgotPsdCode = ViewBindings.findChildViewById(rootView, id);
      if (etForgotPsdCode == null) {
        break missingId;
      }

      id = R.id.et_forgot_psd_email;
      FiltrationExpressionET etForgotPsdEmail = ViewBindings.findChildViewById(rootView, id);
      if (etForgotPsdEmail == null) {
        break missingId;
      }

      id = R.id.et_forgot_psd_psd;
      FiltrationExpressionET etForgotPsdPsd = ViewBindings.findChildViewById(rootView, id);
      if (etForgotPsdPsd == null) {
        break missingId;
      }

      id = R.id.et_forgot_psd_psd_2;
      FiltrationExpressionET etForgotPsdPsd2 = ViewBindings.findChildViewById(rootView, id);
      if (etForgotPsdPsd2 == null) {
        break missingId;
      }

      id = R.id.icb_forgot_psd_psd_eye;
      ImageCheckBox icbForgotPsdPsdEye = ViewBindings.findChildViewById(rootView, id);
      if (icbForgotPsdPsdEye == null) {
        break missingId;
      }

      id = R.id.icb_forgot_psd_psd_eye_2;
      ImageCheckBox icbForgotPsdPsdEye2 = ViewBindings.findChildViewById(rootView, id);
      if (icbForgotPsdPsdEye2 == null) {
        break missingId;
      }

      // The included layout is found as a plain View by its include id; a missing include breaks
      // out with this id like any other view.
      id = R.id.include_bar_view;
      View includeBarView = ViewBindings.findChildViewById(rootView, id);
      if (includeBarView == null) {
        break missingId;
      }
      // Runs before the two TextView lookups, so anything the nested bind throws surfaces before a
      // missing tv_forgot_psd_done or tv_forgot_psd_get_code could be reported. Nothing here
      // catches it.
      LayoutTransparencyBarViewBinding binding_includeBarView = LayoutTransparencyBarViewBinding.bind(includeBarView);

      id = R.id.tv_forgot_psd_done;
      TextView tvForgotPsdDone = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPsdDone == null) {
        break missingId;
      }

      id = R.id.tv_forgot_psd_get_code;
      TextView tvForgotPsdGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPsdGetCode == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups, so a wrong root type shows
      // up as ClassCastException only when every required view exists.
      return new ActivityForgotPsdBinding((LinearLayout) rootView, etForgotPsdCode, etForgotPsdEmail,
          etForgotPsdPsd, etForgotPsdPsd2, icbForgotPsdPsdEye, icbForgotPsdPsdEye2,
          binding_includeBarView, tvForgotPsdDone, tvForgotPsdGetCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
