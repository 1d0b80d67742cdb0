/*
 * Binds the activity_one_key_light_setting layout to typed references for its named views, so
 * callers reach each widget through a final field instead of looking it up by id. The two inflate
 * methods build the view tree and pass its root to bind. bind looks up every required id under
 * that root in a fixed order and only then calls the private constructor with all the results. A
 * binding therefore exists only when every listed view was found; otherwise bind throws and
 * nothing is built, and getRoot later returns the same root that bind received.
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
import com.lanlelix.sig.widget.InfoTextLL;
import com.lanlelix.sig.widget.InterceptTouchLL;
import com.lanlelix.sig.widget.SigTimeMinuteTextSeekBarLL;
import com.lanlelix.sig.widget.SubTextAddLinearLayout;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSeekBarLL;
import com.lanlelix.sig.widget.TextSpinnerLL;
import com.lanlelix.sig.widget.TextSwitchLL;
import com.lanlelix.sig.widget.TimeTextSeekBarLL;

/**
 * Implements ViewBinding, whose one required method is getRoot; every other member here is either
 * a view reference or a way to create the binding, and the instance holds no state beyond those
 * references.
 */
public final class ActivityOneKeyLightSettingBinding implements ViewBinding {
  /**
   * Kept as FrameLayout because bind casts the root it receives to that type; private, so getRoot
   * is the only way to reach it from outside.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllOneKeyLightMotionSensor;

  /**
   * Final fixes which view object the field refers to, not that view's content; callers may still
   * change text, visibility or listeners on it freely.
   */
  @NonNull
  public final InfoTextLL itllOneKeyLightMotionSensorTabTitle;

  @NonNull
  public final InterceptTouchLL itllOneKeyLightSetting;

  /**
   * The three ImageView fields ending in Close, Keep and Open and the three LinearLayout fields
   * with the same endings each come from their own id lookup, so renaming one id in the layout
   * breaks only its own lookup in bind.
   */
  @NonNull
  public final ImageView ivOneKeyLightOutManualClose;

  @NonNull
  public final ImageView ivOneKeyLightOutManualKeep;

  @NonNull
  public final ImageView ivOneKeyLightOutManualOpen;

  @NonNull
  public final LinearLayout llOneKeyLightLightCct;

  @NonNull
  public final LinearLayout llOneKeyLightMotionSensor;

  @NonNull
  public final LinearLayout llOneKeyLightMotionSensorBody;

  @NonNull
  public final LinearLayout llOneKeyLightMotionSensorTitle;

  @NonNull
  public final LinearLayout llOneKeyLightOutManualClose;

  @NonNull
  public final LinearLayout llOneKeyLightOutManualKeep;

  @NonNull
  public final LinearLayout llOneKeyLightOutManualOpen;

  @NonNull
  public final LinearLayout llOneKeyLightOutSetting;

  @NonNull
  public final LinearLayout llOneKeyLightSelectScene;

  @NonNull
  public final SubTextAddLinearLayout stallMaxMinCctOneKeyMax;

  @NonNull
  public final SubTextAddLinearLayout stallMaxMinCctOneKeyMin;

  @NonNull
  public final SubTextAddLinearLayout stallMaxMinOneKeyLightMax;

  @NonNull
  public final SubTextAddLinearLayout stallMaxMinOneKeyLightMin;

  /**
   * Several fields in a row share one declared type, which matters for the constructor call in
   * bind, where arguments are matched by position only.
   */
  @NonNull
  public final TextContentTextLL tctllOneKeyLightCountDown;

  @NonNull
  public final TextContentTextLL tctllOneKeyLightCustomTime;

  @NonNull
  public final TextContentTextLL tctllOneKeyLightMotionSensorT1Scene1;

  @NonNull
  public final TextContentTextLL tctllOneKeyLightMotionSensorT1Scene2;

  @NonNull
  public final TextContentTextLL tctllOneKeyLightMotionSensorT2Scene1;

  @NonNull
  public final TextContentTextLL tctllOneKeyLightMotionSensorT2Scene2;

  @NonNull
  public final TextContentTextLL tctllOneKeyLightName;

