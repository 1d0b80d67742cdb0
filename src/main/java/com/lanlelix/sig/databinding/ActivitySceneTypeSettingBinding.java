/*
 * Gives typed access to the views of the activity_scene_type_setting layout: a LinearLayout root
 * and eight children found by id. Among them are a NestedScrollView, three TextContentTextLL
 * widgets and a TextSpinnerLL. inflate builds the tree and passes it to bind, which can also be
 * used on a tree inflated elsewhere. bind checks the ids one by one and returns a binding only
 * when all eight are found. Otherwise it throws with the first missing id, so no field of a
 * returned binding is null.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSpinnerLL;

/**
 * Instances are built only by bind through the private constructor and expose the views as final
 * fields.
 */
public final class ActivitySceneTypeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSceneTypeSetting;

  @NonNull
  public final LinearLayout llSceneTypeSettingUserSensor;

  @NonNull
  public final NestedScrollView nsvTest;

  @NonNull
  public final TextContentTextLL tctllSceneTypeSetting;

  /**
   * Three fields share the TextContentTextLL type, so a swapped id in the layout would still bind
   * without error and would only show up as the wrong views at runtime.
   */
  @NonNull
  public final TextContentTextLL tctllSceneTypeSettingLightSensor;

  @NonNull
  public final TextContentTextLL tctllSceneTypeSettingLightSensorLux;

  @NonNull
  public final TextSpinnerLL tsllSceneTypeSettingStrategy;

  @NonNull
  public final TextView tvSceneTypeSettingSave;

  private ActivitySceneTypeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSceneTypeSetting,
      @NonNull LinearLayout llSceneTypeSettingUserSensor, @NonNull NestedScrollView nsvTest,
      @NonNull TextContentTextLL tctllSceneTypeSetting,
      @NonNull TextContentTextLL tctllSceneTypeSettingLightSensor,
      @NonNull TextContentTextLL tctllSceneTypeSettingLightSensorLux,
      @NonNull TextSpinnerLL tsllSceneTypeSettingStrategy,
      @NonNull TextView tvSceneTypeSettingSave) {
    this.rootView = rootView;
    this.flSceneTypeSetting = flSceneTypeSetting;
    this.llSceneTypeSettingUserSensor = llSceneTypeSettingUserSensor;
    this.nsvTest = nsvTest;
    this.tctllSceneTypeSetting = tctllSceneTypeSetting;
    this.tctllSceneTypeSettingLightSensor = tctllSceneTypeSettingLightSensor;
    this.tctllSceneTypeSettingLightSensorLux = tctllSceneTypeSettingLightSensorLux;
    this.tsllSceneTypeSettingStrategy = tsllSceneTypeSettingStrategy;
    this.tvSceneTypeSettingSave = tvSceneTypeSettingSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneTypeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller gets a detached root with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneTypeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only supplies layout params, and the addView
    // below needs that parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scene_type_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneTypeSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the failing lookup, skipping the return and
    // reaching the throw.
    missingId: {
      id = R.id.fl_scene_type_setting;
      FrameLayout flSceneTypeSetting = ViewBindings.findChildViewById(rootView, id);
      if (flSceneTypeSetting == null) {
        break missingId;
      }

      id = R.id.ll_scene_type_setting_user_sensor;
      LinearLayout llSceneTypeSettingUserSensor = ViewBindings.findChildViewById(rootView, id);
      if (llSceneTypeSettingUserSensor == null) {
        break missingId;
      }

      id = R.id.nsv_test;
      // As with every lookup here, a view with this id but of another class fails with
      // ClassCastException at the assignment instead of breaking out.
      NestedScrollView nsvTest = ViewBindings.findChildViewById(rootView, id);
      if (nsvTest == null) {
        break missingId;
      }

      id = R.id.tctll_scene_type_setting;
      TextContentTextLL tctllSceneTypeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tctllSceneTypeSetting == null) {
        break missingId;
      }

      id = R.id.tctll_scene_type_setting_light_sensor;
      TextContentTextLL tctllSceneTypeSettingLightSensor = ViewBindings.findChildViewById(rootView, id);
      if (tctllSceneTypeSettingLightSensor == null) {
        break missingId;
      }

      id = R.id.tctll_scene_type_setting_light_sensor_lux;
      TextContentTextLL tctllSceneTypeSettingLightSensorLux = ViewBindings.findChildViewById(rootView, id);
      if (tctllSceneTypeSettingLightSensorLux == null) {
        break missingId;
      }

      id = R.id.tsll_scene_type_setting_strategy;
      TextSpinnerLL tsllSceneTypeSettingStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tsllSceneTypeSettingStrategy == null) {
        break missingId;
      }

      id = R.id.tv_scene_type_setting_save;
      TextView tvSceneTypeSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneTypeSettingSave == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, since getRoot is typed that way.
      return new ActivitySceneTypeSettingBinding((LinearLayout) rootView, flSceneTypeSetting,
          llSceneTypeSettingUserSensor, nsvTest, tctllSceneTypeSetting,
          tctllSceneTypeSettingLightSensor, tctllSceneTypeSettingLightSensorLux,
          tsllSceneTypeSettingStrategy, tvSceneTypeSettingSave);
    }
    // getResourceName maps the integer id to its "package:id/entry" name; for example, a missing
    // nsv_test is reported by that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
