/*
 * Connects the views of the activity_push_setting layout to typed, final fields, so callers can
 * reach them without repeated lookups. Construction goes one way: inflate turns the layout
 * resource into a view tree, then bind looks up each required child id under that root and fails
 * at the first one that is absent. Only when all of them are present does the private constructor
 * store the root and every child. The binding keeps no other state: each inflate builds a new view
 * tree and a new binding, and bind on an existing tree builds a new binding over the same views.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.InterceptTouchLL;
import com.lanlelix.sig.widget.SigTimeMinuteTextSeekBarLL;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSpinnerLL;
import com.lanlelix.sig.widget.TimeTextSeekBarLL;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, called directly or through inflate, so every public field refers
 * to a view already found in the tree under the root.
 */
public final class ActivityPushSettingBinding implements ViewBinding {
  /**
   * The layout root passed to bind, cast to LinearLayout; getRoot returns it, and every view held
   * in the public fields is one of its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InterceptTouchLL itllPlaceholder;

  @NonNull
  public final InterceptTouchLL itllPushSettingBody;

  @NonNull
  public final InterceptTouchLL itllPushSettingYearSetting;

  @NonNull
  public final InterceptTouchLL llPushClickAllSetting;

  @NonNull
  public final LinearLayout llPushSettingBody;

  @NonNull
  public final InterceptTouchLL llPushSettingFadeTime;

  @NonNull
  public final LinearLayout llPushSettingFireSwitch;

  @NonNull
  public final InterceptTouchLL llSensorPushSetting;

  /**
   * SmartRefreshLayout comes from the com.scwang smart refresh library, so this field ties the
   * binding to that dependency.
   */
  @NonNull
  public final SmartRefreshLayout srlPushSetting;

  @NonNull
  public final TextView tbSensorPushSettingT1Title;

  @NonNull
  public final TextView tbSensorPushSettingT2Title;

  @NonNull
  public final TextContentTextLL tctllPushControlObject;

  @NonNull
  public final TextContentTextLL tctllPushSettingDoubleClick;

  @NonNull
  public final TextContentTextLL tctllPushSettingLongPress;

  @NonNull
  public final TextContentTextLL tctllPushSettingOneClick;

  @NonNull
  public final TextContentTextLL tctllPushSettingT1Scene1;

  @NonNull
  public final TextContentTextLL tctllPushSettingT2Scene1;

  @NonNull
  public final TextSpinnerLL tsllPushSettingFireHas;

  @NonNull
  public final TextSpinnerLL tsllPushSettingFireNot;

  @NonNull
  public final TextSpinnerLL tsllPushSettingFunction;

  @NonNull
  public final TextSpinnerLL tspllPushSettingAuto;

  @NonNull
  public final TextSpinnerLL tspllPushSettingEmergencyYearEnd;

  @NonNull
  public final TextSpinnerLL tspllPushSettingEmergencyYearStart;

  /**
   * Declared as TextContentTextLL, unlike the TextSpinnerLL type of the neighbouring tspll fields;
   * bind assigns the view found for tspll_push_setting_emergency_year_time to this type, so code
   * using it must go by the declared type rather than the name prefix.
   */
  @NonNull
  public final TextContentTextLL tspllPushSettingEmergencyYearTime;

  @NonNull
  public final TextSpinnerLL tspllPushSettingManualClear;

  @NonNull
  public final SigTimeMinuteTextSeekBarLL ttsbllPushSettingFadeOffTime;

  @NonNull
  public final SigTimeMinuteTextSeekBarLL ttsbllPushSettingFadeOnTime;

  @NonNull
  public final SigTimeMinuteTextSeekBarLL ttsbllPushSettingFadeSceneTime;

  @NonNull
  public final SigTimeMinuteTextSeekBarLL ttsbllPushSettingT1FadeOffTime;

  @NonNull
  public final SigTimeMinuteTextSeekBarLL ttsbllPushSettingT1FadeOnTime;

