/*
 * Binds the item_scan_device layout: four ImageViews, a LinearLayout and four TextViews found
 * below a LinearLayout root. Either inflate overload produces the tree and routes it through bind.
 * bind looks up the nine IDs one after another and stops at the first absent view to throw with
 * its resource name. Each returned binding therefore holds a live reference for every field and
 * keeps it for its lifetime.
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

public final class ItemScanDeviceBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout only after all nine lookups succeed; getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScanDevError;

  @NonNull
  public final ImageView ivScanDevGo;

  @NonNull
  public final ImageView ivScanDevRssi;

  /**
   * Found below the root by ID, so it is a nested layout distinct from rootView.
   */
  @NonNull
  public final LinearLayout llNewAddDevListTime;

  /**
   * Declared as an ImageView, so the view with this ID must be an ImageView or a subclass, or bind
   * throws ClassCastException at its lookup.
   */
  @NonNull
  public final ImageView tvScanDevImage;

  @NonNull
  public final TextView tvScanDevMac;

  @NonNull
  public final TextView tvScanDevName;

  @NonNull
  public final TextView tvScanDevNameConnectWarn;

  @NonNull
  public final TextView tvScanDevRssi;

  /**
   * Private; only bind constructs instances, and it does so after every view passed its null
   * check.
   */
  private ItemScanDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScanDevError,
      @NonNull ImageView ivScanDevGo, @NonNull ImageView ivScanDevRssi,
      @NonNull LinearLayout llNewAddDevListTime, @NonNull ImageView tvScanDevImage,
      @NonNull TextView tvScanDevMac, @NonNull TextView tvScanDevName,
      @NonNull TextView tvScanDevNameConnectWarn, @NonNull TextView tvScanDevRssi) {
    this.rootView = rootView;
    this.ivScanDevError = ivScanDevError;
    this.ivScanDevGo = ivScanDevGo;
    this.ivScanDevRssi = ivScanDevRssi;
    this.llNewAddDevListTime = llNewAddDevListTime;
    this.tvScanDevImage = tvScanDevImage;
    this.tvScanDevMac = tvScanDevMac;
    this.tvScanDevName = tvScanDevName;
    this.tvScanDevNameConnectWarn = tvScanDevNameConnectWarn;
    this.tvScanDevRssi = tvScanDevRssi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are supplied later by the container it is
    // added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout parameters; attaching follows from the
    // flag, which needs a non-null parent to reach addView.
    View root = inflater.inflate(R.layout.item_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_scan_dev_error;
      // For example, if this first view is absent, id is R.id.iv_scan_dev_error and no other ID is
      // looked up before the exception.
      ImageView ivScanDevError = ViewBindings.findChildViewById(rootView, id);
      if (ivScanDevError == null) {
        break missingId;
      }

      id = R.id.iv_scan_dev_go;
      ImageView ivScanDevGo = ViewBindings.findChildViewById(rootView, id);
      if (ivScanDevGo == null) {
        break missingId;
      }

      id = R.id.iv_scan_dev_rssi;
      ImageView ivScanDevRssi = ViewBindings.findChildViewById(rootView, id);
      if (ivScanDevRssi == null) {
        break missingId;
      }

      id = R.id.ll_new_add_dev_list_time;
      LinearLayout llNewAddDevListTime = ViewBindings.findChildViewById(rootView, id);
      if (llNewAddDevListTime == null) {
        break missingId;
      }

      id = R.id.tv_scan_dev_image;
      ImageView tvScanDevImage = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDevImage == null) {
        break missingId;
      }

      id = R.id.tv_scan_dev_mac;
      TextView tvScanDevMac = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDevMac == null) {
        break missingId;
      }

      id = R.id.tv_scan_dev_name;
      TextView tvScanDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDevName == null) {
        break missingId;
      }

      // This ID is camelCase, unlike the others. Its R constant follows the layout's name exactly,
      // so renaming either side requires renaming the other.
      id = R.id.tvScanDevNameConnectWarn;
      TextView tvScanDevNameConnectWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDevNameConnectWarn == null) {
        break missingId;
      }

      id = R.id.tv_scan_dev_rssi;
      TextView tvScanDevRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDevRssi == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root cast here is the last check
      // that can fail.
      return new ItemScanDeviceBinding((LinearLayout) rootView, ivScanDevError, ivScanDevGo,
          ivScanDevRssi, llNewAddDevListTime, tvScanDevImage, tvScanDevMac, tvScanDevName,
          tvScanDevNameConnectWarn, tvScanDevRssi);
    }
    // The name has the form package:id/entry, for example
    // com.lanlelix.sig:id/tvScanDevNameConnectWarn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
