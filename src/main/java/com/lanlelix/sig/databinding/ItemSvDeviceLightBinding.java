/*
 * Holds typed references to the views of the item_sv_device_light layout: a LinearLayout root with
 * a check box, two IndicatorSeekBar sliders, an RGB tag view, range rows, two spinners and
 * handler-time labels. Callers either go through inflate, which always ends in bind, or pass an
 * already inflated root to bind directly. bind resolves every child id in a fixed order and builds
 * the object only when all of them are found. As a result, each public field is set once in the
 * constructor and is non-null from then on.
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
import com.lanlelix.sig.widget.ImageCheckBox;
import com.lanlelix.sig.widget.RGBTagView;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSpinnerLL;
import com.warkiz.widget.IndicatorSeekBar;

public final class ItemSvDeviceLightBinding implements ViewBinding {
  /**
   * The inflated layout root. It is the same object as llSvDeviceGeneralContent1, because bind
   * passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCheckBox icbLightSettingNodeOpen;

  @NonNull
  public final IndicatorSeekBar isbLightSettingNodeCct;

  @NonNull
  public final IndicatorSeekBar isbLightSettingNodeLight;

  @NonNull
  public final RGBTagView ivHomeLightRgb;

  @NonNull
  public final ImageView ivLightSettingRefreshLight;

  @NonNull
  public final LinearLayout llCreateSceneRoomLightContent;

  @NonNull
  public final LinearLayout llLightSettingHandlerTime;

  @NonNull
  public final LinearLayout llLightSettingTitle;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so this field and
   * getRoot refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout llSvDeviceGeneralContent1;

  @NonNull
  public final TextContentTextLL tctllSvDeviceCctRange;

  @NonNull
  public final TextContentTextLL tctllSvDeviceLightRange;

  @NonNull
  public final TextContentTextLL tctllSvDeviceSensorLink;

  @NonNull
  public final TextSpinnerLL tsllSvDeviceLineLogarithm;

  @NonNull
  public final TextSpinnerLL tsllSvDeviceLoadType;

  @NonNull
  public final TextView tvLightSettingHandlerTime;

  @NonNull
  public final TextView tvLightSettingHandlerTimeBall;

  @NonNull
  public final TextView tvLightSettingNodeName;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores the references.
   */
  private ItemSvDeviceLightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCheckBox icbLightSettingNodeOpen,
      @NonNull IndicatorSeekBar isbLightSettingNodeCct,
      @NonNull IndicatorSeekBar isbLightSettingNodeLight, @NonNull RGBTagView ivHomeLightRgb,
      @NonNull ImageView ivLightSettingRefreshLight,
      @NonNull LinearLayout llCreateSceneRoomLightContent,
      @NonNull LinearLayout llLightSettingHandlerTime, @NonNull LinearLayout llLightSettingTitle,
      @NonNull LinearLayout llSvDeviceGeneralContent1,
      @NonNull TextContentTextLL tctllSvDeviceCctRange,
      @NonNull TextContentTextLL tctllSvDeviceLightRange,
      @NonNull TextContentTextLL tctllSvDeviceSensorLink,
      @NonNull TextSpinnerLL tsllSvDeviceLineLogarithm, @NonNull TextSpinnerLL tsllSvDeviceLoadType,
      @NonNull TextView tvLightSettingHandlerTime,
      @NonNull TextView tvLightSettingHandlerTimeBall, @NonNull TextView tvLightSettingNodeName) {
    this.rootView = rootView;
    this.icbLightSettingNodeOpen = icbLightSettingNodeOpen;
    this.isbLightSettingNodeCct = isbLightSettingNodeCct;
    this.isbLightSettingNodeLight = isbLightSettingNodeLight;
    this.ivHomeLightRgb = ivHomeLightRgb;
    this.ivLightSettingRefreshLight = ivLightSettingRefreshLight;
    this.llCreateSceneRoomLightContent = llCreateSceneRoomLightContent;
    this.llLightSettingHandlerTime = llLightSettingHandlerTime;
    this.llLightSettingTitle = llLightSettingTitle;
    this.llSvDeviceGeneralContent1 = llSvDeviceGeneralContent1;
    this.tctllSvDeviceCctRange = tctllSvDeviceCctRange;
    this.tctllSvDeviceLightRange = tctllSvDeviceLightRange;
    this.tctllSvDeviceSensorLink = tctllSvDeviceSensorLink;
    this.tsllSvDeviceLineLogarithm = tsllSvDeviceLineLogarithm;
    this.tsllSvDeviceLoadType = tsllSvDeviceLoadType;
    this.tvLightSettingHandlerTime = tvLightSettingHandlerTime;
    this.tvLightSettingHandlerTimeBall = tvLightSettingHandlerTimeBall;
    this.tvLightSettingNodeName = tvLightSettingNodeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to resolve the XML root's layout params
   * against, and the view is left detached for the caller to add.
   */
  @NonNull
  public static ItemSvDeviceLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ItemSvDeviceLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params that suit that parent. Attach is always false
    // here so the inflater returns the layout root rather than the parent; attaching, if asked
    // for, is done by hand just below.
    View root = inflater.inflate(R.layout.item_sv_device_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout or the casts throw ClassCastException. Each child id must also
   * resolve to a view of the declared type, since the generic lookup result is cast on assignment.
   */
  @NonNull
  public static ItemSvDeviceLightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported by resource name.
    int id;
    // id is reassigned before each lookup, so on exit it holds the first id in this order that
    // found nothing. For example, if both the refresh icon and the node name were absent, the
    // error would name iv_light_setting_refresh_light, because it is checked first.
    missingId: {
      id = R.id.icb_light_setting_node_open;
      ImageCheckBox icbLightSettingNodeOpen = ViewBindings.findChildViewById(rootView, id);
      if (icbLightSettingNodeOpen == null) {
        break missingId;
      }

      id = R.id.isb_light_setting_node_cct;
      IndicatorSeekBar isbLightSettingNodeCct = ViewBindings.findChildViewById(rootView, id);
      if (isbLightSettingNodeCct == null) {
        break missingId;
      }

      id = R.id.isb_light_setting_node_light;
      IndicatorSeekBar isbLightSettingNodeLight = ViewBindings.findChildViewById(rootView, id);
      if (isbLightSettingNodeLight == null) {
        break missingId;
      }

      id = R.id.iv_home_light_rgb;
      RGBTagView ivHomeLightRgb = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLightRgb == null) {
        break missingId;
      }

      id = R.id.iv_light_setting_refresh_light;
      ImageView ivLightSettingRefreshLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLightSettingRefreshLight == null) {
        break missingId;
      }

      id = R.id.ll_create_scene_room_light_content;
      LinearLayout llCreateSceneRoomLightContent = ViewBindings.findChildViewById(rootView, id);
      if (llCreateSceneRoomLightContent == null) {
        break missingId;
      }

      id = R.id.ll_light_setting_handler_time;
      LinearLayout llLightSettingHandlerTime = ViewBindings.findChildViewById(rootView, id);
      if (llLightSettingHandlerTime == null) {
        break missingId;
      }

      id = R.id.ll_light_setting_title;
      LinearLayout llLightSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (llLightSettingTitle == null) {
        break missingId;
      }

      // No null check is needed because the view is the root itself. This cast runs before the
      // later lookups, so a root of the wrong type fails with ClassCastException rather than with
      // the missing-view error.
      LinearLayout llSvDeviceGeneralContent1 = (LinearLayout) rootView;

      id = R.id.tctll_sv_device_cct_range;
      TextContentTextLL tctllSvDeviceCctRange = ViewBindings.findChildViewById(rootView, id);
      if (tctllSvDeviceCctRange == null) {
        break missingId;
      }

      id = R.id.tctll_sv_device_light_range;
      TextContentTextLL tctllSvDeviceLightRange = ViewBindings.findChildViewById(rootView, id);
      if (tctllSvDeviceLightRange == null) {
        break missingId;
      }

      id = R.id.tctll_sv_device_sensor_link;
      TextContentTextLL tctllSvDeviceSensorLink = ViewBindings.findChildViewById(rootView, id);
      if (tctllSvDeviceSensorLink == null) {
        break missingId;
      }

      id = R.id.tsll_sv_device_line_logarithm;
      TextSpinnerLL tsllSvDeviceLineLogarithm = ViewBindings.findChildViewById(rootView, id);
      if (tsllSvDeviceLineLogarithm == null) {
        break missingId;
      }

      id = R.id.tsll_sv_device_load_type;
      TextSpinnerLL tsllSvDeviceLoadType = ViewBindings.findChildViewById(rootView, id);
      if (tsllSvDeviceLoadType == null) {
        break missingId;
      }

      id = R.id.tv_light_setting_handler_time;
      TextView tvLightSettingHandlerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSettingHandlerTime == null) {
        break missingId;
      }

      id = R.id.tv_light_setting_handler_time_ball;
      TextView tvLightSettingHandlerTimeBall = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSettingHandlerTimeBall == null) {
        break missingId;
      }

      id = R.id.tv_light_setting_node_name;
      TextView tvLightSettingNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSettingNodeName == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new ItemSvDeviceLightBinding((LinearLayout) rootView, icbLightSettingNodeOpen,
          isbLightSettingNodeCct, isbLightSettingNodeLight, ivHomeLightRgb,
          ivLightSettingRefreshLight, llCreateSceneRoomLightContent, llLightSettingHandlerTime,
          llLightSettingTitle, llSvDeviceGeneralContent1, tctllSvDeviceCctRange,
          tctllSvDeviceLightRange, tctllSvDeviceSensorLink, tsllSvDeviceLineLogarithm,
          tsllSvDeviceLoadType, tvLightSettingHandlerTime, tvLightSettingHandlerTimeBall,
          tvLightSettingNodeName);
    }
    // Converts the numeric id into its package:type/entry resource name so the message shows the
    // layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so code that inflates through inflate sees this
    // exception type when the layout lacks a required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
