/*
 * Connects the views of the activity_virtual_device_manager layout to typed fields: a tab
 * selector, two RecyclerViews, a SmartRefreshLayout, a text view, and the root itself exposed as
 * main. inflate builds the tree and hands its root to bind. bind looks up each child by R.id and
 * throws on the first one that is absent, so every field of a returned instance is non-null.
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

public final class ActivityVirtualDeviceManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllVirtualDeviceType;

  /**
   * Refers to the same LinearLayout object as rootView; this field is public, while rootView is
   * reached only through getRoot.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvRealDevice;

  @NonNull
  public final RecyclerView rvVirtualDevice;

  @NonNull
  public final SmartRefreshLayout srfVirtualDevice;

  @NonNull
  public final TextView tvDone;

  private ActivityVirtualDeviceManagerBinding(@NonNull LinearLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllVirtualDeviceType, @NonNull LinearLayout main,
      @NonNull RecyclerView rvRealDevice, @NonNull RecyclerView rvVirtualDevice,
      @NonNull SmartRefreshLayout srfVirtualDevice, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.btsllVirtualDeviceType = btsllVirtualDeviceType;
    this.main = main;
    this.rvRealDevice = rvRealDevice;
    this.rvVirtualDevice = rvVirtualDevice;
    this.srfVirtualDevice = srfVirtualDevice;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirtualDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent given but attachToParent false lets the inflater shape the root's
    // layout params for that parent. The addView below then attaches it, so bind gets the root and
    // not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_virtual_device_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirtualDeviceManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btsll_virtual_device_type;
      BlueTabSelectLinearLayout btsllVirtualDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (btsllVirtualDeviceType == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because ViewBindings.findChildViewById looks
      // only among rootView's children. No id is set here because a cast never yields null; a root
      // that is not a LinearLayout throws ClassCastException instead.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_real_device;
      RecyclerView rvRealDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvRealDevice == null) {
        break missingId;
      }

      id = R.id.rv_virtual_device;
      RecyclerView rvVirtualDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvVirtualDevice == null) {
        break missingId;
      }

      id = R.id.srf_virtual_device;
      SmartRefreshLayout srfVirtualDevice = ViewBindings.findChildViewById(rootView, id);
      if (srfVirtualDevice == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      return new ActivityVirtualDeviceManagerBinding((LinearLayout) rootView, btsllVirtualDeviceType,
          main, rvRealDevice, rvVirtualDevice, srfVirtualDevice, tvDone);
    }
    // If, say, rv_virtual_device is missing, id still holds that ID from the assignment just
    // before its lookup, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
