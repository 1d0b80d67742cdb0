/*
 * Binds the activity_sv_sensor_function layout, rooted at a FrameLayout, to nineteen typed child
 * views: framework layouts, image and text views, and several custom widgets from
 * com.lanlelix.sig.widget. Both inflate overloads end in bind, which searches the root's
 * descendants for each ID in the order the fields are declared. bind keeps the current ID in a
 * local and leaves a labeled block at the first null, so a single throw can name it. Only when
 * every lookup succeeds is the private constructor called, so every public field of a constructed
 * binding is non-null.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;
import com.lanlelix.sig.widget.TextSeekBarLL;
import com.lanlelix.sig.widget.TextSwitchLL;

public final class ActivitySvSensorFunctionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to FrameLayout only in the final constructor
   * call, so a root of another type is reported as ClassCastException, not as a missing ID.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound to btsll_sv_tri_level_title, the first ID bind checks; if it is absent, none of the
   * other eighteen lookups run.
   */
  @NonNull
  public final BlueTabSelectLinearLayout btsllSvTriLevelTitle;

  @NonNull
  public final FrameLayout flSvDaylightHarvestConstant;

  @NonNull
  public final FrameLayout flSvSensorFunctionRhythm;

  @NonNull
  public final ImageView ivLightSensorLux;

  @NonNull
  public final LinearLayout llLightSensorLux;

  @NonNull
  public final LinearLayout llSvSensorFunctionLightCct;

  @NonNull
  public final LinearLayout llSvTriLevelMotionSensorSetting;

  /**
   * Seven fields share the TextSeekBarLL type; each is matched only by its own ID, so a missing
   * one is reported by its specific ID, such as tsbll_sv_tri_level_scene_lux_on.
   */
  @NonNull
  public final TextSeekBarLL tsbllSvDaylightHarvestLuxKeep;

  @NonNull
  public final TextSeekBarLL tsbllSvTriLevelDuringCct;

  @NonNull
  public final TextSeekBarLL tsbllSvTriLevelDuringLight;

  @NonNull
  public final TextSeekBarLL tsbllSvTriLevelDuringStandCct;

  @NonNull
  public final TextSeekBarLL tsbllSvTriLevelDuringStandLight;

  @NonNull
  public final TextSeekBarLL tsbllSvTriLevelSceneLuxOff;

  @NonNull
  public final TextSeekBarLL tsbllSvTriLevelSceneLuxOn;

  /**
   * A TextSwitchLL, not a TextSeekBarLL like the similarly named tsbllSvTriLevelSceneLuxOff; each
   * is found under its own ID.
   */
  @NonNull
  public final TextSwitchLL tsllSvTriLevelLuxOff;

  @NonNull
  public final TextView tvLightSensorLux;

  @NonNull
  public final TextView tvLlSvSensorFunctionDuringHoldTime;

  @NonNull
  public final TextView tvSvDeviceSensorSave;

  /**
   * Bound to tv_sv_title_t2, the last ID checked, so a layout that lacks only this view still runs
   * eighteen successful lookups before the exception.
   */
  @NonNull
  public final TextView tvSvTitleT2;

  /**
   * Parameters follow field declaration order, and the call at the end of bind passes them in that
   * order. Neighbouring parameters share types (seven TextSeekBarLL, four TextView), so a swapped
   * argument would still compile and bind the wrong view.
   */
  private ActivitySvSensorFunctionBinding(@NonNull FrameLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllSvTriLevelTitle,
      @NonNull FrameLayout flSvDaylightHarvestConstant,
      @NonNull FrameLayout flSvSensorFunctionRhythm, @NonNull ImageView ivLightSensorLux,
      @NonNull LinearLayout llLightSensorLux,
      @NonNull LinearLayout llSvSensorFunctionLightCct,
      @NonNull LinearLayout llSvTriLevelMotionSensorSetting,
      @NonNull TextSeekBarLL tsbllSvDaylightHarvestLuxKeep,
      @NonNull TextSeekBarLL tsbllSvTriLevelDuringCct,
      @NonNull TextSeekBarLL tsbllSvTriLevelDuringLight,
      @NonNull TextSeekBarLL tsbllSvTriLevelDuringStandCct,
      @NonNull TextSeekBarLL tsbllSvTriLevelDuringStandLight,
      @NonNull TextSeekBarLL tsbllSvTriLevelSceneLuxOff,
      @NonNull TextSeekBarLL tsbllSvTriLevelSceneLuxOn,
      @NonNull TextSwitchLL tsllSvTriLevelLuxOff, @NonNull TextView tvLightSensorLux,
      @NonNull TextView tvLlSvSensorFunctionDuringHoldTime,
      @NonNull TextView tvSvDeviceSensorSave, @NonNull TextView tvSvTitleT2) {
    this.rootView = rootView;
    this.btsllSvTriLevelTitle = btsllSvTriLevelTitle;
    this.flSvDaylightHarvestConstant = flSvDaylightHarvestConstant;
    this.flSvSensorFunctionRhythm = flSvSensorFunctionRhythm;
    this.ivLightSensorLux = ivLightSensorLux;
    this.llLightSensorLux = llLightSensorLux;
    this.llSvSensorFunctionLightCct = llSvSensorFunctionLightCct;
    this.llSvTriLevelMotionSensorSetting = llSvTriLevelMotionSensorSetting;
    this.tsbllSvDaylightHarvestLuxKeep = tsbllSvDaylightHarvestLuxKeep;
    this.tsbllSvTriLevelDuringCct = tsbllSvTriLevelDuringCct;
    this.tsbllSvTriLevelDuringLight = tsbllSvTriLevelDuringLight;
    this.tsbllSvTriLevelDuringStandCct = tsbllSvTriLevelDuringStandCct;
    this.tsbllSvTriLevelDuringStandLight = tsbllSvTriLevelDuringStandLight;
    this.tsbllSvTriLevelSceneLuxOff = tsbllSvTriLevelSceneLuxOff;
    this.tsbllSvTriLevelSceneLuxOn = tsbllSvTriLevelSceneLuxOn;
    this.tsllSvTriLevelLuxOff = tsllSvTriLevelLuxOff;
    this.tvLightSensorLux = tvLightSensorLux;
    this.tvLlSvSensorFunctionDuringHoldTime = tvLlSvSensorFunctionDuringHoldTime;
    this.tvSvDeviceSensorSave = tvSvDeviceSensorSave;
    this.tvSvTitleT2 = tvSvTitleT2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the tree is detached and the root's layout_ attributes from the
   * XML are not applied.
   */
  @NonNull
  public static ActivitySvSensorFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvSensorFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns the layout's own FrameLayout root rather
    // than parent; attachToParent is then honoured by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sv_sensor_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySvSensorFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after any break it names the view that was not found;
    // it is only read on the failure path.
    missingId: {
      id = R.id.btsll_sv_tri_level_title;
      // findChildViewById returns a generic type, so the cast to BlueTabSelectLinearLayout happens
      // at this assignment; a view of another class under this ID throws ClassCastException here
      // rather than being reported as missing.
      BlueTabSelectLinearLayout btsllSvTriLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (btsllSvTriLevelTitle == null) {
        break missingId;
      }

      id = R.id.fl_sv_daylight_harvest_constant;
      FrameLayout flSvDaylightHarvestConstant = ViewBindings.findChildViewById(rootView, id);
      if (flSvDaylightHarvestConstant == null) {
        break missingId;
      }

      id = R.id.fl_sv_sensor_function_rhythm;
      FrameLayout flSvSensorFunctionRhythm = ViewBindings.findChildViewById(rootView, id);
      if (flSvSensorFunctionRhythm == null) {
        break missingId;
      }

      id = R.id.iv_light_sensor_lux;
      ImageView ivLightSensorLux = ViewBindings.findChildViewById(rootView, id);
      if (ivLightSensorLux == null) {
        break missingId;
      }

      id = R.id.ll_light_sensor_lux;
      LinearLayout llLightSensorLux = ViewBindings.findChildViewById(rootView, id);
      if (llLightSensorLux == null) {
        break missingId;
      }

      id = R.id.ll_sv_sensor_function_light_cct;
      LinearLayout llSvSensorFunctionLightCct = ViewBindings.findChildViewById(rootView, id);
      if (llSvSensorFunctionLightCct == null) {
        break missingId;
      }

      id = R.id.ll_sv_tri_level_motion_sensor_setting;
      LinearLayout llSvTriLevelMotionSensorSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSvTriLevelMotionSensorSetting == null) {
        break missingId;
      }

      // From here seven TextSeekBarLL lookups run back to back; if, say,
      // tsbll_sv_tri_level_during_cct is absent, the lookup for tsbll_sv_daylight_harvest_lux_keep
      // has already succeeded and the five after it are never searched.
      id = R.id.tsbll_sv_daylight_harvest_lux_keep;
      TextSeekBarLL tsbllSvDaylightHarvestLuxKeep = ViewBindings.findChildViewById(rootView, id);
      if (tsbllSvDaylightHarvestLuxKeep == null) {
        break missingId;
      }

      id = R.id.tsbll_sv_tri_level_during_cct;
      TextSeekBarLL tsbllSvTriLevelDuringCct = ViewBindings.findChildViewById(rootView, id);
      if (tsbllSvTriLevelDuringCct == null) {
        break missingId;
      }

      id = R.id.tsbll_sv_tri_level_during_light;
      TextSeekBarLL tsbllSvTriLevelDuringLight = ViewBindings.findChildViewById(rootView, id);
      if (tsbllSvTriLevelDuringLight == null) {
        break missingId;
      }

      id = R.id.tsbll_sv_tri_level_during_stand_cct;
      TextSeekBarLL tsbllSvTriLevelDuringStandCct = ViewBindings.findChildViewById(rootView, id);
      if (tsbllSvTriLevelDuringStandCct == null) {
        break missingId;
      }

      id = R.id.tsbll_sv_tri_level_during_stand_light;
      TextSeekBarLL tsbllSvTriLevelDuringStandLight = ViewBindings.findChildViewById(rootView, id);
      if (tsbllSvTriLevelDuringStandLight == null) {
        break missingId;
      }

      id = R.id.tsbll_sv_tri_level_scene_lux_off;
      TextSeekBarLL tsbllSvTriLevelSceneLuxOff = ViewBindings.findChildViewById(rootView, id);
      if (tsbllSvTriLevelSceneLuxOff == null) {
        break missingId;
      }

      id = R.id.tsbll_sv_tri_level_scene_lux_on;
      TextSeekBarLL tsbllSvTriLevelSceneLuxOn = ViewBindings.findChildViewById(rootView, id);
      if (tsbllSvTriLevelSceneLuxOn == null) {
        break missingId;
      }

      id = R.id.tsll_sv_tri_level_lux_off;
      TextSwitchLL tsllSvTriLevelLuxOff = ViewBindings.findChildViewById(rootView, id);
      if (tsllSvTriLevelLuxOff == null) {
        break missingId;
      }

      id = R.id.tv_light_sensor_lux;
      TextView tvLightSensorLux = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSensorLux == null) {
        break missingId;
      }

      id = R.id.tv_ll_sv_sensor_function_during_hold_time;
      TextView tvLlSvSensorFunctionDuringHoldTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLlSvSensorFunctionDuringHoldTime == null) {
        break missingId;
      }

      id = R.id.tv_sv_device_sensor_save;
      TextView tvSvDeviceSensorSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSvDeviceSensorSave == null) {
        break missingId;
      }

      id = R.id.tv_sv_title_t2;
      TextView tvSvTitleT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSvTitleT2 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the root is cast to FrameLayout
      // here.
      return new ActivitySvSensorFunctionBinding((FrameLayout) rootView, btsllSvTriLevelTitle,
          flSvDaylightHarvestConstant, flSvSensorFunctionRhythm, ivLightSensorLux,
          llLightSensorLux, llSvSensorFunctionLightCct, llSvTriLevelMotionSensorSetting,
          tsbllSvDaylightHarvestLuxKeep, tsbllSvTriLevelDuringCct, tsbllSvTriLevelDuringLight,
          tsbllSvTriLevelDuringStandCct, tsbllSvTriLevelDuringStandLight,
          tsbllSvTriLevelSceneLuxOff, tsbllSvTriLevelSceneLuxOn, tsllSvTriLevelLuxOff,
          tvLightSensorLux, tvLlSvSensorFunctionDuringHoldTime, tvSvDeviceSensorSave, tvSvTitleT2);
    }
    // getResourceName converts the saved ID into its package:type/entry name, so the message ends
    // in, for example, id/tv_sv_device_sensor_save; an ID unknown to the resources would instead
    // throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
