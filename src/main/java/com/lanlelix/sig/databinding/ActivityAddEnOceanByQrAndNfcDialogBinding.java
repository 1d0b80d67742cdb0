/*
 * Holds typed references to the views of a dialog layout: two row containers, a body container, a
 * cancel text, and several label and tip texts. Both inflate overloads create the view tree from
 * the dialog layout and forward its root to bind. bind finds the nine child views by id, one after
 * another, and passes them with the root to the private constructor. Callers then reach the views
 * through the public final fields and the root through getRoot. A binding exists only when every
 * one of those views was found.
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

public final class ActivityAddEnOceanByQrAndNfcDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddEnOceanCamera;

  @NonNull
  public final LinearLayout llAddEnOceanNfc;

  @NonNull
  public final LinearLayout llAddEnoceanDialogBody;

  @NonNull
  public final TextView tvAddEnOceanCamera;

  @NonNull
  public final TextView tvAddEnOceanCameraSupportTip;

  @NonNull
  public final TextView tvAddEnOceanCancel;

  @NonNull
  public final TextView tvAddEnOceanNfc;

  @NonNull
  public final TextView tvAddEnOceanNfcSupportTip;

  @NonNull
  public final TextView tvWhereIsQrcodeTip;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null guarantee
   * on all nine view fields.
   */
  private ActivityAddEnOceanByQrAndNfcDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddEnOceanCamera, @NonNull LinearLayout llAddEnOceanNfc,
      @NonNull LinearLayout llAddEnoceanDialogBody, @NonNull TextView tvAddEnOceanCamera,
      @NonNull TextView tvAddEnOceanCameraSupportTip, @NonNull TextView tvAddEnOceanCancel,
      @NonNull TextView tvAddEnOceanNfc, @NonNull TextView tvAddEnOceanNfcSupportTip,
      @NonNull TextView tvWhereIsQrcodeTip) {
    this.rootView = rootView;
    this.llAddEnOceanCamera = llAddEnOceanCamera;
    this.llAddEnOceanNfc = llAddEnOceanNfc;
    this.llAddEnoceanDialogBody = llAddEnoceanDialogBody;
    this.tvAddEnOceanCamera = tvAddEnOceanCamera;
    this.tvAddEnOceanCameraSupportTip = tvAddEnOceanCameraSupportTip;
    this.tvAddEnOceanCancel = tvAddEnOceanCancel;
    this.tvAddEnOceanNfc = tvAddEnOceanNfc;
    this.tvAddEnOceanNfcSupportTip = tvAddEnOceanNfcSupportTip;
    this.tvWhereIsQrcodeTip = tvWhereIsQrcodeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Because LayoutInflater gets no parent, layout
   * parameters declared on the root element are not turned into LayoutParams at this point.
   */
  @NonNull
  public static ActivityAddEnOceanByQrAndNfcDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent ends in a NullPointerException at addView, so a parent
   * must be given whenever attaching is requested.
   */
  @NonNull
  public static ActivityAddEnOceanByQrAndNfcDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching is wanted. That way inflate always returns the
    // layout's own root, which is what bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_en_ocean_by_qr_and_nfc_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEnOceanByQrAndNfcDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The lookups run in a fixed order and stop at the first null, so when several views are
    // absent only the earliest in this sequence is named. For instance, if both
    // tv_add_en_ocean_cancel and tv_where_is_qrcode_tip are absent, the error names
    // tv_add_en_ocean_cancel.
    missingId: {
      id = R.id.ll_add_en_ocean_camera;
      LinearLayout llAddEnOceanCamera = ViewBindings.findChildViewById(rootView, id);
      if (llAddEnOceanCamera == null) {
        break missingId;
      }

      id = R.id.ll_add_en_ocean_nfc;
      LinearLayout llAddEnOceanNfc = ViewBindings.findChildViewById(rootView, id);
      if (llAddEnOceanNfc == null) {
        break missingId;
      }

      id = R.id.ll_add_enocean_dialog_body;
      LinearLayout llAddEnoceanDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (llAddEnoceanDialogBody == null) {
        break missingId;
      }

      id = R.id.tv_add_en_ocean_camera;
      TextView tvAddEnOceanCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEnOceanCamera == null) {
        break missingId;
      }

      id = R.id.tv_add_en_ocean_camera_support_tip;
      TextView tvAddEnOceanCameraSupportTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEnOceanCameraSupportTip == null) {
        break missingId;
      }

      id = R.id.tv_add_en_ocean_cancel;
      TextView tvAddEnOceanCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEnOceanCancel == null) {
        break missingId;
      }

      id = R.id.tv_add_en_ocean_nfc;
      TextView tvAddEnOceanNfc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEnOceanNfc == null) {
        break missingId;
      }

      id = R.id.tv_add_en_ocean_nfc_support_tip;
      TextView tvAddEnOceanNfcSupportTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEnOceanNfcSupportTip == null) {
        break missingId;
      }

      id = R.id.tv_where_is_qrcode_tip;
      TextView tvWhereIsQrcodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWhereIsQrcodeTip == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The cast then requires the root itself
      // to be a LinearLayout.
      return new ActivityAddEnOceanByQrAndNfcDialogBinding((LinearLayout) rootView,
          llAddEnOceanCamera, llAddEnOceanNfc, llAddEnoceanDialogBody, tvAddEnOceanCamera,
          tvAddEnOceanCameraSupportTip, tvAddEnOceanCancel, tvAddEnOceanNfc,
          tvAddEnOceanNfcSupportTip, tvWhereIsQrcodeTip);
    }
    // getResourceName turns the numeric id into a package:id/name string, so the message
    // identifies the view by its layout name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
