/*
 * Holds typed references to the views of the activity_one_key_emergency_setting layout, so callers
 * don't have to look them up by ID. inflate builds the view tree from that layout and hands its
 * root to bind. bind looks up each of the ten child views in a fixed order and stores them in
 * final fields through the private constructor. If any lookup returns null, the whole binding
 * stops with an exception that names the missing resource, so a half-filled instance is never
 * returned.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.IconTextLinearLayout;
import com.lanlelix.sig.widget.InterceptTouchLL;
import com.lanlelix.sig.widget.SubTextAddLinearLayout;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSpinnerLL;

public final class ActivityOneKeyEmergencySettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to FrameLayout,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconTextLinearLayout itllOneKeyEmergencyExtendTime;

  @NonNull
  public final IconTextLinearLayout itllOneKeyEmergencySelfCheckTime;

  @NonNull
  public final InterceptTouchLL itllOneKeyEmergencySetting;

  @NonNull
  public final RecyclerView rvOneKeyEmergencyMonthSetting;

  @NonNull
  public final SubTextAddLinearLayout stallOneKeyEmergencyHoldTimeSetting;

  @NonNull
  public final TextContentTextLL tctllOneKeyEmergencyName;

  @NonNull
  public final TextSpinnerLL tspllOneKeyEmergencyHoldTimeSetting;

  @NonNull
  public final TextSpinnerLL tspllOneKeyEmergencyYearCheckEndTime;

  @NonNull
  public final TextSpinnerLL tspllOneKeyEmergencyYearCheckStartTime;

  @NonNull
  public final TextView tvOneKeyEmergencyNext;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityOneKeyEmergencySettingBinding(@NonNull FrameLayout rootView,
      @NonNull IconTextLinearLayout itllOneKeyEmergencyExtendTime,
      @NonNull IconTextLinearLayout itllOneKeyEmergencySelfCheckTime,
      @NonNull InterceptTouchLL itllOneKeyEmergencySetting,
      @NonNull RecyclerView rvOneKeyEmergencyMonthSetting,
      @NonNull SubTextAddLinearLayout stallOneKeyEmergencyHoldTimeSetting,
      @NonNull TextContentTextLL tctllOneKeyEmergencyName,
      @NonNull TextSpinnerLL tspllOneKeyEmergencyHoldTimeSetting,
      @NonNull TextSpinnerLL tspllOneKeyEmergencyYearCheckEndTime,
      @NonNull TextSpinnerLL tspllOneKeyEmergencyYearCheckStartTime,
      @NonNull TextView tvOneKeyEmergencyNext) {
    this.rootView = rootView;
    this.itllOneKeyEmergencyExtendTime = itllOneKeyEmergencyExtendTime;
    this.itllOneKeyEmergencySelfCheckTime = itllOneKeyEmergencySelfCheckTime;
    this.itllOneKeyEmergencySetting = itllOneKeyEmergencySetting;
    this.rvOneKeyEmergencyMonthSetting = rvOneKeyEmergencyMonthSetting;
    this.stallOneKeyEmergencyHoldTimeSetting = stallOneKeyEmergencyHoldTimeSetting;
    this.tctllOneKeyEmergencyName = tctllOneKeyEmergencyName;
    this.tspllOneKeyEmergencyHoldTimeSetting = tspllOneKeyEmergencyHoldTimeSetting;
    this.tspllOneKeyEmergencyYearCheckEndTime = tspllOneKeyEmergencyYearCheckEndTime;
    this.tspllOneKeyEmergencyYearCheckStartTime = tspllOneKeyEmergencyYearCheckStartTime;
    this.tvOneKeyEmergencyNext = tvOneKeyEmergencyNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyEmergencySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters declared on the root in XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyEmergencySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false, so the parent still supplies the root's layout parameters while
    // attaching is done below. This keeps root as the inflated view rather than the parent that
    // the inflater would return when attaching itself. If attachToParent is true and parent is
    // null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_one_key_emergency_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyEmergencySettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // first view that was not found.
    int id;
    // Each lookup breaks out of this block on null, and the return inside it runs only if all ten
    // succeed. For example, if the first three views are found and the RecyclerView is not, id is
    // left at R.id.rv_one_key_emergency_month_setting and the code after the block reports that
    // name.
    missingId: {
      id = R.id.itll_one_key_emergency_extend_time;
      // The generic return type is cast to the declared class at this assignment, so a view with
      // this ID but a different class throws ClassCastException instead of yielding null.
      IconTextLinearLayout itllOneKeyEmergencyExtendTime = ViewBindings.findChildViewById(rootView, id);
      if (itllOneKeyEmergencyExtendTime == null) {
        break missingId;
      }

      id = R.id.itll_one_key_emergency_self_check_time;
      IconTextLinearLayout itllOneKeyEmergencySelfCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (itllOneKeyEmergencySelfCheckTime == null) {
        break missingId;
      }

      id = R.id.itll_one_key_emergency_setting;
      InterceptTouchLL itllOneKeyEmergencySetting = ViewBindings.findChildViewById(rootView, id);
      if (itllOneKeyEmergencySetting == null) {
        break missingId;
      }

      id = R.id.rv_one_key_emergency_month_setting;
      RecyclerView rvOneKeyEmergencyMonthSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvOneKeyEmergencyMonthSetting == null) {
        break missingId;
      }

      id = R.id.stall_one_key_emergency_hold_time_setting;
      SubTextAddLinearLayout stallOneKeyEmergencyHoldTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (stallOneKeyEmergencyHoldTimeSetting == null) {
        break missingId;
      }

      id = R.id.tctll_one_key_emergency_name;
      TextContentTextLL tctllOneKeyEmergencyName = ViewBindings.findChildViewById(rootView, id);
      if (tctllOneKeyEmergencyName == null) {
        break missingId;
      }

      id = R.id.tspll_one_key_emergency_hold_time_setting;
      TextSpinnerLL tspllOneKeyEmergencyHoldTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tspllOneKeyEmergencyHoldTimeSetting == null) {
        break missingId;
      }

      id = R.id.tspll_one_key_emergency_year_check_end_time;
      TextSpinnerLL tspllOneKeyEmergencyYearCheckEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tspllOneKeyEmergencyYearCheckEndTime == null) {
        break missingId;
      }

      id = R.id.tspll_one_key_emergency_year_check_start_time;
      TextSpinnerLL tspllOneKeyEmergencyYearCheckStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tspllOneKeyEmergencyYearCheckStartTime == null) {
        break missingId;
      }

      id = R.id.tv_one_key_emergency_next;
      TextView tvOneKeyEmergencyNext = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyEmergencyNext == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, so a swap
      // would still compile and silently bind the wrong view.
      return new ActivityOneKeyEmergencySettingBinding((FrameLayout) rootView,
          itllOneKeyEmergencyExtendTime, itllOneKeyEmergencySelfCheckTime,
          itllOneKeyEmergencySetting, rvOneKeyEmergencyMonthSetting,
          stallOneKeyEmergencyHoldTimeSetting, tctllOneKeyEmergencyName,
          tspllOneKeyEmergencyHoldTimeSetting, tspllOneKeyEmergencyYearCheckEndTime,
          tspllOneKeyEmergencyYearCheckStartTime, tvOneKeyEmergencyNext);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
