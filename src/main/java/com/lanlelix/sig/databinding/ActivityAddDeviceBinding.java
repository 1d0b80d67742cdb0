/*
 * Binds the views of the add-device layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up a list view and two text views by id and passes them to the
 * private constructor. If a view is not found, bind throws instead of returning a partial binding.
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

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAddDevice;

  @NonNull
  public final TextView tvAddDeviceProvisioner;

  @NonNull
  public final TextView tvAddDeviceStartAdd;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * from construction on.
   */
  private ActivityAddDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAddDevice, @NonNull TextView tvAddDeviceProvisioner,
      @NonNull TextView tvAddDeviceStartAdd) {
    this.rootView = rootView;
    this.rvAddDevice = rvAddDevice;
    this.tvAddDeviceProvisioner = tvAddDeviceProvisioner;
    this.tvAddDeviceStartAdd = tvAddDeviceStartAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated without attaching, and parent only supplies layout parameters.
   * Attaching happens afterwards through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.rv_add_device;
      RecyclerView rvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_add_device_provisioner;
      TextView tvAddDeviceProvisioner = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceProvisioner == null) {
        break missingId;
      }

      id = R.id.tv_add_device_start_add;
      TextView tvAddDeviceStartAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceStartAdd == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of any other type fails with a
      // ClassCastException.
      return new ActivityAddDeviceBinding((LinearLayout) rootView, rvAddDevice,
          tvAddDeviceProvisioner, tvAddDeviceStartAdd);
    }
    // id still holds the lookup that failed. For example, if tv_add_device_provisioner is absent,
    // getResourceName yields a name of the form package:id/tv_add_device_provisioner, and the
    // exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
