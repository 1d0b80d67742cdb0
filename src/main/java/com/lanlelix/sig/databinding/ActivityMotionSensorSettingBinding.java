/*
 * Builds typed references to the views of the activity_motion_sensor_setting layout so callers can
 * reach each control without looking up ids themselves. Both inflate overloads create the view
 * tree and pass its root to bind. bind finds every required child by id, in a fixed order, and
 * builds one immutable instance from them. If any child is absent, bind stops at the first gap and
 * throws an exception that names the missing id. The root itself must be a SmartRefreshLayout, and
 * it is exposed twice: through getRoot and through the srlMotionSensorSetting field.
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
import com.lanlelix.sig.widget.InterceptTouchLL;
import com.lanlelix.sig.widget.RippleView;
import com.lanlelix.sig.widget.SigLockTimeSeekBarLL;
import com.lanlelix.sig.widget.SigTimeMinuteTextSeekBarLL;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSeekBarLL;
import com.lanlelix.sig.widget.TextSeekScaleBarLL;
import com.lanlelix.sig.widget.TextSpinnerLL;
import com.lanlelix.sig.widget.TextSwitchLL;
import com.lanlelix.sig.widget.TimeTextSeekBarLL;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds only final references. Every public field is set once, through the private constructor,
 * and bind reaches that constructor only after every lookup has returned a view. A built instance
 * therefore never holds a null view reference.
 */
public final class ActivityMotionSensorSettingBinding implements ViewBinding {
  /**
   * This is the same object as srlMotionSensorSetting, because bind casts the one root view for
   * both arguments. Changing either field's type means changing that cast too.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllMotionSensorSetting;

  @NonNull
  public final FrameLayout flMotionSensorWalkTest;

  @NonNull
  public final InterceptTouchLL interceptllMotionSensorRange;

  @NonNull
  public final InterceptTouchLL interceptllMotionSensorSetting;

  @NonNull
  public final InterceptTouchLL interceptllMotionSensorWalkTest;

  @NonNull
  public final ImageView ivMotionSensorActivate;

  @NonNull
  public final ImageView ivMotionSensorDevice;

  @NonNull
  public final LinearLayout llMotionSensorDouble;

  @NonNull
  public final LinearLayout llMotionSensorDoubleAllSetting;

  @NonNull
  public final RippleView rippleView;

  /**
   * This is not found by id. It is the inflated root cast to SmartRefreshLayout, so it is
   * identical to what getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout srlMotionSensorSetting;

  @NonNull
  public final TextContentTextLL tctllMotionSensorControlObject;

  @NonNull
  public final TextContentTextLL tctllMotionSensorT1Scene1;

  @NonNull
  public final TextContentTextLL tctllMotionSensorT1Scene2;

  @NonNull
  public final TextContentTextLL tctllMotionSensorT2Scene1;

  @NonNull
  public final TextContentTextLL tctllMotionSensorT2Scene2;

  @NonNull
  public final TextSeekBarLL tsbllMotionSensorExitDistance;

  @NonNull
  public final TextSeekScaleBarLL tsbllMotionSensorExitMove;

  @NonNull
  public final TextSeekScaleBarLL tsbllMotionSensorExitStatic;

  @NonNull
  public final TextSeekScaleBarLL tsbllMotionSensorHfRange;

  @NonNull
  public final TextSeekScaleBarLL tsbllMotionSensorPirRange;

  @NonNull
  public final TextSwitchLL tsllMotionSensorCorridor;

  @NonNull
  public final TextSwitchLL tsllMotionSensorLed;

  @NonNull
  public final TextSwitchLL tsllMotionSensorOnOff;

  @NonNull
  public final TextSwitchLL tsllMotionSensorReStartSend;

  @NonNull
  public final TextSwitchLL tsllMotionSensorWalkTest;

  @NonNull
  public final TextSpinnerLL tspllMotionSensorAuto;

  @NonNull
  public final TextSpinnerLL tspllMotionSensorManualClear;

  @NonNull
  public final SigLockTimeSeekBarLL ttsbllMotionSensorLockTime;

  @NonNull
  public final SigTimeMinuteTextSeekBarLL ttsbllMotionSensorT1FadeOffTime;

  @NonNull
  public final SigTimeMinuteTextSeekBarLL ttsbllMotionSensorT1FadeOnTime;

  @NonNull
  public final TimeTextSeekBarLL ttsbllMotionSensorT1Time;

  @NonNull
  public final TimeTextSeekBarLL ttsbllMotionSensorT2Time;

  @NonNull
  public final TextView tvMotionSensorDoubleTitle;

  @NonNull
  public final TextView tvMotionSensorSave;

  /**
   * Typed as a plain View, so callers get only the base View API here. Any subclass-specific
   * behaviour needs an explicit cast.
   */
  @NonNull
  public final View vMotionSensorSetting;

