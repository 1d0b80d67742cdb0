/*
 * Connects the activity_one_key_motion_sensor_setting layout to typed Java fields, so an activity
 * can reach its switches, spinners, seek-bar rows and text rows without calling findViewById
 * itself. Callers use one of the inflate overloads to build the view tree, or call bind on a tree
 * they already have. bind looks up every required child by resource id, in a fixed order, and
 * stops at the first one it cannot find. If every child is found, the private constructor stores
 * the root and all the children in final fields. getRoot then returns the FrameLayout, for the
 * caller to pass to setContentView or to add to a parent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;
import com.lanlelix.sig.widget.InterceptTouchLL;
import com.lanlelix.sig.widget.SigLockTimeSeekBarLL;
import com.lanlelix.sig.widget.SigTimeMinuteTextSeekBarLL;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSeekBarLL;
import com.lanlelix.sig.widget.TextSeekScaleBarLL;
import com.lanlelix.sig.widget.TextSpinnerLL;
import com.lanlelix.sig.widget.TextSwitchLL;
import com.lanlelix.sig.widget.TimeTextSeekBarLL;

public final class ActivityOneKeyMotionSensorSettingBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; its type is FrameLayout because bind casts the
   * view it is given to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is a view found by id under rootView during bind; the fields are final, and
   * bind throws before construction if any view is missing, so every field is non-null once an
   * instance exists.
   */
  @NonNull
  public final BlueTabSelectLinearLayout btsllOneKeyMotionSensorSetting;

  @NonNull
  public final InterceptTouchLL itllOneKeyMotionSetting;

  @NonNull
  public final LinearLayout llOneKeyHfPirRange;

  @NonNull
  public final LinearLayout llOneKeyMotionSensorDouble;

  @NonNull
  public final TextContentTextLL tctllOneKeyMotionControlObject;

  @NonNull
  public final TextContentTextLL tctllOneKeyMotionName;

  @NonNull
  public final TextContentTextLL tctllOneKeyMotionT1Scene1;

  @NonNull
  public final TextContentTextLL tctllOneKeyMotionT1Scene2;

  @NonNull
  public final TextContentTextLL tctllOneKeyMotionT2Scene1;

  @NonNull
  public final TextContentTextLL tctllOneKeyMotionT2Scene2;

  /**
   * The declared widget class of each field must match the class of the view with that id in the
   * layout, since the lookup in bind casts to the field's type and a mismatch fails there with a
   * ClassCastException.
   */
  @NonNull
  public final TextSeekScaleBarLL tsbllOneKeyMotionHfRange;

  @NonNull
  public final TextSeekBarLL tsbllOneKeyMotionSensorExitDistance;

  @NonNull
  public final TextSeekScaleBarLL tsbllOneKeyMotionSensorExitMove;

  @NonNull
  public final TextSeekScaleBarLL tsbllOneKeyMotionSensorExitStatic;

  @NonNull
  public final TextSeekScaleBarLL tsbllOneKeyMotionSensorPirRange;

  @NonNull
  public final TextSpinnerLL tsllOneKeyMotionControlType;

  @NonNull
  public final TextSwitchLL tsllOneKeyMotionCorridor;

  @NonNull
  public final TextSwitchLL tsllOneKeyMotionLed;

  @NonNull
  public final TextSwitchLL tsllOneKeyMotionOnOff;

  @NonNull
  public final TextSwitchLL tsllOneKeyMotionReStartSend;

  @NonNull
  public final TextSpinnerLL tspllOneKeyMotionAuto;

  @NonNull
  public final TextSpinnerLL tspllOneKeyMotionManualClear;

  @NonNull
  public final SigLockTimeSeekBarLL ttsbllOneKeyMotionLockTime;

  @NonNull
  public final SigTimeMinuteTextSeekBarLL ttsbllOneKeyMotionT1FadeOffTime;

  @NonNull
  public final SigTimeMinuteTextSeekBarLL ttsbllOneKeyMotionT1FadeOnTime;

  @NonNull
  public final TimeTextSeekBarLL ttsbllOneKeyMotionT1Time;

  @NonNull
  public final TimeTextSeekBarLL ttsbllOneKeyMotionT2Time;

  @NonNull
  public final TextView tvOneKeyMotionNext;

  @NonNull
  public final TextView tvOneKeyMotionSensorDoubleTitle;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private ActivityOneKeyMotionSensorSettingBinding(@NonNull FrameLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllOneKeyMotionSensorSetting,
      @NonNull InterceptTouchLL itllOneKeyMotionSetting, @NonNull LinearLayout llOneKeyHfPirRange,
      @NonNull LinearLayout llOneKeyMotionSensorDouble,
      @NonNull TextContentTextLL tctllOneKeyMotionControlObject,
      @NonNull TextContentTextLL tctllOneKeyMotionName,
      @NonNull TextContentTextLL tctllOneKeyMotionT1Scene1,
      @NonNull TextContentTextLL tctllOneKeyMotionT1Scene2,
      @NonNull TextContentTextLL tctllOneKeyMotionT2Scene1,
      @NonNull TextContentTextLL tctllOneKeyMotionT2Scene2,
      @NonNull TextSeekScaleBarLL tsbllOneKeyMotionHfRange,
      @NonNull TextSeekBarLL tsbllOneKeyMotionSensorExitDistance,
      @NonNull TextSeekScaleBarLL tsbllOneKeyMotionSensorExitMove,
      @NonNull TextSeekScaleBarLL tsbllOneKeyMotionSensorExitStatic,
      @NonNull TextSeekScaleBarLL tsbllOneKeyMotionSensorPirRange,
      @NonNull TextSpinnerLL tsllOneKeyMotionControlType,
      @NonNull TextSwitchLL tsllOneKeyMotionCorridor, @NonNull TextSwitchLL tsllOneKeyMotionLed,
      @NonNull TextSwitchLL tsllOneKeyMotionOnOff,
      @NonNull TextSwitchLL tsllOneKeyMotionReStartSend,
      @NonNull TextSpinnerLL tspllOneKeyMotionAuto,
      @NonNull TextSpinnerLL tspllOneKeyMotionManualClear,
      @NonNull SigLockTimeSeekBarLL ttsbllOneKeyMotionLockTime,
      @NonNull SigTimeMinuteTextSeekBarLL ttsbllOneKeyMotionT1FadeOffTime,
      @NonNull SigTimeMinuteTextSeekBarLL ttsbllOneKeyMotionT1FadeOnTime,
      @NonNull TimeTextSeekBarLL ttsbllOneKeyMotionT1Time,
      @NonNull TimeTextSeekBarLL ttsbllOneKeyMotionT2Time, @NonNull TextView tvOneKeyMotionNext,
      @NonNull TextView tvOneKeyMotionSensorDoubleTitle) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.btsllOneKeyMotionSensorSetting = btsllOneKeyMotionSensorSetting;
    this.itllOneKeyMotionSetting = itllOneKeyMotionSetting;
    this.llOneKeyHfPirRange = llOneKeyHfPirRange;
    this.llOneKeyMotionSensorDouble = llOneKeyMotionSensorDouble;
    this.tctllOneKeyMotionControlObject = tctllOneKeyMotionControlObject;
    this.tctllOneKeyMotionName = tctllOneKeyMotionName;
    this.tctllOneKeyMotionT1Scene1 = tctllOneKeyMotionT1Scene1;
    this.tctllOneKeyMotionT1Scene2 = tctllOneKeyMotionT1Scene2;
    this.tctllOneKeyMotionT2Scene1 = tctllOneKeyMotionT2Scene1;
    this.tctllOneKeyMotionT2Scene2 = tctllOneKeyMotionT2Scene2;
    this.tsbllOneKeyMotionHfRange = tsbllOneKeyMotionHfRange;
    this.tsbllOneKeyMotionSensorExitDistance = tsbllOneKeyMotionSensorExitDistance;
    this.tsbllOneKeyMotionSensorExitMove = tsbllOneKeyMotionSensorExitMove;
    this.tsbllOneKeyMotionSensorExitStatic = tsbllOneKeyMotionSensorExitStatic;
    this.tsbllOneKeyMotionSensorPirRange = tsbllOneKeyMotionSensorPirRange;
    this.tsllOneKeyMotionControlType = tsllOneKeyMotionControlType;
    this.tsllOneKeyMotionCorridor = tsllOneKeyMotionCorridor;
    this.tsllOneKeyMotionLed = tsllOneKeyMotionLed;
    this.tsllOneKeyMotionOnOff = tsllOneKeyMotionOnOff;
    this.tsllOneKeyMotionReStartSend = tsllOneKeyMotionReStartSend;
    this.tspllOneKeyMotionAuto = tspllOneKeyMotionAuto;
    this.tspllOneKeyMotionManualClear = tspllOneKeyMotionManualClear;
    this.ttsbllOneKeyMotionLockTime = ttsbllOneKeyMotionLockTime;
    this.ttsbllOneKeyMotionT1FadeOffTime = ttsbllOneKeyMotionT1FadeOffTime;
    this.ttsbllOneKeyMotionT1FadeOnTime = ttsbllOneKeyMotionT1FadeOnTime;
    this.ttsbllOneKeyMotionT1Time = ttsbllOneKeyMotionT1Time;
    this.ttsbllOneKeyMotionT2Time = ttsbllOneKeyMotionT2Time;
    this.tvOneKeyMotionNext = tvOneKeyMotionNext;
    this.tvOneKeyMotionSensorDoubleTitle = tvOneKeyMotionSensorDoubleTitle;
  }

  /**
   * Returns the FrameLayout type rather than plain View, so callers get the layout-specific API
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. The root's layout_* attributes then have
   * no parent to be resolved against, so the caller must set layout params when adding the root
   * somewhere.
   */
  @NonNull
  public static ActivityOneKeyMotionSensorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityOneKeyMotionSensorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params that fit that container, but attaching is
    // always false here; the attach happens one step later by hand, so the same bind path runs
    // whether the root ends up attached or not.
    View root = inflater.inflate(R.layout.activity_one_key_motion_sensor_setting, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException
      // before any view is bound.
      parent.addView(root);
    }
    // Lookups run after any attach, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on a tree that has already been inflated, for example one the caller inflated itself;
   * rootView must be a FrameLayout that contains every id listed below.
   */
  @NonNull
  public static ActivityOneKeyMotionSensorSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after the block;
    // the only normal way out is the return at its end.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that failed
      // and the message can name it.
      id = R.id.btsll_one_key_motion_sensor_setting;
      // findChildViewById searches the views under rootView by id and returns null rather than
      // throwing when none matches, which is what the null check relies on.
      BlueTabSelectLinearLayout btsllOneKeyMotionSensorSetting = ViewBindings.findChildViewById(rootView, id);
      if (btsllOneKeyMotionSensorSetting == null) {
        break missingId;
      }

      id = R.id.itll_one_key_motion_setting;
      InterceptTouchLL itllOneKeyMotionSetting = ViewBindings.findChildViewById(rootView, id);
      if (itllOneKeyMotionSetting == null) {
        break missingId;
      }

      id = R.id.ll_one_key_hf_pir_range;
      LinearLayout llOneKeyHfPirRange = ViewBindings.findChildViewById(rootView, id);
      if (llOneKeyHfPirRange == null) {
        break missingId;
      }

      id = R.id.ll_one_key_motion_sensor_double;
      LinearLayout llOneKeyMotionSensorDouble = ViewBindings.findChildViewById(rootView, id);
      if (llOneKeyMotionSensorDouble == null) {
        break missingId;
      }

      id = R.id.tctll_one_key_motion_control_object;
      TextContentTextLL tctllOneKeyMotionControlObject = ViewBindings.findChildViewById(rootView, id);
      if (tctllOneKeyMotionControlObject == null) {
        break missingId;
      }

      id = R.id.tctll_one_key_motion_name;
      TextContentTextLL tctllOneKeyMotionName = ViewBindings.findChildViewById(rootView, id);
      if (tctllOneKeyMotionName == null) {
        break missingId;
      }

      id = R.id.tctll_one_key_motion_t1_scene_1;
      TextContentTextLL tctllOneKeyMotionT1Scene1 = ViewBindings.findChildViewById(rootView, id);
      if (tctllOneKeyMotionT1Scene1 == null) {
        break missingId;
      }

      id = R.id.tctll_one_key_motion_t1_scene_2;
      TextContentTextLL tctllOneKeyMotionT1Scene2 = ViewBindings.findChildViewById(rootView, id);
      if (tctllOneKeyMotionT1Scene2 == null) {
        break missingId;
      }

      id = R.id.tctll_one_key_motion_t2_scene_1;
      TextContentTextLL tctllOneKeyMotionT2Scene1 = ViewBindings.findChildViewById(rootView, id);
      if (tctllOneKeyMotionT2Scene1 == null) {
        break missingId;
      }

      id = R.id.tctll_one_key_motion_t2_scene_2;
      TextContentTextLL tctllOneKeyMotionT2Scene2 = ViewBindings.findChildViewById(rootView, id);
      if (tctllOneKeyMotionT2Scene2 == null) {
        break missingId;
      }

      // The id constants use mixed naming styles, camelCase and snake_case; each must be spelled
      // exactly as it is declared in the layout, because the field name and the id name are not
      // tied to each other.
      id = R.id.tsbll_one_key_motion_hfRange;
      TextSeekScaleBarLL tsbllOneKeyMotionHfRange = ViewBindings.findChildViewById(rootView, id);
      if (tsbllOneKeyMotionHfRange == null) {
        break missingId;
      }

      id = R.id.tsbllOneKeyMotionSensorExitDistance;
      TextSeekBarLL tsbllOneKeyMotionSensorExitDistance = ViewBindings.findChildViewById(rootView, id);
      if (tsbllOneKeyMotionSensorExitDistance == null) {
        break missingId;
      }

      id = R.id.tsbllOneKeyMotionSensorExitMove;
      TextSeekScaleBarLL tsbllOneKeyMotionSensorExitMove = ViewBindings.findChildViewById(rootView, id);
      if (tsbllOneKeyMotionSensorExitMove == null) {
        break missingId;
      }

      id = R.id.tsbllOneKeyMotionSensorExitStatic;
      TextSeekScaleBarLL tsbllOneKeyMotionSensorExitStatic = ViewBindings.findChildViewById(rootView, id);
      if (tsbllOneKeyMotionSensorExitStatic == null) {
        break missingId;
      }

      id = R.id.tsbll_one_key_motion_sensor_pirRange;
      TextSeekScaleBarLL tsbllOneKeyMotionSensorPirRange = ViewBindings.findChildViewById(rootView, id);
      if (tsbllOneKeyMotionSensorPirRange == null) {
        break missingId;
      }

      id = R.id.tsll_one_key_motion_control_type;
      TextSpinnerLL tsllOneKeyMotionControlType = ViewBindings.findChildViewById(rootView, id);
      if (tsllOneKeyMotionControlType == null) {
        break missingId;
      }

      id = R.id.tsll_one_key_motion_corridor;
      TextSwitchLL tsllOneKeyMotionCorridor = ViewBindings.findChildViewById(rootView, id);
      if (tsllOneKeyMotionCorridor == null) {
        break missingId;
      }

      id = R.id.tsll_one_key_motion_led;
      TextSwitchLL tsllOneKeyMotionLed = ViewBindings.findChildViewById(rootView, id);
      if (tsllOneKeyMotionLed == null) {
        break missingId;
      }

      id = R.id.tsll_one_key_motion_on_off;
      TextSwitchLL tsllOneKeyMotionOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tsllOneKeyMotionOnOff == null) {
        break missingId;
      }

      id = R.id.tsll_one_key_motion_re_start_send;
      TextSwitchLL tsllOneKeyMotionReStartSend = ViewBindings.findChildViewById(rootView, id);
      if (tsllOneKeyMotionReStartSend == null) {
        break missingId;
      }

      id = R.id.tspll_one_key_motion_auto;
      TextSpinnerLL tspllOneKeyMotionAuto = ViewBindings.findChildViewById(rootView, id);
      if (tspllOneKeyMotionAuto == null) {
        break missingId;
      }

      id = R.id.tspll_one_key_motion_manual_clear;
      TextSpinnerLL tspllOneKeyMotionManualClear = ViewBindings.findChildViewById(rootView, id);
      if (tspllOneKeyMotionManualClear == null) {
        break missingId;
      }

      // The checks run in field order, so if several views are missing, only the first one is
      // reported; for example, if both ttsbll_one_key_motion_lock_time and tv_one_key_motion_next
      // are absent, the error names the lock-time id and the later lookups never run.
      id = R.id.ttsbll_one_key_motion_lock_time;
      SigLockTimeSeekBarLL ttsbllOneKeyMotionLockTime = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllOneKeyMotionLockTime == null) {
        break missingId;
      }

      id = R.id.ttsbll_one_key_motion_t1_fade_off_time;
      SigTimeMinuteTextSeekBarLL ttsbllOneKeyMotionT1FadeOffTime = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllOneKeyMotionT1FadeOffTime == null) {
        break missingId;
      }

      id = R.id.ttsbll_one_key_motion_t1_fade_on_time;
      SigTimeMinuteTextSeekBarLL ttsbllOneKeyMotionT1FadeOnTime = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllOneKeyMotionT1FadeOnTime == null) {
        break missingId;
      }

      id = R.id.ttsbll_one_key_motion_t1_time;
      TimeTextSeekBarLL ttsbllOneKeyMotionT1Time = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllOneKeyMotionT1Time == null) {
        break missingId;
      }

      id = R.id.ttsbll_one_key_motion_t2_time;
      TimeTextSeekBarLL ttsbllOneKeyMotionT2Time = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllOneKeyMotionT2Time == null) {
        break missingId;
      }

      id = R.id.tv_one_key_motion_next;
      TextView tvOneKeyMotionNext = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyMotionNext == null) {
        break missingId;
      }

      id = R.id.tv_one_key_motion_sensor_double_title;
      TextView tvOneKeyMotionSensorDoubleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyMotionSensorDoubleTitle == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the cast throws a ClassCastException if
      // rootView is a view of another class.
      return new ActivityOneKeyMotionSensorSettingBinding((FrameLayout) rootView,
          btsllOneKeyMotionSensorSetting, itllOneKeyMotionSetting, llOneKeyHfPirRange,
          llOneKeyMotionSensorDouble, tctllOneKeyMotionControlObject, tctllOneKeyMotionName,
          tctllOneKeyMotionT1Scene1, tctllOneKeyMotionT1Scene2, tctllOneKeyMotionT2Scene1,
          tctllOneKeyMotionT2Scene2, tsbllOneKeyMotionHfRange,
          tsbllOneKeyMotionSensorExitDistance, tsbllOneKeyMotionSensorExitMove,
          tsbllOneKeyMotionSensorExitStatic, tsbllOneKeyMotionSensorPirRange,
          tsllOneKeyMotionControlType, tsllOneKeyMotionCorridor, tsllOneKeyMotionLed,
          tsllOneKeyMotionOnOff, tsllOneKeyMotionReStartSend, tspllOneKeyMotionAuto,
          tspllOneKeyMotionManualClear, ttsbllOneKeyMotionLockTime,
          ttsbllOneKeyMotionT1FadeOffTime, ttsbllOneKeyMotionT1FadeOnTime,
          ttsbllOneKeyMotionT1Time, ttsbllOneKeyMotionT2Time, tvOneKeyMotionNext,
          tvOneKeyMotionSensorDoubleTitle);
    }
    // getResourceName gives the full name in package:type/entry form; for example, a missing
    // llOneKeyHfPirRange yields a message ending in id/ll_one_key_hf_pir_range, which points to
    // the layout entry that needs fixing.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException carrying the id name, not as a null
    // return, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