  @NonNull
  public final TextContentTextLL tctllOneKeyLightSettingReScene;

  @NonNull
  public final TextSeekBarLL tsbllOneKeyLightCustomCct;

  @NonNull
  public final TextSeekBarLL tsbllOneKeyLightCustomLight;

  @NonNull
  public final TextSpinnerLL tsllOneKeyLightDaliFunction;

  @NonNull
  public final TextSpinnerLL tsllOneKeyLightLine;

  @NonNull
  public final TextSpinnerLL tsllOneKeyLightLoadType;

  /**
   * Declared as TextSwitchLL while its neighbours are TextSpinnerLL; the declared type of each
   * field is the type bind demands of the view found under that id.
   */
  @NonNull
  public final TextSwitchLL tsllOneKeyLightMotionSensorOnOff;

  @NonNull
  public final TextSpinnerLL tsllOneKeyLightOneTen;

  @NonNull
  public final TextSpinnerLL tsllOneKeyLightOutAutoWay;

  @NonNull
  public final TextSpinnerLL tsllOneKeyLightReElectrify;

  @NonNull
  public final TextSpinnerLL tsllOneKeyLightRelayActiveType;

  @NonNull
  public final TextSpinnerLL tsllOneKeyLightRgbwType;

  @NonNull
  public final TextSpinnerLL tspllOneKeyLightMotionSensorAuto;

  @NonNull
  public final TextSpinnerLL tspllOneKeyLightMotionSensorManualClear;

  /**
   * The two fade fields use SigTimeMinuteTextSeekBarLL, while the two T1Time and T2Time fields
   * below use TimeTextSeekBarLL; they are different classes, so a layout that swaps them fails in
   * bind rather than binding the wrong kind of widget.
   */
  @NonNull
  public final SigTimeMinuteTextSeekBarLL ttsbllOneKeyLightMotionSensorT1FadeOffTime;

  @NonNull
  public final SigTimeMinuteTextSeekBarLL ttsbllOneKeyLightMotionSensorT1FadeOnTime;

  @NonNull
  public final TimeTextSeekBarLL ttsbllOneKeyLightMotionSensorT1Time;

  @NonNull
  public final TimeTextSeekBarLL ttsbllOneKeyLightMotionSensorT2Time;

  @NonNull
  public final TextView tvOneKeyLightNext;

  @NonNull
  public final TextView tvOneKeyLightSelectScene;

