/*
 * Holds typed, final references to the views of the activity_new_config_file layout, so screen
 * code can reach each one without doing its own lookups. An instance comes from one of the two
 * inflate methods, or from calling bind directly on a view tree already inflated from that layout.
 * The inflate methods inflate the layout, optionally add it to a parent, and then call bind. bind
 * looks for each required id below the given root in a fixed sequence and throws on the first one
 * that is absent; otherwise it passes the root and every found view to the private constructor.
 * After that the binding keeps no state beyond these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.IconTextLinearLayout;
import com.lanlelix.sig.widget.InterceptTouchLL;
import com.lanlelix.sig.widget.SubTextAddLinearLayout;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextScopeSeekBarLL;
import com.lanlelix.sig.widget.TextSeekBarLL;
import com.lanlelix.sig.widget.TextSeekScaleBarLL;
import com.lanlelix.sig.widget.TextSpinnerLL;
import com.lanlelix.sig.widget.TextSwitchLL;
import com.lanlelix.sig.widget.TimeTextSeekBarLL;

/**
 * Implements ViewBinding, whose only method is getRoot; everything else is public final fields
 * that cannot be reassigned once set. An instance can therefore be kept for as long as the view
 * tree it was bound to. Instances exist only through the static factories, because the constructor
 * is private.
 */
public final class ActivityNewConfigFileBinding implements ViewBinding {
  /**
   * The layout's outermost view, reachable only through getRoot. bind casts the incoming view to
   * LinearLayout, and does so only after every child lookup has succeeded, so the layout's root
   * element must be a LinearLayout or bind ends in a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is marked NonNull, and that holds in practice: bind reaches
   * the constructor only after confirming a non-null view for each id. A binding therefore never
   * exists with some fields filled and others null.
   */
  @NonNull
  public final FrameLayout flNewConfigMotionConstantInteraction;

  @NonNull
  public final FrameLayout flNewConfigMotionRhythm;

  /**
   * The itll prefix does not fix the type. This field, itllConfigFileEmergencyExtendTime and
   * itllConfigFileEmergencySelfCheckTime are IconTextLinearLayout, while the other itll fields are
   * InterceptTouchLL. Go by the declared class, which must match the class the layout gives the
   * same id.
   */
  @NonNull
  public final IconTextLinearLayout itllConfigFileDaliEmergencyExtendTime;

  @NonNull
  public final IconTextLinearLayout itllConfigFileEmergencyExtendTime;

  /**
   * Declared as InterceptTouchLL, unlike the IconTextLinearLayout fields on either side of it.
   * Code that calls methods of one class on a view of the other will not compile, so check this
   * field's type before reusing code written for its neighbours.
   */
  @NonNull
  public final InterceptTouchLL itllConfigFileEmergencySelfCheckDateSetting;

  @NonNull
  public final IconTextLinearLayout itllConfigFileEmergencySelfCheckTime;

  /**
   * InterceptTouchLL is shared by this field, itllNewConfigMotionSetting,
   * itllConfigFileEmergencySelfCheckDateSetting and three fields with an ll prefix:
   * llNewConfigDaliEmergency, llNewConfigEmergency and llNewConfigMotionT2Cct.
   */
  @NonNull
  public final InterceptTouchLL itllGeneralSettingsSetting;

  @NonNull
  public final InterceptTouchLL itllNewConfigMotionSetting;

  /**
   * Several stems appear as an ImageView with a Title suffix plus a LinearLayout title field and a
   * LinearLayout body field, for example ivDaliEmergencySettingTitle, llDaliEmergencySettingTitle
   * and llDaliEmergencySettingBody. The binding does not connect them, so any pairing between them
   * is up to the code that uses these fields.
   */
  @NonNull
  public final ImageView ivDaliEmergencySettingTitle;

  @NonNull
  public final ImageView ivEmergencySelfCheckDateSettingTitle;

  @NonNull
  public final ImageView ivEmergencySettingTitle;

  @NonNull
  public final ImageView ivGeneralSettingTitle;

  /**
   * Close, Keep and Open each have both an ImageView field and a LinearLayout field, such as
   * ivGeneralSettingsOutManualClose and llGeneralSettingsOutManualClose. They are found by
   * separate ids and are separate objects, so each must be handled on its own.
   */
  @NonNull
  public final ImageView ivGeneralSettingsOutManualClose;

  @NonNull
  public final ImageView ivGeneralSettingsOutManualKeep;

  @NonNull
  public final ImageView ivGeneralSettingsOutManualOpen;

  @NonNull
  public final ImageView ivMotionSensorSettingTitle;

  @NonNull
  public final ImageView ivSensorSettingTitle;

  @NonNull
  public final ImageView ivT1SettingTitle;

  @NonNull
  public final ImageView ivT2SettingTitle;

  /**
   * Distinct from tsllConfigFileLuxOff, a TextSwitchLL with its own id. The two names differ only
   * by prefix, so check which view a change is meant to touch; the same holds for
   * llConfigFileLuxOn and tsllConfigFileLuxOn.
   */
  @NonNull
  public final LinearLayout llConfigFileLuxOff;

  @NonNull
  public final LinearLayout llConfigFileLuxOn;

  @NonNull
  public final LinearLayout llDaliEmergencySettingBody;

  @NonNull
  public final LinearLayout llDaliEmergencySettingTitle;

  @NonNull
  public final LinearLayout llEmergencySelfCheckDateSettingBody;

  @NonNull
  public final LinearLayout llEmergencySelfCheckDateSettingTitle;

  @NonNull
  public final LinearLayout llEmergencySettingBody;

  @NonNull
  public final LinearLayout llEmergencySettingTitle;

  @NonNull
  public final LinearLayout llGeneralSettingBody;

  @NonNull
  public final LinearLayout llGeneralSettingTitle;

  @NonNull
  public final LinearLayout llGeneralSettingsLightCct;

  @NonNull
  public final LinearLayout llGeneralSettingsOutManualClose;

  @NonNull
  public final LinearLayout llGeneralSettingsOutManualKeep;

  @NonNull
  public final LinearLayout llGeneralSettingsOutManualOpen;

  @NonNull
  public final LinearLayout llGeneralSettingsOutSetting;

  @NonNull
  public final LinearLayout llMotionSensorSettingBody;

  @NonNull
  public final LinearLayout llMotionSensorSettingTitle;

  /**
   * Typed as InterceptTouchLL despite the ll prefix shared with the plain LinearLayout fields, as
   * are llNewConfigEmergency and llNewConfigMotionT2Cct.
   */
  @NonNull
  public final InterceptTouchLL llNewConfigDaliEmergency;

  @NonNull
  public final InterceptTouchLL llNewConfigEmergency;

  @NonNull
  public final LinearLayout llNewConfigMotionSonsorTriggerOperation;

  /**
   * A separate view from ttsbllNewConfigMotionT2Cct, which is a TextSeekBarLL found under a
   * different id, even though both names end in T2Cct.
   */
  @NonNull
  public final InterceptTouchLL llNewConfigMotionT2Cct;

  @NonNull
  public final LinearLayout llSensorSettingBody;

  @NonNull
  public final LinearLayout llSensorSettingTitle;

  @NonNull
  public final LinearLayout llT1SettingBody;

  @NonNull
  public final LinearLayout llT1SettingTitle;

  @NonNull
  public final LinearLayout llT2SettingBody;

  @NonNull
  public final LinearLayout llT2SettingTitle;

