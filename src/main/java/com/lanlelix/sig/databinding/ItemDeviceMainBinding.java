/*
 * Binds the item_device_main row layout, whose FrameLayout root contains seventeen required child
 * views: one FrameLayout, nine ImageViews, two LinearLayouts, one TipChatBgTextViewLL, three
 * TextViews and one plain View. Control runs one way: an inflate overload builds the tree, bind
 * resolves every child by ID in a fixed order, and the private constructor stores the results in
 * final public fields. No field refers to the root, so getRoot is the only handle on the
 * FrameLayout.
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
import com.lanlelix.sig.widget.TipChatBgTextViewLL;

public final class ItemDeviceMainBinding implements ViewBinding {
  /**
   * The outermost view of the row. bind fills it by casting the view it receives, so a layout
   * whose root is not a FrameLayout fails with ClassCastException at the constructor call.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flScanDevIdentify;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivItemDeviceMainConnect;

  @NonNull
  public final ImageView ivItemDeviceMainEnOcean;

  @NonNull
  public final ImageView ivItemDeviceMainEnOceanLux;

  @NonNull
  public final ImageView ivItemDeviceMainMotionSensor;

  @NonNull
  public final ImageView ivItemDeviceMainNcs;

  @NonNull
  public final ImageView ivItemDeviceMainSceneType;

  @NonNull
  public final ImageView ivItemDeviceMainTime;

  @NonNull
  public final ImageView ivScanDevMore;

  @NonNull
  public final LinearLayout llDeviceMainDes;

  @NonNull
  public final LinearLayout llDeviceMainItem;

  /**
   * findChildViewById is generic, so the cast to this widget type happens at the assignment in
   * bind. It throws ClassCastException if the view with that ID is of another class.
   */
  @NonNull
  public final TipChatBgTextViewLL tcbtvllItemDeviceAddDeviceComplete;

  @NonNull
  public final TextView tvDeviceMainDes;

  @NonNull
  public final TextView tvDeviceMainEditTime;

  @NonNull
  public final TextView tvDeviceMainName;

  /**
   * Typed as plain View, so any view class carrying v_red_icon satisfies bind, and callers get
   * only View methods on it without casting.
   */
  @NonNull
  public final View vRedIcon;

  /**
   * Parameters follow the field order exactly, and many share a type. Swapping two ImageView
   * arguments in bind would still compile but wire each field to the wrong view.
   */
  private ItemDeviceMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flScanDevIdentify, @NonNull ImageView ivDevice,
      @NonNull ImageView ivItemDeviceMainConnect, @NonNull ImageView ivItemDeviceMainEnOcean,
      @NonNull ImageView ivItemDeviceMainEnOceanLux,
      @NonNull ImageView ivItemDeviceMainMotionSensor, @NonNull ImageView ivItemDeviceMainNcs,
      @NonNull ImageView ivItemDeviceMainSceneType, @NonNull ImageView ivItemDeviceMainTime,
      @NonNull ImageView ivScanDevMore, @NonNull LinearLayout llDeviceMainDes,
      @NonNull LinearLayout llDeviceMainItem,
      @NonNull TipChatBgTextViewLL tcbtvllItemDeviceAddDeviceComplete,
      @NonNull TextView tvDeviceMainDes, @NonNull TextView tvDeviceMainEditTime,
      @NonNull TextView tvDeviceMainName, @NonNull View vRedIcon) {
    this.rootView = rootView;
    this.flScanDevIdentify = flScanDevIdentify;
    this.ivDevice = ivDevice;
    this.ivItemDeviceMainConnect = ivItemDeviceMainConnect;
    this.ivItemDeviceMainEnOcean = ivItemDeviceMainEnOcean;
    this.ivItemDeviceMainEnOceanLux = ivItemDeviceMainEnOceanLux;
    this.ivItemDeviceMainMotionSensor = ivItemDeviceMainMotionSensor;
    this.ivItemDeviceMainNcs = ivItemDeviceMainNcs;
    this.ivItemDeviceMainSceneType = ivItemDeviceMainSceneType;
    this.ivItemDeviceMainTime = ivItemDeviceMainTime;
    this.ivScanDevMore = ivScanDevMore;
    this.llDeviceMainDes = llDeviceMainDes;
    this.llDeviceMainItem = llDeviceMainItem;
    this.tcbtvllItemDeviceAddDeviceComplete = tcbtvllItemDeviceAddDeviceComplete;
    this.tvDeviceMainDes = tvDeviceMainDes;
    this.tvDeviceMainEditTime = tvDeviceMainEditTime;
    this.tvDeviceMainName = tvDeviceMainName;
    this.vRedIcon = vRedIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching takes layout parameters from parent but returns
    // the FrameLayout root itself, which bind requires. addView then attaches it when asked, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    missingId: {
      // Lookups run in field order, and each sets id first, so when a check breaks out, id names
      // exactly the view that was absent. For example, if only iv_item_device_main_ncs is missing,
      // the six lookups before it succeed, the message names that ID, and the later lookups are
      // never attempted.
      id = R.id.fl_scan_dev_identify;
      FrameLayout flScanDevIdentify = ViewBindings.findChildViewById(rootView, id);
      if (flScanDevIdentify == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_item_device_main_connect;
      ImageView ivItemDeviceMainConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDeviceMainConnect == null) {
        break missingId;
      }

      id = R.id.iv_item_device_main_en_ocean;
      ImageView ivItemDeviceMainEnOcean = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDeviceMainEnOcean == null) {
        break missingId;
      }

      id = R.id.iv_item_device_main_en_ocean_lux;
      ImageView ivItemDeviceMainEnOceanLux = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDeviceMainEnOceanLux == null) {
        break missingId;
      }

      id = R.id.iv_item_device_main_motion_sensor;
      ImageView ivItemDeviceMainMotionSensor = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDeviceMainMotionSensor == null) {
        break missingId;
      }

      id = R.id.iv_item_device_main_ncs;
      ImageView ivItemDeviceMainNcs = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDeviceMainNcs == null) {
        break missingId;
      }

      id = R.id.iv_item_device_main_scene_type;
      ImageView ivItemDeviceMainSceneType = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDeviceMainSceneType == null) {
        break missingId;
      }

      id = R.id.iv_item_device_main_time;
      ImageView ivItemDeviceMainTime = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDeviceMainTime == null) {
        break missingId;
      }

      id = R.id.iv_scan_dev_more;
      ImageView ivScanDevMore = ViewBindings.findChildViewById(rootView, id);
      if (ivScanDevMore == null) {
        break missingId;
      }

      id = R.id.ll_device_main_des;
      LinearLayout llDeviceMainDes = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceMainDes == null) {
        break missingId;
      }

      id = R.id.ll_device_main_item;
      LinearLayout llDeviceMainItem = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceMainItem == null) {
        break missingId;
      }

      id = R.id.tcbtvll_item_device_add_device_complete;
      TipChatBgTextViewLL tcbtvllItemDeviceAddDeviceComplete = ViewBindings.findChildViewById(rootView, id);
      if (tcbtvllItemDeviceAddDeviceComplete == null) {
        break missingId;
      }

      id = R.id.tv_device_main_des;
      TextView tvDeviceMainDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMainDes == null) {
        break missingId;
      }

      id = R.id.tv_device_main_edit_time;
      TextView tvDeviceMainEditTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMainEditTime == null) {
        break missingId;
      }

      id = R.id.tv_device_main_name;
      TextView tvDeviceMainName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMainName == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so this ID must belong to a descendant; a
      // root carrying it would still count as missing.
      id = R.id.v_red_icon;
      View vRedIcon = ViewBindings.findChildViewById(rootView, id);
      if (vRedIcon == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null, which keeps the @NonNull
      // promise on every public field.
      return new ItemDeviceMainBinding((FrameLayout) rootView, flScanDevIdentify, ivDevice,
          ivItemDeviceMainConnect, ivItemDeviceMainEnOcean, ivItemDeviceMainEnOceanLux,
          ivItemDeviceMainMotionSensor, ivItemDeviceMainNcs, ivItemDeviceMainSceneType,
          ivItemDeviceMainTime, ivScanDevMore, llDeviceMainDes, llDeviceMainItem,
          tcbtvllItemDeviceAddDeviceComplete, tvDeviceMainDes, tvDeviceMainEditTime,
          tvDeviceMainName, vRedIcon);
    }
    // getResourceName turns the numeric ID into its package:id/entry name for the message. The
    // NullPointerException signals a required view that the layout does not supply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