  /**
   * Private, so the only ways to obtain a binding are bind and the inflate methods that call it,
   * which guarantees each argument has already been checked for null. Arguments are matched by
   * position. Many neighbouring parameters share a type, such as the run of TextSpinnerLL ones, so
   * swapping two of them in the call inside bind would still compile but would silently attach a
   * field to the wrong widget.
   */
  private ActivityOneKeyLightSettingBinding(@NonNull FrameLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllOneKeyLightMotionSensor,
      @NonNull InfoTextLL itllOneKeyLightMotionSensorTabTitle,
      @NonNull InterceptTouchLL itllOneKeyLightSetting,
      @NonNull ImageView ivOneKeyLightOutManualClose, @NonNull ImageView ivOneKeyLightOutManualKeep,
      @NonNull ImageView ivOneKeyLightOutManualOpen, @NonNull LinearLayout llOneKeyLightLightCct,
      @NonNull LinearLayout llOneKeyLightMotionSensor,
      @NonNull LinearLayout llOneKeyLightMotionSensorBody,
      @NonNull LinearLayout llOneKeyLightMotionSensorTitle,
      @NonNull LinearLayout llOneKeyLightOutManualClose,
      @NonNull LinearLayout llOneKeyLightOutManualKeep,
      @NonNull LinearLayout llOneKeyLightOutManualOpen, @NonNull LinearLayout llOneKeyLightOutSetting,
      @NonNull LinearLayout llOneKeyLightSelectScene,
      @NonNull SubTextAddLinearLayout stallMaxMinCctOneKeyMax,
      @NonNull SubTextAddLinearLayout stallMaxMinCctOneKeyMin,
      @NonNull SubTextAddLinearLayout stallMaxMinOneKeyLightMax,
      @NonNull SubTextAddLinearLayout stallMaxMinOneKeyLightMin,
      @NonNull TextContentTextLL tctllOneKeyLightCountDown,
      @NonNull TextContentTextLL tctllOneKeyLightCustomTime,
      @NonNull TextContentTextLL tctllOneKeyLightMotionSensorT1Scene1,
      @NonNull TextContentTextLL tctllOneKeyLightMotionSensorT1Scene2,
      @NonNull TextContentTextLL tctllOneKeyLightMotionSensorT2Scene1,
      @NonNull TextContentTextLL tctllOneKeyLightMotionSensorT2Scene2,
      @NonNull TextContentTextLL tctllOneKeyLightName,
      @NonNull TextContentTextLL tctllOneKeyLightSettingReScene,
      @NonNull TextSeekBarLL tsbllOneKeyLightCustomCct,
      @NonNull TextSeekBarLL tsbllOneKeyLightCustomLight,
      @NonNull TextSpinnerLL tsllOneKeyLightDaliFunction, @NonNull TextSpinnerLL tsllOneKeyLightLine,
      @NonNull TextSpinnerLL tsllOneKeyLightLoadType,
      @NonNull TextSwitchLL tsllOneKeyLightMotionSensorOnOff,
      @NonNull TextSpinnerLL tsllOneKeyLightOneTen,
      @NonNull TextSpinnerLL tsllOneKeyLightOutAutoWay,
      @NonNull TextSpinnerLL tsllOneKeyLightReElectrify,
      @NonNull TextSpinnerLL tsllOneKeyLightRelayActiveType,
      @NonNull TextSpinnerLL tsllOneKeyLightRgbwType,
      @NonNull TextSpinnerLL tspllOneKeyLightMotionSensorAuto,
      @NonNull TextSpinnerLL tspllOneKeyLightMotionSensorManualClear,
      @NonNull SigTimeMinuteTextSeekBarLL ttsbllOneKeyLightMotionSensorT1FadeOffTime,
      @NonNull SigTimeMinuteTextSeekBarLL ttsbllOneKeyLightMotionSensorT1FadeOnTime,
      @NonNull TimeTextSeekBarLL ttsbllOneKeyLightMotionSensorT1Time,
      @NonNull TimeTextSeekBarLL ttsbllOneKeyLightMotionSensorT2Time, @NonNull TextView tvOneKeyLightNext,
      @NonNull TextView tvOneKeyLightSelectScene) {
    // Plain reference assignments with no checks or copying; non-nullness rests entirely on the
    // lookups bind performed before calling here.
    this.rootView = rootView;
    this.btsllOneKeyLightMotionSensor = btsllOneKeyLightMotionSensor;
    this.itllOneKeyLightMotionSensorTabTitle = itllOneKeyLightMotionSensorTabTitle;
    this.itllOneKeyLightSetting = itllOneKeyLightSetting;
    this.ivOneKeyLightOutManualClose = ivOneKeyLightOutManualClose;
    this.ivOneKeyLightOutManualKeep = ivOneKeyLightOutManualKeep;
    this.ivOneKeyLightOutManualOpen = ivOneKeyLightOutManualOpen;
    this.llOneKeyLightLightCct = llOneKeyLightLightCct;
    this.llOneKeyLightMotionSensor = llOneKeyLightMotionSensor;
    this.llOneKeyLightMotionSensorBody = llOneKeyLightMotionSensorBody;
    this.llOneKeyLightMotionSensorTitle = llOneKeyLightMotionSensorTitle;
    this.llOneKeyLightOutManualClose = llOneKeyLightOutManualClose;
    this.llOneKeyLightOutManualKeep = llOneKeyLightOutManualKeep;
    this.llOneKeyLightOutManualOpen = llOneKeyLightOutManualOpen;
    this.llOneKeyLightOutSetting = llOneKeyLightOutSetting;
    this.llOneKeyLightSelectScene = llOneKeyLightSelectScene;
    this.stallMaxMinCctOneKeyMax = stallMaxMinCctOneKeyMax;
    this.stallMaxMinCctOneKeyMin = stallMaxMinCctOneKeyMin;
    this.stallMaxMinOneKeyLightMax = stallMaxMinOneKeyLightMax;
    this.stallMaxMinOneKeyLightMin = stallMaxMinOneKeyLightMin;
    this.tctllOneKeyLightCountDown = tctllOneKeyLightCountDown;
    this.tctllOneKeyLightCustomTime = tctllOneKeyLightCustomTime;
    this.tctllOneKeyLightMotionSensorT1Scene1 = tctllOneKeyLightMotionSensorT1Scene1;
    this.tctllOneKeyLightMotionSensorT1Scene2 = tctllOneKeyLightMotionSensorT1Scene2;
    this.tctllOneKeyLightMotionSensorT2Scene1 = tctllOneKeyLightMotionSensorT2Scene1;
    this.tctllOneKeyLightMotionSensorT2Scene2 = tctllOneKeyLightMotionSensorT2Scene2;
    this.tctllOneKeyLightName = tctllOneKeyLightName;
    this.tctllOneKeyLightSettingReScene = tctllOneKeyLightSettingReScene;
    this.tsbllOneKeyLightCustomCct = tsbllOneKeyLightCustomCct;
    this.tsbllOneKeyLightCustomLight = tsbllOneKeyLightCustomLight;
    this.tsllOneKeyLightDaliFunction = tsllOneKeyLightDaliFunction;
    this.tsllOneKeyLightLine = tsllOneKeyLightLine;
    this.tsllOneKeyLightLoadType = tsllOneKeyLightLoadType;
    this.tsllOneKeyLightMotionSensorOnOff = tsllOneKeyLightMotionSensorOnOff;
    this.tsllOneKeyLightOneTen = tsllOneKeyLightOneTen;
    this.tsllOneKeyLightOutAutoWay = tsllOneKeyLightOutAutoWay;
    this.tsllOneKeyLightReElectrify = tsllOneKeyLightReElectrify;
    this.tsllOneKeyLightRelayActiveType = tsllOneKeyLightRelayActiveType;
    this.tsllOneKeyLightRgbwType = tsllOneKeyLightRgbwType;
    this.tspllOneKeyLightMotionSensorAuto = tspllOneKeyLightMotionSensorAuto;
    this.tspllOneKeyLightMotionSensorManualClear = tspllOneKeyLightMotionSensorManualClear;
    this.ttsbllOneKeyLightMotionSensorT1FadeOffTime = ttsbllOneKeyLightMotionSensorT1FadeOffTime;
    this.ttsbllOneKeyLightMotionSensorT1FadeOnTime = ttsbllOneKeyLightMotionSensorT1FadeOnTime;
    this.ttsbllOneKeyLightMotionSensorT1Time = ttsbllOneKeyLightMotionSensorT1Time;
    this.ttsbllOneKeyLightMotionSensorT2Time = ttsbllOneKeyLightMotionSensorT2Time;
    this.tvOneKeyLightNext = tvOneKeyLightNext;
    this.tvOneKeyLightSelectScene = tvOneKeyLightSelectScene;
  }

