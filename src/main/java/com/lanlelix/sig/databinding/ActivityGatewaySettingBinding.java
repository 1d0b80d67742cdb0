/*
 * Binds a gateway settings layout, whose root is a FrameLayout, to typed fields for its text
 * inputs and text views. inflate loads the layout and passes its root to bind, which looks up each
 * required view by id in a fixed order. The first one it cannot find is reported in the exception
 * it throws, so a binding is only built when every view is present.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ActivityGatewaySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, so callers get that type without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once by the constructor from a lookup that bind has already checked for null, like every
   * public view field here.
   */
  @NonNull
  public final EditText etGatewaySettingIp;

  @NonNull
  public final EditText etGatewaySettingPort;

  @NonNull
  public final EditText etGatewaySettingPublish;

  @NonNull
  public final EditText etGatewaySettingSend;

  @NonNull
  public final EditText etGatewaySettingSubscribe;

  @NonNull
  public final TextView tvGateWaySettingSubscribeTheme;

  @NonNull
  public final TextView tvGatewaySettingClear;

  @NonNull
  public final TextView tvGatewaySettingRecord;

  @NonNull
  public final TextView tvGatewaySettingSendData;

  @NonNull
  public final TextView tvGatewaySettingStartConnect;

  /**
   * Private, so only bind creates instances; the argument order in bind must follow this parameter
   * list, since several neighbours share a type.
   */
  private ActivityGatewaySettingBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etGatewaySettingIp, @NonNull EditText etGatewaySettingPort,
      @NonNull EditText etGatewaySettingPublish, @NonNull EditText etGatewaySettingSend,
      @NonNull EditText etGatewaySettingSubscribe,
      @NonNull TextView tvGateWaySettingSubscribeTheme, @NonNull TextView tvGatewaySettingClear,
      @NonNull TextView tvGatewaySettingRecord, @NonNull TextView tvGatewaySettingSendData,
      @NonNull TextView tvGatewaySettingStartConnect) {
    this.rootView = rootView;
    this.etGatewaySettingIp = etGatewaySettingIp;
    this.etGatewaySettingPort = etGatewaySettingPort;
    this.etGatewaySettingPublish = etGatewaySettingPublish;
    this.etGatewaySettingSend = etGatewaySettingSend;
    this.etGatewaySettingSubscribe = etGatewaySettingSubscribe;
    this.tvGateWaySettingSubscribeTheme = tvGateWaySettingSubscribeTheme;
    this.tvGatewaySettingClear = tvGatewaySettingClear;
    this.tvGatewaySettingRecord = tvGatewaySettingRecord;
    this.tvGatewaySettingSendData = tvGatewaySettingSendData;
    this.tvGatewaySettingStartConnect = tvGatewaySettingStartConnect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout root rather than the
    // parent, while the parent still supplies layout params; attaching is done below by hand.
    View root = inflater.inflate(R.layout.activity_gateway_setting, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewaySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The found views must be EditText or a subclass of it, or the assignment fails with a
      // ClassCastException.
      id = R.id.et_gateway_setting_ip;
      EditText etGatewaySettingIp = ViewBindings.findChildViewById(rootView, id);
      if (etGatewaySettingIp == null) {
        break missingId;
      }

      id = R.id.et_gateway_setting_port;
      EditText etGatewaySettingPort = ViewBindings.findChildViewById(rootView, id);
      if (etGatewaySettingPort == null) {
        break missingId;
      }

      id = R.id.et_gateway_setting_publish;
      EditText etGatewaySettingPublish = ViewBindings.findChildViewById(rootView, id);
      if (etGatewaySettingPublish == null) {
        break missingId;
      }

      id = R.id.et_gateway_setting_send;
      EditText etGatewaySettingSend = ViewBindings.findChildViewById(rootView, id);
      if (etGatewaySettingSend == null) {
        break missingId;
      }

      id = R.id.et_gateway_setting_subscribe;
      EditText etGatewaySettingSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (etGatewaySettingSubscribe == null) {
        break missingId;
      }

      // The R field name keeps the mixed case of the id as declared in the layout; both must match
      // exactly for this line to compile.
      id = R.id.tv_gateWay_setting_subscribe_theme;
      TextView tvGateWaySettingSubscribeTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvGateWaySettingSubscribeTheme == null) {
        break missingId;
      }

      id = R.id.tv_gateway_setting_clear;
      TextView tvGatewaySettingClear = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewaySettingClear == null) {
        break missingId;
      }

      id = R.id.tv_gateway_setting_record;
      TextView tvGatewaySettingRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewaySettingRecord == null) {
        break missingId;
      }

      id = R.id.tv_gateway_setting_send_data;
      TextView tvGatewaySettingSendData = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewaySettingSendData == null) {
        break missingId;
      }

      id = R.id.tv_gateway_setting_start_connect;
      TextView tvGatewaySettingStartConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewaySettingStartConnect == null) {
        break missingId;
      }

      return new ActivityGatewaySettingBinding((FrameLayout) rootView, etGatewaySettingIp,
          etGatewaySettingPort, etGatewaySettingPublish, etGatewaySettingSend,
          etGatewaySettingSubscribe, tvGateWaySettingSubscribeTheme, tvGatewaySettingClear,
          tvGatewaySettingRecord, tvGatewaySettingSendData, tvGatewaySettingStartConnect);
    }
    // Names the first id that could not be found, for example
    // "<package>:id/et_gateway_setting_port" if that input is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
