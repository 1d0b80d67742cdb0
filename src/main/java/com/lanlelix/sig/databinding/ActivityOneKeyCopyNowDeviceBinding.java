/*
 * Binds the activity_one_key_copy_now_device layout, a LinearLayout root holding a FrameLayout and
 * a TextView. inflate builds the view tree and passes it to bind. bind looks up the two children
 * in order and throws if either is absent, so a returned instance always carries both.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ActivityOneKeyCopyNowDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOneKeyCopyNowDevice;

  @NonNull
  public final TextView tvOneKeyCopyNowDeviceNext;

  private ActivityOneKeyCopyNowDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOneKeyCopyNowDevice, @NonNull TextView tvOneKeyCopyNowDeviceNext) {
    this.rootView = rootView;
    this.flOneKeyCopyNowDevice = flOneKeyCopyNowDevice;
    this.tvOneKeyCopyNowDeviceNext = tvOneKeyCopyNowDeviceNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyCopyNowDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout params until it is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyCopyNowDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; the explicit addView below is
    // what attaches the root.
    View root = inflater.inflate(R.layout.activity_one_key_copy_now_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyCopyNowDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The search stops at the first missing view. If the FrameLayout is absent, the TextView is
    // never looked up and the message names fl_one_key_copy_now_device.
    missingId: {
      id = R.id.fl_one_key_copy_now_device;
      FrameLayout flOneKeyCopyNowDevice = ViewBindings.findChildViewById(rootView, id);
      if (flOneKeyCopyNowDevice == null) {
        break missingId;
      }

      id = R.id.tv_one_key_copy_now_device_next;
      TextView tvOneKeyCopyNowDeviceNext = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyCopyNowDeviceNext == null) {
        break missingId;
      }

      return new ActivityOneKeyCopyNowDeviceBinding((LinearLayout) rootView, flOneKeyCopyNowDevice,
          tvOneKeyCopyNowDeviceNext);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
