/*
 * Holds typed references to the views of the activity_iot_device_detail layout. inflate builds the
 * view tree from that layout, optionally attaches it, and passes it to bind. bind looks up each
 * required child by id in a fixed order and stops with an exception at the first one not found.
 * The private constructor is reached only from bind, so a returned binding has no null field. The
 * root LinearLayout is held twice: once as the private rootView returned by getRoot, and once as
 * the public main field.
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

public final class ActivityIotDeviceDetailBinding implements ViewBinding {
  /**
   * Kept private; callers reach the same object through getRoot(), and also through main, which
   * bind fills with the identical view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind casts the root view itself to LinearLayout for this field, so main
   * and getRoot() return one object.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Looked up by R.id.srl_iot_detail and checked first among the children, so if it is absent the
   * exception names this id even when other views are missing too.
   */
  @NonNull
  public final SmartRefreshLayout srlIotDetail;

  @NonNull
  public final TextContentTextLL tctllIotDeviceBindZone;

  @NonNull
  public final TextContentTextLL tctllIotDeviceBindZoneTotalPeople;

  @NonNull
  public final TextContentTextLL tctllIotDeviceClientId;

  @NonNull
  public final TextContentTextLL tctllIotDeviceCo;

  @NonNull
  public final TextContentTextLL tctllIotDeviceCo2;

  @NonNull
  public final TextContentTextLL tctllIotDeviceInNumber;

  @NonNull
  public final TextContentTextLL tctllIotDeviceMqttUrl;

  @NonNull
  public final TextContentTextLL tctllIotDeviceName;

  @NonNull
  public final TextContentTextLL tctllIotDeviceOutNumber;

  @NonNull
  public final TextContentTextLL tctllIotDevicePassword;

  @NonNull
  public final TextContentTextLL tctllIotDevicePeople;

  @NonNull
  public final TextContentTextLL tctllIotDevicePm25;

  @NonNull
  public final TextContentTextLL tctllIotDeviceRh;

  @NonNull
  public final TextContentTextLL tctllIotDeviceStatus;

  @NonNull
  public final TextContentTextLL tctllIotDeviceTemperature;

  @NonNull
  public final TextContentTextLL tctllIotDeviceTopPathPrefix;

  @NonNull
  public final TextContentTextLL tctllIotDeviceTvoc;

  @NonNull
  public final TextContentTextLL tctllIotDeviceUsername;

  @NonNull
  public final TextContentTextLL tctllIotDeviceWebGuiUrl;

  @NonNull
  public final TextContentTextLL tctllIotDeviceWebGuiUrlPassword;

  @NonNull
  public final TextContentTextLL tctllIotDeviceWebGuiUrlUsername;

  @NonNull
  public final TextContentTextLL tctllIotDeviceWifi;

  @NonNull
  public final TextContentTextLL tctllIotDeviceWifiPassword;

  /**
   * The last three fields are plain TextView children; bind requires each of them as strictly as
   * the TextContentTextLL rows, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvIotDeviceMac;

  @NonNull
  public final TextView tvIotDeviceRemark;

  @NonNull
  public final TextView tvIotDeviceSave;

  /**
   * Private and reached only from bind after every lookup has succeeded. Most parameters share the
   * type TextContentTextLL, so the compiler cannot catch two arguments swapped in order. The call
   * in bind must list them in exactly this sequence, or fields end up holding the wrong rows.
   */
  private ActivityIotDeviceDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull SmartRefreshLayout srlIotDetail,
      @NonNull TextContentTextLL tctllIotDeviceBindZone,
      @NonNull TextContentTextLL tctllIotDeviceBindZoneTotalPeople,
      @NonNull TextContentTextLL tctllIotDeviceClientId,
      @NonNull TextContentTextLL tctllIotDeviceCo,
      @NonNull TextContentTextLL tctllIotDeviceCo2,
      @NonNull TextContentTextLL tctllIotDeviceInNumber,
      @NonNull TextContentTextLL tctllIotDeviceMqttUrl,
      @NonNull TextContentTextLL tctllIotDeviceName,
      @NonNull TextContentTextLL tctllIotDeviceOutNumber,
      @NonNull TextContentTextLL tctllIotDevicePassword,
      @NonNull TextContentTextLL tctllIotDevicePeople,
      @NonNull TextContentTextLL tctllIotDevicePm25, @NonNull TextContentTextLL tctllIotDeviceRh,
      @NonNull TextContentTextLL tctllIotDeviceStatus,
      @NonNull TextContentTextLL tctllIotDeviceTemperature,
      @NonNull TextContentTextLL tctllIotDeviceTopPathPrefix,
      @NonNull TextContentTextLL tctllIotDeviceTvoc,
      @NonNull TextContentTextLL tctllIotDeviceUsername,
      @NonNull TextContentTextLL tctllIotDeviceWebGuiUrl,
      @NonNull TextContentTextLL tctllIotDeviceWebGuiUrlPassword,
      @NonNull TextContentTextLL tctllIotDeviceWebGuiUrlUsername,
      @NonNull TextContentTextLL tctllIotDeviceWifi,
      @NonNull TextContentTextLL tctllIotDeviceWifiPassword, @NonNull TextView tvIotDeviceMac,
      @NonNull TextView tvIotDeviceRemark, @NonNull TextView tvIotDeviceSave) {
    this.rootView = rootView;
    this.main = main;
    this.srlIotDetail = srlIotDetail;
    this.tctllIotDeviceBindZone = tctllIotDeviceBindZone;
    this.tctllIotDeviceBindZoneTotalPeople = tctllIotDeviceBindZoneTotalPeople;
    this.tctllIotDeviceClientId = tctllIotDeviceClientId;
    this.tctllIotDeviceCo = tctllIotDeviceCo;
    this.tctllIotDeviceCo2 = tctllIotDeviceCo2;
    this.tctllIotDeviceInNumber = tctllIotDeviceInNumber;
    this.tctllIotDeviceMqttUrl = tctllIotDeviceMqttUrl;
    this.tctllIotDeviceName = tctllIotDeviceName;
    this.tctllIotDeviceOutNumber = tctllIotDeviceOutNumber;
    this.tctllIotDevicePassword = tctllIotDevicePassword;
    this.tctllIotDevicePeople = tctllIotDevicePeople;
    this.tctllIotDevicePm25 = tctllIotDevicePm25;
    this.tctllIotDeviceRh = tctllIotDeviceRh;
    this.tctllIotDeviceStatus = tctllIotDeviceStatus;
    this.tctllIotDeviceTemperature = tctllIotDeviceTemperature;
    this.tctllIotDeviceTopPathPrefix = tctllIotDeviceTopPathPrefix;
    this.tctllIotDeviceTvoc = tctllIotDeviceTvoc;
    this.tctllIotDeviceUsername = tctllIotDeviceUsername;
    this.tctllIotDeviceWebGuiUrl = tctllIotDeviceWebGuiUrl;
    this.tctllIotDeviceWebGuiUrlPassword = tctllIotDeviceWebGuiUrlPassword;
    this.tctllIotDeviceWebGuiUrlUsername = tctllIotDeviceWebGuiUrlUsername;
    this.tctllIotDeviceWifi = tctllIotDeviceWifi;
    this.tctllIotDeviceWifiPassword = tctllIotDeviceWifiPassword;
    this.tvIotDeviceMac = tvIotDeviceMac;
    this.tvIotDeviceRemark = tvIotDeviceRemark;
    this.tvIotDeviceSave = tvIotDeviceSave;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so the root can be used as a
   * LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIotDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the layout's root is created without a parent, and
    // the layout_* attributes on that root are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIotDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when the caller asks to attach, because LayoutInflater
    // returns the parent rather than the new root when it attaches, and bind needs the layout
    // root. The parent is still passed so the root's layout_* attributes are resolved against it.
    View root = inflater.inflate(R.layout.activity_iot_device_detail, parent, false);
    // Attaching is done by hand instead; parent must be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent at this point, so if bind throws for a missing child the
    // root stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityIotDeviceDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error report. id is declared
    // outside it so the value from the failing step is still readable after the break, and
    // definite assignment holds because id is set before every break.
    missingId: {
      LinearLayout main = (LinearLayout) rootView;

      // Each step sets id first, then fetches the child. findChildViewById searches beneath
      // rootView, and its result is cast by assignment to the declared type, so a view with the
      // right id but another class raises ClassCastException rather than the missing-view error.
      id = R.id.srl_iot_detail;
      SmartRefreshLayout srlIotDetail = ViewBindings.findChildViewById(rootView, id);
      if (srlIotDetail == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_bind_zone;
      TextContentTextLL tctllIotDeviceBindZone = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceBindZone == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_bind_zone_total_people;
      TextContentTextLL tctllIotDeviceBindZoneTotalPeople = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceBindZoneTotalPeople == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_client_id;
      TextContentTextLL tctllIotDeviceClientId = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceClientId == null) {
        break missingId;
      }

      // Example: if only tctll_iot_device_co were absent from the layout, the four lookups before
      // it would succeed. This one would break with id equal to R.id.tctll_iot_device_co, and none
      // of the lookups after it would run.
      id = R.id.tctll_iot_device_co;
      TextContentTextLL tctllIotDeviceCo = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceCo == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_co2;
      TextContentTextLL tctllIotDeviceCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceCo2 == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_in_number;
      TextContentTextLL tctllIotDeviceInNumber = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceInNumber == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_mqtt_url;
      TextContentTextLL tctllIotDeviceMqttUrl = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceMqttUrl == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_name;
      TextContentTextLL tctllIotDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceName == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_out_number;
      TextContentTextLL tctllIotDeviceOutNumber = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceOutNumber == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_password;
      TextContentTextLL tctllIotDevicePassword = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDevicePassword == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_people;
      TextContentTextLL tctllIotDevicePeople = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDevicePeople == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_pm25;
      TextContentTextLL tctllIotDevicePm25 = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDevicePm25 == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_rh;
      TextContentTextLL tctllIotDeviceRh = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceRh == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_status;
      TextContentTextLL tctllIotDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_temperature;
      TextContentTextLL tctllIotDeviceTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceTemperature == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_top_path_prefix;
      TextContentTextLL tctllIotDeviceTopPathPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceTopPathPrefix == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_tvoc;
      TextContentTextLL tctllIotDeviceTvoc = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceTvoc == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_username;
      TextContentTextLL tctllIotDeviceUsername = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceUsername == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_web_gui_url;
      TextContentTextLL tctllIotDeviceWebGuiUrl = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceWebGuiUrl == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_web_gui_url_password;
      TextContentTextLL tctllIotDeviceWebGuiUrlPassword = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceWebGuiUrlPassword == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_web_gui_url_username;
      TextContentTextLL tctllIotDeviceWebGuiUrlUsername = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceWebGuiUrlUsername == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_wifi;
      TextContentTextLL tctllIotDeviceWifi = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceWifi == null) {
        break missingId;
      }

      id = R.id.tctll_iot_device_wifi_password;
      TextContentTextLL tctllIotDeviceWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tctllIotDeviceWifiPassword == null) {
        break missingId;
      }

      id = R.id.tv_iot_device_mac;
      TextView tvIotDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvIotDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_iot_device_remark;
      TextView tvIotDeviceRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvIotDeviceRemark == null) {
        break missingId;
      }

      // Last required child; once it is found, every lookup has passed and the binding can be
      // built.
      id = R.id.tv_iot_device_save;
      TextView tvIotDeviceSave = ViewBindings.findChildViewById(rootView, id);
      if (tvIotDeviceSave == null) {
        break missingId;
      }

      return new ActivityIotDeviceDetailBinding((LinearLayout) rootView, main, srlIotDetail,
          tctllIotDeviceBindZone, tctllIotDeviceBindZoneTotalPeople, tctllIotDeviceClientId,
          tctllIotDeviceCo, tctllIotDeviceCo2, tctllIotDeviceInNumber, tctllIotDeviceMqttUrl,
          tctllIotDeviceName, tctllIotDeviceOutNumber, tctllIotDevicePassword, tctllIotDevicePeople,
          tctllIotDevicePm25, tctllIotDeviceRh, tctllIotDeviceStatus, tctllIotDeviceTemperature,
          tctllIotDeviceTopPathPrefix, tctllIotDeviceTvoc, tctllIotDeviceUsername,
          tctllIotDeviceWebGuiUrl, tctllIotDeviceWebGuiUrlPassword, tctllIotDeviceWebGuiUrlUsername,
          tctllIotDeviceWifi, tctllIotDeviceWifiPassword, tvIotDeviceMac, tvIotDeviceRemark,
          tvIotDeviceSave);
    }
    // Reached only through a break, with id holding the first missing child's id. getResourceName
    // turns it into the package:type/entry form, here ending in id/ plus the id's name, so the
    // message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so it surfaces as a crash during inflate or bind rather
    // than a checked error the caller must handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
