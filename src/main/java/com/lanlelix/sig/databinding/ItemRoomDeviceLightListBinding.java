/*
 * Wraps one item_room_device_light_list row. Its root is an InterceptTouchLL holding two
 * ImageCheckBox toggles, two IndicatorSeekBar sliders, an RGBTagView, two LinearLayout containers
 * and three text views. inflate builds the row and bind resolves the ten children by id in a fixed
 * order, stopping at the first missing one with an exception naming it. interceptRoomDevice and
 * getRoot are the same InterceptTouchLL instance, so anything set through either one acts on the
 * whole row.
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
import com.lanlelix.sig.widget.ImageCheckBox;
import com.lanlelix.sig.widget.InterceptTouchLL;
import com.lanlelix.sig.widget.RGBTagView;
import com.warkiz.widget.IndicatorSeekBar;

public final class ItemRoomDeviceLightListBinding implements ViewBinding {
  /**
   * Returned by getRoot as the narrower InterceptTouchLL type, so callers need no cast to reach
   * its own methods.
   */
  @NonNull
  private final InterceptTouchLL rootView;

  @NonNull
  public final ImageCheckBox icbRoomDeviceChildOpen;

  @NonNull
  public final ImageCheckBox icbRoomDeviceChildSelect;

  /**
   * Not a child view: bind fills this with the root itself.
   */
  @NonNull
  public final InterceptTouchLL interceptRoomDevice;

  @NonNull
  public final IndicatorSeekBar isbRoomDeviceChildCct;

  @NonNull
  public final IndicatorSeekBar isbRoomDeviceChildLight;

  /**
   * Held as RGBTagView even though its id starts with iv, so the field type follows the view class
   * in the layout.
   */
  @NonNull
  public final RGBTagView ivRoomLightRgb;

  @NonNull
  public final LinearLayout llRoomDeviceChildContent;

  @NonNull
  public final LinearLayout llRoomLightHandlerTime;

  @NonNull
  public final TextView tvRoomDeviceChildName;

  @NonNull
  public final TextView tvRoomLightHandlerTime;

  @NonNull
  public final TextView tvRoomLightHandlerTimeBall;

  /**
   * Private, so the only way to obtain an instance is through bind, after every child has been
   * checked non-null.
   */
  private ItemRoomDeviceLightListBinding(@NonNull InterceptTouchLL rootView,
      @NonNull ImageCheckBox icbRoomDeviceChildOpen,
      @NonNull ImageCheckBox icbRoomDeviceChildSelect,
      @NonNull InterceptTouchLL interceptRoomDevice,
      @NonNull IndicatorSeekBar isbRoomDeviceChildCct,
      @NonNull IndicatorSeekBar isbRoomDeviceChildLight, @NonNull RGBTagView ivRoomLightRgb,
      @NonNull LinearLayout llRoomDeviceChildContent, @NonNull LinearLayout llRoomLightHandlerTime,
      @NonNull TextView tvRoomDeviceChildName, @NonNull TextView tvRoomLightHandlerTime,
      @NonNull TextView tvRoomLightHandlerTimeBall) {
    this.rootView = rootView;
    this.icbRoomDeviceChildOpen = icbRoomDeviceChildOpen;
    this.icbRoomDeviceChildSelect = icbRoomDeviceChildSelect;
    this.interceptRoomDevice = interceptRoomDevice;
    this.isbRoomDeviceChildCct = isbRoomDeviceChildCct;
    this.isbRoomDeviceChildLight = isbRoomDeviceChildLight;
    this.ivRoomLightRgb = ivRoomLightRgb;
    this.llRoomDeviceChildContent = llRoomDeviceChildContent;
    this.llRoomLightHandlerTime = llRoomLightHandlerTime;
    this.tvRoomDeviceChildName = tvRoomDeviceChildName;
    this.tvRoomLightHandlerTime = tvRoomLightHandlerTime;
    this.tvRoomLightHandlerTimeBall = tvRoomLightHandlerTimeBall;
  }

  @Override
  @NonNull
  public InterceptTouchLL getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomDeviceLightListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomDeviceLightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout params match parent without adding it. The
    // add below is manual and runs only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_room_device_light_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomDeviceLightListBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    // id is declared outside this block so that the code after it can read the value left by the
    // lookup that failed.
    missingId: {
      id = R.id.icb_room_device_child_open;
      ImageCheckBox icbRoomDeviceChildOpen = ViewBindings.findChildViewById(rootView, id);
      if (icbRoomDeviceChildOpen == null) {
        break missingId;
      }

      id = R.id.icb_room_device_child_select;
      ImageCheckBox icbRoomDeviceChildSelect = ViewBindings.findChildViewById(rootView, id);
      if (icbRoomDeviceChildSelect == null) {
        break missingId;
      }

      // The root is cast between lookups without touching id. A root that is not an
      // InterceptTouchLL throws ClassCastException here rather than the missing-view exception.
      InterceptTouchLL interceptRoomDevice = (InterceptTouchLL) rootView;

      // The remaining lookups follow the same pattern. Each one overwrites id before searching, so
      // a failure always reports its own id and never an earlier one.
      id = R.id.isb_room_device_child_cct;
      IndicatorSeekBar isbRoomDeviceChildCct = ViewBindings.findChildViewById(rootView, id);
      if (isbRoomDeviceChildCct == null) {
        break missingId;
      }

      id = R.id.isb_room_device_child_light;
      IndicatorSeekBar isbRoomDeviceChildLight = ViewBindings.findChildViewById(rootView, id);
      if (isbRoomDeviceChildLight == null) {
        break missingId;
      }

      id = R.id.iv_room_light_rgb;
      RGBTagView ivRoomLightRgb = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomLightRgb == null) {
        break missingId;
      }

      id = R.id.ll_room_device_child_content;
      LinearLayout llRoomDeviceChildContent = ViewBindings.findChildViewById(rootView, id);
      if (llRoomDeviceChildContent == null) {
        break missingId;
      }

      id = R.id.ll_room_light_handler_time;
      LinearLayout llRoomLightHandlerTime = ViewBindings.findChildViewById(rootView, id);
      if (llRoomLightHandlerTime == null) {
        break missingId;
      }

      id = R.id.tv_room_device_child_name;
      TextView tvRoomDeviceChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDeviceChildName == null) {
        break missingId;
      }

      id = R.id.tv_room_light_handler_time;
      TextView tvRoomLightHandlerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomLightHandlerTime == null) {
        break missingId;
      }

      id = R.id.tv_room_light_handler_time_ball;
      TextView tvRoomLightHandlerTimeBall = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomLightHandlerTimeBall == null) {
        break missingId;
      }

      // rootView and interceptRoomDevice receive the same object. Views found before a failed
      // lookup are simply dropped, because no binding is built.
      return new ItemRoomDeviceLightListBinding((InterceptTouchLL) rootView, icbRoomDeviceChildOpen,
          icbRoomDeviceChildSelect, interceptRoomDevice, isbRoomDeviceChildCct,
          isbRoomDeviceChildLight, ivRoomLightRgb, llRoomDeviceChildContent, llRoomLightHandlerTime,
          tvRoomDeviceChildName, tvRoomLightHandlerTime, tvRoomLightHandlerTimeBall);
    }
    // For example, if both check boxes and both seek bars are found but iv_room_light_rgb is not,
    // id equals R.id.iv_room_light_rgb and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