  /**
   * Covariant override: ViewBinding declares getRoot with return type View, and narrowing it to
   * FrameLayout lets callers use frame-specific methods without a cast. Each call returns the same
   * object that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Suited to an activity that passes the returned root to setContentView. With a null parent the
   * inflater has no parent from which to build layout params, so the layout_* attributes on the
   * layout's root element are not applied at inflation time.
   */
  @NonNull
  public static ActivityOneKeyLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, which also avoids the addView branch below that would
    // fail on the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, because the parent is
   * dereferenced directly in the addView call. With attachToParent false a parent may still be
   * given, and it then only shapes the root's layout params without the root being added to it.
   */
  @NonNull
  public static ActivityOneKeyLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach even when attaching is requested. LayoutInflater returns the
    // parent rather than the inflated view when it attaches, and bind needs the layout's own root.
    // A non-null parent still lets the inflater build layout params for the root from its
    // layout_width and layout_height.
    View root = inflater.inflate(R.layout.activity_one_key_light_setting, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating, so the view is already in the parent's hierarchy before
      // bind runs; if bind then throws, the root stays attached to the parent.
      parent.addView(root);
    }
    // Can throw NullPointerException for a missing id or ClassCastException for a root or child of
    // the wrong type; nothing is returned in either case.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the same order as the fields are declared, and
   * constructs the binding only after all are found. rootView must be the FrameLayout root of this
   * layout; the cast happens only after every lookup succeeds, so a root of another type that
   * holds all the ids throws ClassCastException instead of the missing-view exception at the end.
   */
  @NonNull
  public static ActivityOneKeyLightSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after any break it still holds the id whose
    // lookup failed, which the code after the block turns into the exception message.
    int id;
    // A label and a local variable may share the name missingId because Java keeps labels in their
    // own namespace. Every break jumps past the return to the throw, so the block replaces one
    // long chain of nested if statements.
    missingId: {
      // Each lookup stores its id before calling findChildViewById, and that order is needed: if
      // the store came after the call, a failure would report the previous id.
      id = R.id.btsll_one_key_light_motion_sensor;
      // The generic return type is inferred from the local's declared type. A view that exists
      // under this id but has a different class causes ClassCastException on this assignment, not
      // the missing-view exception.
      BlueTabSelectLinearLayout btsllOneKeyLightMotionSensor = ViewBindings.findChildViewById(rootView, id);
      // The first missing view ends the search; the lookups after it never run, so only one
      // missing id is ever reported even when several are absent.
      if (btsllOneKeyLightMotionSensor == null) {
        break missingId;
      }

      id = R.id.itll_one_key_light_motion_sensor_tab_title;
      InfoTextLL itllOneKeyLightMotionSensorTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (itllOneKeyLightMotionSensorTabTitle == null) {
        break missingId;
      }

      id = R.id.itll_one_key_light_setting;
      InterceptTouchLL itllOneKeyLightSetting = ViewBindings.findChildViewById(rootView, id);
      if (itllOneKeyLightSetting == null) {
        break missingId;
      }

      id = R.id.iv_one_key_light_out_manual_close;
      ImageView ivOneKeyLightOutManualClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOneKeyLightOutManualClose == null) {
        break missingId;
      }

