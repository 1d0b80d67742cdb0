/*
 * Binds the views of the activity_light_batch_power layout to typed fields, so callers can reach
 * them without their own findViewById calls. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up ten views by ID, casts the root to LinearLayout and
 * stores everything in one immutable object through the private constructor. An object exists only
 * after every lookup has succeeded. If any view is absent, no object is built and a
 * NullPointerException naming the missing ID is thrown instead.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ActivityLightBatchPowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPowerConsumeDeviceValue;

  @NonNull
  public final EditText etPowerConsumeDeviceValueOld;

  @NonNull
  public final EditText etPowerConsumeFcstTimeValue;

  @NonNull
  public final EditText etPowerConsumeLightNumValue;

  @NonNull
  public final RecyclerView rvLightBatchRoom;

  @NonNull
  public final TextView tvLightBatchSave;

  @NonNull
  public final TextView tvPowerConsumeDeviceTitle;

  @NonNull
  public final TextView tvPowerConsumeDeviceTitleOld;

  @NonNull
  public final TextView tvPowerConsumeFcstTimeValue;

  @NonNull
  public final TextView tvPowerConsumeLightNumTitle;

  /**
   * Private, so instances come only from bind, which supplies a found view for every parameter.
   */
  private ActivityLightBatchPowerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPowerConsumeDeviceValue,
      @NonNull EditText etPowerConsumeDeviceValueOld,
      @NonNull EditText etPowerConsumeFcstTimeValue,
      @NonNull EditText etPowerConsumeLightNumValue, @NonNull RecyclerView rvLightBatchRoom,
      @NonNull TextView tvLightBatchSave, @NonNull TextView tvPowerConsumeDeviceTitle,
      @NonNull TextView tvPowerConsumeDeviceTitleOld,
      @NonNull TextView tvPowerConsumeFcstTimeValue,
      @NonNull TextView tvPowerConsumeLightNumTitle) {
    this.rootView = rootView;
    this.etPowerConsumeDeviceValue = etPowerConsumeDeviceValue;
    this.etPowerConsumeDeviceValueOld = etPowerConsumeDeviceValueOld;
    this.etPowerConsumeFcstTimeValue = etPowerConsumeFcstTimeValue;
    this.etPowerConsumeLightNumValue = etPowerConsumeLightNumValue;
    this.rvLightBatchRoom = rvLightBatchRoom;
    this.tvLightBatchSave = tvLightBatchSave;
    this.tvPowerConsumeDeviceTitle = tvPowerConsumeDeviceTitle;
    this.tvPowerConsumeDeviceTitleOld = tvPowerConsumeDeviceTitleOld;
    this.tvPowerConsumeFcstTimeValue = tvPowerConsumeFcstTimeValue;
    this.tvPowerConsumeLightNumTitle = tvPowerConsumeLightNumTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightBatchPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightBatchPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is done by
    // hand below, so the inflated root itself is what bind receives, not the parent.
    View root = inflater.inflate(R.layout.activity_light_batch_power, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightBatchPowerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Every failed lookup breaks out to the same error code after this block, and the success path
    // returns from inside it, so those lines run only when a view is missing; id is declared
    // outside the block so it still holds the failing ID after the break.
    missingId: {
      // Lookups run in this order; for example, if rv_light_batch_room is absent, the four
      // EditText lookups succeed, the break leaves id at R.id.rv_light_batch_room, and the five
      // later views are never searched for.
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

      id = R.id.rv_light_batch_room;
      RecyclerView rvLightBatchRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvLightBatchRoom == null) {
        break missingId;
      }

      id = R.id.tv_light_batch_save;
      TextView tvLightBatchSave = ViewBindings.findChildViewById(rootView, id);
      if (tvLightBatchSave == null) {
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all ten
      // child views were found.
      return new ActivityLightBatchPowerBinding((LinearLayout) rootView, etPowerConsumeDeviceValue,
          etPowerConsumeDeviceValueOld, etPowerConsumeFcstTimeValue, etPowerConsumeLightNumValue,
          rvLightBatchRoom, tvLightBatchSave, tvPowerConsumeDeviceTitle,
          tvPowerConsumeDeviceTitleOld, tvPowerConsumeFcstTimeValue, tvPowerConsumeLightNumTitle);
    }
    // Turns the numeric ID into its resource name for the message, such as
    // "com.lanlelix.sig:id/tv_light_batch_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so id is always the first ID in lookup order that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