  /**
   * Private, so bind is the only way to create an instance. The arguments are positional, and
   * several share a type: there are five TextContentTextLL, five TextSwitchLL, four
   * TextSeekScaleBarLL and three InterceptTouchLL. Swapping two of the same type still compiles,
   * but it would silently wire a field to the wrong widget.
   */
  private ActivityMotionSensorSettingBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllMotionSensorSetting,
      @NonNull FrameLayout flMotionSensorWalkTest,
      @NonNull InterceptTouchLL interceptllMotionSensorRange,
      @NonNull InterceptTouchLL interceptllMotionSensorSetting,
      @NonNull InterceptTouchLL interceptllMotionSensorWalkTest,
      @NonNull ImageView ivMotionSensorActivate, @NonNull ImageView ivMotionSensorDevice,
      @NonNull LinearLayout llMotionSensorDouble,
      @NonNull LinearLayout llMotionSensorDoubleAllSetting, @NonNull RippleView rippleView,
      @NonNull SmartRefreshLayout srlMotionSensorSetting,
      @NonNull TextContentTextLL tctllMotionSensorControlObject,
      @NonNull TextContentTextLL tctllMotionSensorT1Scene1,
      @NonNull TextContentTextLL tctllMotionSensorT1Scene2,
      @NonNull TextContentTextLL tctllMotionSensorT2Scene1,
      @NonNull TextContentTextLL tctllMotionSensorT2Scene2,
      @NonNull TextSeekBarLL tsbllMotionSensorExitDistance,
      @NonNull TextSeekScaleBarLL tsbllMotionSensorExitMove,
      @NonNull TextSeekScaleBarLL tsbllMotionSensorExitStatic,
      @NonNull TextSeekScaleBarLL tsbllMotionSensorHfRange,
      @NonNull TextSeekScaleBarLL tsbllMotionSensorPirRange,
      @NonNull TextSwitchLL tsllMotionSensorCorridor, @NonNull TextSwitchLL tsllMotionSensorLed,
      @NonNull TextSwitchLL tsllMotionSensorOnOff,
      @NonNull TextSwitchLL tsllMotionSensorReStartSend,
      @NonNull TextSwitchLL tsllMotionSensorWalkTest,
      @NonNull TextSpinnerLL tspllMotionSensorAuto,
      @NonNull TextSpinnerLL tspllMotionSensorManualClear,
      @NonNull SigLockTimeSeekBarLL ttsbllMotionSensorLockTime,
      @NonNull SigTimeMinuteTextSeekBarLL ttsbllMotionSensorT1FadeOffTime,
      @NonNull SigTimeMinuteTextSeekBarLL ttsbllMotionSensorT1FadeOnTime,
      @NonNull TimeTextSeekBarLL ttsbllMotionSensorT1Time,
      @NonNull TimeTextSeekBarLL ttsbllMotionSensorT2Time,
      @NonNull TextView tvMotionSensorDoubleTitle, @NonNull TextView tvMotionSensorSave,
      @NonNull View vMotionSensorSetting) {
    // Each assignment copies the reference passed in. Nothing is checked here, because bind has
    // already proved that every argument is non-null.
    this.rootView = rootView;
    this.btsllMotionSensorSetting = btsllMotionSensorSetting;
    this.flMotionSensorWalkTest = flMotionSensorWalkTest;
    this.interceptllMotionSensorRange = interceptllMotionSensorRange;
    this.interceptllMotionSensorSetting = interceptllMotionSensorSetting;
    this.interceptllMotionSensorWalkTest = interceptllMotionSensorWalkTest;
    this.ivMotionSensorActivate = ivMotionSensorActivate;
    this.ivMotionSensorDevice = ivMotionSensorDevice;
    this.llMotionSensorDouble = llMotionSensorDouble;
    this.llMotionSensorDoubleAllSetting = llMotionSensorDoubleAllSetting;
    this.rippleView = rippleView;
    this.srlMotionSensorSetting = srlMotionSensorSetting;
    this.tctllMotionSensorControlObject = tctllMotionSensorControlObject;
    this.tctllMotionSensorT1Scene1 = tctllMotionSensorT1Scene1;
    this.tctllMotionSensorT1Scene2 = tctllMotionSensorT1Scene2;
    this.tctllMotionSensorT2Scene1 = tctllMotionSensorT2Scene1;
    this.tctllMotionSensorT2Scene2 = tctllMotionSensorT2Scene2;
    this.tsbllMotionSensorExitDistance = tsbllMotionSensorExitDistance;
    this.tsbllMotionSensorExitMove = tsbllMotionSensorExitMove;
    this.tsbllMotionSensorExitStatic = tsbllMotionSensorExitStatic;
    this.tsbllMotionSensorHfRange = tsbllMotionSensorHfRange;
    this.tsbllMotionSensorPirRange = tsbllMotionSensorPirRange;
    this.tsllMotionSensorCorridor = tsllMotionSensorCorridor;
    this.tsllMotionSensorLed = tsllMotionSensorLed;
    this.tsllMotionSensorOnOff = tsllMotionSensorOnOff;
    this.tsllMotionSensorReStartSend = tsllMotionSensorReStartSend;
    this.tsllMotionSensorWalkTest = tsllMotionSensorWalkTest;
    this.tspllMotionSensorAuto = tspllMotionSensorAuto;
    this.tspllMotionSensorManualClear = tspllMotionSensorManualClear;
    this.ttsbllMotionSensorLockTime = ttsbllMotionSensorLockTime;
    this.ttsbllMotionSensorT1FadeOffTime = ttsbllMotionSensorT1FadeOffTime;
    this.ttsbllMotionSensorT1FadeOnTime = ttsbllMotionSensorT1FadeOnTime;
    this.ttsbllMotionSensorT1Time = ttsbllMotionSensorT1Time;
    this.ttsbllMotionSensorT2Time = ttsbllMotionSensorT2Time;
    this.tvMotionSensorDoubleTitle = tvMotionSensorDoubleTitle;
    this.tvMotionSensorSave = tvMotionSensorSave;
    this.vMotionSensorSetting = vMotionSensorSetting;
  }

  /**
   * Satisfies ViewBinding with the narrower SmartRefreshLayout return type. Callers can use the
   * refresh layout's API on the result without casting.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false. LayoutInflater then has no parent to build
   * layout params from, so the layout_* attributes on the XML root are not applied. The caller
   * must attach the returned root itself, as with setContentView.
   */
  @NonNull
  public static ActivityMotionSensorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly. With a parent and false, the parent is used only to create layout params, and the
   * view is left detached.
   */
  @NonNull
  public static ActivityMotionSensorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, even when the caller asked for attachment.
    // Inflating with true would return the parent instead of the layout root, and bind needs the
    // layout root. Attachment is done manually on the next lines instead.
    View root = inflater.inflate(R.layout.activity_motion_sensor_setting, parent, false);
    // The view is added to the parent before bind runs. If bind then throws for a missing id, the
    // view stays attached to the parent even though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required id fails at inflation time
    // rather than at first use of a field.
    return bind(root);
  }

  /**
   * Checks ids in the same order as the fields, one lookup at a time. The first missing view ends
   * the search, so only that one id is reported, even when several are absent. Any view tree whose
   * root is a SmartRefreshLayout and that contains all the ids will bind, not just a freshly
   * inflated one.
   */
  @NonNull
  public static ActivityMotionSensorSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id that
    // failed. The error path below relies on this.
    int id;
    // A labeled block gives one shared exit for every failed lookup. The success path returns from
    // inside the block, so reaching the code after it always means a break happened.
    missingId: {
      id = R.id.btsll_motion_sensor_setting;
      // findChildViewById searches the root's descendants by id and returns null when there is no
      // match. That null return is what each check below tests for.
      BlueTabSelectLinearLayout btsllMotionSensorSetting = ViewBindings.findChildViewById(rootView, id);
      if (btsllMotionSensorSetting == null) {
        break missingId;
      }

      id = R.id.fl_motion_sensor_walk_test;
      FrameLayout flMotionSensorWalkTest = ViewBindings.findChildViewById(rootView, id);
      if (flMotionSensorWalkTest == null) {
        break missingId;
      }

      id = R.id.interceptll_motion_sensor_range;
      InterceptTouchLL interceptllMotionSensorRange = ViewBindings.findChildViewById(rootView, id);
      if (interceptllMotionSensorRange == null) {
        break missingId;
      }

      id = R.id.interceptll_motion_sensor_setting;
      InterceptTouchLL interceptllMotionSensorSetting = ViewBindings.findChildViewById(rootView, id);
      if (interceptllMotionSensorSetting == null) {
        break missingId;
      }

      id = R.id.interceptll_motion_sensor_walk_test;
      InterceptTouchLL interceptllMotionSensorWalkTest = ViewBindings.findChildViewById(rootView, id);
      if (interceptllMotionSensorWalkTest == null) {
        break missingId;
      }

      id = R.id.iv_motion_sensor_activate;
      ImageView ivMotionSensorActivate = ViewBindings.findChildViewById(rootView, id);
      if (ivMotionSensorActivate == null) {
        break missingId;
      }

      id = R.id.iv_motion_sensor_device;
      ImageView ivMotionSensorDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivMotionSensorDevice == null) {
        break missingId;
      }

      id = R.id.ll_motion_sensor_double;
      LinearLayout llMotionSensorDouble = ViewBindings.findChildViewById(rootView, id);
      if (llMotionSensorDouble == null) {
        break missingId;
      }

      // This resource id is camelCase, unlike its snake_case neighbours. The R.id name must match
      // the layout's android:id exactly, so renaming either one alone leaves this lookup
      // unresolved.
      id = R.id.llMotionSensorDoubleAllSetting;
      LinearLayout llMotionSensorDoubleAllSetting = ViewBindings.findChildViewById(rootView, id);
      if (llMotionSensorDoubleAllSetting == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // children, not the root itself. A root of any other type throws ClassCastException here. In
      // that case id still holds rippleView's value but is never reported.
      SmartRefreshLayout srlMotionSensorSetting = (SmartRefreshLayout) rootView;

      id = R.id.tctll_motion_sensor_control_object;
      TextContentTextLL tctllMotionSensorControlObject = ViewBindings.findChildViewById(rootView, id);
      if (tctllMotionSensorControlObject == null) {
        break missingId;
      }

      id = R.id.tctll_motion_sensor_t1_scene_1;
      TextContentTextLL tctllMotionSensorT1Scene1 = ViewBindings.findChildViewById(rootView, id);
      if (tctllMotionSensorT1Scene1 == null) {
        break missingId;
      }

      id = R.id.tctll_motion_sensor_t1_scene_2;
      TextContentTextLL tctllMotionSensorT1Scene2 = ViewBindings.findChildViewById(rootView, id);
      if (tctllMotionSensorT1Scene2 == null) {
        break missingId;
      }

      id = R.id.tctll_motion_sensor_t2_scene_1;
      TextContentTextLL tctllMotionSensorT2Scene1 = ViewBindings.findChildViewById(rootView, id);
      if (tctllMotionSensorT2Scene1 == null) {
        break missingId;
      }

      id = R.id.tctll_motion_sensor_t2_scene_2;
      TextContentTextLL tctllMotionSensorT2Scene2 = ViewBindings.findChildViewById(rootView, id);
      if (tctllMotionSensorT2Scene2 == null) {
        break missingId;
      }

      // These three ids are also camelCase, and the two after them mix styles. Keep each one
      // matched to the layout when editing either side.
      id = R.id.tsbllMotionSensorExitDistance;
      TextSeekBarLL tsbllMotionSensorExitDistance = ViewBindings.findChildViewById(rootView, id);
      if (tsbllMotionSensorExitDistance == null) {
        break missingId;
      }

      id = R.id.tsbllMotionSensorExitMove;
      TextSeekScaleBarLL tsbllMotionSensorExitMove = ViewBindings.findChildViewById(rootView, id);
      if (tsbllMotionSensorExitMove == null) {
        break missingId;
      }

      id = R.id.tsbllMotionSensorExitStatic;
      TextSeekScaleBarLL tsbllMotionSensorExitStatic = ViewBindings.findChildViewById(rootView, id);
      if (tsbllMotionSensorExitStatic == null) {
        break missingId;
      }

      id = R.id.tsbll_motion_sensor_hfRange;
      TextSeekScaleBarLL tsbllMotionSensorHfRange = ViewBindings.findChildViewById(rootView, id);
      if (tsbllMotionSensorHfRange == null) {
        break missingId;
      }

      id = R.id.tsbll_motion_sensor_pirRange;
      TextSeekScaleBarLL tsbllMotionSensorPirRange = ViewBindings.findChildViewById(rootView, id);
      if (tsbllMotionSensorPirRange == null) {
        break missingId;
      }

      id = R.id.tsll_motion_sensor_corridor;
      TextSwitchLL tsllMotionSensorCorridor = ViewBindings.findChildViewById(rootView, id);
      if (tsllMotionSensorCorridor == null) {
        break missingId;
      }

      id = R.id.tsll_motion_sensor_led;
      TextSwitchLL tsllMotionSensorLed = ViewBindings.findChildViewById(rootView, id);
      if (tsllMotionSensorLed == null) {
        break missingId;
      }

      id = R.id.tsll_motion_sensor_on_off;
      TextSwitchLL tsllMotionSensorOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tsllMotionSensorOnOff == null) {
        break missingId;
      }

      id = R.id.tsll_motion_sensor_re_start_send;
      TextSwitchLL tsllMotionSensorReStartSend = ViewBindings.findChildViewById(rootView, id);
      if (tsllMotionSensorReStartSend == null) {
        break missingId;
      }

      id = R.id.tsll_motion_sensor_walk_test;
      TextSwitchLL tsllMotionSensorWalkTest = ViewBindings.findChildViewById(rootView, id);
      if (tsllMotionSensorWalkTest == null) {
        break missingId;
      }

      id = R.id.tspll_motion_sensor_auto;
      TextSpinnerLL tspllMotionSensorAuto = ViewBindings.findChildViewById(rootView, id);
      if (tspllMotionSensorAuto == null) {
        break missingId;
      }

      id = R.id.tspll_motion_sensor_manual_clear;
      TextSpinnerLL tspllMotionSensorManualClear = ViewBindings.findChildViewById(rootView, id);
      if (tspllMotionSensorManualClear == null) {
        break missingId;
      }

      // The lock-time control has its own type, SigLockTimeSeekBarLL. It is distinct from the
      // SigTimeMinuteTextSeekBarLL pair that follows, so the two are not interchangeable as
      // constructor arguments.
      id = R.id.ttsbll_motion_sensor_lock_time;
      SigLockTimeSeekBarLL ttsbllMotionSensorLockTime = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllMotionSensorLockTime == null) {
        break missingId;
      }

      id = R.id.ttsbll_motion_sensor_t1_fade_off_time;
      SigTimeMinuteTextSeekBarLL ttsbllMotionSensorT1FadeOffTime = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllMotionSensorT1FadeOffTime == null) {
        break missingId;
      }

      id = R.id.ttsbll_motion_sensor_t1_fade_on_time;
      SigTimeMinuteTextSeekBarLL ttsbllMotionSensorT1FadeOnTime = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllMotionSensorT1FadeOnTime == null) {
        break missingId;
      }

      id = R.id.ttsbll_motion_sensor_t1_time;
      TimeTextSeekBarLL ttsbllMotionSensorT1Time = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllMotionSensorT1Time == null) {
        break missingId;
      }

      id = R.id.ttsbll_motion_sensor_t2_time;
      TimeTextSeekBarLL ttsbllMotionSensorT2Time = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllMotionSensorT2Time == null) {
        break missingId;
      }

      id = R.id.tv_motion_sensor_double_title;
      TextView tvMotionSensorDoubleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionSensorDoubleTitle == null) {
        break missingId;
      }

      id = R.id.tv_motion_sensor_save;
      TextView tvMotionSensorSave = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionSensorSave == null) {
        break missingId;
      }

      // This is the last required lookup. The search for a plain View with this id is the same as
      // for the typed views; the result simply gets no narrower type.
      id = R.id.v_motion_sensor_setting;
      View vMotionSensorSetting = ViewBindings.findChildViewById(rootView, id);
      if (vMotionSensorSetting == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded and the root cast held. The root is cast a
      // second time for the rootView parameter, and both casts refer to the same object.
      return new ActivityMotionSensorSettingBinding((SmartRefreshLayout) rootView,
          btsllMotionSensorSetting, flMotionSensorWalkTest, interceptllMotionSensorRange,
          interceptllMotionSensorSetting, interceptllMotionSensorWalkTest, ivMotionSensorActivate,
          ivMotionSensorDevice, llMotionSensorDouble, llMotionSensorDoubleAllSetting, rippleView,
          srlMotionSensorSetting, tctllMotionSensorControlObject, tctllMotionSensorT1Scene1,
          tctllMotionSensorT1Scene2, tctllMotionSensorT2Scene1, tctllMotionSensorT2Scene2,
          tsbllMotionSensorExitDistance, tsbllMotionSensorExitMove, tsbllMotionSensorExitStatic,
          tsbllMotionSensorHfRange, tsbllMotionSensorPirRange, tsllMotionSensorCorridor,
          tsllMotionSensorLed, tsllMotionSensorOnOff, tsllMotionSensorReStartSend,
          tsllMotionSensorWalkTest, tspllMotionSensorAuto, tspllMotionSensorManualClear,
          ttsbllMotionSensorLockTime, ttsbllMotionSensorT1FadeOffTime,
          ttsbllMotionSensorT1FadeOnTime, ttsbllMotionSensorT1Time, ttsbllMotionSensorT2Time,
          tvMotionSensorDoubleTitle, tvMotionSensorSave, vMotionSensorSetting);
    }
    // Resolves the saved numeric id to its full resource name, which ends in the entry name. For
    // example, if tv_motion_sensor_save were absent, id would hold R.id.tv_motion_sensor_save, and
    // the message would name that entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind signals failure only by throwing and never returns null. Callers that inflate layouts
    // which may lack these views must catch this exception; there is no result to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
