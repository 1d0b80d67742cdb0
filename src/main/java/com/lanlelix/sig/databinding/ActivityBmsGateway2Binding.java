/*
 * Exposes the views of the activity_bms_gateway2 layout: a SmartRefreshLayout, four
 * TextContentTextLL rows, four TextViews and the root LinearLayout. The root is held both as
 * rootView for getRoot and as the public main. Construction always goes through bind, reached
 * directly or through either inflate overload. bind either returns a binding with all ten fields
 * set or throws NullPointerException naming the first child id it could not find. The lookup order
 * in bind is fixed, and it decides which id the message reports when several are absent.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBmsGateway2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SmartRefreshLayout srlDeviceSetting;

  @NonNull
  public final TextContentTextLL tctllDeviceSettingJsonFileUrl;

  @NonNull
  public final TextContentTextLL tctllDeviceSettingNetTcp;

  @NonNull
  public final TextContentTextLL tctllDeviceSettingWifi;

  @NonNull
  public final TextContentTextLL tctllDeviceSettingWifiTcp;

  @NonNull
  public final TextView tvDeviceSettingNetConnectedStatus;

  @NonNull
  public final TextView tvDeviceSettingVersion;

  @NonNull
  public final TextView tvDeviceSettingWifiConnectedStatus;

  @NonNull
  public final TextView tvGateway2Update;

  /**
   * Private, so every instance comes out of bind with all ten references already checked non-null.
   */
  private ActivityBmsGateway2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull SmartRefreshLayout srlDeviceSetting,
      @NonNull TextContentTextLL tctllDeviceSettingJsonFileUrl,
      @NonNull TextContentTextLL tctllDeviceSettingNetTcp,
      @NonNull TextContentTextLL tctllDeviceSettingWifi,
      @NonNull TextContentTextLL tctllDeviceSettingWifiTcp,
      @NonNull TextView tvDeviceSettingNetConnectedStatus,
      @NonNull TextView tvDeviceSettingVersion,
      @NonNull TextView tvDeviceSettingWifiConnectedStatus, @NonNull TextView tvGateway2Update) {
    this.rootView = rootView;
    this.main = main;
    this.srlDeviceSetting = srlDeviceSetting;
    this.tctllDeviceSettingJsonFileUrl = tctllDeviceSettingJsonFileUrl;
    this.tctllDeviceSettingNetTcp = tctllDeviceSettingNetTcp;
    this.tctllDeviceSettingWifi = tctllDeviceSettingWifi;
    this.tctllDeviceSettingWifiTcp = tctllDeviceSettingWifiTcp;
    this.tvDeviceSettingNetConnectedStatus = tvDeviceSettingNetConnectedStatus;
    this.tvDeviceSettingVersion = tvDeviceSettingVersion;
    this.tvDeviceSettingWifiConnectedStatus = tvDeviceSettingWifiConnectedStatus;
    this.tvGateway2Update = tvGateway2Update;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmsGateway2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmsGateway2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing false keeps the return value the new root,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_bms_gateway2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since the view is added here
      // rather than by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmsGateway2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id" for the error message.
    int id;
    missingId: {
      // The cast comes first, so a non-LinearLayout root fails with ClassCastException before any
      // child lookup.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.srl_device_setting;
      // The SmartRefreshLayout is a child here, not the root, so it is searched for like the rest.
      // It is checked first, so it is the one reported if it and later views are missing together.
      SmartRefreshLayout srlDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (srlDeviceSetting == null) {
        break missingId;
      }

      id = R.id.tctll_device_setting_json_file_url;
      // The four TextContentTextLL rows are checked in a row. If, say, both the wifi and wifi_tcp
      // rows are missing, the message names tctll_device_setting_wifi.
      TextContentTextLL tctllDeviceSettingJsonFileUrl = ViewBindings.findChildViewById(rootView, id);
      if (tctllDeviceSettingJsonFileUrl == null) {
        break missingId;
      }

      id = R.id.tctll_device_setting_net_tcp;
      TextContentTextLL tctllDeviceSettingNetTcp = ViewBindings.findChildViewById(rootView, id);
      if (tctllDeviceSettingNetTcp == null) {
        break missingId;
      }

      id = R.id.tctll_device_setting_wifi;
      TextContentTextLL tctllDeviceSettingWifi = ViewBindings.findChildViewById(rootView, id);
      if (tctllDeviceSettingWifi == null) {
        break missingId;
      }

      id = R.id.tctll_device_setting_wifi_tcp;
      TextContentTextLL tctllDeviceSettingWifiTcp = ViewBindings.findChildViewById(rootView, id);
      if (tctllDeviceSettingWifiTcp == null) {
        break missingId;
      }

      id = R.id.tv_device_setting_net_connected_status;
      TextView tvDeviceSettingNetConnectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSettingNetConnectedStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_setting_version;
      TextView tvDeviceSettingVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSettingVersion == null) {
        break missingId;
      }

      id = R.id.tv_device_setting_wifi_connected_status;
      TextView tvDeviceSettingWifiConnectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSettingWifiConnectedStatus == null) {
        break missingId;
      }

      id = R.id.tv_gateway2_update;
      TextView tvGateway2Update = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway2Update == null) {
        break missingId;
      }

      // Reached only after all nine lookups; main and the cast root passed first are the same
      // view.
      return new ActivityBmsGateway2Binding((LinearLayout) rootView, main, srlDeviceSetting,
          tctllDeviceSettingJsonFileUrl, tctllDeviceSettingNetTcp, tctllDeviceSettingWifi,
          tctllDeviceSettingWifiTcp, tvDeviceSettingNetConnectedStatus, tvDeviceSettingVersion,
          tvDeviceSettingWifiConnectedStatus, tvGateway2Update);
    }
    // Yields, for example, "com.lanlelix.sig:id/tv_gateway2_update".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so the caller gets either a full binding or an error
    // naming one id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
