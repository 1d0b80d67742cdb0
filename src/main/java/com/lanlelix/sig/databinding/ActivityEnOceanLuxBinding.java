/*
 * Holds typed references to the views of the activity_en_ocean_lux layout, whose root is a
 * FrameLayout. inflate builds the view tree from the layout resource, optionally adds it to a
 * parent, and hands the root to bind. bind looks up each required child by id in a fixed order,
 * and it calls the private constructor only when all of them are found. A caller therefore gets
 * either a binding whose every field is set or an exception naming the first id that could not be
 * found. getRoot and the main field refer to the same root object.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.InfoTextLL;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSeekBarLL;
import com.lanlelix.sig.widget.TextSwitchLL;

public final class ActivityEnOceanLuxBinding implements ViewBinding {
  /**
   * The view that bind was given, kept so getRoot can return it; it is the same object stored in
   * main.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextSwitchLL itllEnOceanLuxActive;

  @NonNull
  public final TextContentTextLL itllEnOceanLuxBatteryLevel;

  @NonNull
  public final TextContentTextLL itllEnOceanLuxBatteryVoltage;

  @NonNull
  public final TextContentTextLL itllEnOceanLuxControl;

  @NonNull
  public final TextContentTextLL itllEnOceanLuxHumidity;

  @NonNull
  public final InfoTextLL itllEnOceanLuxLux4energy;

  @NonNull
  public final TextContentTextLL itllEnOceanLuxLux4eye;

  @NonNull
  public final TextContentTextLL itllEnOceanLuxMagnetContact;

  @NonNull
  public final TextContentTextLL itllEnOceanLuxName;

  @NonNull
  public final TextContentTextLL itllEnOceanLuxTemperature;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Not looked up by id: bind casts the root itself, because the child lookup searches below the
   * root and would not match it.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final RelativeLayout rlEnOceanLuxLux4energy;

  @NonNull
  public final TextSeekBarLL tsbllEnOceanLuxSendInterval;

  @NonNull
  public final TextSeekBarLL tsbllEnOceanLuxSendLedInterval;

  @NonNull
  public final TextView tvEnOceanLuxLux4energyValue;

  @NonNull
  public final TextView tvEnOceanLuxSave;

  @NonNull
  public final TextView tvEnOceanLuxUpdateTime;

  private ActivityEnOceanLuxBinding(@NonNull FrameLayout rootView,
      @NonNull TextSwitchLL itllEnOceanLuxActive,
      @NonNull TextContentTextLL itllEnOceanLuxBatteryLevel,
      @NonNull TextContentTextLL itllEnOceanLuxBatteryVoltage,
      @NonNull TextContentTextLL itllEnOceanLuxControl,
      @NonNull TextContentTextLL itllEnOceanLuxHumidity,
      @NonNull InfoTextLL itllEnOceanLuxLux4energy,
      @NonNull TextContentTextLL itllEnOceanLuxLux4eye,
      @NonNull TextContentTextLL itllEnOceanLuxMagnetContact,
      @NonNull TextContentTextLL itllEnOceanLuxName,
      @NonNull TextContentTextLL itllEnOceanLuxTemperature, @NonNull ImageView ivRightArrow,
      @NonNull FrameLayout main, @NonNull RelativeLayout rlEnOceanLuxLux4energy,
      @NonNull TextSeekBarLL tsbllEnOceanLuxSendInterval,
      @NonNull TextSeekBarLL tsbllEnOceanLuxSendLedInterval,
      @NonNull TextView tvEnOceanLuxLux4energyValue, @NonNull TextView tvEnOceanLuxSave,
      @NonNull TextView tvEnOceanLuxUpdateTime) {
    this.rootView = rootView;
    this.itllEnOceanLuxActive = itllEnOceanLuxActive;
    this.itllEnOceanLuxBatteryLevel = itllEnOceanLuxBatteryLevel;
    this.itllEnOceanLuxBatteryVoltage = itllEnOceanLuxBatteryVoltage;
    this.itllEnOceanLuxControl = itllEnOceanLuxControl;
    this.itllEnOceanLuxHumidity = itllEnOceanLuxHumidity;
    this.itllEnOceanLuxLux4energy = itllEnOceanLuxLux4energy;
    this.itllEnOceanLuxLux4eye = itllEnOceanLuxLux4eye;
    this.itllEnOceanLuxMagnetContact = itllEnOceanLuxMagnetContact;
    this.itllEnOceanLuxName = itllEnOceanLuxName;
    this.itllEnOceanLuxTemperature = itllEnOceanLuxTemperature;
    this.ivRightArrow = ivRightArrow;
    this.main = main;
    this.rlEnOceanLuxLux4energy = rlEnOceanLuxLux4energy;
    this.tsbllEnOceanLuxSendInterval = tsbllEnOceanLuxSendInterval;
    this.tsbllEnOceanLuxSendLedInterval = tsbllEnOceanLuxSendLedInterval;
    this.tvEnOceanLuxLux4energyValue = tvEnOceanLuxLux4energyValue;
    this.tvEnOceanLuxSave = tvEnOceanLuxSave;
    this.tvEnOceanLuxUpdateTime = tvEnOceanLuxUpdateTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnOceanLuxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnOceanLuxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root rather than parent, and bind
    // needs that root to cast. Passing parent still lets the inflater create layout params that
    // fit it.
    View root = inflater.inflate(R.layout.activity_en_ocean_lux, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnOceanLuxBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step stores its id before the lookup, so after a break id names exactly the view that
    // was missing. Lookups run in this order and stop at the first gap: if both the humidity and
    // save views are missing, only the humidity id is reported.
    missingId: {
      id = R.id.itll_en_ocean_lux_active;
      TextSwitchLL itllEnOceanLuxActive = ViewBindings.findChildViewById(rootView, id);
      if (itllEnOceanLuxActive == null) {
        break missingId;
      }

      id = R.id.itll_en_ocean_lux_battery_level;
      TextContentTextLL itllEnOceanLuxBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (itllEnOceanLuxBatteryLevel == null) {
        break missingId;
      }

      id = R.id.itll_en_ocean_lux_battery_voltage;
      TextContentTextLL itllEnOceanLuxBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (itllEnOceanLuxBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.itll_en_ocean_lux_control;
      TextContentTextLL itllEnOceanLuxControl = ViewBindings.findChildViewById(rootView, id);
      if (itllEnOceanLuxControl == null) {
        break missingId;
      }

      id = R.id.itll_en_ocean_lux_humidity;
      TextContentTextLL itllEnOceanLuxHumidity = ViewBindings.findChildViewById(rootView, id);
      if (itllEnOceanLuxHumidity == null) {
        break missingId;
      }

      id = R.id.itll_en_ocean_lux_lux4energy;
      InfoTextLL itllEnOceanLuxLux4energy = ViewBindings.findChildViewById(rootView, id);
      if (itllEnOceanLuxLux4energy == null) {
        break missingId;
      }

      id = R.id.itll_en_ocean_lux_lux4eye;
      TextContentTextLL itllEnOceanLuxLux4eye = ViewBindings.findChildViewById(rootView, id);
      if (itllEnOceanLuxLux4eye == null) {
        break missingId;
      }

      id = R.id.itll_en_ocean_lux_magnet_contact;
      TextContentTextLL itllEnOceanLuxMagnetContact = ViewBindings.findChildViewById(rootView, id);
      if (itllEnOceanLuxMagnetContact == null) {
        break missingId;
      }

      id = R.id.itll_en_ocean_lux_name;
      TextContentTextLL itllEnOceanLuxName = ViewBindings.findChildViewById(rootView, id);
      if (itllEnOceanLuxName == null) {
        break missingId;
      }

      id = R.id.itll_en_ocean_lux_temperature;
      TextContentTextLL itllEnOceanLuxTemperature = ViewBindings.findChildViewById(rootView, id);
      if (itllEnOceanLuxTemperature == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // The root is cast here, between the arrow lookup and the lux4energy lookup, with no check.
      // A root that is not a FrameLayout fails with ClassCastException only if every earlier
      // lookup succeeded; otherwise the missing-view exception comes first.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.rl_en_ocean_lux_lux4energy;
      RelativeLayout rlEnOceanLuxLux4energy = ViewBindings.findChildViewById(rootView, id);
      if (rlEnOceanLuxLux4energy == null) {
        break missingId;
      }

      id = R.id.tsbll_en_ocean_lux_send_interval;
      TextSeekBarLL tsbllEnOceanLuxSendInterval = ViewBindings.findChildViewById(rootView, id);
      if (tsbllEnOceanLuxSendInterval == null) {
        break missingId;
      }

      id = R.id.tsbll_en_ocean_lux_send_led_interval;
      TextSeekBarLL tsbllEnOceanLuxSendLedInterval = ViewBindings.findChildViewById(rootView, id);
      if (tsbllEnOceanLuxSendLedInterval == null) {
        break missingId;
      }

      id = R.id.tv_en_ocean_lux_lux4energy_value;
      TextView tvEnOceanLuxLux4energyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnOceanLuxLux4energyValue == null) {
        break missingId;
      }

      id = R.id.tv_en_ocean_lux_save;
      TextView tvEnOceanLuxSave = ViewBindings.findChildViewById(rootView, id);
      if (tvEnOceanLuxSave == null) {
        break missingId;
      }

      id = R.id.tv_en_ocean_lux_update_time;
      TextView tvEnOceanLuxUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEnOceanLuxUpdateTime == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; rootView is cast again for the private root
      // field, so rootView and main end up as the same object.
      return new ActivityEnOceanLuxBinding((FrameLayout) rootView, itllEnOceanLuxActive,
          itllEnOceanLuxBatteryLevel, itllEnOceanLuxBatteryVoltage, itllEnOceanLuxControl,
          itllEnOceanLuxHumidity, itllEnOceanLuxLux4energy, itllEnOceanLuxLux4eye,
          itllEnOceanLuxMagnetContact, itllEnOceanLuxName, itllEnOceanLuxTemperature, ivRightArrow,
          main, rlEnOceanLuxLux4energy, tsbllEnOceanLuxSendInterval, tsbllEnOceanLuxSendLedInterval,
          tvEnOceanLuxLux4energyValue, tvEnOceanLuxSave, tvEnOceanLuxUpdateTime);
    }
    // getResourceName turns the int id into the full name, of the form package:id/entry. A missing
    // tv_en_ocean_lux_save therefore yields a message ending in id/tv_en_ocean_lux_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
