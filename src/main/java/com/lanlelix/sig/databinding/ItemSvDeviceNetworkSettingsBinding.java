/*
 * Binds the item_sv_device_network_settings layout: a LinearLayout root with three
 * TextContentTextLL rows. inflate creates the views from the layout resource and hands the root to
 * bind. bind finds all three rows by id in order and throws on the first one missing.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TextContentTextLL;

/**
 * Unlike the other bindings, this one exposes only children, so the root is reachable only through
 * getRoot.
 */
public final class ItemSvDeviceNetworkSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextContentTextLL svDeviceNetworkSettingsAddSchedule;

  @NonNull
  public final TextContentTextLL svDeviceNetworkSettingsCopy;

  @NonNull
  public final TextContentTextLL svDeviceNetworkSettingsCreateScene;

  private ItemSvDeviceNetworkSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextContentTextLL svDeviceNetworkSettingsAddSchedule,
      @NonNull TextContentTextLL svDeviceNetworkSettingsCopy,
      @NonNull TextContentTextLL svDeviceNetworkSettingsCreateScene) {
    this.rootView = rootView;
    this.svDeviceNetworkSettingsAddSchedule = svDeviceNetworkSettingsAddSchedule;
    this.svDeviceNetworkSettingsCopy = svDeviceNetworkSettingsCopy;
    this.svDeviceNetworkSettingsCreateScene = svDeviceNetworkSettingsCreateScene;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvDeviceNetworkSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvDeviceNetworkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation, and only when attachToParent is true, in which
    // case parent must not be null.
    View root = inflater.inflate(R.layout.item_sv_device_network_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvDeviceNetworkSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported by resource name.
    int id;
    // These ids are camel-case resource names. On a miss, id holds the first absent one; for
    // example, if the copy and create-scene rows were both missing, the message would name
    // svDeviceNetworkSettingsCopy.
    missingId: {
      id = R.id.svDeviceNetworkSettingsAddSchedule;
      TextContentTextLL svDeviceNetworkSettingsAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (svDeviceNetworkSettingsAddSchedule == null) {
        break missingId;
      }

      id = R.id.svDeviceNetworkSettingsCopy;
      TextContentTextLL svDeviceNetworkSettingsCopy = ViewBindings.findChildViewById(rootView, id);
      if (svDeviceNetworkSettingsCopy == null) {
        break missingId;
      }

      id = R.id.svDeviceNetworkSettingsCreateScene;
      TextContentTextLL svDeviceNetworkSettingsCreateScene = ViewBindings.findChildViewById(rootView, id);
      if (svDeviceNetworkSettingsCreateScene == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing row is reported before a wrong
      // root type would be.
      return new ItemSvDeviceNetworkSettingsBinding((LinearLayout) rootView,
          svDeviceNetworkSettingsAddSchedule, svDeviceNetworkSettingsCopy,
          svDeviceNetworkSettingsCreateScene);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
