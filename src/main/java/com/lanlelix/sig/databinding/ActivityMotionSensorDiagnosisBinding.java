/*
 * Wraps the activity_motion_sensor_diagnosis layout in typed fields for an IndicatorSeekBar, a
 * RecyclerView, an ImageView, TextViews and several project widgets. bind looks up nine children
 * by id in declaration order. It takes the root itself as both rootView and main, and only then
 * calls the private constructor. The inflate methods build the view tree first and always finish
 * in bind, so every binding they return has every field non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSeekBarLL;
import com.lanlelix.sig.widget.TextSwitchLL;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityMotionSensorDiagnosisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorSeekBar isbTestMotionSensorTestTime;

  @NonNull
  public final ImageView ivTestMotionSensorAddDevice;

  @NonNull
  public final LinearLayout llTestSetting;

  /**
   * Same object as rootView and getRoot's result: bind takes it from the root by a cast rather
   * than an id lookup, so it can never be the view named in the missing-view exception.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvTestMotionSensorDevice;

  @NonNull
  public final TextContentTextLL tctllTestMotionSensorName;

  @NonNull
  public final TextSeekBarLL tsbllTestMotionSensorReadyTime;

  @NonNull
  public final TextSwitchLL tsllTestMotionSensorEndVoice;

  @NonNull
  public final TextView tvTestMotionSensorStart;

  @NonNull
  public final TextView tvTestMotionSensorTestTimeContent;

  /**
   * Private; reached only from bind once every lookup has succeeded, so it stores the views
   * without further checks.
   */
  private ActivityMotionSensorDiagnosisBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar isbTestMotionSensorTestTime,
      @NonNull ImageView ivTestMotionSensorAddDevice, @NonNull LinearLayout llTestSetting,
      @NonNull LinearLayout main, @NonNull RecyclerView rvTestMotionSensorDevice,
      @NonNull TextContentTextLL tctllTestMotionSensorName,
      @NonNull TextSeekBarLL tsbllTestMotionSensorReadyTime,
      @NonNull TextSwitchLL tsllTestMotionSensorEndVoice, @NonNull TextView tvTestMotionSensorStart,
      @NonNull TextView tvTestMotionSensorTestTimeContent) {
    this.rootView = rootView;
    this.isbTestMotionSensorTestTime = isbTestMotionSensorTestTime;
    this.ivTestMotionSensorAddDevice = ivTestMotionSensorAddDevice;
    this.llTestSetting = llTestSetting;
    this.main = main;
    this.rvTestMotionSensorDevice = rvTestMotionSensorDevice;
    this.tctllTestMotionSensorName = tctllTestMotionSensorName;
    this.tsbllTestMotionSensorReadyTime = tsbllTestMotionSensorReadyTime;
    this.tsllTestMotionSensorEndVoice = tsllTestMotionSensorEndVoice;
    this.tvTestMotionSensorStart = tvTestMotionSensorStart;
    this.tvTestMotionSensorTestTimeContent = tvTestMotionSensorTestTimeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotionSensorDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotionSensorDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only supplies layout params here,
    // and attaching happens once, in the addView below.
    View root = inflater.inflate(R.layout.activity_motion_sensor_diagnosis, parent, false);
    // parent must be non-null on this branch, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotionSensorDiagnosisBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // If iv_test_motion_sensor_add_device is absent, the isb lookup has already set and then
    // replaced id, so the break leaves id at the image view's id and the message names that view.
    missingId: {
      id = R.id.isb_test_motion_sensor_test_time;
      IndicatorSeekBar isbTestMotionSensorTestTime = ViewBindings.findChildViewById(rootView, id);
      if (isbTestMotionSensorTestTime == null) {
        break missingId;
      }

      id = R.id.iv_test_motion_sensor_add_device;
      ImageView ivTestMotionSensorAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivTestMotionSensorAddDevice == null) {
        break missingId;
      }

      id = R.id.ll_test_setting;
      LinearLayout llTestSetting = ViewBindings.findChildViewById(rootView, id);
      if (llTestSetting == null) {
        break missingId;
      }

      // No lookup and no null check: main is the root itself, and this cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_test_motion_sensor_device;
      RecyclerView rvTestMotionSensorDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvTestMotionSensorDevice == null) {
        break missingId;
      }

      id = R.id.tctll_test_motion_sensor_name;
      TextContentTextLL tctllTestMotionSensorName = ViewBindings.findChildViewById(rootView, id);
      if (tctllTestMotionSensorName == null) {
        break missingId;
      }

      id = R.id.tsbll_test_motion_sensor_ready_time;
      TextSeekBarLL tsbllTestMotionSensorReadyTime = ViewBindings.findChildViewById(rootView, id);
      if (tsbllTestMotionSensorReadyTime == null) {
        break missingId;
      }

      id = R.id.tsll_test_motion_sensor_end_voice;
      TextSwitchLL tsllTestMotionSensorEndVoice = ViewBindings.findChildViewById(rootView, id);
      if (tsllTestMotionSensorEndVoice == null) {
        break missingId;
      }

      id = R.id.tv_test_motion_sensor_start;
      TextView tvTestMotionSensorStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTestMotionSensorStart == null) {
        break missingId;
      }

      id = R.id.tv_test_motion_sensor_test_time_content;
      TextView tvTestMotionSensorTestTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTestMotionSensorTestTimeContent == null) {
        break missingId;
      }

      // rootView and main receive the same LinearLayout, so the two fields always refer to one
      // view.
      return new ActivityMotionSensorDiagnosisBinding((LinearLayout) rootView,
          isbTestMotionSensorTestTime, ivTestMotionSensorAddDevice, llTestSetting, main,
          rvTestMotionSensorDevice, tctllTestMotionSensorName, tsbllTestMotionSensorReadyTime,
          tsllTestMotionSensorEndVoice, tvTestMotionSensorStart, tvTestMotionSensorTestTimeContent);
    }
    // id is the id set just before the first failed lookup; getResourceName gives its
    // package:id/entry name, for example ending in id/tv_test_motion_sensor_start if that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
