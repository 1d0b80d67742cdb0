/*
 * Wraps one row built from the item_real_device layout and holds typed references to its device
 * image and three text views. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each child by id, throws an exception naming the first one that is absent, and
 * otherwise stores every reference in one immutable object. getRoot and llItem both return the
 * same LinearLayout, the row's root.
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

public final class ItemRealDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvIdentifyName;

  /**
   * Private, so instances come only from bind, and only after every child lookup has returned a
   * non-null view.
   */
  private ItemRealDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDevice,
      @NonNull LinearLayout llItem, @NonNull TextView tvDeviceName, @NonNull TextView tvIdentify,
      @NonNull TextView tvIdentifyName) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.llItem = llItem;
    this.tvDeviceName = tvDeviceName;
    this.tvIdentify = tvIdentify;
    this.tvIdentifyName = tvIdentifyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root's layout params for that parent without adding it.
    // Adding happens on the next lines only when asked, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_real_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealDeviceBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      // llItem is the root itself, cast rather than looked up, so it never triggers the break. A
      // root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_identify;
      TextView tvIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tv_identify_name;
      TextView tvIdentifyName = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifyName == null) {
        break missingId;
      }

      return new ItemRealDeviceBinding((LinearLayout) rootView, ivDevice, llItem, tvDeviceName,
          tvIdentify, tvIdentifyName);
    }
    // id still holds the last id tried. For example, if iv_device and tv_device_name are found but
    // tv_identify is not, id equals R.id.tv_identify and the message carries its full name in
    // package:id/tv_identify form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