      id = R.id.iv_one_key_light_out_manual_keep;
      ImageView ivOneKeyLightOutManualKeep = ViewBindings.findChildViewById(rootView, id);
      if (ivOneKeyLightOutManualKeep == null) {
        break missingId;
      }

      id = R.id.iv_one_key_light_out_manual_open;
      ImageView ivOneKeyLightOutManualOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOneKeyLightOutManualOpen == null) {
        break missingId;
      }

      id = R.id.ll_one_key_light_light_cct;
      LinearLayout llOneKeyLightLightCct = ViewBindings.findChildViewById(rootView, id);
      if (llOneKeyLightLightCct == null) {
        break missingId;
      }

      // Nested containers such as this one and the body and title lookups below are all searched
      // from rootView, so a child is found wherever it sits in the tree, not only directly under
      // its named container.
      id = R.id.ll_one_key_light_motion_sensor;
      LinearLayout llOneKeyLightMotionSensor = ViewBindings.findChildViewById(rootView, id);
      if (llOneKeyLightMotionSensor == null) {
        break missingId;
      }

      id = R.id.ll_one_key_light_motion_sensor_body;
      LinearLayout llOneKeyLightMotionSensorBody = ViewBindings.findChildViewById(rootView, id);
      if (llOneKeyLightMotionSensorBody == null) {
        break missingId;
      }

      id = R.id.ll_one_key_light_motion_sensor_title;
      LinearLayout llOneKeyLightMotionSensorTitle = ViewBindings.findChildViewById(rootView, id);
      if (llOneKeyLightMotionSensorTitle == null) {
        break missingId;
      }

      id = R.id.ll_one_key_light_out_manual_close;
      LinearLayout llOneKeyLightOutManualClose = ViewBindings.findChildViewById(rootView, id);
      if (llOneKeyLightOutManualClose == null) {
        break missingId;
      }

      id = R.id.ll_one_key_light_out_manual_keep;
      LinearLayout llOneKeyLightOutManualKeep = ViewBindings.findChildViewById(rootView, id);
      if (llOneKeyLightOutManualKeep == null) {
        break missingId;
      }

      id = R.id.ll_one_key_light_out_manual_open;
      LinearLayout llOneKeyLightOutManualOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOneKeyLightOutManualOpen == null) {
        break missingId;
      }

      id = R.id.ll_one_key_light_out_setting;
      LinearLayout llOneKeyLightOutSetting = ViewBindings.findChildViewById(rootView, id);
      if (llOneKeyLightOutSetting == null) {
        break missingId;
      }

      id = R.id.ll_one_key_light_select_scene;
      LinearLayout llOneKeyLightSelectScene = ViewBindings.findChildViewById(rootView, id);
      if (llOneKeyLightSelectScene == null) {
        break missingId;
      }

      id = R.id.stall_max_min_cct_one_key_max;
      SubTextAddLinearLayout stallMaxMinCctOneKeyMax = ViewBindings.findChildViewById(rootView, id);
      if (stallMaxMinCctOneKeyMax == null) {
        break missingId;
      }

      id = R.id.stall_max_min_cct_one_key_min;
      SubTextAddLinearLayout stallMaxMinCctOneKeyMin = ViewBindings.findChildViewById(rootView, id);
      if (stallMaxMinCctOneKeyMin == null) {
        break missingId;
      }

      id = R.id.stall_max_min_one_key_light_max;
      SubTextAddLinearLayout stallMaxMinOneKeyLightMax = ViewBindings.findChildViewById(rootView, id);
      if (stallMaxMinOneKeyLightMax == null) {
        break missingId;
      }

      id = R.id.stall_max_min_one_key_light_min;
      SubTextAddLinearLayout stallMaxMinOneKeyLightMin = ViewBindings.findChildViewById(rootView, id);
      if (stallMaxMinOneKeyLightMin == null) {
        break missingId;
      }

      // The tctll group spans several views that share one type; each still gets its own null
      // check, and that check, not the type, decides which id is named on failure.
      id = R.id.tctll_one_key_light_count_down;
      TextContentTextLL tctllOneKeyLightCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tctllOneKeyLightCountDown == null) {
        break missingId;
      }

      id = R.id.tctll_one_key_light_custom_time;
      TextContentTextLL tctllOneKeyLightCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (tctllOneKeyLightCustomTime == null) {
        break missingId;
      }

      id = R.id.tctll_one_key_light_motion_sensor_t1_scene_1;
      TextContentTextLL tctllOneKeyLightMotionSensorT1Scene1 = ViewBindings.findChildViewById(rootView, id);
      if (tctllOneKeyLightMotionSensorT1Scene1 == null) {
        break missingId;
      }

      id = R.id.tctll_one_key_light_motion_sensor_t1_scene_2;
      TextContentTextLL tctllOneKeyLightMotionSensorT1Scene2 = ViewBindings.findChildViewById(rootView, id);
      if (tctllOneKeyLightMotionSensorT1Scene2 == null) {
        break missingId;
      }

      id = R.id.tctll_one_key_light_motion_sensor_t2_scene_1;
      TextContentTextLL tctllOneKeyLightMotionSensorT2Scene1 = ViewBindings.findChildViewById(rootView, id);
      if (tctllOneKeyLightMotionSensorT2Scene1 == null) {
        break missingId;
      }

      id = R.id.tctll_one_key_light_motion_sensor_t2_scene_2;
      TextContentTextLL tctllOneKeyLightMotionSensorT2Scene2 = ViewBindings.findChildViewById(rootView, id);
      if (tctllOneKeyLightMotionSensorT2Scene2 == null) {
        break missingId;
      }

      id = R.id.tctll_one_key_light_name;
      TextContentTextLL tctllOneKeyLightName = ViewBindings.findChildViewById(rootView, id);
      if (tctllOneKeyLightName == null) {
        break missingId;
      }

      id = R.id.tctll_one_key_light_setting_re_scene;
      TextContentTextLL tctllOneKeyLightSettingReScene = ViewBindings.findChildViewById(rootView, id);
      if (tctllOneKeyLightSettingReScene == null) {
        break missingId;
      }

      id = R.id.tsbll_one_key_light_custom_cct;
      TextSeekBarLL tsbllOneKeyLightCustomCct = ViewBindings.findChildViewById(rootView, id);
      if (tsbllOneKeyLightCustomCct == null) {
        break missingId;
      }

      id = R.id.tsbll_one_key_light_custom_light;
      TextSeekBarLL tsbllOneKeyLightCustomLight = ViewBindings.findChildViewById(rootView, id);
      if (tsbllOneKeyLightCustomLight == null) {
        break missingId;
      }

      id = R.id.tsll_one_key_light_dali_function;
      TextSpinnerLL tsllOneKeyLightDaliFunction = ViewBindings.findChildViewById(rootView, id);
      if (tsllOneKeyLightDaliFunction == null) {
        break missingId;
      }

      // Worked case: if the layout lacks tsll_one_key_light_line, the lookup returns null, the
      // break runs with id equal to R.id.tsll_one_key_light_line, the views already found above
      // are dropped with their locals, and the message names that entry.
      id = R.id.tsll_one_key_light_line;
      TextSpinnerLL tsllOneKeyLightLine = ViewBindings.findChildViewById(rootView, id);
      if (tsllOneKeyLightLine == null) {
        break missingId;
      }

      id = R.id.tsll_one_key_light_load_type;
      TextSpinnerLL tsllOneKeyLightLoadType = ViewBindings.findChildViewById(rootView, id);
      if (tsllOneKeyLightLoadType == null) {
        break missingId;
      }

      // The declared local type TextSwitchLL must match the view's class in the layout, unlike the
      // TextSpinnerLL locals before and after it.
      id = R.id.tsll_one_key_light_motion_sensor_on_off;
      TextSwitchLL tsllOneKeyLightMotionSensorOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tsllOneKeyLightMotionSensorOnOff == null) {
        break missingId;
      }

      id = R.id.tsll_one_key_light_one_ten;
      TextSpinnerLL tsllOneKeyLightOneTen = ViewBindings.findChildViewById(rootView, id);
      if (tsllOneKeyLightOneTen == null) {
        break missingId;
      }

      id = R.id.tsll_one_key_light_out_auto_way;
      TextSpinnerLL tsllOneKeyLightOutAutoWay = ViewBindings.findChildViewById(rootView, id);
      if (tsllOneKeyLightOutAutoWay == null) {
        break missingId;
      }

      id = R.id.tsll_one_key_light_re_electrify;
      TextSpinnerLL tsllOneKeyLightReElectrify = ViewBindings.findChildViewById(rootView, id);
      if (tsllOneKeyLightReElectrify == null) {
        break missingId;
      }

      id = R.id.tsll_one_key_light_relay_active_type;
      TextSpinnerLL tsllOneKeyLightRelayActiveType = ViewBindings.findChildViewById(rootView, id);
      if (tsllOneKeyLightRelayActiveType == null) {
        break missingId;
      }

      id = R.id.tsll_one_key_light_rgbw_type;
      TextSpinnerLL tsllOneKeyLightRgbwType = ViewBindings.findChildViewById(rootView, id);
      if (tsllOneKeyLightRgbwType == null) {
        break missingId;
      }

      id = R.id.tspll_one_key_light_motion_sensor_auto;
      TextSpinnerLL tspllOneKeyLightMotionSensorAuto = ViewBindings.findChildViewById(rootView, id);
      if (tspllOneKeyLightMotionSensorAuto == null) {
        break missingId;
      }

      id = R.id.tspll_one_key_light_motion_sensor_manual_clear;
      TextSpinnerLL tspllOneKeyLightMotionSensorManualClear = ViewBindings.findChildViewById(rootView, id);
      if (tspllOneKeyLightMotionSensorManualClear == null) {
        break missingId;
      }

      // Declared as SigTimeMinuteTextSeekBarLL, which is checked separately from the
      // TimeTextSeekBarLL type used for the two lookups below.
      id = R.id.ttsbll_one_key_light_motion_sensor_t1_fade_off_time;
      SigTimeMinuteTextSeekBarLL ttsbllOneKeyLightMotionSensorT1FadeOffTime = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllOneKeyLightMotionSensorT1FadeOffTime == null) {
        break missingId;
      }

      id = R.id.ttsbll_one_key_light_motion_sensor_t1_fade_on_time;
      SigTimeMinuteTextSeekBarLL ttsbllOneKeyLightMotionSensorT1FadeOnTime = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllOneKeyLightMotionSensorT1FadeOnTime == null) {
        break missingId;
      }

      id = R.id.ttsbll_one_key_light_motion_sensor_t1_time;
      TimeTextSeekBarLL ttsbllOneKeyLightMotionSensorT1Time = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllOneKeyLightMotionSensorT1Time == null) {
        break missingId;
      }

      id = R.id.ttsbll_one_key_light_motion_sensor_t2_time;
      TimeTextSeekBarLL ttsbllOneKeyLightMotionSensorT2Time = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllOneKeyLightMotionSensorT2Time == null) {
        break missingId;
      }

      id = R.id.tv_one_key_light_next;
      TextView tvOneKeyLightNext = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyLightNext == null) {
        break missingId;
      }

      // Last lookup; getting past its check means every required id resolved under rootView and
      // the return below runs.
      id = R.id.tv_one_key_light_select_scene;
      TextView tvOneKeyLightSelectScene = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyLightSelectScene == null) {
        break missingId;
      }

      // Only reachable without a break. The cast here is the one place rootView's own type is
      // checked. The arguments follow the constructor's parameter list position by position, so
      // adding or reordering a field means changing the field list, the constructor and this call
      // together.
      return new ActivityOneKeyLightSettingBinding((FrameLayout) rootView,
          btsllOneKeyLightMotionSensor, itllOneKeyLightMotionSensorTabTitle, itllOneKeyLightSetting,
          ivOneKeyLightOutManualClose, ivOneKeyLightOutManualKeep, ivOneKeyLightOutManualOpen,
          llOneKeyLightLightCct, llOneKeyLightMotionSensor, llOneKeyLightMotionSensorBody,
          llOneKeyLightMotionSensorTitle, llOneKeyLightOutManualClose, llOneKeyLightOutManualKeep,
          llOneKeyLightOutManualOpen, llOneKeyLightOutSetting, llOneKeyLightSelectScene,
          stallMaxMinCctOneKeyMax, stallMaxMinCctOneKeyMin, stallMaxMinOneKeyLightMax,
          stallMaxMinOneKeyLightMin, tctllOneKeyLightCountDown, tctllOneKeyLightCustomTime,
          tctllOneKeyLightMotionSensorT1Scene1, tctllOneKeyLightMotionSensorT1Scene2,
          tctllOneKeyLightMotionSensorT2Scene1, tctllOneKeyLightMotionSensorT2Scene2,
          tctllOneKeyLightName, tctllOneKeyLightSettingReScene, tsbllOneKeyLightCustomCct,
          tsbllOneKeyLightCustomLight, tsllOneKeyLightDaliFunction, tsllOneKeyLightLine,
          tsllOneKeyLightLoadType, tsllOneKeyLightMotionSensorOnOff, tsllOneKeyLightOneTen,
          tsllOneKeyLightOutAutoWay, tsllOneKeyLightReElectrify, tsllOneKeyLightRelayActiveType,
          tsllOneKeyLightRgbwType, tspllOneKeyLightMotionSensorAuto, tspllOneKeyLightMotionSensorManualClear,
          ttsbllOneKeyLightMotionSensorT1FadeOffTime, ttsbllOneKeyLightMotionSensorT1FadeOnTime,
          ttsbllOneKeyLightMotionSensorT1Time, ttsbllOneKeyLightMotionSensorT2Time,
          tvOneKeyLightNext, tvOneKeyLightSelectScene);
    }
    // Reached only through a break. Because id comes from R.id, getResourceName resolves it to the
    // full "package:type/entry" form, for example "com.lanlelix.sig:id/tv_one_key_light_next".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never need a null check on the binding or on
    // its fields. With the name above the message reads "Missing required view with ID:
    // com.lanlelix.sig:id/tv_one_key_light_next".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
