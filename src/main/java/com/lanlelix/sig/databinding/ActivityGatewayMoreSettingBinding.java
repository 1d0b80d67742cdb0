/*
 * Binds one settings screen layout to typed view references so callers reach each widget through a
 * field instead of looking it up by id. The layout can be loaded by one of the two inflate
 * methods, which hand the root to bind; a caller holding an already-built view tree can call bind
 * directly. bind finds each required view under the root in a fixed order and stops at the first
 * one it cannot find, throwing an exception that names its resource id. Only when every lookup
 * succeeds does it build the object, so a returned binding never holds a null view.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.IconTextLinearLayout;
import com.lanlelix.sig.widget.TextSwitchLL;

public final class ActivityGatewayMoreSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it with the same object it also stores in
   * itllGatewayMain.
   */
  @NonNull
  private final com.lanlelix.sig.widget.InterceptTouchLL rootView;

  /**
   * Each public view field is final and is set once by the constructor from a lookup that bind has
   * already checked for null, so callers can use these fields without null checks for the life of
   * the binding.
   */
  @NonNull
  public final ImageButton ibtnGatewayMoreSettingRefresh;

  @NonNull
  public final IconTextLinearLayout itllGateway2NetStatus;

  @NonNull
  public final IconTextLinearLayout itllGateway2TcpTp;

  @NonNull
  public final IconTextLinearLayout itllGatewayMoreSettingAutomationStrategy;

  @NonNull
  public final IconTextLinearLayout itllGatewayMoreSettingCentreEnergySetting;

  @NonNull
  public final IconTextLinearLayout itllGatewayMoreSettingCentreHome;

  @NonNull
  public final IconTextLinearLayout itllGatewayMoreSettingCentreHomeIcon;

  @NonNull
  public final IconTextLinearLayout itllGatewayMoreSettingCentreLanguage;

  @NonNull
  public final IconTextLinearLayout itllGatewayMoreSettingCentreSaverTime;

  @NonNull
  public final IconTextLinearLayout itllGatewayMoreSettingCentreShowSetting;

  @NonNull
  public final IconTextLinearLayout itllGatewayMoreSettingConnect;

  @NonNull
  public final IconTextLinearLayout itllGatewayMoreSettingGroupList;

  @NonNull
  public final IconTextLinearLayout itllGatewayMoreSettingIntervalTimeFunType3;

  @NonNull
  public final IconTextLinearLayout itllGatewayMoreSettingIntervalTimeFunType4;

  @NonNull
  public final IconTextLinearLayout itllGatewayMoreSettingIntervalTimeFunType5;

  @NonNull
  public final IconTextLinearLayout itllGatewayMoreSettingMeshStatus;

  @NonNull
  public final IconTextLinearLayout itllGatewayMoreSettingRightBtn;

  @NonNull
  public final IconTextLinearLayout itllGatewayMoreSettingStatus;

  /**
   * Not found by id: bind sets this to the root view itself, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final com.lanlelix.sig.widget.InterceptTouchLL itllGatewayMain;

  @NonNull
  public final LinearLayout llGateway2Update;

  @NonNull
  public final LinearLayout llGatewayMoreSettingData;

  @NonNull
  public final TextSwitchLL tsllCentreScreenLockPassword;

  @NonNull
  public final TextSwitchLL tsllGatewayMoreSettingActivateFunType3;

  @NonNull
  public final TextSwitchLL tsllGatewayMoreSettingActivateFunType4;

  @NonNull
  public final TextSwitchLL tsllGatewayMoreSettingActivateFunType5;

  @NonNull
  public final TextSwitchLL tsllGatewayMoreSettingOfflineNotify;

  @NonNull
  public final TextView tvGateway2Update;

  @NonNull
  public final TextView tvGatewayMoreSettingCentreTitle;

  @NonNull
  public final TextView tvGatewayMoreSettingVersion;

  @NonNull
  public final TextView tvGatewaySettingMoreSave;

  /**
   * Private, so bind is the only way to get an instance and the non-null checks cannot be skipped;
   * the parameter order must match the argument list in bind exactly, since many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private ActivityGatewayMoreSettingBinding(
      @NonNull com.lanlelix.sig.widget.InterceptTouchLL rootView,
      @NonNull ImageButton ibtnGatewayMoreSettingRefresh,
      @NonNull IconTextLinearLayout itllGateway2NetStatus,
      @NonNull IconTextLinearLayout itllGateway2TcpTp,
      @NonNull IconTextLinearLayout itllGatewayMoreSettingAutomationStrategy,
      @NonNull IconTextLinearLayout itllGatewayMoreSettingCentreEnergySetting,
      @NonNull IconTextLinearLayout itllGatewayMoreSettingCentreHome,
      @NonNull IconTextLinearLayout itllGatewayMoreSettingCentreHomeIcon,
      @NonNull IconTextLinearLayout itllGatewayMoreSettingCentreLanguage,
      @NonNull IconTextLinearLayout itllGatewayMoreSettingCentreSaverTime,
      @NonNull IconTextLinearLayout itllGatewayMoreSettingCentreShowSetting,
      @NonNull IconTextLinearLayout itllGatewayMoreSettingConnect,
      @NonNull IconTextLinearLayout itllGatewayMoreSettingGroupList,
      @NonNull IconTextLinearLayout itllGatewayMoreSettingIntervalTimeFunType3,
      @NonNull IconTextLinearLayout itllGatewayMoreSettingIntervalTimeFunType4,
      @NonNull IconTextLinearLayout itllGatewayMoreSettingIntervalTimeFunType5,
      @NonNull IconTextLinearLayout itllGatewayMoreSettingMeshStatus,
      @NonNull IconTextLinearLayout itllGatewayMoreSettingRightBtn,
      @NonNull IconTextLinearLayout itllGatewayMoreSettingStatus,
      @NonNull com.lanlelix.sig.widget.InterceptTouchLL itllGatewayMain,
      @NonNull LinearLayout llGateway2Update, @NonNull LinearLayout llGatewayMoreSettingData,
      @NonNull TextSwitchLL tsllCentreScreenLockPassword,
      @NonNull TextSwitchLL tsllGatewayMoreSettingActivateFunType3,
      @NonNull TextSwitchLL tsllGatewayMoreSettingActivateFunType4,
      @NonNull TextSwitchLL tsllGatewayMoreSettingActivateFunType5,
      @NonNull TextSwitchLL tsllGatewayMoreSettingOfflineNotify, @NonNull TextView tvGateway2Update,
      @NonNull TextView tvGatewayMoreSettingCentreTitle,
      @NonNull TextView tvGatewayMoreSettingVersion,
      @NonNull TextView tvGatewaySettingMoreSave) {
    // Stores the references found in the view tree, so changes made through these fields act
    // directly on the displayed views.
    this.rootView = rootView;
    this.ibtnGatewayMoreSettingRefresh = ibtnGatewayMoreSettingRefresh;
    this.itllGateway2NetStatus = itllGateway2NetStatus;
    this.itllGateway2TcpTp = itllGateway2TcpTp;
    this.itllGatewayMoreSettingAutomationStrategy = itllGatewayMoreSettingAutomationStrategy;
    this.itllGatewayMoreSettingCentreEnergySetting = itllGatewayMoreSettingCentreEnergySetting;
    this.itllGatewayMoreSettingCentreHome = itllGatewayMoreSettingCentreHome;
    this.itllGatewayMoreSettingCentreHomeIcon = itllGatewayMoreSettingCentreHomeIcon;
    this.itllGatewayMoreSettingCentreLanguage = itllGatewayMoreSettingCentreLanguage;
    this.itllGatewayMoreSettingCentreSaverTime = itllGatewayMoreSettingCentreSaverTime;
    this.itllGatewayMoreSettingCentreShowSetting = itllGatewayMoreSettingCentreShowSetting;
    this.itllGatewayMoreSettingConnect = itllGatewayMoreSettingConnect;
    this.itllGatewayMoreSettingGroupList = itllGatewayMoreSettingGroupList;
    this.itllGatewayMoreSettingIntervalTimeFunType3 = itllGatewayMoreSettingIntervalTimeFunType3;
    this.itllGatewayMoreSettingIntervalTimeFunType4 = itllGatewayMoreSettingIntervalTimeFunType4;
    this.itllGatewayMoreSettingIntervalTimeFunType5 = itllGatewayMoreSettingIntervalTimeFunType5;
    this.itllGatewayMoreSettingMeshStatus = itllGatewayMoreSettingMeshStatus;
    this.itllGatewayMoreSettingRightBtn = itllGatewayMoreSettingRightBtn;
    this.itllGatewayMoreSettingStatus = itllGatewayMoreSettingStatus;
    this.itllGatewayMain = itllGatewayMain;
    this.llGateway2Update = llGateway2Update;
    this.llGatewayMoreSettingData = llGatewayMoreSettingData;
    this.tsllCentreScreenLockPassword = tsllCentreScreenLockPassword;
    this.tsllGatewayMoreSettingActivateFunType3 = tsllGatewayMoreSettingActivateFunType3;
    this.tsllGatewayMoreSettingActivateFunType4 = tsllGatewayMoreSettingActivateFunType4;
    this.tsllGatewayMoreSettingActivateFunType5 = tsllGatewayMoreSettingActivateFunType5;
    this.tsllGatewayMoreSettingOfflineNotify = tsllGatewayMoreSettingOfflineNotify;
    this.tvGateway2Update = tvGateway2Update;
    this.tvGatewayMoreSettingCentreTitle = tvGatewayMoreSettingCentreTitle;
    this.tvGatewayMoreSettingVersion = tvGatewayMoreSettingVersion;
    this.tvGatewaySettingMoreSave = tvGatewaySettingMoreSave;
  }

  @Override
  @NonNull
  public com.lanlelix.sig.widget.InterceptTouchLL getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached
    // for the caller to place, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: the parent, if given, is still used to build the
    // root's layout params, but the call then returns the layout's own root rather than the
    // parent, which is what bind needs to search under.
    View root = inflater.inflate(R.layout.activity_gateway_more_setting, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise this
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayMoreSettingBinding bind(@NonNull View rootView) {
    // Declared outside the block and updated before each lookup, so after a break it still holds
    // the id that failed and the error message can name it.
    int id;
    missingId: {
      id = R.id.ibtn_gateway_more_setting_refresh;
      // The lookup searches the views below rootView by id and yields null when none matches,
      // which is the case each following null check handles.
      ImageButton ibtnGatewayMoreSettingRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ibtnGatewayMoreSettingRefresh == null) {
        break missingId;
      }

      id = R.id.itll_gateway2_net_status;
      IconTextLinearLayout itllGateway2NetStatus = ViewBindings.findChildViewById(rootView, id);
      if (itllGateway2NetStatus == null) {
        break missingId;
      }

      id = R.id.itll_gateway2_tcp_tp;
      IconTextLinearLayout itllGateway2TcpTp = ViewBindings.findChildViewById(rootView, id);
      if (itllGateway2TcpTp == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not an InterceptTouchLL; since this sits
      // after the first three lookups, a missing view among those three is reported before the
      // root type is checked.
      com.lanlelix.sig.widget.InterceptTouchLL itllGatewayMain = (com.lanlelix.sig.widget.InterceptTouchLL) rootView;

      id = R.id.itll_gateway_more_setting_automation_strategy;
      IconTextLinearLayout itllGatewayMoreSettingAutomationStrategy = ViewBindings.findChildViewById(rootView, id);
      if (itllGatewayMoreSettingAutomationStrategy == null) {
        break missingId;
      }

      id = R.id.itll_gateway_more_setting_centre_energy_setting;
      IconTextLinearLayout itllGatewayMoreSettingCentreEnergySetting = ViewBindings.findChildViewById(rootView, id);
      if (itllGatewayMoreSettingCentreEnergySetting == null) {
        break missingId;
      }

      id = R.id.itll_gateway_more_setting_centre_home;
      IconTextLinearLayout itllGatewayMoreSettingCentreHome = ViewBindings.findChildViewById(rootView, id);
      if (itllGatewayMoreSettingCentreHome == null) {
        break missingId;
      }

      id = R.id.itll_gateway_more_setting_centre_home_icon;
      IconTextLinearLayout itllGatewayMoreSettingCentreHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itllGatewayMoreSettingCentreHomeIcon == null) {
        break missingId;
      }

      id = R.id.itll_gateway_more_setting_centre_language;
      IconTextLinearLayout itllGatewayMoreSettingCentreLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itllGatewayMoreSettingCentreLanguage == null) {
        break missingId;
      }

      id = R.id.itll_gateway_more_setting_centre_saver_time;
      IconTextLinearLayout itllGatewayMoreSettingCentreSaverTime = ViewBindings.findChildViewById(rootView, id);
      if (itllGatewayMoreSettingCentreSaverTime == null) {
        break missingId;
      }

      id = R.id.itll_gateway_more_setting_centre_show_setting;
      IconTextLinearLayout itllGatewayMoreSettingCentreShowSetting = ViewBindings.findChildViewById(rootView, id);
      if (itllGatewayMoreSettingCentreShowSetting == null) {
        break missingId;
      }

      id = R.id.itll_gateway_more_setting_connect;
      IconTextLinearLayout itllGatewayMoreSettingConnect = ViewBindings.findChildViewById(rootView, id);
      if (itllGatewayMoreSettingConnect == null) {
        break missingId;
      }

      id = R.id.itll_gateway_more_setting_group_list;
      IconTextLinearLayout itllGatewayMoreSettingGroupList = ViewBindings.findChildViewById(rootView, id);
      if (itllGatewayMoreSettingGroupList == null) {
        break missingId;
      }

      // Each lookup assigns to a declared widget type, so a view found under this id must be that
      // type or a subclass; a view of another type with the same id fails with a
      // ClassCastException instead of the missing-view error.
      id = R.id.itll_gateway_more_setting_interval_time_fun_type_3;
      IconTextLinearLayout itllGatewayMoreSettingIntervalTimeFunType3 = ViewBindings.findChildViewById(rootView, id);
      if (itllGatewayMoreSettingIntervalTimeFunType3 == null) {
        break missingId;
      }

      id = R.id.itll_gateway_more_setting_interval_time_fun_type_4;
      IconTextLinearLayout itllGatewayMoreSettingIntervalTimeFunType4 = ViewBindings.findChildViewById(rootView, id);
      if (itllGatewayMoreSettingIntervalTimeFunType4 == null) {
        break missingId;
      }

      id = R.id.itll_gateway_more_setting_interval_time_fun_type_5;
      IconTextLinearLayout itllGatewayMoreSettingIntervalTimeFunType5 = ViewBindings.findChildViewById(rootView, id);
      if (itllGatewayMoreSettingIntervalTimeFunType5 == null) {
        break missingId;
      }

      id = R.id.itll_gateway_more_setting_mesh_status;
      IconTextLinearLayout itllGatewayMoreSettingMeshStatus = ViewBindings.findChildViewById(rootView, id);
      if (itllGatewayMoreSettingMeshStatus == null) {
        break missingId;
      }

      // This resource id is written in camel case, unlike the others; the R field name here must
      // stay exactly as the id is declared in the layout, or this line no longer compiles.
      id = R.id.itllGatewayMoreSettingRightBtn;
      IconTextLinearLayout itllGatewayMoreSettingRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (itllGatewayMoreSettingRightBtn == null) {
        break missingId;
      }

      id = R.id.itll_gateway_more_setting_status;
      IconTextLinearLayout itllGatewayMoreSettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (itllGatewayMoreSettingStatus == null) {
        break missingId;
      }

      // Both LinearLayout lookups need the matching views to be LinearLayout or a subclass of it,
      // for the same cast reason as the widget lookups above.
      id = R.id.ll_gateway2_update;
      LinearLayout llGateway2Update = ViewBindings.findChildViewById(rootView, id);
      if (llGateway2Update == null) {
        break missingId;
      }

      id = R.id.ll_gateway_more_setting_data;
      LinearLayout llGatewayMoreSettingData = ViewBindings.findChildViewById(rootView, id);
      if (llGatewayMoreSettingData == null) {
        break missingId;
      }

      // The switch-row views use the project type TextSwitchLL, so the layout must declare these
      // ids on that type.
      id = R.id.tsll_centre_screen_lock_password;
      TextSwitchLL tsllCentreScreenLockPassword = ViewBindings.findChildViewById(rootView, id);
      if (tsllCentreScreenLockPassword == null) {
        break missingId;
      }

      id = R.id.tsll_gateway_more_setting_activate_fun_type_3;
      TextSwitchLL tsllGatewayMoreSettingActivateFunType3 = ViewBindings.findChildViewById(rootView, id);
      if (tsllGatewayMoreSettingActivateFunType3 == null) {
        break missingId;
      }

      id = R.id.tsll_gateway_more_setting_activate_fun_type_4;
      TextSwitchLL tsllGatewayMoreSettingActivateFunType4 = ViewBindings.findChildViewById(rootView, id);
      if (tsllGatewayMoreSettingActivateFunType4 == null) {
        break missingId;
      }

      id = R.id.tsll_gateway_more_setting_activate_fun_type_5;
      TextSwitchLL tsllGatewayMoreSettingActivateFunType5 = ViewBindings.findChildViewById(rootView, id);
      if (tsllGatewayMoreSettingActivateFunType5 == null) {
        break missingId;
      }

      id = R.id.tsll_gateway_more_setting_offline_notify;
      TextSwitchLL tsllGatewayMoreSettingOfflineNotify = ViewBindings.findChildViewById(rootView, id);
      if (tsllGatewayMoreSettingOfflineNotify == null) {
        break missingId;
      }

      id = R.id.tv_gateway2_update;
      TextView tvGateway2Update = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway2Update == null) {
        break missingId;
      }

      id = R.id.tv_gateway_more_setting_centre_title;
      TextView tvGatewayMoreSettingCentreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayMoreSettingCentreTitle == null) {
        break missingId;
      }

      id = R.id.tv_gateway_more_setting_version;
      TextView tvGatewayMoreSettingVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayMoreSettingVersion == null) {
        break missingId;
      }

      id = R.id.tv_gateway_setting_more_save;
      TextView tvGatewaySettingMoreSave = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewaySettingMoreSave == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again here and
      // passed as the first argument, so it fills rootView while the earlier local fills
      // itllGatewayMain.
      return new ActivityGatewayMoreSettingBinding((com.lanlelix.sig.widget.InterceptTouchLL) rootView,
          ibtnGatewayMoreSettingRefresh, itllGateway2NetStatus, itllGateway2TcpTp,
          itllGatewayMoreSettingAutomationStrategy, itllGatewayMoreSettingCentreEnergySetting,
          itllGatewayMoreSettingCentreHome, itllGatewayMoreSettingCentreHomeIcon,
          itllGatewayMoreSettingCentreLanguage, itllGatewayMoreSettingCentreSaverTime,
          itllGatewayMoreSettingCentreShowSetting, itllGatewayMoreSettingConnect,
          itllGatewayMoreSettingGroupList, itllGatewayMoreSettingIntervalTimeFunType3,
          itllGatewayMoreSettingIntervalTimeFunType4, itllGatewayMoreSettingIntervalTimeFunType5,
          itllGatewayMoreSettingMeshStatus, itllGatewayMoreSettingRightBtn,
          itllGatewayMoreSettingStatus, itllGatewayMain, llGateway2Update, llGatewayMoreSettingData,
          tsllCentreScreenLockPassword, tsllGatewayMoreSettingActivateFunType3,
          tsllGatewayMoreSettingActivateFunType4, tsllGatewayMoreSettingActivateFunType5,
          tsllGatewayMoreSettingOfflineNotify, tvGateway2Update,
          tvGatewayMoreSettingCentreTitle, tvGatewayMoreSettingVersion, tvGatewaySettingMoreSave);
    }
    // Turns the failing numeric id into its full resource name; for example, if only
    // tv_gateway_setting_more_save is missing, the message becomes "Missing required view with ID:
    // <package>:id/tv_gateway_setting_more_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never see a partial binding; when
    // several views are missing, only the first one in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
