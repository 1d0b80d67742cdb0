/*
 * Binds the widgets of the dialog_device_preinstall_setting layout, whose root is a CardView, into
 * one object with a final field per required child. Both inflate methods inflate the layout and
 * pass its root to bind, and a caller holding an already inflated root can call bind directly.
 * bind resolves every ID before the private constructor runs, so a returned instance never holds a
 * null field. If any child is absent, bind throws a NullPointerException naming the first missing
 * ID instead of returning.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.IconTextInfoSwitchLL;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TimeTextSeekBarLL;

public final class DialogDevicePreinstallSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as CardView because bind casts the
   * root to that class before building the instance.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The public fields are final and set once by the constructor from bind's lookups, so callers
   * read them directly instead of searching the view tree again.
   */
  @NonNull
  public final IconTextInfoSwitchLL itiwllPreistallIdentify;

  @NonNull
  public final IconTextInfoSwitchLL itiwllPreistallMotionSensor;

  @NonNull
  public final IconTextInfoSwitchLL itiwllPreistallPush;

  @NonNull
  public final LinearLayout llPreinstallPushView;

  @NonNull
  public final LinearLayout llPreinstallSensorView;

  @NonNull
  public final TextContentTextLL tctllPreinstallSelfPush;

  @NonNull
  public final TextContentTextLL tctllPreinstallSelfSensor;

  @NonNull
  public final TextContentTextLL tctllPreinstallZonePush;

  @NonNull
  public final TextContentTextLL tctllPreinstallZoneSensor;

  @NonNull
  public final TimeTextSeekBarLL ttsbllPreinstallMotionSensorT1Time;

  @NonNull
  public final TimeTextSeekBarLL ttsbllPreinstallMotionSensorT2Time;

  @NonNull
  public final TextView tvPreinstallAddDevice;

  @NonNull
  public final TextView tvPreinstallDone;

  /**
   * Private, so every instance comes through bind, which has already checked that none of the
   * thirteen child views is null; the constructor itself only stores references and checks
   * nothing.
   */
  private DialogDevicePreinstallSettingBinding(@NonNull CardView rootView,
      @NonNull IconTextInfoSwitchLL itiwllPreistallIdentify,
      @NonNull IconTextInfoSwitchLL itiwllPreistallMotionSensor,
      @NonNull IconTextInfoSwitchLL itiwllPreistallPush,
      @NonNull LinearLayout llPreinstallPushView, @NonNull LinearLayout llPreinstallSensorView,
      @NonNull TextContentTextLL tctllPreinstallSelfPush,
      @NonNull TextContentTextLL tctllPreinstallSelfSensor,
      @NonNull TextContentTextLL tctllPreinstallZonePush,
      @NonNull TextContentTextLL tctllPreinstallZoneSensor,
      @NonNull TimeTextSeekBarLL ttsbllPreinstallMotionSensorT1Time,
      @NonNull TimeTextSeekBarLL ttsbllPreinstallMotionSensorT2Time,
      @NonNull TextView tvPreinstallAddDevice, @NonNull TextView tvPreinstallDone) {
    this.rootView = rootView;
    this.itiwllPreistallIdentify = itiwllPreistallIdentify;
    this.itiwllPreistallMotionSensor = itiwllPreistallMotionSensor;
    this.itiwllPreistallPush = itiwllPreistallPush;
    this.llPreinstallPushView = llPreinstallPushView;
    this.llPreinstallSensorView = llPreinstallSensorView;
    this.tctllPreinstallSelfPush = tctllPreinstallSelfPush;
    this.tctllPreinstallSelfSensor = tctllPreinstallSelfSensor;
    this.tctllPreinstallZonePush = tctllPreinstallZonePush;
    this.tctllPreinstallZoneSensor = tctllPreinstallZoneSensor;
    this.ttsbllPreinstallMotionSensorT1Time = ttsbllPreinstallMotionSensorT1Time;
    this.ttsbllPreinstallMotionSensorT2Time = ttsbllPreinstallMotionSensorT2Time;
    this.tvPreinstallAddDevice = tvPreinstallAddDevice;
    this.tvPreinstallDone = tvPreinstallDone;
  }

  /**
   * Returns the same CardView object that bind received, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add it to a container itself.
   */
  @NonNull
  public static DialogDevicePreinstallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * passing null with true throws a NullPointerException.
   */
  @NonNull
  public static DialogDevicePreinstallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets LayoutInflater build layout params for
    // the root from parent without adding it. Attaching here instead would make inflate return
    // parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_device_preinstall_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as the root is a CardView and its descendants
   * carry all thirteen IDs; another root type fails at the cast with a ClassCastException, but
   * only after all lookups succeed.
   */
  @NonNull
  public static DialogDevicePreinstallSettingBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each break leaves id holding the ID that was just looked up and not found, so the code after
    // the block knows which one failed. Every break follows an assignment to id, which is why the
    // uninitialized local compiles.
    missingId: {
      id = R.id.itiwll_preistall_identify;
      // findChildViewById is generic, so its result is cast to the declared widget type at this
      // assignment; a view with this ID but an unrelated class causes a ClassCastException rather
      // than a null.
      IconTextInfoSwitchLL itiwllPreistallIdentify = ViewBindings.findChildViewById(rootView, id);
      if (itiwllPreistallIdentify == null) {
        break missingId;
      }

      id = R.id.itiwll_preistall_motion_sensor;
      IconTextInfoSwitchLL itiwllPreistallMotionSensor = ViewBindings.findChildViewById(rootView, id);
      if (itiwllPreistallMotionSensor == null) {
        break missingId;
      }

      id = R.id.itiwll_preistall_push;
      IconTextInfoSwitchLL itiwllPreistallPush = ViewBindings.findChildViewById(rootView, id);
      if (itiwllPreistallPush == null) {
        break missingId;
      }

      id = R.id.ll_preinstall_push_view;
      LinearLayout llPreinstallPushView = ViewBindings.findChildViewById(rootView, id);
      if (llPreinstallPushView == null) {
        break missingId;
      }

      id = R.id.ll_preinstall_sensor_view;
      LinearLayout llPreinstallSensorView = ViewBindings.findChildViewById(rootView, id);
      if (llPreinstallSensorView == null) {
        break missingId;
      }

      id = R.id.tctll_preinstall_self_push;
      TextContentTextLL tctllPreinstallSelfPush = ViewBindings.findChildViewById(rootView, id);
      if (tctllPreinstallSelfPush == null) {
        break missingId;
      }

      id = R.id.tctll_preinstall_self_sensor;
      TextContentTextLL tctllPreinstallSelfSensor = ViewBindings.findChildViewById(rootView, id);
      if (tctllPreinstallSelfSensor == null) {
        break missingId;
      }

      id = R.id.tctll_preinstall_zone_push;
      TextContentTextLL tctllPreinstallZonePush = ViewBindings.findChildViewById(rootView, id);
      if (tctllPreinstallZonePush == null) {
        break missingId;
      }

      id = R.id.tctll_preinstall_zone_sensor;
      TextContentTextLL tctllPreinstallZoneSensor = ViewBindings.findChildViewById(rootView, id);
      if (tctllPreinstallZoneSensor == null) {
        break missingId;
      }

      id = R.id.ttsbll_preinstall_motion_sensor_t1_time;
      TimeTextSeekBarLL ttsbllPreinstallMotionSensorT1Time = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllPreinstallMotionSensorT1Time == null) {
        break missingId;
      }

      id = R.id.ttsbll_preinstall_motion_sensor_t2_time;
      TimeTextSeekBarLL ttsbllPreinstallMotionSensorT2Time = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllPreinstallMotionSensorT2Time == null) {
        break missingId;
      }

      id = R.id.tv_preinstall_add_device;
      TextView tvPreinstallAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreinstallAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_preinstall_done;
      TextView tvPreinstallDone = ViewBindings.findChildViewById(rootView, id);
      if (tvPreinstallDone == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; returning here skips the throw below.
      return new DialogDevicePreinstallSettingBinding((CardView) rootView, itiwllPreistallIdentify,
          itiwllPreistallMotionSensor, itiwllPreistallPush, llPreinstallPushView,
          llPreinstallSensorView, tctllPreinstallSelfPush, tctllPreinstallSelfSensor,
          tctllPreinstallZonePush, tctllPreinstallZoneSensor, ttsbllPreinstallMotionSensorT1Time,
          ttsbllPreinstallMotionSensorT2Time, tvPreinstallAddDevice, tvPreinstallDone);
    }
    // getResourceName turns the int ID into its full name, of the form package:id/entry. For
    // example, a layout that has the first seven IDs but lacks tctll_preinstall_zone_push stops at
    // that lookup and produces a name ending in id/tctll_preinstall_zone_push.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
