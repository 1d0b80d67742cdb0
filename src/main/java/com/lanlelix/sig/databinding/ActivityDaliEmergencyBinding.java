/*
 * Wraps the activity_dali_emergency layout in an object that exposes twenty-five typed child views
 * plus the FrameLayout root. Either inflate overload builds the tree from the layout resource and
 * passes it to bind, and bind can also be called directly on a tree inflated elsewhere. bind looks
 * up every required id in a fixed order, stops and throws at the first one it does not find, and
 * only when all are found calls the private constructor, which just stores the references. The
 * resulting object holds no other state and does nothing further with the views.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.IconTextLinearLayout;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDaliEmergencyBinding implements ViewBinding {
  /**
   * Returned by getRoot as the layout's top view. bind casts the passed view to FrameLayout, so
   * that is the only root type this class accepts.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconTextLinearLayout itllDaliEmergencyCurrentModel;

  @NonNull
  public final IconTextLinearLayout itllDaliEmergencyDeviceStatus;

  /**
   * Declared and looked up as a plain TextView, even though its neighbours with the itll prefix
   * are IconTextLinearLayout, so only TextView members are reachable through it. The same holds
   * for itllDaliEmergencyReturnNormal, itllDaliEmergencyStartMoth and itllDaliEmergencyStartYear.
   */
  @NonNull
  public final TextView itllDaliEmergencyEnterBanModel;

  @NonNull
  public final IconTextLinearLayout itllDaliEmergencyExtendTime;

  @NonNull
  public final IconTextLinearLayout itllDaliEmergencyLog;

  @NonNull
  public final TextView itllDaliEmergencyReturnNormal;

  @NonNull
  public final IconTextLinearLayout itllDaliEmergencySelfCheckTime;

  @NonNull
  public final TextView itllDaliEmergencyStartMoth;

  @NonNull
  public final TextView itllDaliEmergencyStartYear;

  @NonNull
  public final LinearLayout llDaliEmergencyDataTime;

  /**
   * Only found and stored here; no adapter or layout manager is set on it by the binding.
   */
  @NonNull
  public final RecyclerView rvDaliEmergencyMonthSetting;

  @NonNull
  public final SmartRefreshLayout srlDaliEmergencySetting;

  /**
   * First of eleven consecutive fields of type TextContentTextLL; the binding calls nothing on
   * them and only keeps the references.
   */
  @NonNull
  public final TextContentTextLL tctllDaliEmergencyDataTimeMaxTime;

  @NonNull
  public final TextContentTextLL tctllDaliEmergencyDataTimeMonth;

  @NonNull
  public final TextContentTextLL tctllDaliEmergencyDataTimeMonthInterval;

  @NonNull
  public final TextContentTextLL tctllDaliEmergencyDataTimeYear;

  @NonNull
  public final TextContentTextLL tctllDaliEmergencyDataTimeYearInterval;

  @NonNull
  public final TextContentTextLL tctllDaliEmergencyMoreAllTime;

  @NonNull
  public final TextContentTextLL tctllDaliEmergencyMoreLightTime;

  @NonNull
  public final TextContentTextLL tctllDaliEmergencyMoreYearTime;

  @NonNull
  public final TextContentTextLL tctllDaliEmergencyStatusHoldTime;

  @NonNull
  public final TextContentTextLL tctllDaliEmergencyStatusMonth;

  @NonNull
  public final TextContentTextLL tctllDaliEmergencyStatusYear;

  @NonNull
  public final TextView tvDaliEmergencyResetLamp;

  @NonNull
  public final TextView tvDaliEmergencySave;

  /**
   * Private, so bind is the only way to get an instance. The parameters are positional and must
   * come in the same order as the arguments passed at the end of bind.
   */
  private ActivityDaliEmergencyBinding(@NonNull FrameLayout rootView,
      @NonNull IconTextLinearLayout itllDaliEmergencyCurrentModel,
      @NonNull IconTextLinearLayout itllDaliEmergencyDeviceStatus,
      @NonNull TextView itllDaliEmergencyEnterBanModel,
      @NonNull IconTextLinearLayout itllDaliEmergencyExtendTime,
      @NonNull IconTextLinearLayout itllDaliEmergencyLog,
      @NonNull TextView itllDaliEmergencyReturnNormal,
      @NonNull IconTextLinearLayout itllDaliEmergencySelfCheckTime,
      @NonNull TextView itllDaliEmergencyStartMoth, @NonNull TextView itllDaliEmergencyStartYear,
      @NonNull LinearLayout llDaliEmergencyDataTime,
      @NonNull RecyclerView rvDaliEmergencyMonthSetting,
      @NonNull SmartRefreshLayout srlDaliEmergencySetting,
      @NonNull TextContentTextLL tctllDaliEmergencyDataTimeMaxTime,
      @NonNull TextContentTextLL tctllDaliEmergencyDataTimeMonth,
      @NonNull TextContentTextLL tctllDaliEmergencyDataTimeMonthInterval,
      @NonNull TextContentTextLL tctllDaliEmergencyDataTimeYear,
      @NonNull TextContentTextLL tctllDaliEmergencyDataTimeYearInterval,
      @NonNull TextContentTextLL tctllDaliEmergencyMoreAllTime,
      @NonNull TextContentTextLL tctllDaliEmergencyMoreLightTime,
      @NonNull TextContentTextLL tctllDaliEmergencyMoreYearTime,
      @NonNull TextContentTextLL tctllDaliEmergencyStatusHoldTime,
      @NonNull TextContentTextLL tctllDaliEmergencyStatusMonth,
      @NonNull TextContentTextLL tctllDaliEmergencyStatusYear,
      @NonNull TextView tvDaliEmergencyResetLamp, @NonNull TextView tvDaliEmergencySave) {
    this.rootView = rootView;
    this.itllDaliEmergencyCurrentModel = itllDaliEmergencyCurrentModel;
    this.itllDaliEmergencyDeviceStatus = itllDaliEmergencyDeviceStatus;
    this.itllDaliEmergencyEnterBanModel = itllDaliEmergencyEnterBanModel;
    this.itllDaliEmergencyExtendTime = itllDaliEmergencyExtendTime;
    this.itllDaliEmergencyLog = itllDaliEmergencyLog;
    this.itllDaliEmergencyReturnNormal = itllDaliEmergencyReturnNormal;
    this.itllDaliEmergencySelfCheckTime = itllDaliEmergencySelfCheckTime;
    this.itllDaliEmergencyStartMoth = itllDaliEmergencyStartMoth;
    this.itllDaliEmergencyStartYear = itllDaliEmergencyStartYear;
    this.llDaliEmergencyDataTime = llDaliEmergencyDataTime;
    this.rvDaliEmergencyMonthSetting = rvDaliEmergencyMonthSetting;
    this.srlDaliEmergencySetting = srlDaliEmergencySetting;
    this.tctllDaliEmergencyDataTimeMaxTime = tctllDaliEmergencyDataTimeMaxTime;
    this.tctllDaliEmergencyDataTimeMonth = tctllDaliEmergencyDataTimeMonth;
    this.tctllDaliEmergencyDataTimeMonthInterval = tctllDaliEmergencyDataTimeMonthInterval;
    this.tctllDaliEmergencyDataTimeYear = tctllDaliEmergencyDataTimeYear;
    this.tctllDaliEmergencyDataTimeYearInterval = tctllDaliEmergencyDataTimeYearInterval;
    this.tctllDaliEmergencyMoreAllTime = tctllDaliEmergencyMoreAllTime;
    this.tctllDaliEmergencyMoreLightTime = tctllDaliEmergencyMoreLightTime;
    this.tctllDaliEmergencyMoreYearTime = tctllDaliEmergencyMoreYearTime;
    this.tctllDaliEmergencyStatusHoldTime = tctllDaliEmergencyStatusHoldTime;
    this.tctllDaliEmergencyStatusMonth = tctllDaliEmergencyStatusMonth;
    this.tctllDaliEmergencyStatusYear = tctllDaliEmergencyStatusYear;
    this.tvDaliEmergencyResetLamp = tvDaliEmergencyResetLamp;
    this.tvDaliEmergencySave = tvDaliEmergencySave;
  }

  /**
   * Returns the FrameLayout that bind received, the view to hand to setContentView or add to a
   * container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller has to place it.
   */
  @NonNull
  public static ActivityDaliEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaliEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, lets the inflater derive layout parameters for the root. Attaching is
    // left to the addView below because false is passed here.
    View root = inflater.inflate(R.layout.activity_dali_emergency, parent, false);
    // attachToParent true with a null parent fails at parent.addView with NullPointerException, so
    // a parent must come with it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaliEmergencyBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    // The lookups run in the order the fields are declared. When several ids are missing, the
    // exception names the first one in that order, for example itll_dali_emergency_current_model
    // ahead of tv_dali_emergency_save.
    missingId: {
      id = R.id.itll_dali_emergency_current_model;
      // The generic lookup returns whatever view carries this id, and the cast to the local's type
      // happens on assignment. A view of an unrelated class here therefore throws
      // ClassCastException instead of taking the missing-view path.
      IconTextLinearLayout itllDaliEmergencyCurrentModel = ViewBindings.findChildViewById(rootView, id);
      if (itllDaliEmergencyCurrentModel == null) {
        break missingId;
      }

      id = R.id.itll_dali_emergency_device_status;
      IconTextLinearLayout itllDaliEmergencyDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (itllDaliEmergencyDeviceStatus == null) {
        break missingId;
      }

      id = R.id.itll_dali_emergency_enter_ban_model;
      TextView itllDaliEmergencyEnterBanModel = ViewBindings.findChildViewById(rootView, id);
      if (itllDaliEmergencyEnterBanModel == null) {
        break missingId;
      }

      id = R.id.itll_dali_emergency_extend_time;
      IconTextLinearLayout itllDaliEmergencyExtendTime = ViewBindings.findChildViewById(rootView, id);
      if (itllDaliEmergencyExtendTime == null) {
        break missingId;
      }

      id = R.id.itll_dali_emergency_log;
      IconTextLinearLayout itllDaliEmergencyLog = ViewBindings.findChildViewById(rootView, id);
      if (itllDaliEmergencyLog == null) {
        break missingId;
      }

      id = R.id.itll_dali_emergency_return_normal;
      TextView itllDaliEmergencyReturnNormal = ViewBindings.findChildViewById(rootView, id);
      if (itllDaliEmergencyReturnNormal == null) {
        break missingId;
      }

      id = R.id.itll_dali_emergency_self_check_time;
      IconTextLinearLayout itllDaliEmergencySelfCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (itllDaliEmergencySelfCheckTime == null) {
        break missingId;
      }

      id = R.id.itll_dali_emergency_start_moth;
      TextView itllDaliEmergencyStartMoth = ViewBindings.findChildViewById(rootView, id);
      if (itllDaliEmergencyStartMoth == null) {
        break missingId;
      }

      id = R.id.itll_dali_emergency_start_year;
      TextView itllDaliEmergencyStartYear = ViewBindings.findChildViewById(rootView, id);
      if (itllDaliEmergencyStartYear == null) {
        break missingId;
      }

      id = R.id.ll_dali_emergency_data_time;
      LinearLayout llDaliEmergencyDataTime = ViewBindings.findChildViewById(rootView, id);
      if (llDaliEmergencyDataTime == null) {
        break missingId;
      }

      id = R.id.rv_dali_emergency_month_setting;
      RecyclerView rvDaliEmergencyMonthSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvDaliEmergencyMonthSetting == null) {
        break missingId;
      }

      // A view of the SmartRefreshLayout library class; bind only finds and stores it and sets no
      // refresh listeners.
      id = R.id.srl_dali_emergency_setting;
      SmartRefreshLayout srlDaliEmergencySetting = ViewBindings.findChildViewById(rootView, id);
      if (srlDaliEmergencySetting == null) {
        break missingId;
      }

      // The eleven TextContentTextLL lookups run back to back, each setting id first so that a
      // failure among them reports its own resource name.
      id = R.id.tctll_dali_emergency_data_time_max_time;
      TextContentTextLL tctllDaliEmergencyDataTimeMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (tctllDaliEmergencyDataTimeMaxTime == null) {
        break missingId;
      }

      id = R.id.tctll_dali_emergency_data_time_month;
      TextContentTextLL tctllDaliEmergencyDataTimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tctllDaliEmergencyDataTimeMonth == null) {
        break missingId;
      }

      id = R.id.tctll_dali_emergency_data_time_month_interval;
      TextContentTextLL tctllDaliEmergencyDataTimeMonthInterval = ViewBindings.findChildViewById(rootView, id);
      if (tctllDaliEmergencyDataTimeMonthInterval == null) {
        break missingId;
      }

      id = R.id.tctll_dali_emergency_data_time_year;
      TextContentTextLL tctllDaliEmergencyDataTimeYear = ViewBindings.findChildViewById(rootView, id);
      if (tctllDaliEmergencyDataTimeYear == null) {
        break missingId;
      }

      id = R.id.tctll_dali_emergency_data_time_year_interval;
      TextContentTextLL tctllDaliEmergencyDataTimeYearInterval = ViewBindings.findChildViewById(rootView, id);
      if (tctllDaliEmergencyDataTimeYearInterval == null) {
        break missingId;
      }

      id = R.id.tctll_dali_emergency_more_all_time;
      TextContentTextLL tctllDaliEmergencyMoreAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tctllDaliEmergencyMoreAllTime == null) {
        break missingId;
      }

      id = R.id.tctll_dali_emergency_more_light_time;
      TextContentTextLL tctllDaliEmergencyMoreLightTime = ViewBindings.findChildViewById(rootView, id);
      if (tctllDaliEmergencyMoreLightTime == null) {
        break missingId;
      }

      id = R.id.tctll_dali_emergency_more_year_time;
      TextContentTextLL tctllDaliEmergencyMoreYearTime = ViewBindings.findChildViewById(rootView, id);
      if (tctllDaliEmergencyMoreYearTime == null) {
        break missingId;
      }

      id = R.id.tctll_dali_emergency_status_hold_time;
      TextContentTextLL tctllDaliEmergencyStatusHoldTime = ViewBindings.findChildViewById(rootView, id);
      if (tctllDaliEmergencyStatusHoldTime == null) {
        break missingId;
      }

      id = R.id.tctll_dali_emergency_status_month;
      TextContentTextLL tctllDaliEmergencyStatusMonth = ViewBindings.findChildViewById(rootView, id);
      if (tctllDaliEmergencyStatusMonth == null) {
        break missingId;
      }

      id = R.id.tctll_dali_emergency_status_year;
      TextContentTextLL tctllDaliEmergencyStatusYear = ViewBindings.findChildViewById(rootView, id);
      if (tctllDaliEmergencyStatusYear == null) {
        break missingId;
      }

      id = R.id.tv_dali_emergency_reset_lamp;
      TextView tvDaliEmergencyResetLamp = ViewBindings.findChildViewById(rootView, id);
      if (tvDaliEmergencyResetLamp == null) {
        break missingId;
      }

      // Last required view; getting past this check means all twenty-five lookups returned
      // non-null.
      id = R.id.tv_dali_emergency_save;
      TextView tvDaliEmergencySave = ViewBindings.findChildViewById(rootView, id);
      if (tvDaliEmergencySave == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's parameter order. The eleven consecutive
      // TextContentTextLL arguments and the several TextView ones share types, so swapping two of
      // them would still compile yet bind the wrong views to the fields.
      return new ActivityDaliEmergencyBinding((FrameLayout) rootView, itllDaliEmergencyCurrentModel,
          itllDaliEmergencyDeviceStatus, itllDaliEmergencyEnterBanModel,
          itllDaliEmergencyExtendTime, itllDaliEmergencyLog, itllDaliEmergencyReturnNormal,
          itllDaliEmergencySelfCheckTime, itllDaliEmergencyStartMoth, itllDaliEmergencyStartYear,
          llDaliEmergencyDataTime, rvDaliEmergencyMonthSetting, srlDaliEmergencySetting,
          tctllDaliEmergencyDataTimeMaxTime, tctllDaliEmergencyDataTimeMonth,
          tctllDaliEmergencyDataTimeMonthInterval, tctllDaliEmergencyDataTimeYear,
          tctllDaliEmergencyDataTimeYearInterval, tctllDaliEmergencyMoreAllTime,
          tctllDaliEmergencyMoreLightTime, tctllDaliEmergencyMoreYearTime,
          tctllDaliEmergencyStatusHoldTime, tctllDaliEmergencyStatusMonth,
          tctllDaliEmergencyStatusYear, tvDaliEmergencyResetLamp, tvDaliEmergencySave);
    }
    // Only reached through a break, with id holding the lookup that failed. getResourceName turns
    // it into the full package:type/entry name for the message, and the problem is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
