/*
 * Wraps the device selector screen's inflated layout and holds direct references to its frame
 * container, its next-step text view and its root. Both inflate overloads build the view tree and
 * pass it to bind, which looks up each required child by id and stops at the first one missing.
 * The root is also exposed as main, so main and getRoot return the same LinearLayout object.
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

public final class ActivityOneKeySvDeviceSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOneKeySvDeviceModel;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvOneKeySvDeviceModelNext;

  private ActivityOneKeySvDeviceSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOneKeySvDeviceModel, @NonNull LinearLayout main,
      @NonNull TextView tvOneKeySvDeviceModelNext) {
    this.rootView = rootView;
    this.flOneKeySvDeviceModel = flOneKeySvDeviceModel;
    this.main = main;
    this.tvOneKeySvDeviceModelNext = tvOneKeySvDeviceModelNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeySvDeviceSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeySvDeviceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params for the
    // root. Attaching is done separately below, so one code path serves both cases.
    View root = inflater.inflate(R.layout.activity_one_key_sv_device_selector, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeySvDeviceSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_one_key_sv_device_model;
      FrameLayout flOneKeySvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (flOneKeySvDeviceModel == null) {
        break missingId;
      }

      // The root doubles as main. This cast throws ClassCastException if the layout's root is not
      // a LinearLayout, and it runs only after the frame lookup has succeeded.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_one_key_sv_device_model_next;
      TextView tvOneKeySvDeviceModelNext = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeySvDeviceModelNext == null) {
        break missingId;
      }

      return new ActivityOneKeySvDeviceSelectorBinding((LinearLayout) rootView,
          flOneKeySvDeviceModel, main, tvOneKeySvDeviceModelNext);
    }
    // id still holds the last id tried, so the message names the first view found missing, in
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
