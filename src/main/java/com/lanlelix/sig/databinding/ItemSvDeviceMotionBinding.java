/*
 * Binds the item_sv_device_motion layout, whose root is an InterceptTouchLL containing a second
 * InterceptTouchLL, a control-object row, a LinearLayout, a scale seek bar, a switch row and two
 * TimeTextSeekBarLL rows. inflate builds the views from the layout resource and always finishes in
 * bind. bind casts the root first and then looks up each child in a fixed order, throwing on the
 * first missing one. Only a fully resolved set of views produces an instance.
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
import com.lanlelix.sig.widget.InterceptTouchLL;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSeekScaleBarLL;
import com.lanlelix.sig.widget.TextSwitchLL;
import com.lanlelix.sig.widget.TimeTextSeekBarLL;

public final class ItemSvDeviceMotionBinding implements ViewBinding {
  /**
   * Typed as InterceptTouchLL rather than a platform layout, so getRoot gives callers that custom
   * widget directly.
   */
  @NonNull
  private final InterceptTouchLL rootView;

  /**
   * Holds the root view itself, not a child, so it is the same object as rootView.
   */
  @NonNull
  public final InterceptTouchLL interceptllSvDeviceMotionAll;

  @NonNull
  public final InterceptTouchLL interceptllSvDeviceMotionStatus;

  @NonNull
  public final TextContentTextLL tctllSvDeviceControlObject;

  /**
   * Declared as a plain LinearLayout, unlike the other tctll rows, so only LinearLayout members
   * are available through it.
   */
  @NonNull
  public final LinearLayout tctllSvDeviceSensorFun;

  @NonNull
  public final TextSeekScaleBarLL tsbllSvDeviceHfRange;

  @NonNull
  public final TextSwitchLL tsllSvDeviceSensorStatus;

  @NonNull
  public final TimeTextSeekBarLL ttsbllSvDeviceT1Time;

  @NonNull
  public final TimeTextSeekBarLL ttsbllSvDeviceT2Time;

  /**
   * Reached only from bind, once every view has been resolved.
   */
  private ItemSvDeviceMotionBinding(@NonNull InterceptTouchLL rootView,
      @NonNull InterceptTouchLL interceptllSvDeviceMotionAll,
      @NonNull InterceptTouchLL interceptllSvDeviceMotionStatus,
      @NonNull TextContentTextLL tctllSvDeviceControlObject,
      @NonNull LinearLayout tctllSvDeviceSensorFun,
      @NonNull TextSeekScaleBarLL tsbllSvDeviceHfRange,
      @NonNull TextSwitchLL tsllSvDeviceSensorStatus,
      @NonNull TimeTextSeekBarLL ttsbllSvDeviceT1Time,
      @NonNull TimeTextSeekBarLL ttsbllSvDeviceT2Time) {
    this.rootView = rootView;
    this.interceptllSvDeviceMotionAll = interceptllSvDeviceMotionAll;
    this.interceptllSvDeviceMotionStatus = interceptllSvDeviceMotionStatus;
    this.tctllSvDeviceControlObject = tctllSvDeviceControlObject;
    this.tctllSvDeviceSensorFun = tctllSvDeviceSensorFun;
    this.tsbllSvDeviceHfRange = tsbllSvDeviceHfRange;
    this.tsllSvDeviceSensorStatus = tsllSvDeviceSensorStatus;
    this.ttsbllSvDeviceT1Time = ttsbllSvDeviceT1Time;
    this.ttsbllSvDeviceT2Time = ttsbllSvDeviceT2Time;
  }

  @Override
  @NonNull
  public InterceptTouchLL getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvDeviceMotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvDeviceMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back, and the root is added to parent by hand only
    // when asked. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sv_device_motion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvDeviceMotionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported by resource name.
    int id;
    // id is set before each lookup, so after a break it names the first missing view. For example,
    // with only both time rows absent, the error names ttsbll_sv_device_t1_time.
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException at
      // once, before any missing-view check.
      InterceptTouchLL interceptllSvDeviceMotionAll = (InterceptTouchLL) rootView;

      id = R.id.interceptll_sv_device_motion_status;
      InterceptTouchLL interceptllSvDeviceMotionStatus = ViewBindings.findChildViewById(rootView, id);
      if (interceptllSvDeviceMotionStatus == null) {
        break missingId;
      }

      // The ids here keep their mixed case, such as tctll_sv_Device_control_object and
      // tsbll_sv_device_hfRange. They must match the R fields exactly, or this file will not
      // compile.
      id = R.id.tctll_sv_Device_control_object;
      TextContentTextLL tctllSvDeviceControlObject = ViewBindings.findChildViewById(rootView, id);
      if (tctllSvDeviceControlObject == null) {
        break missingId;
      }

      id = R.id.tctll_sv_device_sensor_fun;
      LinearLayout tctllSvDeviceSensorFun = ViewBindings.findChildViewById(rootView, id);
      if (tctllSvDeviceSensorFun == null) {
        break missingId;
      }

      id = R.id.tsbll_sv_device_hfRange;
      TextSeekScaleBarLL tsbllSvDeviceHfRange = ViewBindings.findChildViewById(rootView, id);
      if (tsbllSvDeviceHfRange == null) {
        break missingId;
      }

      id = R.id.tsll_sv_device_sensor_status;
      TextSwitchLL tsllSvDeviceSensorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tsllSvDeviceSensorStatus == null) {
        break missingId;
      }

      id = R.id.ttsbll_sv_device_t1_time;
      TimeTextSeekBarLL ttsbllSvDeviceT1Time = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllSvDeviceT1Time == null) {
        break missingId;
      }

      id = R.id.ttsbll_sv_device_t2_time;
      TimeTextSeekBarLL ttsbllSvDeviceT2Time = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllSvDeviceT2Time == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as interceptllSvDeviceMotionAll.
      return new ItemSvDeviceMotionBinding((InterceptTouchLL) rootView,
          interceptllSvDeviceMotionAll, interceptllSvDeviceMotionStatus, tctllSvDeviceControlObject,
          tctllSvDeviceSensorFun, tsbllSvDeviceHfRange, tsllSvDeviceSensorStatus,
          ttsbllSvDeviceT1Time, ttsbllSvDeviceT2Time);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
