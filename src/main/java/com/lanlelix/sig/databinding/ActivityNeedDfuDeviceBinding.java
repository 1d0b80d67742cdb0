/*
 * Holds typed references to the views of the activity_need_dfu_device layout: a LinearLayout root
 * with a BlueTabSelectLinearLayout, a bottom LinearLayout, a RecyclerView, a SmartRefreshLayout
 * and three text views. Callers get an instance from inflate, which inflates the layout and then
 * calls bind, or from bind on a root that is already inflated. bind is the only path to the
 * private constructor. The object then returns the same view instances, so it stays tied to that
 * one inflated tree.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 需要dfu的设备页面
 */
public final class ActivityNeedDfuDeviceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllNeedDfuDevice;

  @NonNull
  public final LinearLayout llNeedDfuBottom;

  @NonNull
  public final RecyclerView rvNeedDfuDevice;

  @NonNull
  public final SmartRefreshLayout srlDfuDevice;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvNeedIdentify;

  @NonNull
  public final TextView tvNeedStartUpgrade;

  /**
   * Private, so only bind creates instances, and by then it has checked that every argument is
   * non-null.
   */
  private ActivityNeedDfuDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllNeedDfuDevice, @NonNull LinearLayout llNeedDfuBottom,
      @NonNull RecyclerView rvNeedDfuDevice, @NonNull SmartRefreshLayout srlDfuDevice,
      @NonNull TextView tvFirmwareVersion, @NonNull TextView tvNeedIdentify,
      @NonNull TextView tvNeedStartUpgrade) {
    this.rootView = rootView;
    this.btsllNeedDfuDevice = btsllNeedDfuDevice;
    this.llNeedDfuBottom = llNeedDfuBottom;
    this.rvNeedDfuDevice = rvNeedDfuDevice;
    this.srlDfuDevice = srlDfuDevice;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvNeedIdentify = tvNeedIdentify;
    this.tvNeedStartUpgrade = tvNeedStartUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNeedDfuDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNeedDfuDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_need_dfu_device, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNeedDfuDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching. When a view is missing, the break leaves id
    // naming that first missing view, and the views after it are never searched.
    missingId: {
      id = R.id.btsll_need_dfu_device;
      BlueTabSelectLinearLayout btsllNeedDfuDevice = ViewBindings.findChildViewById(rootView, id);
      if (btsllNeedDfuDevice == null) {
        break missingId;
      }

      id = R.id.ll_need_dfu_bottom;
      LinearLayout llNeedDfuBottom = ViewBindings.findChildViewById(rootView, id);
      if (llNeedDfuBottom == null) {
        break missingId;
      }

      id = R.id.rv_need_dfu_device;
      RecyclerView rvNeedDfuDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvNeedDfuDevice == null) {
        break missingId;
      }

      id = R.id.srl_dfu_device;
      SmartRefreshLayout srlDfuDevice = ViewBindings.findChildViewById(rootView, id);
      if (srlDfuDevice == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_need_identify;
      TextView tvNeedIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedIdentify == null) {
        break missingId;
      }

      id = R.id.tv_need_start_upgrade;
      TextView tvNeedStartUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedStartUpgrade == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityNeedDfuDeviceBinding((LinearLayout) rootView, btsllNeedDfuDevice,
          llNeedDfuBottom, rvNeedDfuDevice, srlDfuDevice, tvFirmwareVersion, tvNeedIdentify,
          tvNeedStartUpgrade);
    }
    // Example: if tv_need_identify is absent, id still holds R.id.tv_need_identify, and the
    // message ends with its resource name in the form "package:id/tv_need_identify".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