  @NonNull
  public final TimeTextSeekBarLL ttsbllPushSettingT2Time;

  @NonNull
  public final TextView tvPushSettingSave;

  @NonNull
  public final TextView tvPushSettingT1Title;

  /**
   * Only bind calls this, passing the views in the order the fields are declared; the arguments
   * are stored as given, with no checks, copying or further lookup.
   */
  private ActivityPushSettingBinding(@NonNull LinearLayout rootView,
      @NonNull InterceptTouchLL itllPlaceholder, @NonNull InterceptTouchLL itllPushSettingBody,
      @NonNull InterceptTouchLL itllPushSettingYearSetting,
      @NonNull InterceptTouchLL llPushClickAllSetting, @NonNull LinearLayout llPushSettingBody,
      @NonNull InterceptTouchLL llPushSettingFadeTime,
      @NonNull LinearLayout llPushSettingFireSwitch,
      @NonNull InterceptTouchLL llSensorPushSetting, @NonNull SmartRefreshLayout srlPushSetting,
      @NonNull TextView tbSensorPushSettingT1Title, @NonNull TextView tbSensorPushSettingT2Title,
      @NonNull TextContentTextLL tctllPushControlObject,
      @NonNull TextContentTextLL tctllPushSettingDoubleClick,
      @NonNull TextContentTextLL tctllPushSettingLongPress,
      @NonNull TextContentTextLL tctllPushSettingOneClick,
      @NonNull TextContentTextLL tctllPushSettingT1Scene1,
      @NonNull TextContentTextLL tctllPushSettingT2Scene1,
      @NonNull TextSpinnerLL tsllPushSettingFireHas, @NonNull TextSpinnerLL tsllPushSettingFireNot,
      @NonNull TextSpinnerLL tsllPushSettingFunction, @NonNull TextSpinnerLL tspllPushSettingAuto,
      @NonNull TextSpinnerLL tspllPushSettingEmergencyYearEnd,
      @NonNull TextSpinnerLL tspllPushSettingEmergencyYearStart,
      @NonNull TextContentTextLL tspllPushSettingEmergencyYearTime,
      @NonNull TextSpinnerLL tspllPushSettingManualClear,
      @NonNull SigTimeMinuteTextSeekBarLL ttsbllPushSettingFadeOffTime,
      @NonNull SigTimeMinuteTextSeekBarLL ttsbllPushSettingFadeOnTime,
      @NonNull SigTimeMinuteTextSeekBarLL ttsbllPushSettingFadeSceneTime,
      @NonNull SigTimeMinuteTextSeekBarLL ttsbllPushSettingT1FadeOffTime,
      @NonNull SigTimeMinuteTextSeekBarLL ttsbllPushSettingT1FadeOnTime,
      @NonNull TimeTextSeekBarLL ttsbllPushSettingT2Time, @NonNull TextView tvPushSettingSave,
      @NonNull TextView tvPushSettingT1Title) {
    this.rootView = rootView;
    this.itllPlaceholder = itllPlaceholder;
    this.itllPushSettingBody = itllPushSettingBody;
    this.itllPushSettingYearSetting = itllPushSettingYearSetting;
    this.llPushClickAllSetting = llPushClickAllSetting;
    this.llPushSettingBody = llPushSettingBody;
    this.llPushSettingFadeTime = llPushSettingFadeTime;
    this.llPushSettingFireSwitch = llPushSettingFireSwitch;
    this.llSensorPushSetting = llSensorPushSetting;
    this.srlPushSetting = srlPushSetting;
    this.tbSensorPushSettingT1Title = tbSensorPushSettingT1Title;
    this.tbSensorPushSettingT2Title = tbSensorPushSettingT2Title;
    this.tctllPushControlObject = tctllPushControlObject;
    this.tctllPushSettingDoubleClick = tctllPushSettingDoubleClick;
    this.tctllPushSettingLongPress = tctllPushSettingLongPress;
    this.tctllPushSettingOneClick = tctllPushSettingOneClick;
    this.tctllPushSettingT1Scene1 = tctllPushSettingT1Scene1;
    this.tctllPushSettingT2Scene1 = tctllPushSettingT2Scene1;
    this.tsllPushSettingFireHas = tsllPushSettingFireHas;
    this.tsllPushSettingFireNot = tsllPushSettingFireNot;
    this.tsllPushSettingFunction = tsllPushSettingFunction;
    this.tspllPushSettingAuto = tspllPushSettingAuto;
    this.tspllPushSettingEmergencyYearEnd = tspllPushSettingEmergencyYearEnd;
    this.tspllPushSettingEmergencyYearStart = tspllPushSettingEmergencyYearStart;
    this.tspllPushSettingEmergencyYearTime = tspllPushSettingEmergencyYearTime;
    this.tspllPushSettingManualClear = tspllPushSettingManualClear;
    this.ttsbllPushSettingFadeOffTime = ttsbllPushSettingFadeOffTime;
    this.ttsbllPushSettingFadeOnTime = ttsbllPushSettingFadeOnTime;
    this.ttsbllPushSettingFadeSceneTime = ttsbllPushSettingFadeSceneTime;
    this.ttsbllPushSettingT1FadeOffTime = ttsbllPushSettingT1FadeOffTime;
    this.ttsbllPushSettingT1FadeOnTime = ttsbllPushSettingT1FadeOnTime;
    this.ttsbllPushSettingT2Time = ttsbllPushSettingT2Time;
    this.tvPushSettingSave = tvPushSettingSave;
    this.tvPushSettingT1Title = tvPushSettingT1Title;
  }

