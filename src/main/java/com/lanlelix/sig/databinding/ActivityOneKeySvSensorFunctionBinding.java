/*
 * Gives the sensor function screen typed access to eighteen child views under a FrameLayout root,
 * including custom tab-selector, seek-bar and switch rows. The inflate overloads build the tree
 * from the layout resource and both end in bind. bind resolves every child by id in a fixed order
 * and throws a NullPointerException naming the first one it cannot find. No public field aliases
 * the root, so getRoot is the only way to reach the FrameLayout. Instances come only from bind,
 * because the constructor is private.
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

public final class ActivityOneKeySvSensorFunctionBinding implements ViewBinding {
  /**
   * The inflated root is kept private and reached through getRoot, which narrows the return type
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The type comes from the app's own widget package. If the layout declares a different class for
   * this id, the assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final BlueTabSelectLinearLayout btsllOneKeySvTriLevelTitle;

  @NonNull
  public final FrameLayout flOneKeySvDaylightHarvestConstant;

  @NonNull
  public final FrameLayout flOneKeySvSensorFunctionRhythm;

  @NonNull
  public final ImageView ivLightSensorLux;

  @NonNull
  public final LinearLayout llLightSensorLux;

  @NonNull
  public final LinearLayout llOneKeySvSensorFunctionLightCct;

  @NonNull
  public final LinearLayout llSvTriLevelMotionSensorSetting;

  /**
   * Seven fields share the TextSeekBarLL type, so swapping two of them in the constructor call
   * would still compile and bind rows to the wrong names. The argument order in bind must match
   * the parameter order.
   */
  @NonNull
  public final TextSeekBarLL tsbllOneKeySvDaylightHarvestLuxKeep;

  @NonNull
  public final TextSeekBarLL tsbllOneKeySvTriLevelDuringCct;

  @NonNull
  public final TextSeekBarLL tsbllOneKeySvTriLevelDuringLight;

  @NonNull
  public final TextSeekBarLL tsbllOneKeySvTriLevelDuringStandCct;

  @NonNull
  public final TextSeekBarLL tsbllOneKeySvTriLevelDuringStandLight;

  @NonNull
  public final TextSeekBarLL tsbllOneKeySvTriLevelSceneLuxOff;

  @NonNull
  public final TextSeekBarLL tsbllOneKeySvTriLevelSceneLuxOn;

  /**
   * This is the only switch-row field. Its view is looked up after all seek-bar rows, so it is
   * reported as missing only if they were all found.
   */
  @NonNull
  public final TextSwitchLL tsllOneKeySvTriLevelLuxOff;

  @NonNull
  public final TextView tvLightSensorLux;

  @NonNull
  public final TextView tvLlOneKeySvSensorFunctionDuringHoldTime;

  @NonNull
  public final TextView tvOneKeySvSensorFunctionNext;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   * Parameters follow the field order, which is alphabetical by field name.
   */
  private ActivityOneKeySvSensorFunctionBinding(@NonNull FrameLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllOneKeySvTriLevelTitle,
      @NonNull FrameLayout flOneKeySvDaylightHarvestConstant,
      @NonNull FrameLayout flOneKeySvSensorFunctionRhythm, @NonNull ImageView ivLightSensorLux,
      @NonNull LinearLayout llLightSensorLux,
      @NonNull LinearLayout llOneKeySvSensorFunctionLightCct,
      @NonNull LinearLayout llSvTriLevelMotionSensorSetting,
      @NonNull TextSeekBarLL tsbllOneKeySvDaylightHarvestLuxKeep,
      @NonNull TextSeekBarLL tsbllOneKeySvTriLevelDuringCct,
      @NonNull TextSeekBarLL tsbllOneKeySvTriLevelDuringLight,
      @NonNull TextSeekBarLL tsbllOneKeySvTriLevelDuringStandCct,
      @NonNull TextSeekBarLL tsbllOneKeySvTriLevelDuringStandLight,
      @NonNull TextSeekBarLL tsbllOneKeySvTriLevelSceneLuxOff,
      @NonNull TextSeekBarLL tsbllOneKeySvTriLevelSceneLuxOn,
      @NonNull TextSwitchLL tsllOneKeySvTriLevelLuxOff, @NonNull TextView tvLightSensorLux,
      @NonNull TextView tvLlOneKeySvSensorFunctionDuringHoldTime,
      @NonNull TextView tvOneKeySvSensorFunctionNext) {
    this.rootView = rootView;
    this.btsllOneKeySvTriLevelTitle = btsllOneKeySvTriLevelTitle;
    this.flOneKeySvDaylightHarvestConstant = flOneKeySvDaylightHarvestConstant;
    this.flOneKeySvSensorFunctionRhythm = flOneKeySvSensorFunctionRhythm;
    this.ivLightSensorLux = ivLightSensorLux;
    this.llLightSensorLux = llLightSensorLux;
    this.llOneKeySvSensorFunctionLightCct = llOneKeySvSensorFunctionLightCct;
    this.llSvTriLevelMotionSensorSetting = llSvTriLevelMotionSensorSetting;
    this.tsbllOneKeySvDaylightHarvestLuxKeep = tsbllOneKeySvDaylightHarvestLuxKeep;
    this.tsbllOneKeySvTriLevelDuringCct = tsbllOneKeySvTriLevelDuringCct;
    this.tsbllOneKeySvTriLevelDuringLight = tsbllOneKeySvTriLevelDuringLight;
    this.tsbllOneKeySvTriLevelDuringStandCct = tsbllOneKeySvTriLevelDuringStandCct;
    this.tsbllOneKeySvTriLevelDuringStandLight = tsbllOneKeySvTriLevelDuringStandLight;
    this.tsbllOneKeySvTriLevelSceneLuxOff = tsbllOneKeySvTriLevelSceneLuxOff;
    this.tsbllOneKeySvTriLevelSceneLuxOn = tsbllOneKeySvTriLevelSceneLuxOn;
    this.tsllOneKeySvTriLevelLuxOff = tsllOneKeySvTriLevelLuxOff;
    this.tvLightSensorLux = tvLightSensorLux;
    this.tvLlOneKeySvSensorFunctionDuringHoldTime = tvLlOneKeySvSensorFunctionDuringHoldTime;
    this.tvOneKeySvSensorFunctionNext = tvOneKeySvSensorFunctionNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeySvSensorFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no LayoutParams from a container until
    // the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeySvSensorFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always attaching false lets the parent's LayoutParams apply to the
    // root. The explicit addView below then adds the root at most once.
    View root = inflater.inflate(R.layout.activity_one_key_sv_sensor_function, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. A null parent here throws before
      // bind ever runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeySvSensorFunctionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Reaching the return at the end of this block means all eighteen lookups found their views.
    // Any break skips the return and falls through to the shared error path.
    missingId: {
      // Lookups run in this order. When several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.btsll_one_key_sv_tri_level_title;
      // findChildViewById looks among rootView's descendants. Its generic result is cast to the
      // declared type at this assignment, so a wrong widget class fails here.
      BlueTabSelectLinearLayout btsllOneKeySvTriLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (btsllOneKeySvTriLevelTitle == null) {
        break missingId;
      }

      id = R.id.fl_one_key_sv_daylight_harvest_constant;
      FrameLayout flOneKeySvDaylightHarvestConstant = ViewBindings.findChildViewById(rootView, id);
      if (flOneKeySvDaylightHarvestConstant == null) {
        break missingId;
      }

      id = R.id.fl_one_key_sv_sensor_function_rhythm;
      FrameLayout flOneKeySvSensorFunctionRhythm = ViewBindings.findChildViewById(rootView, id);
      if (flOneKeySvSensorFunctionRhythm == null) {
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

      id = R.id.ll_one_key_sv_sensor_function_light_cct;
      LinearLayout llOneKeySvSensorFunctionLightCct = ViewBindings.findChildViewById(rootView, id);
      if (llOneKeySvSensorFunctionLightCct == null) {
        break missingId;
      }

      id = R.id.ll_sv_tri_level_motion_sensor_setting;
      LinearLayout llSvTriLevelMotionSensorSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSvTriLevelMotionSensorSetting == null) {
        break missingId;
      }

      id = R.id.tsbll_one_key_sv_daylight_harvest_lux_keep;
      TextSeekBarLL tsbllOneKeySvDaylightHarvestLuxKeep = ViewBindings.findChildViewById(rootView, id);
      if (tsbllOneKeySvDaylightHarvestLuxKeep == null) {
        break missingId;
      }

      id = R.id.tsbll_one_key_sv_tri_level_during_cct;
      TextSeekBarLL tsbllOneKeySvTriLevelDuringCct = ViewBindings.findChildViewById(rootView, id);
      if (tsbllOneKeySvTriLevelDuringCct == null) {
        break missingId;
      }

      id = R.id.tsbll_one_key_sv_tri_level_during_light;
      TextSeekBarLL tsbllOneKeySvTriLevelDuringLight = ViewBindings.findChildViewById(rootView, id);
      if (tsbllOneKeySvTriLevelDuringLight == null) {
        break missingId;
      }

      id = R.id.tsbll_one_key_sv_tri_level_during_stand_cct;
      TextSeekBarLL tsbllOneKeySvTriLevelDuringStandCct = ViewBindings.findChildViewById(rootView, id);
      if (tsbllOneKeySvTriLevelDuringStandCct == null) {
        break missingId;
      }

      id = R.id.tsbll_one_key_sv_tri_level_during_stand_light;
      TextSeekBarLL tsbllOneKeySvTriLevelDuringStandLight = ViewBindings.findChildViewById(rootView, id);
      if (tsbllOneKeySvTriLevelDuringStandLight == null) {
        break missingId;
      }

      id = R.id.tsbll_one_key_sv_tri_level_scene_lux_off;
      TextSeekBarLL tsbllOneKeySvTriLevelSceneLuxOff = ViewBindings.findChildViewById(rootView, id);
      if (tsbllOneKeySvTriLevelSceneLuxOff == null) {
        break missingId;
      }

      id = R.id.tsbll_one_key_sv_tri_level_scene_lux_on;
      TextSeekBarLL tsbllOneKeySvTriLevelSceneLuxOn = ViewBindings.findChildViewById(rootView, id);
      if (tsbllOneKeySvTriLevelSceneLuxOn == null) {
        break missingId;
      }

      // This is the one switch row. It sits between the seek-bar rows and the text views in the
      // check order.
      id = R.id.tsll_one_key_sv_tri_level_lux_off;
      TextSwitchLL tsllOneKeySvTriLevelLuxOff = ViewBindings.findChildViewById(rootView, id);
      if (tsllOneKeySvTriLevelLuxOff == null) {
        break missingId;
      }

      id = R.id.tv_light_sensor_lux;
      TextView tvLightSensorLux = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSensorLux == null) {
        break missingId;
      }

      id = R.id.tv_ll_one_key_sv_sensor_function_during_hold_time;
      TextView tvLlOneKeySvSensorFunctionDuringHoldTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLlOneKeySvSensorFunctionDuringHoldTime == null) {
        break missingId;
      }

      id = R.id.tv_one_key_sv_sensor_function_next;
      TextView tvOneKeySvSensorFunctionNext = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeySvSensorFunctionNext == null) {
        break missingId;
      }

      // The cast to FrameLayout comes only after every lookup. A root of another type therefore
      // throws ClassCastException here, and only once all children were found.
      return new ActivityOneKeySvSensorFunctionBinding((FrameLayout) rootView,
          btsllOneKeySvTriLevelTitle, flOneKeySvDaylightHarvestConstant,
          flOneKeySvSensorFunctionRhythm, ivLightSensorLux, llLightSensorLux,
          llOneKeySvSensorFunctionLightCct, llSvTriLevelMotionSensorSetting,
          tsbllOneKeySvDaylightHarvestLuxKeep, tsbllOneKeySvTriLevelDuringCct,
          tsbllOneKeySvTriLevelDuringLight, tsbllOneKeySvTriLevelDuringStandCct,
          tsbllOneKeySvTriLevelDuringStandLight, tsbllOneKeySvTriLevelSceneLuxOff,
          tsbllOneKeySvTriLevelSceneLuxOn, tsllOneKeySvTriLevelLuxOff, tvLightSensorLux,
          tvLlOneKeySvSensorFunctionDuringHoldTime, tvOneKeySvSensorFunctionNext);
    }
    // Only reached through a break. getResourceName turns the numeric id into its readable name
    // for the message, and throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
