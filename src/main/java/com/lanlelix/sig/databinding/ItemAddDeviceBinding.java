/*
 * Binds the item_add_device layout: a LinearLayout root with seven required descendants, including
 * a CircleProgressView, an OnlyOneViewGroup and a YellowClearEditTextLL. inflate builds the views
 * and passes the root to bind, which finds each child by ID in declaration order and constructs
 * the binding only if every one exists; otherwise it throws a NullPointerException naming the
 * first absent ID. The fields are final, so one instance keeps pointing at the same views.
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

public final class ItemAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressView cpvAddDeviceItemProgress;

  @NonNull
  public final OnlyOneViewGroup oovgAddDeviceItemState;

  /**
   * Declared as ImageView despite its tv prefix; bind assigns the lookup to this type, so the view
   * under tv_add_device_item_device must be an ImageView or a subclass.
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

  private ItemAddDeviceBinding(@NonNull LinearLayout rootView,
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
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching, if asked for, happens next, and a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeviceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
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

      // This ID and tvAddDeviceItemTip are camelCase while the others use underscores, so each
      // must be matched exactly as written in the layout.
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

      // Reached only after all seven lookups succeed; the cast needs the layout root to be a
      // LinearLayout.
      return new ItemAddDeviceBinding((LinearLayout) rootView, cpvAddDeviceItemProgress,
          oovgAddDeviceItemState, tvAddDeviceItemDevice, tvAddDeviceItemDeviceType, tvAddDeviceItemMac,
          tvAddDeviceItemTip, ycetAddDeviceItemName);
    }
    // id still holds the first ID that failed, for example tv_add_device_item_mac if both it and
    // tvAddDeviceItemTip were missing, and getResourceName turns it into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