  /**
   * Returns the same root that bind received, which for inflate is the freshly inflated layout
   * root and not the parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout_ attributes on the layout's root
   * element have no parent to resolve against, and the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always attaching false lets the inflater build layout params for
    // the root from that parent and still return the layout root itself; with true it would return
    // the parent, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
    // Attaching is done here by hand; attachToParent set to true needs a non-null parent,
    // otherwise addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after any addView means the views are already in the parent's hierarchy when the
    // fields are filled; a missing id still throws from bind.
    return bind(root);
  }

  /**
   * Each lookup searches only the descendants of rootView, not rootView itself, and the labeled
   * block runs the lookups in a fixed order. If a view's class differs from the local variable's
   * type, the assignment throws ClassCastException instead of the missing-id error.
   */
  @NonNull
  public static ActivityPushSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is written before each lookup so that, after a break, it still holds the id that failed.
    // For example, if both tv_push_setting_save and tv_push_setting_t1_title are absent, the block
    // exits at tv_push_setting_save and only that name is reported.
    missingId: {
      id = R.id.itll_placeholder;
      // findChildViewById returns null both when the id is absent and when rootView is not a
      // ViewGroup, so a bare View passed as root fails at this first lookup.
      InterceptTouchLL itllPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itllPlaceholder == null) {
        break missingId;
      }

      id = R.id.itll_push_setting_body;
      InterceptTouchLL itllPushSettingBody = ViewBindings.findChildViewById(rootView, id);
      if (itllPushSettingBody == null) {
        break missingId;
      }

      id = R.id.itll_push_setting_year_setting;
      InterceptTouchLL itllPushSettingYearSetting = ViewBindings.findChildViewById(rootView, id);
      if (itllPushSettingYearSetting == null) {
        break missingId;
      }

      id = R.id.ll_push_click_all_setting;
      InterceptTouchLL llPushClickAllSetting = ViewBindings.findChildViewById(rootView, id);
      if (llPushClickAllSetting == null) {
        break missingId;
      }

      id = R.id.ll_push_setting_body;
      LinearLayout llPushSettingBody = ViewBindings.findChildViewById(rootView, id);
      if (llPushSettingBody == null) {
        break missingId;
      }

      id = R.id.ll_push_setting_fade_time;
      InterceptTouchLL llPushSettingFadeTime = ViewBindings.findChildViewById(rootView, id);
      if (llPushSettingFadeTime == null) {
        break missingId;
      }

