/*
 * Holds typed references to the views of the activity_power_consume layout, so callers reach five
 * EditText inputs and seventeen TextView labels without their own id lookups. Both inflate
 * overloads pass their inflated root into bind. bind resolves every required view under that root
 * in a fixed order and then either builds the binding or throws an exception naming the first id
 * it could not find. The root is a SmartRefreshLayout that is exposed twice, through getRoot and
 * through srlRefresh. The constructor is private, so these static factories are the only way to
 * get an instance, and its fields never change afterwards.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPowerConsumeBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns. bind reaches the constructor only after casting
   * the root, so this is always a SmartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Each view field is assigned only after bind has found a non-null view for its id, so no field
   * of a constructed binding is null.
   */
  @NonNull
  public final EditText etPowerConsumeDeviceValue;

  @NonNull
  public final EditText etPowerConsumeDeviceValueOld;

  @NonNull
  public final EditText etPowerConsumeFcstTimeValue;

  @NonNull
  public final EditText etPowerConsumeLightNumValue;

  @NonNull
  public final EditText etPowerConsumePriceValue;

  /**
   * Refers to the same object as rootView, because bind takes both from one cast of the root. A
   * listener or refresh state set through either field therefore acts on the same view.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * bind looks up the TextView fields in the same order they are declared here. That order decides
   * which id the error message names when several views are missing.
   */
  @NonNull
  public final TextView tvPowerConsumeAvgPower;

  @NonNull
  public final TextView tvPowerConsumeAvgPrice;

  @NonNull
  public final TextView tvPowerConsumeAvgTime;

  @NonNull
  public final TextView tvPowerConsumeDeviceAddTime;

  @NonNull
  public final TextView tvPowerConsumeDeviceTitle;

  @NonNull
  public final TextView tvPowerConsumeDeviceTitleOld;

  @NonNull
  public final TextView tvPowerConsumeEconomizeDayPower;

  @NonNull
  public final TextView tvPowerConsumeEconomizeDayPrice;

  @NonNull
  public final TextView tvPowerConsumeEconomizeTotalPower;

  @NonNull
  public final TextView tvPowerConsumeEconomizeTotalPrice;

  @NonNull
  public final TextView tvPowerConsumeFcstTimeValue;

  @NonNull
  public final TextView tvPowerConsumeLightNumTitle;

  @NonNull
  public final TextView tvPowerConsumePriceTitle;

  @NonNull
  public final TextView tvPowerConsumePriceUnit;

  @NonNull
  public final TextView tvPowerConsumeTotalPower;

  @NonNull
  public final TextView tvPowerConsumeTotalPrice;

  @NonNull
  public final TextView tvPowerConsumeTotalTime;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share the same type,
   * so swapping two TextView arguments at the call site would still compile but would wire labels
   * to the wrong views.
   */
  private ActivityPowerConsumeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull EditText etPowerConsumeDeviceValue, @NonNull EditText etPowerConsumeDeviceValueOld,
      @NonNull EditText etPowerConsumeFcstTimeValue, @NonNull EditText etPowerConsumeLightNumValue,
      @NonNull EditText etPowerConsumePriceValue, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvPowerConsumeAvgPower, @NonNull TextView tvPowerConsumeAvgPrice,
      @NonNull TextView tvPowerConsumeAvgTime, @NonNull TextView tvPowerConsumeDeviceAddTime,
      @NonNull TextView tvPowerConsumeDeviceTitle, @NonNull TextView tvPowerConsumeDeviceTitleOld,
      @NonNull TextView tvPowerConsumeEconomizeDayPower,
      @NonNull TextView tvPowerConsumeEconomizeDayPrice,
      @NonNull TextView tvPowerConsumeEconomizeTotalPower,
      @NonNull TextView tvPowerConsumeEconomizeTotalPrice,
      @NonNull TextView tvPowerConsumeFcstTimeValue,
      @NonNull TextView tvPowerConsumeLightNumTitle, @NonNull TextView tvPowerConsumePriceTitle,
      @NonNull TextView tvPowerConsumePriceUnit, @NonNull TextView tvPowerConsumeTotalPower,
      @NonNull TextView tvPowerConsumeTotalPrice, @NonNull TextView tvPowerConsumeTotalTime) {
    this.rootView = rootView;
    this.etPowerConsumeDeviceValue = etPowerConsumeDeviceValue;
    this.etPowerConsumeDeviceValueOld = etPowerConsumeDeviceValueOld;
    this.etPowerConsumeFcstTimeValue = etPowerConsumeFcstTimeValue;
    this.etPowerConsumeLightNumValue = etPowerConsumeLightNumValue;
    this.etPowerConsumePriceValue = etPowerConsumePriceValue;
    this.srlRefresh = srlRefresh;
    this.tvPowerConsumeAvgPower = tvPowerConsumeAvgPower;
    this.tvPowerConsumeAvgPrice = tvPowerConsumeAvgPrice;
    this.tvPowerConsumeAvgTime = tvPowerConsumeAvgTime;
    this.tvPowerConsumeDeviceAddTime = tvPowerConsumeDeviceAddTime;
    this.tvPowerConsumeDeviceTitle = tvPowerConsumeDeviceTitle;
    this.tvPowerConsumeDeviceTitleOld = tvPowerConsumeDeviceTitleOld;
    this.tvPowerConsumeEconomizeDayPower = tvPowerConsumeEconomizeDayPower;
    this.tvPowerConsumeEconomizeDayPrice = tvPowerConsumeEconomizeDayPrice;
    this.tvPowerConsumeEconomizeTotalPower = tvPowerConsumeEconomizeTotalPower;
    this.tvPowerConsumeEconomizeTotalPrice = tvPowerConsumeEconomizeTotalPrice;
    this.tvPowerConsumeFcstTimeValue = tvPowerConsumeFcstTimeValue;
    this.tvPowerConsumeLightNumTitle = tvPowerConsumeLightNumTitle;
    this.tvPowerConsumePriceTitle = tvPowerConsumePriceTitle;
    this.tvPowerConsumePriceUnit = tvPowerConsumePriceUnit;
    this.tvPowerConsumeTotalPower = tvPowerConsumeTotalPower;
    this.tvPowerConsumeTotalPrice = tvPowerConsumeTotalPrice;
    this.tvPowerConsumeTotalTime = tvPowerConsumeTotalTime;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested. With false, the parent only supplies layout
    // params and the call returns the layout's own root rather than the parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_power_consume, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing view throws while the root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPowerConsumeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step writes id before its lookup, so after a break id holds the id that failed. For
      // example, if et_power_consume_device_value is found but et_power_consume_device_value_old
      // is not, the exception names the _old id and no later id is searched.
      id = R.id.et_power_consume_device_value;
      EditText etPowerConsumeDeviceValue = ViewBindings.findChildViewById(rootView, id);
      if (etPowerConsumeDeviceValue == null) {
        break missingId;
      }

      id = R.id.et_power_consume_device_value_old;
      EditText etPowerConsumeDeviceValueOld = ViewBindings.findChildViewById(rootView, id);
      if (etPowerConsumeDeviceValueOld == null) {
        break missingId;
      }

      id = R.id.et_power_consume_fcst_time_value;
      EditText etPowerConsumeFcstTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (etPowerConsumeFcstTimeValue == null) {
        break missingId;
      }

      id = R.id.et_power_consume_light_num_value;
      EditText etPowerConsumeLightNumValue = ViewBindings.findChildViewById(rootView, id);
      if (etPowerConsumeLightNumValue == null) {
        break missingId;
      }

      id = R.id.et_power_consume_price_value;
      EditText etPowerConsumePriceValue = ViewBindings.findChildViewById(rootView, id);
      if (etPowerConsumePriceValue == null) {
        break missingId;
      }

      // The refresh layout comes from a cast rather than a lookup because findChildViewById
      // searches only beneath the root. The cast throws ClassCastException if the root is another
      // type, and it is reached only after all five EditText lookups pass.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tv_power_consume_avg_power;
      TextView tvPowerConsumeAvgPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerConsumeAvgPower == null) {
        break missingId;
      }

      id = R.id.tv_power_consume_avg_price;
      TextView tvPowerConsumeAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerConsumeAvgPrice == null) {
        break missingId;
      }

      id = R.id.tv_power_consume_avg_time;
      TextView tvPowerConsumeAvgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerConsumeAvgTime == null) {
        break missingId;
      }

      id = R.id.tv_power_consume_device_add_time;
      TextView tvPowerConsumeDeviceAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerConsumeDeviceAddTime == null) {
        break missingId;
      }

      id = R.id.tv_power_consume_device_title;
      TextView tvPowerConsumeDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerConsumeDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_power_consume_device_title_old;
      TextView tvPowerConsumeDeviceTitleOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerConsumeDeviceTitleOld == null) {
        break missingId;
      }

      id = R.id.tv_power_consume_economize_day_power;
      TextView tvPowerConsumeEconomizeDayPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerConsumeEconomizeDayPower == null) {
        break missingId;
      }

      id = R.id.tv_power_consume_economize_day_price;
      TextView tvPowerConsumeEconomizeDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerConsumeEconomizeDayPrice == null) {
        break missingId;
      }

      id = R.id.tv_power_consume_economize_total_power;
      TextView tvPowerConsumeEconomizeTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerConsumeEconomizeTotalPower == null) {
        break missingId;
      }

      id = R.id.tv_power_consume_economize_total_price;
      TextView tvPowerConsumeEconomizeTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerConsumeEconomizeTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_power_consume_fcst_time_value;
      TextView tvPowerConsumeFcstTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerConsumeFcstTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_power_consume_light_num_title;
      TextView tvPowerConsumeLightNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerConsumeLightNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_power_consume_price_title;
      TextView tvPowerConsumePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerConsumePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_power_consume_price_unit;
      TextView tvPowerConsumePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerConsumePriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_power_consume_total_power;
      TextView tvPowerConsumeTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerConsumeTotalPower == null) {
        break missingId;
      }

      id = R.id.tv_power_consume_total_price;
      TextView tvPowerConsumeTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerConsumeTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_power_consume_total_time;
      TextView tvPowerConsumeTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerConsumeTotalTime == null) {
        break missingId;
      }

      // Casts the same rootView again, so rootView and srlRefresh in the new binding are one
      // object.
      return new ActivityPowerConsumeBinding((SmartRefreshLayout) rootView,
          etPowerConsumeDeviceValue, etPowerConsumeDeviceValueOld, etPowerConsumeFcstTimeValue,
          etPowerConsumeLightNumValue, etPowerConsumePriceValue, srlRefresh, tvPowerConsumeAvgPower,
          tvPowerConsumeAvgPrice, tvPowerConsumeAvgTime, tvPowerConsumeDeviceAddTime,
          tvPowerConsumeDeviceTitle, tvPowerConsumeDeviceTitleOld, tvPowerConsumeEconomizeDayPower,
          tvPowerConsumeEconomizeDayPrice, tvPowerConsumeEconomizeTotalPower,
          tvPowerConsumeEconomizeTotalPrice, tvPowerConsumeFcstTimeValue,
          tvPowerConsumeLightNumTitle, tvPowerConsumePriceTitle, tvPowerConsumePriceUnit,
          tvPowerConsumeTotalPower, tvPowerConsumeTotalPrice, tvPowerConsumeTotalTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of bind and inflate need no try block. The
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
