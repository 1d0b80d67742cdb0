/*
 * Wraps the item_new_scan_device layout. inflate builds the tree and hands its root to bind, which
 * looks up fifteen children by id and keeps them in final public fields next to the LinearLayout
 * root. Callers reach each view through these fields instead of searching the tree each time. bind
 * checks the children in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so it never returns a partly filled binding.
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

public final class ItemNewScanDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemNewScanDeviceIdentifyTip;

  @NonNull
  public final ImageView ivNewScanDevError;

  @NonNull
  public final ImageView ivNewScanDevGo;

  /**
   * 当前扫描到设备的信号强度标识
   */
  @NonNull
  public final ImageView ivNewScanDevRssi;

  @NonNull
  public final ImageView ivOtaUpgrade;

  @NonNull
  public final LinearLayout llNewNewAddDevListTime;

  @NonNull
  public final LinearLayout llScanDeviceMore;

  /**
   * NCS OTA 升级提示
   */
  @NonNull
  public final TextView tvNcsUpgradeTip;

  @NonNull
  public final TextView tvNewScanDevConnectWarn;

  @NonNull
  public final TextView tvNewScanDevIdentify;

  /**
   * This field is an ImageView, unlike the TextView fields that share its prefix. bind assigns the
   * view found under tv_new_scan_dev_image to it, so a different view type there fails with a
   * ClassCastException during bind.
   */
  @NonNull
  public final ImageView tvNewScanDevImage;

  @NonNull
  public final TextView tvNewScanDevMac;

  @NonNull
  public final TextView tvNewScanDevName;

  @NonNull
  public final TextView tvNewScanDevProductName;

  @NonNull
  public final TextView tvNewScanDevRssi;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ItemNewScanDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemNewScanDeviceIdentifyTip, @NonNull ImageView ivNewScanDevError,
      @NonNull ImageView ivNewScanDevGo, @NonNull ImageView ivNewScanDevRssi,
      @NonNull ImageView ivOtaUpgrade, @NonNull LinearLayout llNewNewAddDevListTime,
      @NonNull LinearLayout llScanDeviceMore, @NonNull TextView tvNcsUpgradeTip,
      @NonNull TextView tvNewScanDevConnectWarn, @NonNull TextView tvNewScanDevIdentify,
      @NonNull ImageView tvNewScanDevImage, @NonNull TextView tvNewScanDevMac,
      @NonNull TextView tvNewScanDevName, @NonNull TextView tvNewScanDevProductName,
      @NonNull TextView tvNewScanDevRssi) {
    this.rootView = rootView;
    this.itemNewScanDeviceIdentifyTip = itemNewScanDeviceIdentifyTip;
    this.ivNewScanDevError = ivNewScanDevError;
    this.ivNewScanDevGo = ivNewScanDevGo;
    this.ivNewScanDevRssi = ivNewScanDevRssi;
    this.ivOtaUpgrade = ivOtaUpgrade;
    this.llNewNewAddDevListTime = llNewNewAddDevListTime;
    this.llScanDeviceMore = llScanDeviceMore;
    this.tvNcsUpgradeTip = tvNcsUpgradeTip;
    this.tvNewScanDevConnectWarn = tvNewScanDevConnectWarn;
    this.tvNewScanDevIdentify = tvNewScanDevIdentify;
    this.tvNewScanDevImage = tvNewScanDevImage;
    this.tvNewScanDevMac = tvNewScanDevMac;
    this.tvNewScanDevName = tvNewScanDevName;
    this.tvNewScanDevProductName = tvNewScanDevProductName;
    this.tvNewScanDevRssi = tvNewScanDevRssi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, whatever attachToParent says. The parent only supplies layout
    // parameters, which keeps the root that bind receives the same in both cases.
    View root = inflater.inflate(R.layout.item_new_scan_device, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation and only on request. A null parent combined with
      // attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewScanDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten just before each lookup, so a break out of this block leaves it holding
    // the id that was not found. The exception path below depends on that ordering.
    missingId: {
      // Lookups run in the order of the constructor's parameters. Only the first absent id is ever
      // reported, even when several are missing.
      id = R.id.itemNewScanDeviceIdentifyTip;
      ImageView itemNewScanDeviceIdentifyTip = ViewBindings.findChildViewById(rootView, id);
      if (itemNewScanDeviceIdentifyTip == null) {
        break missingId;
      }

      id = R.id.iv_new_scan_dev_error;
      ImageView ivNewScanDevError = ViewBindings.findChildViewById(rootView, id);
      if (ivNewScanDevError == null) {
        break missingId;
      }

      id = R.id.iv_new_scan_dev_go;
      ImageView ivNewScanDevGo = ViewBindings.findChildViewById(rootView, id);
      if (ivNewScanDevGo == null) {
        break missingId;
      }

      id = R.id.iv_new_scan_dev_rssi;
      ImageView ivNewScanDevRssi = ViewBindings.findChildViewById(rootView, id);
      if (ivNewScanDevRssi == null) {
        break missingId;
      }

      id = R.id.iv_ota_upgrade;
      ImageView ivOtaUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivOtaUpgrade == null) {
        break missingId;
      }

      id = R.id.ll_new_new_add_dev_list_time;
      LinearLayout llNewNewAddDevListTime = ViewBindings.findChildViewById(rootView, id);
      if (llNewNewAddDevListTime == null) {
        break missingId;
      }

      id = R.id.ll_scan_device_more;
      LinearLayout llScanDeviceMore = ViewBindings.findChildViewById(rootView, id);
      if (llScanDeviceMore == null) {
        break missingId;
      }

      id = R.id.tv_ncs_upgrade_tip;
      TextView tvNcsUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNcsUpgradeTip == null) {
        break missingId;
      }

      id = R.id.tvNewScanDevConnectWarn;
      TextView tvNewScanDevConnectWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvNewScanDevConnectWarn == null) {
        break missingId;
      }

      id = R.id.tv_new_scan_dev_identify;
      TextView tvNewScanDevIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvNewScanDevIdentify == null) {
        break missingId;
      }

      id = R.id.tv_new_scan_dev_image;
      ImageView tvNewScanDevImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewScanDevImage == null) {
        break missingId;
      }

      id = R.id.tv_new_scan_dev_mac;
      TextView tvNewScanDevMac = ViewBindings.findChildViewById(rootView, id);
      if (tvNewScanDevMac == null) {
        break missingId;
      }

      id = R.id.tv_new_scan_dev_name;
      TextView tvNewScanDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewScanDevName == null) {
        break missingId;
      }

      id = R.id.tv_new_scan_dev_product_name;
      TextView tvNewScanDevProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewScanDevProductName == null) {
        break missingId;
      }

      id = R.id.tv_new_scan_dev_rssi;
      TextView tvNewScanDevRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvNewScanDevRssi == null) {
        break missingId;
      }

      // This point is reached only when all fifteen lookups succeeded. The root is cast to
      // LinearLayout here, so a root of another type throws a ClassCastException even though every
      // child was found.
      return new ItemNewScanDeviceBinding((LinearLayout) rootView, itemNewScanDeviceIdentifyTip,
          ivNewScanDevError, ivNewScanDevGo, ivNewScanDevRssi, ivOtaUpgrade, llNewNewAddDevListTime,
          llScanDeviceMore, tvNcsUpgradeTip, tvNewScanDevConnectWarn, tvNewScanDevIdentify,
          tvNewScanDevImage, tvNewScanDevMac, tvNewScanDevName, tvNewScanDevProductName,
          tvNewScanDevRssi);
    }
    // This code runs only after a break. getResourceName turns the stored numeric id into its full
    // resource name, in package:type/entry form, so the message shows which layout element is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