  /**
   * A plain LinearLayout, separate from the TextSpinnerLL tsllGeneralSettingsReElectrify. bind
   * looks up both ids independently, and both must be present in the layout.
   */
  @NonNull
  public final LinearLayout lltsllGeneralSettingsReElectrify;

  /**
   * The only RecyclerView in the binding. Binding it gives it no adapter or layout manager, and
   * like any RecyclerView it shows no items until a caller sets both.
   */
  @NonNull
  public final RecyclerView rvConfigFileEmergencyMonthSetting;

  /**
   * One of five SubTextAddLinearLayout fields. The other four form two Max and Min pairs, one
   * under the CctNewConfig stem and one under GeneralSettings. Nothing here links a Max to its
   * Min, so any rule keeping Min at or below Max has to be applied by the code that reads them.
   */
  @NonNull
  public final SubTextAddLinearLayout stallConfigFileEmergencyHoldTimeSetting;

  @NonNull
  public final SubTextAddLinearLayout stallMaxMinCctNewConfigMax;

  @NonNull
  public final SubTextAddLinearLayout stallMaxMinCctNewConfigMin;

  @NonNull
  public final SubTextAddLinearLayout stallMaxMinGeneralSettingsMax;

  @NonNull
  public final SubTextAddLinearLayout stallMaxMinGeneralSettingsMin;

  /**
   * The five TextContentTextLL fields are this one and four under the GeneralSettings stem
   * (ConfigName, ConfigType, CountDown, CustomTime). Each has its own id and its own lookup in
   * bind.
   */
  @NonNull
  public final TextContentTextLL tctllConfigFileDaliEmergencyDataTimeMaxTime;

  @NonNull
  public final TextContentTextLL tctllGeneralSettingsConfigName;

  @NonNull
  public final TextContentTextLL tctllGeneralSettingsConfigType;

  @NonNull
  public final TextContentTextLL tctllGeneralSettingsCountDown;

  @NonNull
  public final TextContentTextLL tctllGeneralSettingsCustomTime;

  /**
   * The tsbll prefix spans four classes. It is TextSeekBarLL here and for CustomCct, CustomLight,
   * LuxMax and LuxMin, TextScopeSeekBarLL for BasicConstantSpeed, TextSeekScaleBarLL for
   * MotionHfRange, and TimeTextSeekBarLL for OffDelay and OnDelay.
   */
  @NonNull
  public final TextSeekBarLL tsbllConfigFileLuxKeep;

  @NonNull
  public final TextSeekBarLL tsbllGeneralSettingsCustomCct;

  @NonNull
  public final TextSeekBarLL tsbllGeneralSettingsCustomLight;

  /**
   * The only TextScopeSeekBarLL in the layout, so code written against TextSeekBarLL fields cannot
   * be applied to it unless the two classes share that API.
   */
  @NonNull
  public final TextScopeSeekBarLL tsbllNewConfigBasicConstantSpeed;

  /**
   * The only TextSeekScaleBarLL in the layout. Its id, tsbll_new_config_motion_hfRange, mixes
   * cases, and the R.id reference in bind must match it exactly.
   */
  @NonNull
  public final TextSeekScaleBarLL tsbllNewConfigMotionHfRange;

  @NonNull
  public final TextSeekBarLL tsbllOnOffConfigFileLuxMax;

  @NonNull
  public final TextSeekBarLL tsbllOnOffConfigFileLuxMin;

  /**
   * TimeTextSeekBarLL, also used for the FadeTime and Time fields of the T1 and T2 groups further
   * down.
   */
  @NonNull
  public final TimeTextSeekBarLL tsbllOnOffConfigFileOffDelay;

  @NonNull
  public final TimeTextSeekBarLL tsbllOnOffConfigFileOnDelay;

  /**
   * The tsll prefix covers two classes. It is TextSwitchLL for LuxOff, LuxOn and the three
   * NewConfig switch fields, and TextSpinnerLL for SafeLight and the seven GeneralSettings fields.
   */
  @NonNull
  public final TextSwitchLL tsllConfigFileLuxOff;

  @NonNull
  public final TextSwitchLL tsllConfigFileLuxOn;

  /**
   * TextSpinnerLL, although the tsll fields just above it are TextSwitchLL.
   */
  @NonNull
  public final TextSpinnerLL tsllConfigFileSafeLight;

  @NonNull
  public final TextSpinnerLL tsllGeneralSettingsDaliFunction;

  @NonNull
  public final TextSpinnerLL tsllGeneralSettingsLine;

  @NonNull
  public final TextSpinnerLL tsllGeneralSettingsLoadType;

  @NonNull
  public final TextSpinnerLL tsllGeneralSettingsOneTen;

  @NonNull
  public final TextSpinnerLL tsllGeneralSettingsOutAutoWay;

  @NonNull
  public final TextSpinnerLL tsllGeneralSettingsReElectrify;

  @NonNull
  public final TextSwitchLL tsllNewConfigEmergencySwitch;

  @NonNull
  public final TextSwitchLL tsllNewConfigFileDaliEmergencySwitch;

  @NonNull
  public final TextSwitchLL tsllNewConfigMotionOnOff;

  /**
   * The year-check start and end spinners are independent lookups, and the binding imposes no
   * order between their values; any start-before-end rule belongs to the code that reads them.
   */
  @NonNull
  public final TextSpinnerLL tspllConfigFileEmergencyYearCheckEndTime;

  @NonNull
  public final TextSpinnerLL tspllConfigFileEmergencyYearCheckStartTime;

  @NonNull
  public final TextSpinnerLL tspllNewConfigMotionAuto;

  @NonNull
  public final TextSpinnerLL tspllNewConfigMotionManualClear;

  /**
   * The T1 and T2 groups have the same four members with the same types: Cct and Light are
   * TextSeekBarLL, and FadeTime and Time are TimeTextSeekBarLL.
   */
  @NonNull
  public final TextSeekBarLL ttsbllNewConfigMotionT1Cct;

  @NonNull
  public final TimeTextSeekBarLL ttsbllNewConfigMotionT1FadeTime;

  @NonNull
  public final TextSeekBarLL ttsbllNewConfigMotionT1Light;

  @NonNull
  public final TimeTextSeekBarLL ttsbllNewConfigMotionT1Time;

  @NonNull
  public final TextSeekBarLL ttsbllNewConfigMotionT2Cct;

  @NonNull
  public final TimeTextSeekBarLL ttsbllNewConfigMotionT2FadeTime;

  @NonNull
  public final TextSeekBarLL ttsbllNewConfigMotionT2Light;

  @NonNull
  public final TimeTextSeekBarLL ttsbllNewConfigMotionT2Time;

  /**
   * The two TextView fields are the last in the declared sequence and the last two ids bind tries.
   */
  @NonNull
  public final TextView tvConfigFileChangeEditOrSave;

  @NonNull
  public final TextView tvConfigFileChangeFile;

