/*
 * Binds the item_add_device_many layout with the same field names, types and ID lookups as
 * ItemAddDeviceBinding, differing only in the layout it inflates. The root is a LinearLayout;
 * inflate creates it and passes it to bind, which resolves seven children by ID in order and
 * throws a NullPointerException naming the first missing one.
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
import com.lanlelix.sig.widget.CircleProgressView;
import com.lanlelix.sig.widget.OnlyOneViewGroup;
import com.lanlelix.sig.widget.YellowClearEditTextLL;

/**
 * A distinct type from ItemAddDeviceBinding although the fields match, so code holding one cannot
 * use it as the other without a separate bind call.
 */
public final class ItemAddDeviceManyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressView cpvAddDeviceItemProgress;

  @NonNull
  public final OnlyOneViewGroup oovgAddDeviceItemState;

  /**
   * Typed ImageView despite its tv prefix; bind throws ClassCastException if the view under this
   * ID is not one.
   */
  @NonNull
  public final ImageView tvAddDeviceItemDevice;

  @NonNull
  public final TextView tvAddDeviceItemDeviceType;

  @NonNull
  public final TextView tvAddDeviceItemMac;

  @NonNull
  public final TextView tvAddDeviceItemTip;

  @NonNull
  public final YellowClearEditTextLL ycetAddDeviceItemName;

  private ItemAddDeviceManyBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressView cpvAddDeviceItemProgress,
      @NonNull OnlyOneViewGroup oovgAddDeviceItemState, @NonNull ImageView tvAddDeviceItemDevice,
      @NonNull TextView tvAddDeviceItemDeviceType, @NonNull TextView tvAddDeviceItemMac,
      @NonNull TextView tvAddDeviceItemTip,
      @NonNull YellowClearEditTextLL ycetAddDeviceItemName) {
    this.rootView = rootView;
    this.cpvAddDeviceItemProgress = cpvAddDeviceItemProgress;
    this.oovgAddDeviceItemState = oovgAddDeviceItemState;
    this.tvAddDeviceItemDevice = tvAddDeviceItemDevice;
    this.tvAddDeviceItemDeviceType = tvAddDeviceItemDeviceType;
    this.tvAddDeviceItemMac = tvAddDeviceItemMac;
    this.tvAddDeviceItemTip = tvAddDeviceItemTip;
    this.ycetAddDeviceItemName = ycetAddDeviceItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeviceManyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeviceManyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens next and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_device_many, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeviceManyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView and yields null when the ID is not found,
      // which ends the block.
      id = R.id.cpv_add_device_item_progress;
      CircleProgressView cpvAddDeviceItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvAddDeviceItemProgress == null) {
        break missingId;
      }

      id = R.id.oovg_add_device_item_state;
      OnlyOneViewGroup oovgAddDeviceItemState = ViewBindings.findChildViewById(rootView, id);
      if (oovgAddDeviceItemState == null) {
        break missingId;
      }

      id = R.id.tv_add_device_item_device;
      ImageView tvAddDeviceItemDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceItemDevice == null) {
        break missingId;
      }

      id = R.id.tvAddDeviceItemDeviceType;
      TextView tvAddDeviceItemDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceItemDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_add_device_item_mac;
      TextView tvAddDeviceItemMac = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceItemMac == null) {
        break missingId;
      }

      id = R.id.tvAddDeviceItemTip;
      TextView tvAddDeviceItemTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceItemTip == null) {
        break missingId;
      }

      id = R.id.ycet_add_device_item_name;
      YellowClearEditTextLL ycetAddDeviceItemName = ViewBindings.findChildViewById(rootView, id);
      if (ycetAddDeviceItemName == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new ItemAddDeviceManyBinding((LinearLayout) rootView, cpvAddDeviceItemProgress,
          oovgAddDeviceItemState, tvAddDeviceItemDevice, tvAddDeviceItemDeviceType, tvAddDeviceItemMac,
          tvAddDeviceItemTip, ycetAddDeviceItemName);
    }
    // For example, if only ycet_add_device_item_name is missing, the six earlier lookups succeed
    // and id holds that ID when the block breaks, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
