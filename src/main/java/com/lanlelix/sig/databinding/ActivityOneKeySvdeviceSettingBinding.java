/*
 * Binds the device setting screen, giving typed access to its LinearLayout root, a RecyclerView
 * and a next-step text view. Inflation and binding are separate steps, so a tree that is already
 * inflated can be passed straight to bind. Either path confirms both children exist before
 * building the instance. main and getRoot refer to the same root object.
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

public final class ActivityOneKeySvdeviceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvOneKeySvDeviceSetting;

  @NonNull
  public final TextView tvOneKeySvNext;

  /**
   * Private, so every instance has passed bind's checks. The root arrives both as rootView and as
   * main.
   */
  private ActivityOneKeySvdeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvOneKeySvDeviceSetting,
      @NonNull TextView tvOneKeySvNext) {
    this.rootView = rootView;
    this.main = main;
    this.rvOneKeySvDeviceSetting = rvOneKeySvDeviceSetting;
    this.tvOneKeySvNext = tvOneKeySvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeySvdeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeySvdeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_one_key_svdevice_setting, parent, false);
    // When attaching, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeySvdeviceSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Casting first means a wrong root type fails with ClassCastException before the id checks
      // run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_one_key_sv_device_setting;
      RecyclerView rvOneKeySvDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvOneKeySvDeviceSetting == null) {
        break missingId;
      }

      id = R.id.tv_one_key_sv_next;
      TextView tvOneKeySvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeySvNext == null) {
        break missingId;
      }

      return new ActivityOneKeySvdeviceSettingBinding((LinearLayout) rootView, main,
          rvOneKeySvDeviceSetting, tvOneKeySvNext);
    }
    // Reports the failing view by the resource name of the id left by the last assignment, so the
    // RecyclerView is named if both children are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
