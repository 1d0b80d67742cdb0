/*
 * Binds the device-setting screen's inflated layout to 28 typed view references held in final
 * fields, so callers reach each widget without their own findViewById calls. Callers either go
 * through one of the two inflate overloads, which both end in bind, or call bind directly on a
 * view tree they already have. bind looks up every required id in a fixed sequence and constructs
 * the binding only when all of them are present. The first absent id stops the sequence and is
 * reported by name in a NullPointerException. Instances do not change after construction, and
 * getRoot hands back the FrameLayout at the top of the tree.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.IconTextLinearLayout;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSeekScaleBarLL;
import com.lanlelix.sig.widget.TextSpinnerLL;
import com.lanlelix.sig.widget.TextSwitchLL;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds a FrameLayout root plus 28 child views. Every field is final and set once by the private
 * constructor, which only bind calls, so a constructed instance never carries a null view.
 */
public final class ActivityDeviceSettingBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to FrameLayout, so a root of any
   * other type fails with a ClassCastException and no binding is created.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvDeviceSettingVersionMore;

  @NonNull
  public final IconTextLinearLayout itllDeviceSettingEmergency;

  @NonNull
  public final IconTextLinearLayout itllDeviceSettingEnOcean;

  @NonNull
  public final IconTextLinearLayout itllDeviceSettingEnOceanLux;

  @NonNull
  public final IconTextLinearLayout itllDeviceSettingLux;

  @NonNull
  public final IconTextLinearLayout itllDeviceSettingMotion;

  @NonNull
  public final IconTextLinearLayout itllDeviceSettingRecognizePush;

  @NonNull
  public final ImageView ivDeviceSettingBridge;

  @NonNull
  public final ImageView ivDeviceSettingVersionArrow;

  @NonNull
  public final LinearLayout llDeviceSettingBridge;

  @NonNull
  public final LinearLayout llDeviceSettingVersionTitle;

  @NonNull
  public final LinearLayout llPushSetting;

  @NonNull
  public final RecyclerView rvDeviceSettingLight;

  @NonNull
  public final RecyclerView rvDeviceSettingPush;

  @NonNull
  public final SmartRefreshLayout srlDeviceSetting;

  @NonNull
  public final TextContentTextLL tctllLightSettingOwenr;

  @NonNull
  public final TextContentTextLL tctllPowerOnCountInfo;

  @NonNull
  public final TextContentTextLL tctllSubareaAddress;

  @NonNull
  public final TextContentTextLL tctlllDeviceSettingDaliAddress;

  @NonNull
  public final TextSwitchLL tsllDaliBusType;

  @NonNull
  public final TextSwitchLL tsllLightSettingIdentifyEnable;

  @NonNull
  public final TextSwitchLL tsllLightSettingRelay;

  @NonNull
  public final TextSpinnerLL tspllDeviceSettingAuthorityTime;

  @NonNull
  public final TextSeekScaleBarLL ttsbllDeviceSettingDaliFadeTime;

  @NonNull
  public final TextView tvDeviceSettingSave;

  @NonNull
  public final TextView tvDeviceSettingVersion;

  @NonNull
  public final TextView tvDeviceSettingVersionMore;

  @NonNull
  public final TextView txDeviceDriverHint;

  /**
   * Stores references only and does no lookup or checking of its own, so the non-null promise on
   * every field rests on bind having checked each argument before calling this.
   */
  private ActivityDeviceSettingBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvDeviceSettingVersionMore,
      @NonNull IconTextLinearLayout itllDeviceSettingEmergency,
      @NonNull IconTextLinearLayout itllDeviceSettingEnOcean,
      @NonNull IconTextLinearLayout itllDeviceSettingEnOceanLux,
      @NonNull IconTextLinearLayout itllDeviceSettingLux,
      @NonNull IconTextLinearLayout itllDeviceSettingMotion,
      @NonNull IconTextLinearLayout itllDeviceSettingRecognizePush,
      @NonNull ImageView ivDeviceSettingBridge, @NonNull ImageView ivDeviceSettingVersionArrow,
      @NonNull LinearLayout llDeviceSettingBridge, @NonNull LinearLayout llDeviceSettingVersionTitle,
      @NonNull LinearLayout llPushSetting, @NonNull RecyclerView rvDeviceSettingLight,
      @NonNull RecyclerView rvDeviceSettingPush, @NonNull SmartRefreshLayout srlDeviceSetting,
      @NonNull TextContentTextLL tctllLightSettingOwenr,
      @NonNull TextContentTextLL tctllPowerOnCountInfo,
      @NonNull TextContentTextLL tctllSubareaAddress,
      @NonNull TextContentTextLL tctlllDeviceSettingDaliAddress,
      @NonNull TextSwitchLL tsllDaliBusType, @NonNull TextSwitchLL tsllLightSettingIdentifyEnable,
      @NonNull TextSwitchLL tsllLightSettingRelay,
      @NonNull TextSpinnerLL tspllDeviceSettingAuthorityTime,
      @NonNull TextSeekScaleBarLL ttsbllDeviceSettingDaliFadeTime,
      @NonNull TextView tvDeviceSettingSave, @NonNull TextView tvDeviceSettingVersion,
      @NonNull TextView tvDeviceSettingVersionMore, @NonNull TextView txDeviceDriverHint) {
    this.rootView = rootView;
    this.cvDeviceSettingVersionMore = cvDeviceSettingVersionMore;
    this.itllDeviceSettingEmergency = itllDeviceSettingEmergency;
    this.itllDeviceSettingEnOcean = itllDeviceSettingEnOcean;
    this.itllDeviceSettingEnOceanLux = itllDeviceSettingEnOceanLux;
    this.itllDeviceSettingLux = itllDeviceSettingLux;
    this.itllDeviceSettingMotion = itllDeviceSettingMotion;
    this.itllDeviceSettingRecognizePush = itllDeviceSettingRecognizePush;
    this.ivDeviceSettingBridge = ivDeviceSettingBridge;
    this.ivDeviceSettingVersionArrow = ivDeviceSettingVersionArrow;
    this.llDeviceSettingBridge = llDeviceSettingBridge;
    this.llDeviceSettingVersionTitle = llDeviceSettingVersionTitle;
    this.llPushSetting = llPushSetting;
    this.rvDeviceSettingLight = rvDeviceSettingLight;
    this.rvDeviceSettingPush = rvDeviceSettingPush;
    this.srlDeviceSetting = srlDeviceSetting;
    this.tctllLightSettingOwenr = tctllLightSettingOwenr;
    this.tctllPowerOnCountInfo = tctllPowerOnCountInfo;
    this.tctllSubareaAddress = tctllSubareaAddress;
    this.tctlllDeviceSettingDaliAddress = tctlllDeviceSettingDaliAddress;
    this.tsllDaliBusType = tsllDaliBusType;
    this.tsllLightSettingIdentifyEnable = tsllLightSettingIdentifyEnable;
    this.tsllLightSettingRelay = tsllLightSettingRelay;
    this.tspllDeviceSettingAuthorityTime = tspllDeviceSettingAuthorityTime;
    this.ttsbllDeviceSettingDaliFadeTime = ttsbllDeviceSettingDaliFadeTime;
    this.tvDeviceSettingSave = tvDeviceSettingSave;
    this.tvDeviceSettingVersion = tvDeviceSettingVersion;
    this.tvDeviceSettingVersionMore = tvDeviceSettingVersionMore;
    this.txDeviceDriverHint = txDeviceDriverHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * it is the same as calling the three-argument overload with null and false.
   */
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. When parent is non-null it still supplies LayoutParams for that root, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The newly inflated tree goes through the same checks as any view passed straight to bind, so
    // a layout that lacks one of the ids fails here with the named exception.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out past the return to the code after the block,
    // where id still holds the id that was just tried.
    missingId: {
      // Lookups run in field order, and only the first missing view in this sequence is reported.
      // For example, with both the card and the save text absent, the error names the card's id.
      id = R.id.cv_device_setting_version_more;
      // findChildViewById is generic and gets its type from this assignment, so a view found under
      // this id but of another class throws ClassCastException here rather than being reported as
      // missing.
      CardView cvDeviceSettingVersionMore = ViewBindings.findChildViewById(rootView, id);
      if (cvDeviceSettingVersionMore == null) {
        break missingId;
      }

      id = R.id.itll_device_setting_emergency;
      IconTextLinearLayout itllDeviceSettingEmergency = ViewBindings.findChildViewById(rootView, id);
      if (itllDeviceSettingEmergency == null) {
        break missingId;
      }

      id = R.id.itll_device_setting_en_ocean;
      IconTextLinearLayout itllDeviceSettingEnOcean = ViewBindings.findChildViewById(rootView, id);
      if (itllDeviceSettingEnOcean == null) {
        break missingId;
      }

      id = R.id.itll_device_setting_en_ocean_lux;
      IconTextLinearLayout itllDeviceSettingEnOceanLux = ViewBindings.findChildViewById(rootView, id);
      if (itllDeviceSettingEnOceanLux == null) {
        break missingId;
      }

      id = R.id.itll_device_setting_lux;
      IconTextLinearLayout itllDeviceSettingLux = ViewBindings.findChildViewById(rootView, id);
      if (itllDeviceSettingLux == null) {
        break missingId;
      }

      id = R.id.itll_device_setting_motion;
      IconTextLinearLayout itllDeviceSettingMotion = ViewBindings.findChildViewById(rootView, id);
      if (itllDeviceSettingMotion == null) {
        break missingId;
      }

      id = R.id.itll_device_setting_recognize_push;
      IconTextLinearLayout itllDeviceSettingRecognizePush = ViewBindings.findChildViewById(rootView, id);
      if (itllDeviceSettingRecognizePush == null) {
        break missingId;
      }

      id = R.id.iv_device_setting_bridge;
      ImageView ivDeviceSettingBridge = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceSettingBridge == null) {
        break missingId;
      }

      id = R.id.iv_device_setting_version_arrow;
      ImageView ivDeviceSettingVersionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceSettingVersionArrow == null) {
        break missingId;
      }

      id = R.id.ll_device_setting_bridge;
      LinearLayout llDeviceSettingBridge = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceSettingBridge == null) {
        break missingId;
      }

      id = R.id.ll_device_setting_version_title;
      LinearLayout llDeviceSettingVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceSettingVersionTitle == null) {
        break missingId;
      }

      id = R.id.ll_push_setting;
      LinearLayout llPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (llPushSetting == null) {
        break missingId;
      }

      // Both RecyclerViews are only found here. This class gives them no adapter or layout
      // manager, so whoever uses the binding must set those up.
      id = R.id.rv_device_setting_light;
      RecyclerView rvDeviceSettingLight = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceSettingLight == null) {
        break missingId;
      }

      id = R.id.rv_device_setting_push;
      RecyclerView rvDeviceSettingPush = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceSettingPush == null) {
        break missingId;
      }

      id = R.id.srl_device_setting;
      // The refresh layout from the third-party library is looked up the same way as the platform
      // widgets and is checked for presence only.
      SmartRefreshLayout srlDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (srlDeviceSetting == null) {
        break missingId;
      }

      id = R.id.tctll_light_setting_owenr;
      TextContentTextLL tctllLightSettingOwenr = ViewBindings.findChildViewById(rootView, id);
      if (tctllLightSettingOwenr == null) {
        break missingId;
      }

      id = R.id.tctll_power_on_count_info;
      TextContentTextLL tctllPowerOnCountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tctllPowerOnCountInfo == null) {
        break missingId;
      }

      id = R.id.tctll_subarea_address;
      TextContentTextLL tctllSubareaAddress = ViewBindings.findChildViewById(rootView, id);
      if (tctllSubareaAddress == null) {
        break missingId;
      }

      // This id and the fade-time and save ids below are written in camel case rather than snake
      // case. The R.id name must match the layout's android:id exactly, so changing one without
      // the other breaks this lookup.
      id = R.id.tctlllDeviceSettingDaliAddress;
      TextContentTextLL tctlllDeviceSettingDaliAddress = ViewBindings.findChildViewById(rootView, id);
      if (tctlllDeviceSettingDaliAddress == null) {
        break missingId;
      }

      id = R.id.tsll_dali_bus_type;
      TextSwitchLL tsllDaliBusType = ViewBindings.findChildViewById(rootView, id);
      if (tsllDaliBusType == null) {
        break missingId;
      }

      id = R.id.tsll_light_setting_identify_enable;
      TextSwitchLL tsllLightSettingIdentifyEnable = ViewBindings.findChildViewById(rootView, id);
      if (tsllLightSettingIdentifyEnable == null) {
        break missingId;
      }

      id = R.id.tsll_light_setting_relay;
      TextSwitchLL tsllLightSettingRelay = ViewBindings.findChildViewById(rootView, id);
      if (tsllLightSettingRelay == null) {
        break missingId;
      }

      id = R.id.tspll_device_setting_authority_time;
      TextSpinnerLL tspllDeviceSettingAuthorityTime = ViewBindings.findChildViewById(rootView, id);
      if (tspllDeviceSettingAuthorityTime == null) {
        break missingId;
      }

      id = R.id.ttsbllDeviceSettingDaliFadeTime;
      TextSeekScaleBarLL ttsbllDeviceSettingDaliFadeTime = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllDeviceSettingDaliFadeTime == null) {
        break missingId;
      }

      id = R.id.tvDeviceSettingSave;
      TextView tvDeviceSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSettingSave == null) {
        break missingId;
      }

      id = R.id.tv_device_setting_version;
      TextView tvDeviceSettingVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSettingVersion == null) {
        break missingId;
      }

      id = R.id.tv_device_setting_version_more;
      TextView tvDeviceSettingVersionMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSettingVersionMore == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 28 ids resolved under rootView.
      id = R.id.tx_device_driver_hint;
      TextView txDeviceDriverHint = ViewBindings.findChildViewById(rootView, id);
      if (txDeviceDriverHint == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout. Any other root type throws
      // ClassCastException here, after all children have already been found.
      return new ActivityDeviceSettingBinding((FrameLayout) rootView, cvDeviceSettingVersionMore,
          itllDeviceSettingEmergency, itllDeviceSettingEnOcean, itllDeviceSettingEnOceanLux,
          itllDeviceSettingLux, itllDeviceSettingMotion, itllDeviceSettingRecognizePush,
          ivDeviceSettingBridge, ivDeviceSettingVersionArrow, llDeviceSettingBridge,
          llDeviceSettingVersionTitle, llPushSetting, rvDeviceSettingLight, rvDeviceSettingPush,
          srlDeviceSetting, tctllLightSettingOwenr, tctllPowerOnCountInfo, tctllSubareaAddress,
          tctlllDeviceSettingDaliAddress, tsllDaliBusType, tsllLightSettingIdentifyEnable,
          tsllLightSettingRelay, tspllDeviceSettingAuthorityTime, ttsbllDeviceSettingDaliFadeTime,
          tvDeviceSettingSave, tvDeviceSettingVersion, tvDeviceSettingVersionMore,
          txDeviceDriverHint);
    }
    // getResourceName turns the int id into its full name of the form package:type/entry, so a
    // missing ll_push_setting gives a message ending in id/ll_push_setting. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that wants to catch a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
