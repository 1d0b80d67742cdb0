/*
 * Gives typed access to the layout R.layout.activity_emergency, which has a FrameLayout root and
 * sixteen required child views. Callers either inflate the layout with one of the inflate methods
 * or pass an existing root to bind. Every path ends in bind. It looks up each child by ID and
 * throws at the first one that is absent. Otherwise it passes all the found views to the private
 * constructor. Instances hold only final view references and no other state.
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
import com.lanlelix.sig.widget.SubTextAddLinearLayout;
import com.lanlelix.sig.widget.TextSpinnerLL;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityEmergencyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as FrameLayout because bind casts
   * the layout's root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and is never null after construction, because bind reaches
   * the constructor only after each lookup has returned a view.
   */
  @NonNull
  public final IconTextLinearLayout itllDeviceSettingEmergencyCurrentModel;

  @NonNull
  public final IconTextLinearLayout itllDeviceSettingEmergencyDeviceStatus;

  @NonNull
  public final IconTextLinearLayout itllDeviceSettingEmergencyLog;

  @NonNull
  public final TextView itllEmergencyEnterBanModel;

  @NonNull
  public final IconTextLinearLayout itllEmergencyExtendTime;

  @NonNull
  public final TextView itllEmergencyReturnNormal;

  @NonNull
  public final IconTextLinearLayout itllEmergencySelfCheckTime;

  @NonNull
  public final TextView itllEmergencyStartMoth;

  @NonNull
  public final TextView itllEmergencyStartYear;

  @NonNull
  public final RecyclerView rvEmergencyMonthSetting;

  @NonNull
  public final SmartRefreshLayout srlEmergencySetting;

  @NonNull
  public final SubTextAddLinearLayout stallEmergencyHoldTimeSetting;

  @NonNull
  public final TextSpinnerLL tspllEmergencyHoldTimeSetting;

  @NonNull
  public final TextSpinnerLL tspllEmergencyYearCheckEndTime;

  @NonNull
  public final TextSpinnerLL tspllEmergencyYearCheckStartTime;

  @NonNull
  public final TextView tvEmergencySave;

  /**
   * Private, so bind is the only way to create an instance and no field can come from an unchecked
   * lookup.
   */
  private ActivityEmergencyBinding(@NonNull FrameLayout rootView,
      @NonNull IconTextLinearLayout itllDeviceSettingEmergencyCurrentModel,
      @NonNull IconTextLinearLayout itllDeviceSettingEmergencyDeviceStatus,
      @NonNull IconTextLinearLayout itllDeviceSettingEmergencyLog,
      @NonNull TextView itllEmergencyEnterBanModel,
      @NonNull IconTextLinearLayout itllEmergencyExtendTime,
      @NonNull TextView itllEmergencyReturnNormal,
      @NonNull IconTextLinearLayout itllEmergencySelfCheckTime,
      @NonNull TextView itllEmergencyStartMoth, @NonNull TextView itllEmergencyStartYear,
      @NonNull RecyclerView rvEmergencyMonthSetting, @NonNull SmartRefreshLayout srlEmergencySetting,
      @NonNull SubTextAddLinearLayout stallEmergencyHoldTimeSetting,
      @NonNull TextSpinnerLL tspllEmergencyHoldTimeSetting,
      @NonNull TextSpinnerLL tspllEmergencyYearCheckEndTime,
      @NonNull TextSpinnerLL tspllEmergencyYearCheckStartTime, @NonNull TextView tvEmergencySave) {
    this.rootView = rootView;
    this.itllDeviceSettingEmergencyCurrentModel = itllDeviceSettingEmergencyCurrentModel;
    this.itllDeviceSettingEmergencyDeviceStatus = itllDeviceSettingEmergencyDeviceStatus;
    this.itllDeviceSettingEmergencyLog = itllDeviceSettingEmergencyLog;
    this.itllEmergencyEnterBanModel = itllEmergencyEnterBanModel;
    this.itllEmergencyExtendTime = itllEmergencyExtendTime;
    this.itllEmergencyReturnNormal = itllEmergencyReturnNormal;
    this.itllEmergencySelfCheckTime = itllEmergencySelfCheckTime;
    this.itllEmergencyStartMoth = itllEmergencyStartMoth;
    this.itllEmergencyStartYear = itllEmergencyStartYear;
    this.rvEmergencyMonthSetting = rvEmergencyMonthSetting;
    this.srlEmergencySetting = srlEmergencySetting;
    this.stallEmergencyHoldTimeSetting = stallEmergencyHoldTimeSetting;
    this.tspllEmergencyHoldTimeSetting = tspllEmergencyHoldTimeSetting;
    this.tspllEmergencyYearCheckEndTime = tspllEmergencyYearCheckEndTime;
    this.tspllEmergencyYearCheckStartTime = tspllEmergencyYearCheckStartTime;
    this.tvEmergencySave = tvEmergencySave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. The root's layout
   * attributes therefore get no parent LayoutParams, and the root stays detached.
   */
  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent always supplies the root's LayoutParams, and it receives the root only when
   * attachToParent is true. Passing true with a null parent fails with a NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than the
    // parent. Attaching is done by the addView below, and bind always receives that root.
    View root = inflater.inflate(R.layout.activity_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any root whose descendants carry all sixteen IDs. The IDs are searched below
   * rootView, not on rootView itself. A root that is not a FrameLayout throws ClassCastException
   * at the final cast.
   */
  @NonNull
  public static ActivityEmergencyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest.
      // For example, if both the device_status and log views are gone, the message carries the
      // itll_device_setting_emergency_device_status ID.
      id = R.id.itll_device_setting_emergency_current_model;
      IconTextLinearLayout itllDeviceSettingEmergencyCurrentModel = ViewBindings.findChildViewById(rootView, id);
      if (itllDeviceSettingEmergencyCurrentModel == null) {
        break missingId;
      }

      id = R.id.itll_device_setting_emergency_device_status;
      IconTextLinearLayout itllDeviceSettingEmergencyDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (itllDeviceSettingEmergencyDeviceStatus == null) {
        break missingId;
      }

      id = R.id.itll_device_setting_emergency_log;
      IconTextLinearLayout itllDeviceSettingEmergencyLog = ViewBindings.findChildViewById(rootView, id);
      if (itllDeviceSettingEmergencyLog == null) {
        break missingId;
      }

      id = R.id.itll_emergency_enter_ban_model;
      TextView itllEmergencyEnterBanModel = ViewBindings.findChildViewById(rootView, id);
      if (itllEmergencyEnterBanModel == null) {
        break missingId;
      }

      id = R.id.itll_emergency_extend_time;
      IconTextLinearLayout itllEmergencyExtendTime = ViewBindings.findChildViewById(rootView, id);
      if (itllEmergencyExtendTime == null) {
        break missingId;
      }

      id = R.id.itll_emergency_return_normal;
      TextView itllEmergencyReturnNormal = ViewBindings.findChildViewById(rootView, id);
      if (itllEmergencyReturnNormal == null) {
        break missingId;
      }

      id = R.id.itll_emergency_self_check_time;
      IconTextLinearLayout itllEmergencySelfCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (itllEmergencySelfCheckTime == null) {
        break missingId;
      }

      id = R.id.itll_emergency_start_moth;
      TextView itllEmergencyStartMoth = ViewBindings.findChildViewById(rootView, id);
      if (itllEmergencyStartMoth == null) {
        break missingId;
      }

      id = R.id.itll_emergency_start_year;
      TextView itllEmergencyStartYear = ViewBindings.findChildViewById(rootView, id);
      if (itllEmergencyStartYear == null) {
        break missingId;
      }

      id = R.id.rv_emergency_month_setting;
      RecyclerView rvEmergencyMonthSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvEmergencyMonthSetting == null) {
        break missingId;
      }

      id = R.id.srl_emergency_setting;
      SmartRefreshLayout srlEmergencySetting = ViewBindings.findChildViewById(rootView, id);
      if (srlEmergencySetting == null) {
        break missingId;
      }

      id = R.id.stall_emergency_hold_time_setting;
      SubTextAddLinearLayout stallEmergencyHoldTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (stallEmergencyHoldTimeSetting == null) {
        break missingId;
      }

      id = R.id.tspll_emergency_hold_time_setting;
      TextSpinnerLL tspllEmergencyHoldTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tspllEmergencyHoldTimeSetting == null) {
        break missingId;
      }

      id = R.id.tspll_emergency_year_check_end_time;
      TextSpinnerLL tspllEmergencyYearCheckEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tspllEmergencyYearCheckEndTime == null) {
        break missingId;
      }

      id = R.id.tspll_emergency_year_check_start_time;
      TextSpinnerLL tspllEmergencyYearCheckStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tspllEmergencyYearCheckStartTime == null) {
        break missingId;
      }

      id = R.id.tv_emergency_save;
      TextView tvEmergencySave = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencySave == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so the constructor never receives null.
      return new ActivityEmergencyBinding((FrameLayout) rootView,
          itllDeviceSettingEmergencyCurrentModel, itllDeviceSettingEmergencyDeviceStatus,
          itllDeviceSettingEmergencyLog, itllEmergencyEnterBanModel, itllEmergencyExtendTime,
          itllEmergencyReturnNormal, itllEmergencySelfCheckTime, itllEmergencyStartMoth,
          itllEmergencyStartYear, rvEmergencyMonthSetting, srlEmergencySetting,
          stallEmergencyHoldTimeSetting, tspllEmergencyHoldTimeSetting,
          tspllEmergencyYearCheckEndTime, tspllEmergencyYearCheckStartTime, tvEmergencySave);
    }
    // Turns the numeric ID left by the failed lookup into its package:type/entry name, such as
    // package:id/tv_emergency_save. The message then points at the layout entry instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate methods either return a
    // complete binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
