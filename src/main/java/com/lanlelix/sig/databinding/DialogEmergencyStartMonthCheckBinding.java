/*
 * Gives typed access to the views of the start-month check dialog layout, so callers need not look
 * them up by ID. Both inflate overloads end in bind. bind looks up two TextViews, a
 * TextContentTextLL and a TextSpinnerLL under the root, builds the binding only when all four are
 * found, and otherwise throws.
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
import com.lanlelix.sig.widget.TextSpinnerLL;

public final class DialogEmergencyStartMonthCheckBinding implements ViewBinding {
  /**
   * Root view that bind received, held as a ConstraintLayout; getRoot hands back this same
   * instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEmergencyStartMonthCheckCancel;

  @NonNull
  public final TextView btnEmergencyStartMonthCheckOk;

  @NonNull
  public final TextContentTextLL tctllStartMonthHoldTimeSetting;

  @NonNull
  public final TextSpinnerLL tsllEmergencyStartMonthCheckStart;

  private DialogEmergencyStartMonthCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEmergencyStartMonthCheckCancel,
      @NonNull TextView btnEmergencyStartMonthCheckOk,
      @NonNull TextContentTextLL tctllStartMonthHoldTimeSetting,
      @NonNull TextSpinnerLL tsllEmergencyStartMonthCheckStart) {
    this.rootView = rootView;
    this.btnEmergencyStartMonthCheckCancel = btnEmergencyStartMonthCheckCancel;
    this.btnEmergencyStartMonthCheckOk = btnEmergencyStartMonthCheckOk;
    this.tctllStartMonthHoldTimeSetting = tctllStartMonthHoldTimeSetting;
    this.tsllEmergencyStartMonthCheckStart = tsllEmergencyStartMonthCheckStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmergencyStartMonthCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmergencyStartMonthCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view. Attaching happens below only on request, and then parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_emergency_start_month_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmergencyStartMonthCheckBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reset before each lookup, so after a break it
    // still names the view that was not found. Lookups stop at the first miss: if the cancel
    // button is present but the ok button is absent, id is left as
    // btn_emergency_start_month_check_ok and the last two views are never searched.
    int id;
    missingId: {
      id = R.id.btn_emergency_start_month_check_cancel;
      TextView btnEmergencyStartMonthCheckCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergencyStartMonthCheckCancel == null) {
        break missingId;
      }

      id = R.id.btn_emergency_start_month_check_ok;
      TextView btnEmergencyStartMonthCheckOk = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergencyStartMonthCheckOk == null) {
        break missingId;
      }

      id = R.id.tctll_start_month_hold_time_setting;
      TextContentTextLL tctllStartMonthHoldTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tctllStartMonthHoldTimeSetting == null) {
        break missingId;
      }

      id = R.id.tsll_emergency_start_month_check_start;
      TextSpinnerLL tsllEmergencyStartMonthCheckStart = ViewBindings.findChildViewById(rootView, id);
      if (tsllEmergencyStartMonthCheckStart == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new DialogEmergencyStartMonthCheckBinding((ConstraintLayout) rootView,
          btnEmergencyStartMonthCheckCancel, btnEmergencyStartMonthCheckOk,
          tctllStartMonthHoldTimeSetting, tsllEmergencyStartMonthCheckStart);
    }
    // getResourceName turns the int ID into its full name for the message, and throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
