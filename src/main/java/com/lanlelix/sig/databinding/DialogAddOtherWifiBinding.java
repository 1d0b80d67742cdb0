/*
 * Connects the views of the dialog_add_other_wifi layout, rooted in a ConstraintLayout, to typed
 * fields: two FiltrationExpressionET inputs, an ImageCheckBox and two TextViews. inflate builds
 * the tree and passes its root to bind, which resolves each child by R.id and throws on the first
 * one absent. Unlike layouts exposing main, the root here is reached only through getRoot.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.FiltrationExpressionET;
import com.lanlelix.sig.widget.ImageCheckBox;

public final class DialogAddOtherWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FiltrationExpressionET etAddOtherWifiName;

  @NonNull
  public final FiltrationExpressionET etAddOtherWifiPsd;

  @NonNull
  public final ImageCheckBox icbAddOtherWifiEye;

  @NonNull
  public final TextView tvAddOtherWifiCancel;

  @NonNull
  public final TextView tvAddOtherWifiOk;

  private DialogAddOtherWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull FiltrationExpressionET etAddOtherWifiName,
      @NonNull FiltrationExpressionET etAddOtherWifiPsd,
      @NonNull ImageCheckBox icbAddOtherWifiEye, @NonNull TextView tvAddOtherWifiCancel,
      @NonNull TextView tvAddOtherWifiOk) {
    this.rootView = rootView;
    this.etAddOtherWifiName = etAddOtherWifiName;
    this.etAddOtherWifiPsd = etAddOtherWifiPsd;
    this.icbAddOtherWifiEye = icbAddOtherWifiEye;
    this.tvAddOtherWifiCancel = tvAddOtherWifiCancel;
    this.tvAddOtherWifiOk = tvAddOtherWifiOk;
  }

  /**
   * Returns the ConstraintLayout cast in bind, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddOtherWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddOtherWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false shapes the root's layout params without attaching it. The
    // manual addView then attaches when asked, which needs a non-null parent, and bind still
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_add_other_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddOtherWifiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in field order, starting with the name input. If both inputs are missing, only
      // the name input's ID is reported, since the first break ends the search.
      id = R.id.et_add_other_wifi_name;
      FiltrationExpressionET etAddOtherWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etAddOtherWifiName == null) {
        break missingId;
      }

      id = R.id.et_add_other_wifi_psd;
      FiltrationExpressionET etAddOtherWifiPsd = ViewBindings.findChildViewById(rootView, id);
      if (etAddOtherWifiPsd == null) {
        break missingId;
      }

      id = R.id.icb_add_other_wifi_eye;
      ImageCheckBox icbAddOtherWifiEye = ViewBindings.findChildViewById(rootView, id);
      if (icbAddOtherWifiEye == null) {
        break missingId;
      }

      id = R.id.tv_add_other_wifi_cancel;
      TextView tvAddOtherWifiCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOtherWifiCancel == null) {
        break missingId;
      }

      id = R.id.tv_add_other_wifi_ok;
      TextView tvAddOtherWifiOk = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOtherWifiOk == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type that still holds all five
      // children throws ClassCastException here rather than the missing-view error.
      return new DialogAddOtherWifiBinding((ConstraintLayout) rootView, etAddOtherWifiName,
          etAddOtherWifiPsd, icbAddOtherWifiEye, tvAddOtherWifiCancel, tvAddOtherWifiOk);
    }
    // id holds the ID of whichever lookup broke out, so the message names exactly one missing view
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
