/*
 * Gives typed access to the views of the start-year check dialog layout. Both inflate overloads
 * lead to bind, which looks up nine views under the root in a fixed order. It builds the binding
 * only when each view is found, and throws for the first one that is missing. Besides two
 * TextViews and two TextSpinnerLL children, the views with the tctllStartYearHoldTime prefix are
 * bound one by one as a LinearLayout, two ImageViews and two TextViews, so callers reach each
 * piece directly.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TextSpinnerLL;

public final class DialogEmergencyStartYearCheckBinding implements ViewBinding {
  /**
   * Root view that bind received, typed as ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEmergencyStartYearCheckCancel;

  @NonNull
  public final TextView btnEmergencyStartYearCheckOk;

  /**
   * Each tctllStartYearHoldTime view is found by its own ID anywhere under the root, not inside
   * tctllStartYearHoldTimeSetting. The binding therefore works no matter which of these views are
   * nested in that LinearLayout.
   */
  @NonNull
  public final ImageView tctllStartYearHoldTimeArrow;

  @NonNull
  public final TextView tctllStartYearHoldTimeContext;

  @NonNull
  public final ImageView tctllStartYearHoldTimeInfo;

  @NonNull
  public final LinearLayout tctllStartYearHoldTimeSetting;

  @NonNull
  public final TextView tctllStartYearHoldTimeTitle;

  @NonNull
  public final TextSpinnerLL tsllEmergencyStartYearCheckEnd;

  @NonNull
  public final TextSpinnerLL tsllEmergencyStartYearCheckStart;

  /**
   * Private constructor; only bind calls it, after checking each of the nine views for null.
   */
  private DialogEmergencyStartYearCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEmergencyStartYearCheckCancel,
      @NonNull TextView btnEmergencyStartYearCheckOk,
      @NonNull ImageView tctllStartYearHoldTimeArrow,
      @NonNull TextView tctllStartYearHoldTimeContext,
      @NonNull ImageView tctllStartYearHoldTimeInfo,
      @NonNull LinearLayout tctllStartYearHoldTimeSetting,
      @NonNull TextView tctllStartYearHoldTimeTitle,
      @NonNull TextSpinnerLL tsllEmergencyStartYearCheckEnd,
      @NonNull TextSpinnerLL tsllEmergencyStartYearCheckStart) {
    this.rootView = rootView;
    this.btnEmergencyStartYearCheckCancel = btnEmergencyStartYearCheckCancel;
    this.btnEmergencyStartYearCheckOk = btnEmergencyStartYearCheckOk;
    this.tctllStartYearHoldTimeArrow = tctllStartYearHoldTimeArrow;
    this.tctllStartYearHoldTimeContext = tctllStartYearHoldTimeContext;
    this.tctllStartYearHoldTimeInfo = tctllStartYearHoldTimeInfo;
    this.tctllStartYearHoldTimeSetting = tctllStartYearHoldTimeSetting;
    this.tctllStartYearHoldTimeTitle = tctllStartYearHoldTimeTitle;
    this.tsllEmergencyStartYearCheckEnd = tsllEmergencyStartYearCheckEnd;
    this.tsllEmergencyStartYearCheckStart = tsllEmergencyStartYearCheckStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmergencyStartYearCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmergencyStartYearCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand below, so bind receives the layout's own
    // root rather than the parent. If attachToParent is true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_emergency_start_year_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmergencyStartYearCheckBinding bind(@NonNull View rootView) {
    // Holds the ID being searched. Each step assigns it before the null check, so a break leaves
    // the missing view's ID here for the message.
    int id;
    missingId: {
      id = R.id.btn_emergency_start_year_check_cancel;
      TextView btnEmergencyStartYearCheckCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergencyStartYearCheckCancel == null) {
        break missingId;
      }

      id = R.id.btn_emergency_start_year_check_ok;
      TextView btnEmergencyStartYearCheckOk = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergencyStartYearCheckOk == null) {
        break missingId;
      }

      // Example: if the arrow ImageView is absent, the two buttons have already been found, id
      // stays tctll_start_year_hold_time_arrow, and the six later views are never searched.
      id = R.id.tctll_start_year_hold_time_arrow;
      ImageView tctllStartYearHoldTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (tctllStartYearHoldTimeArrow == null) {
        break missingId;
      }

      id = R.id.tctll_start_year_hold_time_context;
      TextView tctllStartYearHoldTimeContext = ViewBindings.findChildViewById(rootView, id);
      if (tctllStartYearHoldTimeContext == null) {
        break missingId;
      }

      id = R.id.tctll_start_year_hold_time_info;
      ImageView tctllStartYearHoldTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tctllStartYearHoldTimeInfo == null) {
        break missingId;
      }

      id = R.id.tctll_start_year_hold_time_setting;
      LinearLayout tctllStartYearHoldTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tctllStartYearHoldTimeSetting == null) {
        break missingId;
      }

      id = R.id.tctll_start_year_hold_time_title;
      TextView tctllStartYearHoldTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tctllStartYearHoldTimeTitle == null) {
        break missingId;
      }

      id = R.id.tsll_emergency_start_year_check_end;
      TextSpinnerLL tsllEmergencyStartYearCheckEnd = ViewBindings.findChildViewById(rootView, id);
      if (tsllEmergencyStartYearCheckEnd == null) {
        break missingId;
      }

      id = R.id.tsll_emergency_start_year_check_start;
      TextSpinnerLL tsllEmergencyStartYearCheckStart = ViewBindings.findChildViewById(rootView, id);
      if (tsllEmergencyStartYearCheckStart == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogEmergencyStartYearCheckBinding((ConstraintLayout) rootView,
          btnEmergencyStartYearCheckCancel, btnEmergencyStartYearCheckOk,
          tctllStartYearHoldTimeArrow, tctllStartYearHoldTimeContext, tctllStartYearHoldTimeInfo,
          tctllStartYearHoldTimeSetting, tctllStartYearHoldTimeTitle,
          tsllEmergencyStartYearCheckEnd, tsllEmergencyStartYearCheckStart);
    }
    // getResourceName expands the int ID to its full resource name; it throws
    // Resources.NotFoundException when the ID is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