      id = R.id.ll_push_setting_fire_switch;
      LinearLayout llPushSettingFireSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llPushSettingFireSwitch == null) {
        break missingId;
      }

      id = R.id.ll_sensor_push_setting;
      InterceptTouchLL llSensorPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSensorPushSetting == null) {
        break missingId;
      }

      id = R.id.srl_push_setting;
      // srl_push_setting must be found as a SmartRefreshLayout like any other entry; if it is
      // absent, the search stops before any of the later TextView and custom widget ids are
      // checked.
      SmartRefreshLayout srlPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (srlPushSetting == null) {
        break missingId;
      }

      id = R.id.tb_sensor_push_setting_t1_title;
      TextView tbSensorPushSettingT1Title = ViewBindings.findChildViewById(rootView, id);
      if (tbSensorPushSettingT1Title == null) {
        break missingId;
      }

      id = R.id.tb_sensor_push_setting_t2_title;
      TextView tbSensorPushSettingT2Title = ViewBindings.findChildViewById(rootView, id);
      if (tbSensorPushSettingT2Title == null) {
        break missingId;
      }

      id = R.id.tctll_push_control_object;
      TextContentTextLL tctllPushControlObject = ViewBindings.findChildViewById(rootView, id);
      if (tctllPushControlObject == null) {
        break missingId;
      }

      id = R.id.tctll_push_setting_double_click;
      TextContentTextLL tctllPushSettingDoubleClick = ViewBindings.findChildViewById(rootView, id);
      if (tctllPushSettingDoubleClick == null) {
        break missingId;
      }

      id = R.id.tctll_push_setting_long_press;
      TextContentTextLL tctllPushSettingLongPress = ViewBindings.findChildViewById(rootView, id);
      if (tctllPushSettingLongPress == null) {
        break missingId;
      }

      id = R.id.tctll_push_setting_one_click;
      TextContentTextLL tctllPushSettingOneClick = ViewBindings.findChildViewById(rootView, id);
      if (tctllPushSettingOneClick == null) {
        break missingId;
      }

      id = R.id.tctll_push_setting_t1_scene_1;
      TextContentTextLL tctllPushSettingT1Scene1 = ViewBindings.findChildViewById(rootView, id);
      if (tctllPushSettingT1Scene1 == null) {
        break missingId;
      }

      id = R.id.tctll_push_setting_t2_scene_1;
      TextContentTextLL tctllPushSettingT2Scene1 = ViewBindings.findChildViewById(rootView, id);
      if (tctllPushSettingT2Scene1 == null) {
        break missingId;
      }

      id = R.id.tsll_push_setting_fire_has;
      TextSpinnerLL tsllPushSettingFireHas = ViewBindings.findChildViewById(rootView, id);
      if (tsllPushSettingFireHas == null) {
        break missingId;
      }

      id = R.id.tsll_push_setting_fire_not;
      TextSpinnerLL tsllPushSettingFireNot = ViewBindings.findChildViewById(rootView, id);
      if (tsllPushSettingFireNot == null) {
        break missingId;
      }

      id = R.id.tsll_push_setting_function;
      TextSpinnerLL tsllPushSettingFunction = ViewBindings.findChildViewById(rootView, id);
      if (tsllPushSettingFunction == null) {
        break missingId;
      }

      id = R.id.tspll_push_setting_auto;
      TextSpinnerLL tspllPushSettingAuto = ViewBindings.findChildViewById(rootView, id);
      if (tspllPushSettingAuto == null) {
        break missingId;
      }

      id = R.id.tspll_push_setting_emergency_year_end;
      TextSpinnerLL tspllPushSettingEmergencyYearEnd = ViewBindings.findChildViewById(rootView, id);
      if (tspllPushSettingEmergencyYearEnd == null) {
        break missingId;
      }

      id = R.id.tspll_push_setting_emergency_year_start;
      TextSpinnerLL tspllPushSettingEmergencyYearStart = ViewBindings.findChildViewById(rootView, id);
      if (tspllPushSettingEmergencyYearStart == null) {
        break missingId;
      }

      id = R.id.tspll_push_setting_emergency_year_time;
      TextContentTextLL tspllPushSettingEmergencyYearTime = ViewBindings.findChildViewById(rootView, id);
      if (tspllPushSettingEmergencyYearTime == null) {
        break missingId;
      }

      id = R.id.tspll_push_setting_manual_clear;
      TextSpinnerLL tspllPushSettingManualClear = ViewBindings.findChildViewById(rootView, id);
      if (tspllPushSettingManualClear == null) {
        break missingId;
      }

      id = R.id.ttsbll_push_setting_fade_off_time;
      SigTimeMinuteTextSeekBarLL ttsbllPushSettingFadeOffTime = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllPushSettingFadeOffTime == null) {
        break missingId;
      }

      id = R.id.ttsbll_push_setting_fade_on_time;
      SigTimeMinuteTextSeekBarLL ttsbllPushSettingFadeOnTime = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllPushSettingFadeOnTime == null) {
        break missingId;
      }

      id = R.id.ttsbll_push_setting_fade_scene_time;
      SigTimeMinuteTextSeekBarLL ttsbllPushSettingFadeSceneTime = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllPushSettingFadeSceneTime == null) {
        break missingId;
      }

      id = R.id.ttsbll_push_setting_t1_fade_off_time;
      SigTimeMinuteTextSeekBarLL ttsbllPushSettingT1FadeOffTime = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllPushSettingT1FadeOffTime == null) {
        break missingId;
      }

      id = R.id.ttsbll_push_setting_t1_fade_on_time;
      SigTimeMinuteTextSeekBarLL ttsbllPushSettingT1FadeOnTime = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllPushSettingT1FadeOnTime == null) {
        break missingId;
      }

      id = R.id.ttsbll_push_setting_t2_time;
      TimeTextSeekBarLL ttsbllPushSettingT2Time = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllPushSettingT2Time == null) {
        break missingId;
      }

      id = R.id.tv_push_setting_save;
      TextView tvPushSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPushSettingSave == null) {
        break missingId;
      }

      // This is the last required view, so reaching the return below means all 33 lookups
      // succeeded.
      id = R.id.tv_push_setting_t1_title;
      TextView tvPushSettingT1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPushSettingT1Title == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child is found; a root of any other
      // class fails here with ClassCastException, not with the missing-view error.
      return new ActivityPushSettingBinding((LinearLayout) rootView, itllPlaceholder,
          itllPushSettingBody, itllPushSettingYearSetting, llPushClickAllSetting, llPushSettingBody,
          llPushSettingFadeTime, llPushSettingFireSwitch, llSensorPushSetting, srlPushSetting,
          tbSensorPushSettingT1Title, tbSensorPushSettingT2Title, tctllPushControlObject,
          tctllPushSettingDoubleClick, tctllPushSettingLongPress, tctllPushSettingOneClick,
          tctllPushSettingT1Scene1, tctllPushSettingT2Scene1, tsllPushSettingFireHas,
          tsllPushSettingFireNot, tsllPushSettingFunction, tspllPushSettingAuto,
          tspllPushSettingEmergencyYearEnd, tspllPushSettingEmergencyYearStart,
          tspllPushSettingEmergencyYearTime, tspllPushSettingManualClear,
          ttsbllPushSettingFadeOffTime, ttsbllPushSettingFadeOnTime, ttsbllPushSettingFadeSceneTime,
          ttsbllPushSettingT1FadeOffTime, ttsbllPushSettingT1FadeOnTime, ttsbllPushSettingT2Time,
          tvPushSettingSave, tvPushSettingT1Title);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, for instance one ending in id/itll_placeholder when the first lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException carrying the resource name, so
    // inflate and bind declare no checked exceptions and callers see the problem only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
