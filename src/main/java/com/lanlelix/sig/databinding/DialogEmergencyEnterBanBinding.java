/*
 * Binds the dialog_emergency_enter_ban layout, a ConstraintLayout root holding two TextViews and
 * one TextContentTextLL, into an object with a final field per child. Both inflate methods end in
 * bind. bind looks up all three IDs in order and builds the binding only if each is found.
 * Otherwise it throws a NullPointerException naming the first missing ID.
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
import com.lanlelix.sig.widget.TextContentTextLL;

public final class DialogEmergencyEnterBanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named btn but declared as TextView, so a Button in the layout still satisfies the lookup,
   * since Button extends TextView.
   */
  @NonNull
  public final TextView btnEmergencyEnterBanTimeCancel;

  @NonNull
  public final TextView btnEmergencyEnterBanTimeOk;

  @NonNull
  public final TextContentTextLL tctllEmergencyEnterBanTime;

  private DialogEmergencyEnterBanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEmergencyEnterBanTimeCancel,
      @NonNull TextView btnEmergencyEnterBanTimeOk,
      @NonNull TextContentTextLL tctllEmergencyEnterBanTime) {
    this.rootView = rootView;
    this.btnEmergencyEnterBanTimeCancel = btnEmergencyEnterBanTimeCancel;
    this.btnEmergencyEnterBanTimeOk = btnEmergencyEnterBanTimeOk;
    this.tctllEmergencyEnterBanTime = tctllEmergencyEnterBanTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmergencyEnterBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmergencyEnterBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, and attachToRoot false keeps the returned view
    // as the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_emergency_enter_ban, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmergencyEnterBanBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // If both buttons are present but tctll_emergency_enter_ban_time is missing, the third break
    // fires with id set to that ID, and the message names it in the form
    // package:id/tctll_emergency_enter_ban_time.
    missingId: {
      id = R.id.btn_emergency_enter_ban_time_cancel;
      TextView btnEmergencyEnterBanTimeCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergencyEnterBanTimeCancel == null) {
        break missingId;
      }

      id = R.id.btn_emergency_enter_ban_time_ok;
      TextView btnEmergencyEnterBanTimeOk = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergencyEnterBanTimeOk == null) {
        break missingId;
      }

      id = R.id.tctll_emergency_enter_ban_time;
      TextContentTextLL tctllEmergencyEnterBanTime = ViewBindings.findChildViewById(rootView, id);
      if (tctllEmergencyEnterBanTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; it is only reached after all
      // three views are found.
      return new DialogEmergencyEnterBanBinding((ConstraintLayout) rootView,
          btnEmergencyEnterBanTimeCancel, btnEmergencyEnterBanTimeOk, tctllEmergencyEnterBanTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
