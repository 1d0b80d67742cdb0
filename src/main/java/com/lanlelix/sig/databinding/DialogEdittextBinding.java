/*
 * Binds the dialog_edittext layout, a ConstraintLayout root with eleven required children: a
 * LinearLayout, seven TextViews, a plain View and two YellowClearEditTextLL inputs. Both inflate
 * methods end in bind, which looks up each ID in a fixed order. It either passes all the views to
 * the private constructor or throws a NullPointerException naming the first missing ID. Because of
 * this, every public field of a returned instance is non-null.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.YellowClearEditTextLL;

public final class DialogEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDaliEmergencyIdentify;

  @NonNull
  public final TextView tvEditTextCancel;

  @NonNull
  public final TextView tvEditTextDaliEnterBanModel;

  @NonNull
  public final TextView tvEditTextDaliStartMonth;

  @NonNull
  public final TextView tvEditTextDelete;

  @NonNull
  public final TextView tvEditTextIdentify;

  @NonNull
  public final TextView tvEditTextOk;

  @NonNull
  public final TextView tvEditTextTitle;

  /**
   * Typed as plain View, so any widget class carrying v_line_ok satisfies the lookup. The other
   * fields need their declared class or a subclass.
   */
  @NonNull
  public final View vLineOk;

  /**
   * Two fields share the YellowClearEditTextLL type but use separate IDs, ycet_edit_text_remark
   * and ycet_edit_text_tip. Both must be present; one cannot stand in for the other.
   */
  @NonNull
  public final YellowClearEditTextLL ycetEditTextRemark;

  @NonNull
  public final YellowClearEditTextLL ycetEditTextTip;

  /**
   * Private, so instances come only from bind, after all eleven lookups have returned non-null
   * views.
   */
  private DialogEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDaliEmergencyIdentify, @NonNull TextView tvEditTextCancel,
      @NonNull TextView tvEditTextDaliEnterBanModel, @NonNull TextView tvEditTextDaliStartMonth,
      @NonNull TextView tvEditTextDelete, @NonNull TextView tvEditTextIdentify,
      @NonNull TextView tvEditTextOk, @NonNull TextView tvEditTextTitle, @NonNull View vLineOk,
      @NonNull YellowClearEditTextLL ycetEditTextRemark,
      @NonNull YellowClearEditTextLL ycetEditTextTip) {
    this.rootView = rootView;
    this.llDaliEmergencyIdentify = llDaliEmergencyIdentify;
    this.tvEditTextCancel = tvEditTextCancel;
    this.tvEditTextDaliEnterBanModel = tvEditTextDaliEnterBanModel;
    this.tvEditTextDaliStartMonth = tvEditTextDaliStartMonth;
    this.tvEditTextDelete = tvEditTextDelete;
    this.tvEditTextIdentify = tvEditTextIdentify;
    this.tvEditTextOk = tvEditTextOk;
    this.tvEditTextTitle = tvEditTextTitle;
    this.vLineOk = vLineOk;
    this.ycetEditTextRemark = ycetEditTextRemark;
    this.ycetEditTextTip = ycetEditTextTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root for bind; attaching is
    // done by hand in the next step, and only if requested.
    View root = inflater.inflate(R.layout.dialog_edittext, parent, false);
    // parent must be non-null here, since the method calls addView on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdittextBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw. At
    // that point id holds the ID that failed.
    missingId: {
      id = R.id.ll_dali_emergency_identify;
      LinearLayout llDaliEmergencyIdentify = ViewBindings.findChildViewById(rootView, id);
      if (llDaliEmergencyIdentify == null) {
        break missingId;
      }

      id = R.id.tv_edit_text_cancel;
      TextView tvEditTextCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTextCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit_text_dali_enter_ban_model;
      TextView tvEditTextDaliEnterBanModel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTextDaliEnterBanModel == null) {
        break missingId;
      }

      id = R.id.tv_edit_text_dali_start_month;
      TextView tvEditTextDaliStartMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTextDaliStartMonth == null) {
        break missingId;
      }

      // This constant is the camel-case R.id.tvEditTextDelete, unlike the snake-case IDs around
      // it, so the layout must declare the ID with exactly that spelling.
      id = R.id.tvEditTextDelete;
      TextView tvEditTextDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTextDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit_text_identify;
      TextView tvEditTextIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTextIdentify == null) {
        break missingId;
      }

      id = R.id.tv_edit_text_ok;
      TextView tvEditTextOk = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTextOk == null) {
        break missingId;
      }

      id = R.id.tv_edit_text_title;
      TextView tvEditTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTextTitle == null) {
        break missingId;
      }

      id = R.id.v_line_ok;
      View vLineOk = ViewBindings.findChildViewById(rootView, id);
      if (vLineOk == null) {
        break missingId;
      }

      id = R.id.ycet_edit_text_remark;
      YellowClearEditTextLL ycetEditTextRemark = ViewBindings.findChildViewById(rootView, id);
      if (ycetEditTextRemark == null) {
        break missingId;
      }

      id = R.id.ycet_edit_text_tip;
      YellowClearEditTextLL ycetEditTextTip = ViewBindings.findChildViewById(rootView, id);
      if (ycetEditTextTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // the lookups succeed.
      return new DialogEdittextBinding((ConstraintLayout) rootView, llDaliEmergencyIdentify,
          tvEditTextCancel, tvEditTextDaliEnterBanModel, tvEditTextDaliStartMonth,
          tvEditTextDelete, tvEditTextIdentify, tvEditTextOk, tvEditTextTitle, vLineOk,
          ycetEditTextRemark, ycetEditTextTip);
    }
    // For example, if only ycet_edit_text_tip is missing, the first ten lookups pass, the last one
    // breaks, and the message ends with the name of that ID, of the form
    // package:id/ycet_edit_text_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
