/*
 * Connects the fragment_setting layout to typed references. inflate builds the view tree from
 * R.layout.fragment_setting, adds it to a parent if asked, and hands the root to bind. bind looks
 * up each of the 43 required child views by its R.id. It stops at the first one it cannot find and
 * throws a NullPointerException naming that id; otherwise it passes every reference to the private
 * constructor. The resulting object keeps those references in public final fields and returns the
 * root LinearLayout from getRoot, so callers get it from inflate or bind before reading any field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.IconTextLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds one fixed set of views from a single inflated tree. No field can be reassigned after
 * construction, so a new tree needs a new binding from bind or inflate.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot. bind casts the view it
   * receives to LinearLayout, so a root of any other type fails there with ClassCastException
   * before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the 38 IconTextLinearLayout fields from here to itllWalkingTest is found by its
   * matching R.id in bind. Because bind throws when any of them is missing, none is null on a
   * constructed binding.
   */
  @NonNull
  public final IconTextLinearLayout itllBindVirtualDevice;

  @NonNull
  public final IconTextLinearLayout itllBrightnessMonitoring;

  @NonNull
  public final IconTextLinearLayout itllIotManager;

  @NonNull
  public final IconTextLinearLayout itllMoreActionSensor;

  @NonNull
  public final IconTextLinearLayout itllMoreAddDevice;

  @NonNull
  public final IconTextLinearLayout itllMoreAllEmergencyList;

  @NonNull
  public final IconTextLinearLayout itllMoreAuthorityTime;

  @NonNull
  public final IconTextLinearLayout itllMoreAutomationStrategy;

  @NonNull
  public final IconTextLinearLayout itllMoreBleMode;

  @NonNull
  public final IconTextLinearLayout itllMoreBpSetting;

  @NonNull
  public final IconTextLinearLayout itllMoreBulkDaliEmergencyList;

  @NonNull
  public final IconTextLinearLayout itllMoreCircadianRhythm;

  @NonNull
  public final IconTextLinearLayout itllMoreConfigFile;

  @NonNull
  public final IconTextLinearLayout itllMoreConstantInteraction;

  @NonNull
  public final IconTextLinearLayout itllMoreConstantRhythm;

  @NonNull
  public final IconTextLinearLayout itllMoreDaliEmergencyList;

  @NonNull
  public final IconTextLinearLayout itllMoreDaylightHarvest;

  @NonNull
  public final IconTextLinearLayout itllMoreEnOcean;

  @NonNull
  public final IconTextLinearLayout itllMoreFaq;

  @NonNull
  public final IconTextLinearLayout itllMoreGatewaySetting;

  @NonNull
  public final IconTextLinearLayout itllMoreLightSensor;

  @NonNull
  public final IconTextLinearLayout itllMoreLightSetting;

  @NonNull
  public final IconTextLinearLayout itllMoreOneKeyEmergency;

  @NonNull
  public final IconTextLinearLayout itllMoreOneKeySetting;

  @NonNull
  public final IconTextLinearLayout itllMoreOta;

  @NonNull
  public final IconTextLinearLayout itllMorePushSetting;

  @NonNull
  public final IconTextLinearLayout itllMoreRemoteControl;

  @NonNull
  public final IconTextLinearLayout itllMoreRoomManager;

  @NonNull
  public final IconTextLinearLayout itllMoreScheduling;

  @NonNull
  public final IconTextLinearLayout itllMoreShelly;

  @NonNull
  public final IconTextLinearLayout itllMoreSocial;

  @NonNull
  public final IconTextLinearLayout itllMoreTestMesh;

  @NonNull
  public final IconTextLinearLayout itllMoreTestMotionSensor;

  @NonNull
  public final IconTextLinearLayout itllMoreTimeManager;

  @NonNull
  public final IconTextLinearLayout itllNcsConfig;

  @NonNull
  public final IconTextLinearLayout itllPushZoneSetting;

  @NonNull
  public final IconTextLinearLayout itllSettingPermissionManager;

  @NonNull
  public final IconTextLinearLayout itllWalkingTest;

  /**
   * Typed as ImageView, so a view of another class under R.id.iv_setting_setting fails with
   * ClassCastException in bind instead of being stored here.
   */
  @NonNull
  public final ImageView ivSettingSetting;

  /**
   * The only field whose type comes from the com.scwang refresh library; like the others it is set
   * once by bind and is never null afterwards.
   */
  @NonNull
  public final SmartRefreshLayout rvMainSettingRefresh;

  @NonNull
  public final TextView tvFragmentBarTitle;

  @NonNull
  public final TextView tvSettingChangeSvMode;

  /**
   * Declared as a plain View, so bind accepts any view class under R.id.v_dali_div and checks only
   * that it is present.
   */
  @NonNull
  public final View vDaliDiv;

  /**
   * Private, so bind is the single path that builds a binding. It takes the root plus 43 child
   * views in the same order as the fields and as bind's lookups.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextLinearLayout itllBindVirtualDevice,
      @NonNull IconTextLinearLayout itllBrightnessMonitoring,
      @NonNull IconTextLinearLayout itllIotManager,
      @NonNull IconTextLinearLayout itllMoreActionSensor,
      @NonNull IconTextLinearLayout itllMoreAddDevice,
      @NonNull IconTextLinearLayout itllMoreAllEmergencyList,
      @NonNull IconTextLinearLayout itllMoreAuthorityTime,
      @NonNull IconTextLinearLayout itllMoreAutomationStrategy,
      @NonNull IconTextLinearLayout itllMoreBleMode,
      @NonNull IconTextLinearLayout itllMoreBpSetting,
      @NonNull IconTextLinearLayout itllMoreBulkDaliEmergencyList,
      @NonNull IconTextLinearLayout itllMoreCircadianRhythm,
      @NonNull IconTextLinearLayout itllMoreConfigFile,
      @NonNull IconTextLinearLayout itllMoreConstantInteraction,
      @NonNull IconTextLinearLayout itllMoreConstantRhythm,
      @NonNull IconTextLinearLayout itllMoreDaliEmergencyList,
      @NonNull IconTextLinearLayout itllMoreDaylightHarvest,
      @NonNull IconTextLinearLayout itllMoreEnOcean, @NonNull IconTextLinearLayout itllMoreFaq,
      @NonNull IconTextLinearLayout itllMoreGatewaySetting,
      @NonNull IconTextLinearLayout itllMoreLightSensor,
      @NonNull IconTextLinearLayout itllMoreLightSetting,
      @NonNull IconTextLinearLayout itllMoreOneKeyEmergency,
      @NonNull IconTextLinearLayout itllMoreOneKeySetting,
      @NonNull IconTextLinearLayout itllMoreOta,
      @NonNull IconTextLinearLayout itllMorePushSetting,
      @NonNull IconTextLinearLayout itllMoreRemoteControl,
      @NonNull IconTextLinearLayout itllMoreRoomManager,
      @NonNull IconTextLinearLayout itllMoreScheduling,
      @NonNull IconTextLinearLayout itllMoreShelly,
      @NonNull IconTextLinearLayout itllMoreSocial,
      @NonNull IconTextLinearLayout itllMoreTestMesh,
      @NonNull IconTextLinearLayout itllMoreTestMotionSensor,
      @NonNull IconTextLinearLayout itllMoreTimeManager,
      @NonNull IconTextLinearLayout itllNcsConfig,
      @NonNull IconTextLinearLayout itllPushZoneSetting,
      @NonNull IconTextLinearLayout itllSettingPermissionManager,
      @NonNull IconTextLinearLayout itllWalkingTest, @NonNull ImageView ivSettingSetting,
      @NonNull SmartRefreshLayout rvMainSettingRefresh, @NonNull TextView tvFragmentBarTitle,
      @NonNull TextView tvSettingChangeSvMode, @NonNull View vDaliDiv) {
    // Stores the passed references as they are; the binding does not detach or replace these
    // views, it only points into the tree that rootView heads.
    this.rootView = rootView;
    this.itllBindVirtualDevice = itllBindVirtualDevice;
    this.itllBrightnessMonitoring = itllBrightnessMonitoring;
    this.itllIotManager = itllIotManager;
    this.itllMoreActionSensor = itllMoreActionSensor;
    this.itllMoreAddDevice = itllMoreAddDevice;
    this.itllMoreAllEmergencyList = itllMoreAllEmergencyList;
    this.itllMoreAuthorityTime = itllMoreAuthorityTime;
    this.itllMoreAutomationStrategy = itllMoreAutomationStrategy;
    this.itllMoreBleMode = itllMoreBleMode;
    this.itllMoreBpSetting = itllMoreBpSetting;
    this.itllMoreBulkDaliEmergencyList = itllMoreBulkDaliEmergencyList;
    this.itllMoreCircadianRhythm = itllMoreCircadianRhythm;
    this.itllMoreConfigFile = itllMoreConfigFile;
    this.itllMoreConstantInteraction = itllMoreConstantInteraction;
    this.itllMoreConstantRhythm = itllMoreConstantRhythm;
    this.itllMoreDaliEmergencyList = itllMoreDaliEmergencyList;
    this.itllMoreDaylightHarvest = itllMoreDaylightHarvest;
    this.itllMoreEnOcean = itllMoreEnOcean;
    this.itllMoreFaq = itllMoreFaq;
    this.itllMoreGatewaySetting = itllMoreGatewaySetting;
    this.itllMoreLightSensor = itllMoreLightSensor;
    this.itllMoreLightSetting = itllMoreLightSetting;
    this.itllMoreOneKeyEmergency = itllMoreOneKeyEmergency;
    this.itllMoreOneKeySetting = itllMoreOneKeySetting;
    this.itllMoreOta = itllMoreOta;
    this.itllMorePushSetting = itllMorePushSetting;
    this.itllMoreRemoteControl = itllMoreRemoteControl;
    this.itllMoreRoomManager = itllMoreRoomManager;
    this.itllMoreScheduling = itllMoreScheduling;
    this.itllMoreShelly = itllMoreShelly;
    this.itllMoreSocial = itllMoreSocial;
    this.itllMoreTestMesh = itllMoreTestMesh;
    this.itllMoreTestMotionSensor = itllMoreTestMotionSensor;
    this.itllMoreTimeManager = itllMoreTimeManager;
    this.itllNcsConfig = itllNcsConfig;
    this.itllPushZoneSetting = itllPushZoneSetting;
    this.itllSettingPermissionManager = itllSettingPermissionManager;
    this.itllWalkingTest = itllWalkingTest;
    this.ivSettingSetting = ivSettingSetting;
    this.rvMainSettingRefresh = rvMainSettingRefresh;
    this.tvFragmentBarTitle = tvFragmentBarTitle;
    this.tvSettingChangeSvMode = tvSettingChangeSvMode;
    this.vDaliDiv = vDaliDiv;
  }

  /**
   * Returns the same LinearLayout that bind was given, so the binding and the view hierarchy it
   * describes always share one root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. With a null parent the inflater has nothing to build
   * LayoutParams from, so the root's layout_ attributes are not applied until the view is added to
   * a container.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the inflater returns the layout's own root
    // rather than parent. Passing parent still lets it build matching LayoutParams for that root,
    // and the actual adding is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflater does not check for required children; bind does. A layout lacking one of the
    // ids therefore fails here even though inflation itself succeeded.
    return bind(root);
  }

  /**
   * Works on any view that is already inflated, for example the one returned by inflate above.
   * rootView must be a LinearLayout holding all 43 ids; otherwise this throws instead of returning
   * a partial binding.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // A labeled block, not a loop. Each failed check breaks out to the throw below, and the only
    // normal exit inside it is the return of a complete binding, so the code after the block runs
    // only on failure.
    missingId: {
      // id is assigned before each lookup rather than after, so at any break it still holds the id
      // of the view that was not found.
      id = R.id.itll_bind_virtual_device;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when nothing has
      // this id. The type on the left is an unchecked cast, so a view of the wrong class with this
      // id throws ClassCastException instead of reaching the null check.
      IconTextLinearLayout itllBindVirtualDevice = ViewBindings.findChildViewById(rootView, id);
      // Views are checked one at a time in a fixed order, and failure stops at the first gap.
      // Later ids are never looked up, so a layout missing two views reports only the one checked
      // first.
      if (itllBindVirtualDevice == null) {
        break missingId;
      }

      id = R.id.itll_brightness_monitoring;
      IconTextLinearLayout itllBrightnessMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (itllBrightnessMonitoring == null) {
        break missingId;
      }

      id = R.id.itll_iot_manager;
      IconTextLinearLayout itllIotManager = ViewBindings.findChildViewById(rootView, id);
      if (itllIotManager == null) {
        break missingId;
      }

      id = R.id.itll_more_action_sensor;
      IconTextLinearLayout itllMoreActionSensor = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreActionSensor == null) {
        break missingId;
      }

      id = R.id.itll_more_add_device;
      IconTextLinearLayout itllMoreAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreAddDevice == null) {
        break missingId;
      }

      id = R.id.itll_more_all_emergency_list;
      IconTextLinearLayout itllMoreAllEmergencyList = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreAllEmergencyList == null) {
        break missingId;
      }

      id = R.id.itll_more_authority_time;
      IconTextLinearLayout itllMoreAuthorityTime = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreAuthorityTime == null) {
        break missingId;
      }

      id = R.id.itll_more_automation_strategy;
      IconTextLinearLayout itllMoreAutomationStrategy = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreAutomationStrategy == null) {
        break missingId;
      }

      id = R.id.itll_more_ble_mode;
      IconTextLinearLayout itllMoreBleMode = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreBleMode == null) {
        break missingId;
      }

      id = R.id.itll_more_bp_setting;
      IconTextLinearLayout itllMoreBpSetting = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreBpSetting == null) {
        break missingId;
      }

      id = R.id.itll_more_bulk_dali_emergency_list;
      IconTextLinearLayout itllMoreBulkDaliEmergencyList = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreBulkDaliEmergencyList == null) {
        break missingId;
      }

      id = R.id.itll_more_circadian_rhythm;
      IconTextLinearLayout itllMoreCircadianRhythm = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreCircadianRhythm == null) {
        break missingId;
      }

      id = R.id.itll_more_config_file;
      IconTextLinearLayout itllMoreConfigFile = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreConfigFile == null) {
        break missingId;
      }

      id = R.id.itll_more_constant_interaction;
      IconTextLinearLayout itllMoreConstantInteraction = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreConstantInteraction == null) {
        break missingId;
      }

      id = R.id.itll_more_constant_rhythm;
      IconTextLinearLayout itllMoreConstantRhythm = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreConstantRhythm == null) {
        break missingId;
      }

      id = R.id.itll_more_dali_emergency_list;
      IconTextLinearLayout itllMoreDaliEmergencyList = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreDaliEmergencyList == null) {
        break missingId;
      }

      id = R.id.itll_more_daylight_harvest;
      IconTextLinearLayout itllMoreDaylightHarvest = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreDaylightHarvest == null) {
        break missingId;
      }

      id = R.id.itll_more_en_ocean;
      IconTextLinearLayout itllMoreEnOcean = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreEnOcean == null) {
        break missingId;
      }

      id = R.id.itll_more_faq;
      IconTextLinearLayout itllMoreFaq = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreFaq == null) {
        break missingId;
      }

      id = R.id.itll_more_gateway_setting;
      IconTextLinearLayout itllMoreGatewaySetting = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreGatewaySetting == null) {
        break missingId;
      }

      id = R.id.itll_more_light_sensor;
      IconTextLinearLayout itllMoreLightSensor = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreLightSensor == null) {
        break missingId;
      }

      id = R.id.itll_more_light_setting;
      IconTextLinearLayout itllMoreLightSetting = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreLightSetting == null) {
        break missingId;
      }

      id = R.id.itll_more_one_key_emergency;
      IconTextLinearLayout itllMoreOneKeyEmergency = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreOneKeyEmergency == null) {
        break missingId;
      }

      id = R.id.itll_more_one_key_setting;
      IconTextLinearLayout itllMoreOneKeySetting = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreOneKeySetting == null) {
        break missingId;
      }

      // Example: if the layout has the 24 ids checked above but lacks itll_more_ota, id becomes
      // R.id.itll_more_ota here and the lookup returns null. The block is then left and the
      // exception names itll_more_ota, while itll_more_push_setting and every later id are never
      // searched.
      id = R.id.itll_more_ota;
      IconTextLinearLayout itllMoreOta = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreOta == null) {
        break missingId;
      }

      id = R.id.itll_more_push_setting;
      IconTextLinearLayout itllMorePushSetting = ViewBindings.findChildViewById(rootView, id);
      if (itllMorePushSetting == null) {
        break missingId;
      }

      id = R.id.itll_more_remote_control;
      IconTextLinearLayout itllMoreRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreRemoteControl == null) {
        break missingId;
      }

      id = R.id.itll_more_room_manager;
      IconTextLinearLayout itllMoreRoomManager = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreRoomManager == null) {
        break missingId;
      }

      id = R.id.itll_more_scheduling;
      IconTextLinearLayout itllMoreScheduling = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreScheduling == null) {
        break missingId;
      }

      id = R.id.itll_more_shelly;
      IconTextLinearLayout itllMoreShelly = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreShelly == null) {
        break missingId;
      }

      id = R.id.itll_more_social;
      IconTextLinearLayout itllMoreSocial = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreSocial == null) {
        break missingId;
      }

      id = R.id.itll_more_test_mesh;
      IconTextLinearLayout itllMoreTestMesh = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreTestMesh == null) {
        break missingId;
      }

      id = R.id.itll_more_test_motion_sensor;
      IconTextLinearLayout itllMoreTestMotionSensor = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreTestMotionSensor == null) {
        break missingId;
      }

      id = R.id.itll_more_time_manager;
      IconTextLinearLayout itllMoreTimeManager = ViewBindings.findChildViewById(rootView, id);
      if (itllMoreTimeManager == null) {
        break missingId;
      }

      id = R.id.itll_ncs_config;
      IconTextLinearLayout itllNcsConfig = ViewBindings.findChildViewById(rootView, id);
      if (itllNcsConfig == null) {
        break missingId;
      }

      id = R.id.itll_push_zone_setting;
      IconTextLinearLayout itllPushZoneSetting = ViewBindings.findChildViewById(rootView, id);
      if (itllPushZoneSetting == null) {
        break missingId;
      }

      id = R.id.itll_setting_permission_manager;
      IconTextLinearLayout itllSettingPermissionManager = ViewBindings.findChildViewById(rootView, id);
      if (itllSettingPermissionManager == null) {
        break missingId;
      }

      id = R.id.itll_walking_test;
      IconTextLinearLayout itllWalkingTest = ViewBindings.findChildViewById(rootView, id);
      if (itllWalkingTest == null) {
        break missingId;
      }

      // From here on the checked views are not IconTextLinearLayout, but each one still needs a
      // non-null match of its declared type.
      id = R.id.iv_setting_setting;
      ImageView ivSettingSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingSetting == null) {
        break missingId;
      }

      id = R.id.rv_main_setting_refresh;
      SmartRefreshLayout rvMainSettingRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rvMainSettingRefresh == null) {
        break missingId;
      }

      id = R.id.tv_fragment_bar_title;
      TextView tvFragmentBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_change_sv_mode;
      TextView tvSettingChangeSvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingChangeSvMode == null) {
        break missingId;
      }

      // Last required view; once it is found, every local passed to the constructor below holds a
      // non-null reference.
      id = R.id.v_dali_div;
      View vDaliDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDaliDiv == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, the type that getRoot returns. Arguments follow the
      // constructor's parameter order, which matches the field order. Since 38 of them share one
      // type, a swapped position would still compile but would store views in the wrong fields.
      return new FragmentSettingBinding((LinearLayout) rootView, itllBindVirtualDevice,
          itllBrightnessMonitoring, itllIotManager, itllMoreActionSensor, itllMoreAddDevice,
          itllMoreAllEmergencyList, itllMoreAuthorityTime, itllMoreAutomationStrategy,
          itllMoreBleMode, itllMoreBpSetting, itllMoreBulkDaliEmergencyList, itllMoreCircadianRhythm,
          itllMoreConfigFile, itllMoreConstantInteraction, itllMoreConstantRhythm,
          itllMoreDaliEmergencyList, itllMoreDaylightHarvest, itllMoreEnOcean, itllMoreFaq,
          itllMoreGatewaySetting, itllMoreLightSensor, itllMoreLightSetting,
          itllMoreOneKeyEmergency, itllMoreOneKeySetting, itllMoreOta, itllMorePushSetting,
          itllMoreRemoteControl, itllMoreRoomManager, itllMoreScheduling, itllMoreShelly,
          itllMoreSocial, itllMoreTestMesh, itllMoreTestMotionSensor, itllMoreTimeManager,
          itllNcsConfig, itllPushZoneSetting, itllSettingPermissionManager, itllWalkingTest,
          ivSettingSetting, rvMainSettingRefresh, tvFragmentBarTitle, tvSettingChangeSvMode,
          vDaliDiv);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // form, such as the app package followed by :id/itll_more_ota, so the message shows a readable
    // name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never see a partial binding: they get either one with every view set or this
    // exception, whose message carries the resource name built on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