  /**
   * Only bind calls this, and by then every argument has passed its null check. It does no work
   * beyond storing each argument in the field of the same name. The parameters follow the field
   * order, and many of them share a type, so two swapped arguments would still compile and quietly
   * bind the wrong views.
   */
  private ActivityNewConfigFileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNewConfigMotionConstantInteraction,
      @NonNull FrameLayout flNewConfigMotionRhythm,
      @NonNull IconTextLinearLayout itllConfigFileDaliEmergencyExtendTime,
      @NonNull IconTextLinearLayout itllConfigFileEmergencyExtendTime,
      @NonNull InterceptTouchLL itllConfigFileEmergencySelfCheckDateSetting,
      @NonNull IconTextLinearLayout itllConfigFileEmergencySelfCheckTime,
      @NonNull InterceptTouchLL itllGeneralSettingsSetting,
      @NonNull InterceptTouchLL itllNewConfigMotionSetting,
      @NonNull ImageView ivDaliEmergencySettingTitle,
      @NonNull ImageView ivEmergencySelfCheckDateSettingTitle,
      @NonNull ImageView ivEmergencySettingTitle, @NonNull ImageView ivGeneralSettingTitle,
      @NonNull ImageView ivGeneralSettingsOutManualClose,
      @NonNull ImageView ivGeneralSettingsOutManualKeep,
      @NonNull ImageView ivGeneralSettingsOutManualOpen,
      @NonNull ImageView ivMotionSensorSettingTitle, @NonNull ImageView ivSensorSettingTitle,
      @NonNull ImageView ivT1SettingTitle, @NonNull ImageView ivT2SettingTitle,
      @NonNull LinearLayout llConfigFileLuxOff, @NonNull LinearLayout llConfigFileLuxOn,
      @NonNull LinearLayout llDaliEmergencySettingBody,
      @NonNull LinearLayout llDaliEmergencySettingTitle,
      @NonNull LinearLayout llEmergencySelfCheckDateSettingBody,
      @NonNull LinearLayout llEmergencySelfCheckDateSettingTitle,
      @NonNull LinearLayout llEmergencySettingBody,
      @NonNull LinearLayout llEmergencySettingTitle,
      @NonNull LinearLayout llGeneralSettingBody, @NonNull LinearLayout llGeneralSettingTitle,
      @NonNull LinearLayout llGeneralSettingsLightCct,
      @NonNull LinearLayout llGeneralSettingsOutManualClose,
      @NonNull LinearLayout llGeneralSettingsOutManualKeep,
      @NonNull LinearLayout llGeneralSettingsOutManualOpen,
      @NonNull LinearLayout llGeneralSettingsOutSetting,
      @NonNull LinearLayout llMotionSensorSettingBody,
      @NonNull LinearLayout llMotionSensorSettingTitle,
      @NonNull InterceptTouchLL llNewConfigDaliEmergency,
      @NonNull InterceptTouchLL llNewConfigEmergency,
      @NonNull LinearLayout llNewConfigMotionSonsorTriggerOperation,
      @NonNull InterceptTouchLL llNewConfigMotionT2Cct, @NonNull LinearLayout llSensorSettingBody,
      @NonNull LinearLayout llSensorSettingTitle, @NonNull LinearLayout llT1SettingBody,
      @NonNull LinearLayout llT1SettingTitle, @NonNull LinearLayout llT2SettingBody,
      @NonNull LinearLayout llT2SettingTitle,
      @NonNull LinearLayout lltsllGeneralSettingsReElectrify,
      @NonNull RecyclerView rvConfigFileEmergencyMonthSetting,
      @NonNull SubTextAddLinearLayout stallConfigFileEmergencyHoldTimeSetting,
      @NonNull SubTextAddLinearLayout stallMaxMinCctNewConfigMax,
      @NonNull SubTextAddLinearLayout stallMaxMinCctNewConfigMin,
      @NonNull SubTextAddLinearLayout stallMaxMinGeneralSettingsMax,
      @NonNull SubTextAddLinearLayout stallMaxMinGeneralSettingsMin,
      @NonNull TextContentTextLL tctllConfigFileDaliEmergencyDataTimeMaxTime,
      @NonNull TextContentTextLL tctllGeneralSettingsConfigName,
      @NonNull TextContentTextLL tctllGeneralSettingsConfigType,
      @NonNull TextContentTextLL tctllGeneralSettingsCountDown,
      @NonNull TextContentTextLL tctllGeneralSettingsCustomTime,
      @NonNull TextSeekBarLL tsbllConfigFileLuxKeep,
      @NonNull TextSeekBarLL tsbllGeneralSettingsCustomCct,
      @NonNull TextSeekBarLL tsbllGeneralSettingsCustomLight,
      @NonNull TextScopeSeekBarLL tsbllNewConfigBasicConstantSpeed,
      @NonNull TextSeekScaleBarLL tsbllNewConfigMotionHfRange,
      @NonNull TextSeekBarLL tsbllOnOffConfigFileLuxMax,
      @NonNull TextSeekBarLL tsbllOnOffConfigFileLuxMin,
      @NonNull TimeTextSeekBarLL tsbllOnOffConfigFileOffDelay,
      @NonNull TimeTextSeekBarLL tsbllOnOffConfigFileOnDelay,
      @NonNull TextSwitchLL tsllConfigFileLuxOff, @NonNull TextSwitchLL tsllConfigFileLuxOn,
      @NonNull TextSpinnerLL tsllConfigFileSafeLight,
      @NonNull TextSpinnerLL tsllGeneralSettingsDaliFunction,
      @NonNull TextSpinnerLL tsllGeneralSettingsLine,
      @NonNull TextSpinnerLL tsllGeneralSettingsLoadType,
      @NonNull TextSpinnerLL tsllGeneralSettingsOneTen,
      @NonNull TextSpinnerLL tsllGeneralSettingsOutAutoWay,
      @NonNull TextSpinnerLL tsllGeneralSettingsReElectrify,
      @NonNull TextSwitchLL tsllNewConfigEmergencySwitch,
      @NonNull TextSwitchLL tsllNewConfigFileDaliEmergencySwitch,
      @NonNull TextSwitchLL tsllNewConfigMotionOnOff,
      @NonNull TextSpinnerLL tspllConfigFileEmergencyYearCheckEndTime,
      @NonNull TextSpinnerLL tspllConfigFileEmergencyYearCheckStartTime,
      @NonNull TextSpinnerLL tspllNewConfigMotionAuto,
      @NonNull TextSpinnerLL tspllNewConfigMotionManualClear,
      @NonNull TextSeekBarLL ttsbllNewConfigMotionT1Cct,
      @NonNull TimeTextSeekBarLL ttsbllNewConfigMotionT1FadeTime,
      @NonNull TextSeekBarLL ttsbllNewConfigMotionT1Light,
      @NonNull TimeTextSeekBarLL ttsbllNewConfigMotionT1Time,
      @NonNull TextSeekBarLL ttsbllNewConfigMotionT2Cct,
      @NonNull TimeTextSeekBarLL ttsbllNewConfigMotionT2FadeTime,
      @NonNull TextSeekBarLL ttsbllNewConfigMotionT2Light,
      @NonNull TimeTextSeekBarLL ttsbllNewConfigMotionT2Time,
      @NonNull TextView tvConfigFileChangeEditOrSave, @NonNull TextView tvConfigFileChangeFile) {
    // Each assignment stores the reference itself, so the fields point at the very views in the
    // inflated tree, and changes made through them appear on screen.
    this.rootView = rootView;
    this.flNewConfigMotionConstantInteraction = flNewConfigMotionConstantInteraction;
    this.flNewConfigMotionRhythm = flNewConfigMotionRhythm;
    this.itllConfigFileDaliEmergencyExtendTime = itllConfigFileDaliEmergencyExtendTime;
    this.itllConfigFileEmergencyExtendTime = itllConfigFileEmergencyExtendTime;
    this.itllConfigFileEmergencySelfCheckDateSetting = itllConfigFileEmergencySelfCheckDateSetting;
    this.itllConfigFileEmergencySelfCheckTime = itllConfigFileEmergencySelfCheckTime;
    this.itllGeneralSettingsSetting = itllGeneralSettingsSetting;
    this.itllNewConfigMotionSetting = itllNewConfigMotionSetting;
    this.ivDaliEmergencySettingTitle = ivDaliEmergencySettingTitle;
    this.ivEmergencySelfCheckDateSettingTitle = ivEmergencySelfCheckDateSettingTitle;
    this.ivEmergencySettingTitle = ivEmergencySettingTitle;
    this.ivGeneralSettingTitle = ivGeneralSettingTitle;
    this.ivGeneralSettingsOutManualClose = ivGeneralSettingsOutManualClose;
    this.ivGeneralSettingsOutManualKeep = ivGeneralSettingsOutManualKeep;
    this.ivGeneralSettingsOutManualOpen = ivGeneralSettingsOutManualOpen;
    this.ivMotionSensorSettingTitle = ivMotionSensorSettingTitle;
    this.ivSensorSettingTitle = ivSensorSettingTitle;
    this.ivT1SettingTitle = ivT1SettingTitle;
    this.ivT2SettingTitle = ivT2SettingTitle;
    this.llConfigFileLuxOff = llConfigFileLuxOff;
    this.llConfigFileLuxOn = llConfigFileLuxOn;
    this.llDaliEmergencySettingBody = llDaliEmergencySettingBody;
    this.llDaliEmergencySettingTitle = llDaliEmergencySettingTitle;
    this.llEmergencySelfCheckDateSettingBody = llEmergencySelfCheckDateSettingBody;
    this.llEmergencySelfCheckDateSettingTitle = llEmergencySelfCheckDateSettingTitle;
    this.llEmergencySettingBody = llEmergencySettingBody;
    this.llEmergencySettingTitle = llEmergencySettingTitle;
    this.llGeneralSettingBody = llGeneralSettingBody;
    this.llGeneralSettingTitle = llGeneralSettingTitle;
    this.llGeneralSettingsLightCct = llGeneralSettingsLightCct;
    this.llGeneralSettingsOutManualClose = llGeneralSettingsOutManualClose;
    this.llGeneralSettingsOutManualKeep = llGeneralSettingsOutManualKeep;
    this.llGeneralSettingsOutManualOpen = llGeneralSettingsOutManualOpen;
    this.llGeneralSettingsOutSetting = llGeneralSettingsOutSetting;
    this.llMotionSensorSettingBody = llMotionSensorSettingBody;
    this.llMotionSensorSettingTitle = llMotionSensorSettingTitle;
    this.llNewConfigDaliEmergency = llNewConfigDaliEmergency;
    this.llNewConfigEmergency = llNewConfigEmergency;
    this.llNewConfigMotionSonsorTriggerOperation = llNewConfigMotionSonsorTriggerOperation;
    this.llNewConfigMotionT2Cct = llNewConfigMotionT2Cct;
    this.llSensorSettingBody = llSensorSettingBody;
    this.llSensorSettingTitle = llSensorSettingTitle;
    this.llT1SettingBody = llT1SettingBody;
    this.llT1SettingTitle = llT1SettingTitle;
    this.llT2SettingBody = llT2SettingBody;
    this.llT2SettingTitle = llT2SettingTitle;
    this.lltsllGeneralSettingsReElectrify = lltsllGeneralSettingsReElectrify;
    // The RecyclerView is stored as found; its adapter and layout manager stay whatever they are
    // at bind time, none by default.
    this.rvConfigFileEmergencyMonthSetting = rvConfigFileEmergencyMonthSetting;
    this.stallConfigFileEmergencyHoldTimeSetting = stallConfigFileEmergencyHoldTimeSetting;
    this.stallMaxMinCctNewConfigMax = stallMaxMinCctNewConfigMax;
    this.stallMaxMinCctNewConfigMin = stallMaxMinCctNewConfigMin;
    this.stallMaxMinGeneralSettingsMax = stallMaxMinGeneralSettingsMax;
    this.stallMaxMinGeneralSettingsMin = stallMaxMinGeneralSettingsMin;
    this.tctllConfigFileDaliEmergencyDataTimeMaxTime = tctllConfigFileDaliEmergencyDataTimeMaxTime;
    this.tctllGeneralSettingsConfigName = tctllGeneralSettingsConfigName;
    this.tctllGeneralSettingsConfigType = tctllGeneralSettingsConfigType;
    this.tctllGeneralSettingsCountDown = tctllGeneralSettingsCountDown;
    this.tctllGeneralSettingsCustomTime = tctllGeneralSettingsCustomTime;
    this.tsbllConfigFileLuxKeep = tsbllConfigFileLuxKeep;
    this.tsbllGeneralSettingsCustomCct = tsbllGeneralSettingsCustomCct;
    this.tsbllGeneralSettingsCustomLight = tsbllGeneralSettingsCustomLight;
    this.tsbllNewConfigBasicConstantSpeed = tsbllNewConfigBasicConstantSpeed;
    this.tsbllNewConfigMotionHfRange = tsbllNewConfigMotionHfRange;
    this.tsbllOnOffConfigFileLuxMax = tsbllOnOffConfigFileLuxMax;
    this.tsbllOnOffConfigFileLuxMin = tsbllOnOffConfigFileLuxMin;
    this.tsbllOnOffConfigFileOffDelay = tsbllOnOffConfigFileOffDelay;
    this.tsbllOnOffConfigFileOnDelay = tsbllOnOffConfigFileOnDelay;
    this.tsllConfigFileLuxOff = tsllConfigFileLuxOff;
    this.tsllConfigFileLuxOn = tsllConfigFileLuxOn;
    this.tsllConfigFileSafeLight = tsllConfigFileSafeLight;
    this.tsllGeneralSettingsDaliFunction = tsllGeneralSettingsDaliFunction;
    this.tsllGeneralSettingsLine = tsllGeneralSettingsLine;
    this.tsllGeneralSettingsLoadType = tsllGeneralSettingsLoadType;
    this.tsllGeneralSettingsOneTen = tsllGeneralSettingsOneTen;
    this.tsllGeneralSettingsOutAutoWay = tsllGeneralSettingsOutAutoWay;
    this.tsllGeneralSettingsReElectrify = tsllGeneralSettingsReElectrify;
    this.tsllNewConfigEmergencySwitch = tsllNewConfigEmergencySwitch;
    this.tsllNewConfigFileDaliEmergencySwitch = tsllNewConfigFileDaliEmergencySwitch;
    this.tsllNewConfigMotionOnOff = tsllNewConfigMotionOnOff;
    this.tspllConfigFileEmergencyYearCheckEndTime = tspllConfigFileEmergencyYearCheckEndTime;
    this.tspllConfigFileEmergencyYearCheckStartTime = tspllConfigFileEmergencyYearCheckStartTime;
    this.tspllNewConfigMotionAuto = tspllNewConfigMotionAuto;
    this.tspllNewConfigMotionManualClear = tspllNewConfigMotionManualClear;
    this.ttsbllNewConfigMotionT1Cct = ttsbllNewConfigMotionT1Cct;
    this.ttsbllNewConfigMotionT1FadeTime = ttsbllNewConfigMotionT1FadeTime;
    this.ttsbllNewConfigMotionT1Light = ttsbllNewConfigMotionT1Light;
    this.ttsbllNewConfigMotionT1Time = ttsbllNewConfigMotionT1Time;
    this.ttsbllNewConfigMotionT2Cct = ttsbllNewConfigMotionT2Cct;
    this.ttsbllNewConfigMotionT2FadeTime = ttsbllNewConfigMotionT2FadeTime;
    this.ttsbllNewConfigMotionT2Light = ttsbllNewConfigMotionT2Light;
    this.ttsbllNewConfigMotionT2Time = ttsbllNewConfigMotionT2Time;
    this.tvConfigFileChangeEditOrSave = tvConfigFileChangeEditOrSave;
    // Adding a view to this binding takes five matching edits at the same position: a field, a
    // constructor parameter, an assignment here, a lookup in bind, and an argument at the
    // constructor call in bind.
    this.tvConfigFileChangeFile = tvConfigFileChangeFile;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, which Java allows in an
   * override, so callers get the LinearLayout without a cast. Every call returns the same object
   * stored by the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attachment. With a null parent the
   * inflater has no container to build LayoutParams from, so layout_ attributes on the layout's
   * root element are not turned into params at this point.
   */
  @NonNull
  public static ActivityNewConfigFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attachment is done by hand with addView. This
   * way inflate returns the layout's own root, which is what bind expects, rather than the parent
   * that LayoutInflater returns when it attaches itself.
   */
  @NonNull
  public static ActivityNewConfigFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater create LayoutParams of parent's
    // type from the root element's layout_ attributes, so the view is sized correctly when it is
    // added, here or later by the caller.
    View root = inflater.inflate(R.layout.activity_new_config_file, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it with no
    // check. The view is added before bind runs, so if a required id is missing, the exception is
    // thrown with the view already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the freshly inflated root, so every required id must be declared inside
    // activity_new_config_file itself; views belonging to parent are not searched.
    return bind(root);
  }

  /**
   * Can be used on its own for a tree inflated elsewhere from activity_new_config_file. It tries
   * each id in the same order as the fields, keeping the id under test in id. A present view leads
   * to the next lookup, and the first absent one ends the search. If all are found, the method
   * returns from inside the labelled block.
   */
  @NonNull
  public static ActivityNewConfigFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every null check a single exit: a break jumps just past its closing
    // brace and carries along whatever value id holds at that moment.
    missingId: {
      // id is set before each lookup and never afterwards, so after a break it still holds the id
      // that failed. A check placed before its assignment would report the wrong name.
      id = R.id.fl_new_config_motion_constant_interaction;
      // findChildViewById is generic, so its result is cast to the declared local type at this
      // assignment. If the layout gave this id a different view class, a ClassCastException is
      // thrown here instead of the missing-view error.
      FrameLayout flNewConfigMotionConstantInteraction = ViewBindings.findChildViewById(rootView, id);
      // ViewBindings.findChildViewById returns null rather than throwing when no view below
      // rootView has the id. This check is what turns an absent view into the failure path.
      if (flNewConfigMotionConstantInteraction == null) {
        break missingId;
      }

      id = R.id.fl_new_config_motion_rhythm;
      FrameLayout flNewConfigMotionRhythm = ViewBindings.findChildViewById(rootView, id);
      if (flNewConfigMotionRhythm == null) {
        break missingId;
      }

      id = R.id.itll_config_file_dali_emergency_extend_time;
      IconTextLinearLayout itllConfigFileDaliEmergencyExtendTime = ViewBindings.findChildViewById(rootView, id);
      if (itllConfigFileDaliEmergencyExtendTime == null) {
        break missingId;
      }

      id = R.id.itll_config_file_emergency_extend_time;
      IconTextLinearLayout itllConfigFileEmergencyExtendTime = ViewBindings.findChildViewById(rootView, id);
      if (itllConfigFileEmergencyExtendTime == null) {
        break missingId;
      }

      // The layout must declare InterceptTouchLL for this id. Declaring IconTextLinearLayout, as
      // its itll neighbours use, would fail the cast at this assignment.
      id = R.id.itll_config_file_emergency_self_check_date_setting;
      InterceptTouchLL itllConfigFileEmergencySelfCheckDateSetting = ViewBindings.findChildViewById(rootView, id);
      if (itllConfigFileEmergencySelfCheckDateSetting == null) {
        break missingId;
      }

      id = R.id.itll_config_file_emergency_self_check_time;
      IconTextLinearLayout itllConfigFileEmergencySelfCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (itllConfigFileEmergencySelfCheckTime == null) {
        break missingId;
      }

      id = R.id.itll_general_settings_setting;
      InterceptTouchLL itllGeneralSettingsSetting = ViewBindings.findChildViewById(rootView, id);
      if (itllGeneralSettingsSetting == null) {
        break missingId;
      }

      id = R.id.itll_new_config_motion_setting;
      InterceptTouchLL itllNewConfigMotionSetting = ViewBindings.findChildViewById(rootView, id);
      if (itllNewConfigMotionSetting == null) {
        break missingId;
      }

      id = R.id.iv_dali_emergency_setting_title;
      ImageView ivDaliEmergencySettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDaliEmergencySettingTitle == null) {
        break missingId;
      }

      id = R.id.iv_emergency_self_check_date_setting_title;
      ImageView ivEmergencySelfCheckDateSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivEmergencySelfCheckDateSettingTitle == null) {
        break missingId;
      }

      id = R.id.iv_emergency_setting_title;
      ImageView ivEmergencySettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivEmergencySettingTitle == null) {
        break missingId;
      }

      id = R.id.iv_general_setting_title;
      ImageView ivGeneralSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneralSettingTitle == null) {
        break missingId;
      }

      id = R.id.iv_general_settings_out_manual_close;
      ImageView ivGeneralSettingsOutManualClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneralSettingsOutManualClose == null) {
        break missingId;
      }

      id = R.id.iv_general_settings_out_manual_keep;
      ImageView ivGeneralSettingsOutManualKeep = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneralSettingsOutManualKeep == null) {
        break missingId;
      }

      id = R.id.iv_general_settings_out_manual_open;
      ImageView ivGeneralSettingsOutManualOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneralSettingsOutManualOpen == null) {
        break missingId;
      }

      id = R.id.iv_motion_sensor_setting_title;
      ImageView ivMotionSensorSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMotionSensorSettingTitle == null) {
        break missingId;
      }

      id = R.id.iv_sensor_setting_title;
      ImageView ivSensorSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSensorSettingTitle == null) {
        break missingId;
      }

      // Worked case: suppose the layout has every view up to here but lacks iv_T1_setting_title.
      // Then id becomes R.id.iv_T1_setting_title, the lookup yields null and the break fires.
      // iv_T2_setting_title and everything after it are never tried, so the message names only
      // this id even if later ones are also absent.
      id = R.id.iv_T1_setting_title;
      ImageView ivT1SettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivT1SettingTitle == null) {
        break missingId;
      }

      // The capital T is part of the resource name. R.id has this field only while the layout
      // declares the id with the same case; otherwise this line stops compiling.
      id = R.id.iv_T2_setting_title;
      ImageView ivT2SettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivT2SettingTitle == null) {
        break missingId;
      }

      id = R.id.ll_config_file_lux_off;
      LinearLayout llConfigFileLuxOff = ViewBindings.findChildViewById(rootView, id);
      if (llConfigFileLuxOff == null) {
        break missingId;
      }

      id = R.id.ll_config_file_lux_on;
      LinearLayout llConfigFileLuxOn = ViewBindings.findChildViewById(rootView, id);
      if (llConfigFileLuxOn == null) {
        break missingId;
      }

      id = R.id.ll_dali_emergency_setting_body;
      LinearLayout llDaliEmergencySettingBody = ViewBindings.findChildViewById(rootView, id);
      if (llDaliEmergencySettingBody == null) {
        break missingId;
      }

      id = R.id.ll_dali_emergency_setting_title;
      LinearLayout llDaliEmergencySettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDaliEmergencySettingTitle == null) {
        break missingId;
      }

      id = R.id.ll_emergency_self_check_date_setting_body;
      LinearLayout llEmergencySelfCheckDateSettingBody = ViewBindings.findChildViewById(rootView, id);
      if (llEmergencySelfCheckDateSettingBody == null) {
        break missingId;
      }

      id = R.id.ll_emergency_self_check_date_setting_title;
      LinearLayout llEmergencySelfCheckDateSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (llEmergencySelfCheckDateSettingTitle == null) {
        break missingId;
      }

      id = R.id.ll_emergency_setting_body;
      LinearLayout llEmergencySettingBody = ViewBindings.findChildViewById(rootView, id);
      if (llEmergencySettingBody == null) {
        break missingId;
      }

      id = R.id.ll_emergency_setting_title;
      LinearLayout llEmergencySettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (llEmergencySettingTitle == null) {
        break missingId;
      }

      id = R.id.ll_general_setting_body;
      LinearLayout llGeneralSettingBody = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralSettingBody == null) {
        break missingId;
      }

      id = R.id.ll_general_setting_title;
      LinearLayout llGeneralSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralSettingTitle == null) {
        break missingId;
      }

      id = R.id.ll_general_settings_light_cct;
      LinearLayout llGeneralSettingsLightCct = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralSettingsLightCct == null) {
        break missingId;
      }

      id = R.id.ll_general_settings_out_manual_close;
      LinearLayout llGeneralSettingsOutManualClose = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralSettingsOutManualClose == null) {
        break missingId;
      }

      id = R.id.ll_general_settings_out_manual_keep;
      LinearLayout llGeneralSettingsOutManualKeep = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralSettingsOutManualKeep == null) {
        break missingId;
      }

      id = R.id.ll_general_settings_out_manual_open;
      LinearLayout llGeneralSettingsOutManualOpen = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralSettingsOutManualOpen == null) {
        break missingId;
      }

      id = R.id.ll_general_settings_out_setting;
      LinearLayout llGeneralSettingsOutSetting = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralSettingsOutSetting == null) {
        break missingId;
      }

      id = R.id.ll_motion_sensor_setting_body;
      LinearLayout llMotionSensorSettingBody = ViewBindings.findChildViewById(rootView, id);
      if (llMotionSensorSettingBody == null) {
        break missingId;
      }

      id = R.id.ll_motion_sensor_setting_title;
      LinearLayout llMotionSensorSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMotionSensorSettingTitle == null) {
        break missingId;
      }

      // The local type is InterceptTouchLL, so the layout must use that class for this id even
      // though the name starts with ll like the plain LinearLayout lookups around it.
      id = R.id.ll_new_config_dali_emergency;
      InterceptTouchLL llNewConfigDaliEmergency = ViewBindings.findChildViewById(rootView, id);
      if (llNewConfigDaliEmergency == null) {
        break missingId;
      }

      id = R.id.ll_new_config_emergency;
      InterceptTouchLL llNewConfigEmergency = ViewBindings.findChildViewById(rootView, id);
      if (llNewConfigEmergency == null) {
        break missingId;
      }

      id = R.id.ll_new_config_motion_sonsor_trigger_operation;
      LinearLayout llNewConfigMotionSonsorTriggerOperation = ViewBindings.findChildViewById(rootView, id);
      if (llNewConfigMotionSonsorTriggerOperation == null) {
        break missingId;
      }

      id = R.id.ll_new_config_motion_t2_cct;
      InterceptTouchLL llNewConfigMotionT2Cct = ViewBindings.findChildViewById(rootView, id);
      if (llNewConfigMotionT2Cct == null) {
        break missingId;
      }

      id = R.id.ll_sensor_setting_body;
      LinearLayout llSensorSettingBody = ViewBindings.findChildViewById(rootView, id);
      if (llSensorSettingBody == null) {
        break missingId;
      }

      id = R.id.ll_sensor_setting_title;
      LinearLayout llSensorSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSensorSettingTitle == null) {
        break missingId;
      }

      id = R.id.ll_T1_setting_body;
      LinearLayout llT1SettingBody = ViewBindings.findChildViewById(rootView, id);
      if (llT1SettingBody == null) {
        break missingId;
      }

      id = R.id.ll_T1_setting_title;
      LinearLayout llT1SettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (llT1SettingTitle == null) {
        break missingId;
      }

      id = R.id.ll_T2_setting_body;
      LinearLayout llT2SettingBody = ViewBindings.findChildViewById(rootView, id);
      if (llT2SettingBody == null) {
        break missingId;
      }

      id = R.id.ll_T2_setting_title;
      LinearLayout llT2SettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (llT2SettingTitle == null) {
        break missingId;
      }

      // This LinearLayout is looked up well before the TextSpinnerLL under
      // tsll_general_settings_re_electrify. If the layout lacks both, the error names this id.
      id = R.id.lltsll_general_settings_re_electrify;
      LinearLayout lltsllGeneralSettingsReElectrify = ViewBindings.findChildViewById(rootView, id);
      if (lltsllGeneralSettingsReElectrify == null) {
        break missingId;
      }

      // A Java cast also accepts any subclass, so the layout may use a RecyclerView subclass for
      // this id without changing this line.
      id = R.id.rv_config_file_emergency_month_setting;
      RecyclerView rvConfigFileEmergencyMonthSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvConfigFileEmergencyMonthSetting == null) {
        break missingId;
      }

      id = R.id.stall_config_file_emergency_hold_time_setting;
      SubTextAddLinearLayout stallConfigFileEmergencyHoldTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (stallConfigFileEmergencyHoldTimeSetting == null) {
        break missingId;
      }

      id = R.id.stall_max_min_cct_new_config_max;
      SubTextAddLinearLayout stallMaxMinCctNewConfigMax = ViewBindings.findChildViewById(rootView, id);
      if (stallMaxMinCctNewConfigMax == null) {
        break missingId;
      }

      id = R.id.stall_max_min_cct_new_config_min;
      SubTextAddLinearLayout stallMaxMinCctNewConfigMin = ViewBindings.findChildViewById(rootView, id);
      if (stallMaxMinCctNewConfigMin == null) {
        break missingId;
      }

      id = R.id.stall_max_min_general_settings_max;
      SubTextAddLinearLayout stallMaxMinGeneralSettingsMax = ViewBindings.findChildViewById(rootView, id);
      if (stallMaxMinGeneralSettingsMax == null) {
        break missingId;
      }

      id = R.id.stall_max_min_general_settings_min;
      SubTextAddLinearLayout stallMaxMinGeneralSettingsMin = ViewBindings.findChildViewById(rootView, id);
      if (stallMaxMinGeneralSettingsMin == null) {
        break missingId;
      }

      id = R.id.tctll_config_file_dali_emergency_data_time_max_time;
      TextContentTextLL tctllConfigFileDaliEmergencyDataTimeMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (tctllConfigFileDaliEmergencyDataTimeMaxTime == null) {
        break missingId;
      }

      id = R.id.tctll_general_settings_config_name;
      TextContentTextLL tctllGeneralSettingsConfigName = ViewBindings.findChildViewById(rootView, id);
      if (tctllGeneralSettingsConfigName == null) {
        break missingId;
      }

      id = R.id.tctll_general_settings_config_type;
      TextContentTextLL tctllGeneralSettingsConfigType = ViewBindings.findChildViewById(rootView, id);
      if (tctllGeneralSettingsConfigType == null) {
        break missingId;
      }

      id = R.id.tctll_general_settings_count_down;
      TextContentTextLL tctllGeneralSettingsCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tctllGeneralSettingsCountDown == null) {
        break missingId;
      }

      id = R.id.tctll_general_settings_custom_time;
      TextContentTextLL tctllGeneralSettingsCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (tctllGeneralSettingsCustomTime == null) {
        break missingId;
      }

      id = R.id.tsbll_config_file_lux_keep;
      TextSeekBarLL tsbllConfigFileLuxKeep = ViewBindings.findChildViewById(rootView, id);
      if (tsbllConfigFileLuxKeep == null) {
        break missingId;
      }

      id = R.id.tsbll_general_settings_custom_cct;
      TextSeekBarLL tsbllGeneralSettingsCustomCct = ViewBindings.findChildViewById(rootView, id);
      if (tsbllGeneralSettingsCustomCct == null) {
        break missingId;
      }

      id = R.id.tsbll_general_settings_custom_light;
      TextSeekBarLL tsbllGeneralSettingsCustomLight = ViewBindings.findChildViewById(rootView, id);
      if (tsbllGeneralSettingsCustomLight == null) {
        break missingId;
      }

      // The only lookup typed TextScopeSeekBarLL; the layout's class for this id has to be that
      // class or a subclass of it.
      id = R.id.tsbll_new_config_basic_constant_speed;
      TextScopeSeekBarLL tsbllNewConfigBasicConstantSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tsbllNewConfigBasicConstantSpeed == null) {
        break missingId;
      }

      // The mixed-case hfRange comes from the resource name. The layout id and this R.id reference
      // must agree exactly, or this line no longer compiles.
      id = R.id.tsbll_new_config_motion_hfRange;
      TextSeekScaleBarLL tsbllNewConfigMotionHfRange = ViewBindings.findChildViewById(rootView, id);
      if (tsbllNewConfigMotionHfRange == null) {
        break missingId;
      }

      id = R.id.tsbll_on_off_config_file_lux_max;
      TextSeekBarLL tsbllOnOffConfigFileLuxMax = ViewBindings.findChildViewById(rootView, id);
      if (tsbllOnOffConfigFileLuxMax == null) {
        break missingId;
      }

      id = R.id.tsbll_on_off_config_file_lux_min;
      TextSeekBarLL tsbllOnOffConfigFileLuxMin = ViewBindings.findChildViewById(rootView, id);
      if (tsbllOnOffConfigFileLuxMin == null) {
        break missingId;
      }

      // Typed TimeTextSeekBarLL even though its tsbll neighbours are TextSeekBarLL. Changing the
      // class used for this id in the layout also means changing the field, the parameter and this
      // local.
      id = R.id.tsbll_on_off_config_file_off_delay;
      TimeTextSeekBarLL tsbllOnOffConfigFileOffDelay = ViewBindings.findChildViewById(rootView, id);
      if (tsbllOnOffConfigFileOffDelay == null) {
        break missingId;
      }

      id = R.id.tsbll_on_off_config_file_on_delay;
      TimeTextSeekBarLL tsbllOnOffConfigFileOnDelay = ViewBindings.findChildViewById(rootView, id);
      if (tsbllOnOffConfigFileOnDelay == null) {
        break missingId;
      }

      id = R.id.tsll_config_file_lux_off;
      TextSwitchLL tsllConfigFileLuxOff = ViewBindings.findChildViewById(rootView, id);
      if (tsllConfigFileLuxOff == null) {
        break missingId;
      }

      id = R.id.tsll_config_file_lux_on;
      TextSwitchLL tsllConfigFileLuxOn = ViewBindings.findChildViewById(rootView, id);
      if (tsllConfigFileLuxOn == null) {
        break missingId;
      }

      // TextSpinnerLL, while the two tsll lookups just before it are TextSwitchLL. A layout class
      // mix-up here shows up as a ClassCastException at this assignment.
      id = R.id.tsll_config_file_safe_light;
      TextSpinnerLL tsllConfigFileSafeLight = ViewBindings.findChildViewById(rootView, id);
      if (tsllConfigFileSafeLight == null) {
        break missingId;
      }

      id = R.id.tsll_general_settings_dali_function;
      TextSpinnerLL tsllGeneralSettingsDaliFunction = ViewBindings.findChildViewById(rootView, id);
      if (tsllGeneralSettingsDaliFunction == null) {
        break missingId;
      }

      id = R.id.tsll_general_settings_line;
      TextSpinnerLL tsllGeneralSettingsLine = ViewBindings.findChildViewById(rootView, id);
      if (tsllGeneralSettingsLine == null) {
        break missingId;
      }

      id = R.id.tsll_general_settings_load_type;
      TextSpinnerLL tsllGeneralSettingsLoadType = ViewBindings.findChildViewById(rootView, id);
      if (tsllGeneralSettingsLoadType == null) {
        break missingId;
      }

      id = R.id.tsll_general_settings_one_ten;
      TextSpinnerLL tsllGeneralSettingsOneTen = ViewBindings.findChildViewById(rootView, id);
      if (tsllGeneralSettingsOneTen == null) {
        break missingId;
      }

      id = R.id.tsll_general_settings_out_auto_way;
      TextSpinnerLL tsllGeneralSettingsOutAutoWay = ViewBindings.findChildViewById(rootView, id);
      if (tsllGeneralSettingsOutAutoWay == null) {
        break missingId;
      }

      id = R.id.tsll_general_settings_re_electrify;
      TextSpinnerLL tsllGeneralSettingsReElectrify = ViewBindings.findChildViewById(rootView, id);
      if (tsllGeneralSettingsReElectrify == null) {
        break missingId;
      }

      id = R.id.tsll_new_config_emergency_switch;
      TextSwitchLL tsllNewConfigEmergencySwitch = ViewBindings.findChildViewById(rootView, id);
      if (tsllNewConfigEmergencySwitch == null) {
        break missingId;
      }

      id = R.id.tsll_new_config_file_dali_emergency_switch;
      TextSwitchLL tsllNewConfigFileDaliEmergencySwitch = ViewBindings.findChildViewById(rootView, id);
      if (tsllNewConfigFileDaliEmergencySwitch == null) {
        break missingId;
      }

      id = R.id.tsll_new_config_motion_on_off;
      TextSwitchLL tsllNewConfigMotionOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tsllNewConfigMotionOnOff == null) {
        break missingId;
      }

      id = R.id.tspll_config_file_emergency_year_check_end_time;
      TextSpinnerLL tspllConfigFileEmergencyYearCheckEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tspllConfigFileEmergencyYearCheckEndTime == null) {
        break missingId;
      }

      id = R.id.tspll_config_file_emergency_year_check_start_time;
      TextSpinnerLL tspllConfigFileEmergencyYearCheckStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tspllConfigFileEmergencyYearCheckStartTime == null) {
        break missingId;
      }

      id = R.id.tspll_new_config_motion_auto;
      TextSpinnerLL tspllNewConfigMotionAuto = ViewBindings.findChildViewById(rootView, id);
      if (tspllNewConfigMotionAuto == null) {
        break missingId;
      }

      id = R.id.tspll_new_config_motion_manual_clear;
      TextSpinnerLL tspllNewConfigMotionManualClear = ViewBindings.findChildViewById(rootView, id);
      if (tspllNewConfigMotionManualClear == null) {
        break missingId;
      }

      // The eight ttsbll lookups alternate between TextSeekBarLL and TimeTextSeekBarLL. Each
      // local's type must match the class the layout uses for its id.
      id = R.id.ttsbll_new_config_motion_t1_cct;
      TextSeekBarLL ttsbllNewConfigMotionT1Cct = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllNewConfigMotionT1Cct == null) {
        break missingId;
      }

      id = R.id.ttsbll_new_config_motion_t1_fade_time;
      TimeTextSeekBarLL ttsbllNewConfigMotionT1FadeTime = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllNewConfigMotionT1FadeTime == null) {
        break missingId;
      }

      id = R.id.ttsbll_new_config_motion_t1_light;
      TextSeekBarLL ttsbllNewConfigMotionT1Light = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllNewConfigMotionT1Light == null) {
        break missingId;
      }

      id = R.id.ttsbll_new_config_motion_t1_time;
      TimeTextSeekBarLL ttsbllNewConfigMotionT1Time = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllNewConfigMotionT1Time == null) {
        break missingId;
      }

      id = R.id.ttsbll_new_config_motion_t2_cct;
      TextSeekBarLL ttsbllNewConfigMotionT2Cct = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllNewConfigMotionT2Cct == null) {
        break missingId;
      }

      id = R.id.ttsbll_new_config_motion_t2_fade_time;
      TimeTextSeekBarLL ttsbllNewConfigMotionT2FadeTime = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllNewConfigMotionT2FadeTime == null) {
        break missingId;
      }

      id = R.id.ttsbll_new_config_motion_t2_light;
      TextSeekBarLL ttsbllNewConfigMotionT2Light = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllNewConfigMotionT2Light == null) {
        break missingId;
      }

      id = R.id.ttsbll_new_config_motion_t2_time;
      TimeTextSeekBarLL ttsbllNewConfigMotionT2Time = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllNewConfigMotionT2Time == null) {
        break missingId;
      }

      id = R.id.tv_config_file_change_edit_or_save;
      TextView tvConfigFileChangeEditOrSave = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigFileChangeEditOrSave == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every required view exists, which is the only way
      // control reaches the constructor call below.
      id = R.id.tv_config_file_change_file;
      TextView tvConfigFileChangeFile = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigFileChangeFile == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all lookups, so a root of
      // another class fails with a ClassCastException rather than the missing-view error. The
      // arguments must follow the constructor's parameter order exactly.
      return new ActivityNewConfigFileBinding((LinearLayout) rootView,
          flNewConfigMotionConstantInteraction, flNewConfigMotionRhythm,
          itllConfigFileDaliEmergencyExtendTime, itllConfigFileEmergencyExtendTime,
          itllConfigFileEmergencySelfCheckDateSetting, itllConfigFileEmergencySelfCheckTime,
          itllGeneralSettingsSetting, itllNewConfigMotionSetting, ivDaliEmergencySettingTitle,
          ivEmergencySelfCheckDateSettingTitle, ivEmergencySettingTitle, ivGeneralSettingTitle,
          ivGeneralSettingsOutManualClose, ivGeneralSettingsOutManualKeep,
          ivGeneralSettingsOutManualOpen, ivMotionSensorSettingTitle, ivSensorSettingTitle,
          ivT1SettingTitle, ivT2SettingTitle, llConfigFileLuxOff, llConfigFileLuxOn,
          llDaliEmergencySettingBody, llDaliEmergencySettingTitle,
          llEmergencySelfCheckDateSettingBody, llEmergencySelfCheckDateSettingTitle,
          llEmergencySettingBody, llEmergencySettingTitle, llGeneralSettingBody,
          llGeneralSettingTitle, llGeneralSettingsLightCct, llGeneralSettingsOutManualClose,
          llGeneralSettingsOutManualKeep, llGeneralSettingsOutManualOpen,
          llGeneralSettingsOutSetting, llMotionSensorSettingBody, llMotionSensorSettingTitle,
          llNewConfigDaliEmergency, llNewConfigEmergency, llNewConfigMotionSonsorTriggerOperation,
          llNewConfigMotionT2Cct, llSensorSettingBody, llSensorSettingTitle, llT1SettingBody,
          llT1SettingTitle, llT2SettingBody, llT2SettingTitle, lltsllGeneralSettingsReElectrify,
          rvConfigFileEmergencyMonthSetting, stallConfigFileEmergencyHoldTimeSetting,
          stallMaxMinCctNewConfigMax, stallMaxMinCctNewConfigMin, stallMaxMinGeneralSettingsMax,
          stallMaxMinGeneralSettingsMin, tctllConfigFileDaliEmergencyDataTimeMaxTime,
          tctllGeneralSettingsConfigName, tctllGeneralSettingsConfigType,
          tctllGeneralSettingsCountDown, tctllGeneralSettingsCustomTime, tsbllConfigFileLuxKeep,
          tsbllGeneralSettingsCustomCct, tsbllGeneralSettingsCustomLight,
          tsbllNewConfigBasicConstantSpeed, tsbllNewConfigMotionHfRange,
          tsbllOnOffConfigFileLuxMax, tsbllOnOffConfigFileLuxMin, tsbllOnOffConfigFileOffDelay,
          tsbllOnOffConfigFileOnDelay, tsllConfigFileLuxOff, tsllConfigFileLuxOn,
          tsllConfigFileSafeLight, tsllGeneralSettingsDaliFunction, tsllGeneralSettingsLine,
          tsllGeneralSettingsLoadType, tsllGeneralSettingsOneTen, tsllGeneralSettingsOutAutoWay,
          tsllGeneralSettingsReElectrify, tsllNewConfigEmergencySwitch,
          tsllNewConfigFileDaliEmergencySwitch, tsllNewConfigMotionOnOff,
          tspllConfigFileEmergencyYearCheckEndTime, tspllConfigFileEmergencyYearCheckStartTime,
          tspllNewConfigMotionAuto, tspllNewConfigMotionManualClear, ttsbllNewConfigMotionT1Cct,
          ttsbllNewConfigMotionT1FadeTime, ttsbllNewConfigMotionT1Light, ttsbllNewConfigMotionT1Time,
          ttsbllNewConfigMotionT2Cct, ttsbllNewConfigMotionT2FadeTime, ttsbllNewConfigMotionT2Light,
          ttsbllNewConfigMotionT2Time, tvConfigFileChangeEditOrSave, tvConfigFileChangeFile);
    }
    // Reached only through a break out of the labelled block. getResourceName turns the numeric id
    // into the package:type/entry form. For example, a missing fl_new_config_motion_rhythm gives a
    // message ending in "com.lanlelix.sig:id/fl_new_config_motion_rhythm". This local reuses the
    // label's name; Java keeps labels and variables in separate namespaces, so the two do not
    // clash.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the NullPointerException, so a layout lacking any required id fails as
    // soon as bind runs, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
