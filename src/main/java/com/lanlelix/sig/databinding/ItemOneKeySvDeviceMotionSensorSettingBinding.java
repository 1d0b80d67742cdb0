/*
 * Wraps the item_one_key_sv_device_motion_sensor_setting layout, made of a LinearLayout root and
 * six children. The children are one LinearLayout and five of the app's own widgets:
 * TextContentTextLL, TextSeekScaleBarLL, TextSwitchLL and two TimeTextSeekBarLL. inflate creates
 * the tree and hands its root to bind, which finds each child by id and stores it in a final
 * field. The root itself fills llOneKeySvSensorSetting, so that field and getRoot refer to the
 * same view. A missing child makes bind throw a NullPointerException naming the first absent id.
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
import com.lanlelix.sig.widget.TextSeekScaleBarLL;
import com.lanlelix.sig.widget.TextSwitchLL;
import com.lanlelix.sig.widget.TimeTextSeekBarLL;

/**
 * 一键开关 设备 属性 传感器配置 Item 的 Binding
 */
public final class ItemOneKeySvDeviceMotionSensorSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not looked up. bind fills it with the root view itself, the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llOneKeySvSensorSetting;

  /**
   * 触发操作
   */
  @NonNull
  public final LinearLayout llOneKeySvSensorTriggerOperation;

  /**
   * 控制对象
   */
  @NonNull
  public final TextContentTextLL tctllOneKeySvSensorControlObject;

  @NonNull
  public final TextSeekScaleBarLL tsbllOneKeySvSensorHfRange;

  @NonNull
  public final TextSwitchLL tsllOneKeySvSensorOnOff;

  @NonNull
  public final TimeTextSeekBarLL ttsbllOneKeySvSensorT1Time;

  @NonNull
  public final TimeTextSeekBarLL ttsbllOneKeySvSensorT2Time;

  private ItemOneKeySvDeviceMotionSensorSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOneKeySvSensorSetting,
      @NonNull LinearLayout llOneKeySvSensorTriggerOperation,
      @NonNull TextContentTextLL tctllOneKeySvSensorControlObject,
      @NonNull TextSeekScaleBarLL tsbllOneKeySvSensorHfRange,
      @NonNull TextSwitchLL tsllOneKeySvSensorOnOff,
      @NonNull TimeTextSeekBarLL ttsbllOneKeySvSensorT1Time,
      @NonNull TimeTextSeekBarLL ttsbllOneKeySvSensorT2Time) {
    this.rootView = rootView;
    this.llOneKeySvSensorSetting = llOneKeySvSensorSetting;
    this.llOneKeySvSensorTriggerOperation = llOneKeySvSensorTriggerOperation;
    this.tctllOneKeySvSensorControlObject = tctllOneKeySvSensorControlObject;
    this.tsbllOneKeySvSensorHfRange = tsbllOneKeySvSensorHfRange;
    this.tsllOneKeySvSensorOnOff = tsllOneKeySvSensorOnOff;
    this.ttsbllOneKeySvSensorT1Time = ttsbllOneKeySvSensorT1Time;
    this.ttsbllOneKeySvSensorT2Time = ttsbllOneKeySvSensorT2Time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeySvDeviceMotionSensorSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and the
    // caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeySvDeviceMotionSensorSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the inflater never attaches the root. Attaching
    // happens in the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_one_key_sv_device_motion_sensor_setting, parent,
        false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeySvDeviceMotionSensorSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id before it searches, so leaving this block through a break keeps the id
    // of the child that was not found.
    missingId: {
      // The root is cast first, before any child lookup. A root that is not a LinearLayout fails
      // with a ClassCastException before any child is checked.
      LinearLayout llOneKeySvSensorSetting = (LinearLayout) rootView;

      id = R.id.ll_one_key_sv_sensor_trigger_operation;
      LinearLayout llOneKeySvSensorTriggerOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOneKeySvSensorTriggerOperation == null) {
        break missingId;
      }

      id = R.id.tctll_one_key_sv_sensor_control_object;
      // findChildViewById returns whatever view type the assignment expects. A layout element
      // under this id that is not a TextContentTextLL therefore throws a ClassCastException here
      // instead of returning null.
      TextContentTextLL tctllOneKeySvSensorControlObject = ViewBindings.findChildViewById(rootView, id);
      if (tctllOneKeySvSensorControlObject == null) {
        break missingId;
      }

      id = R.id.tsbll_one_key_sv_sensor_hfRange;
      TextSeekScaleBarLL tsbllOneKeySvSensorHfRange = ViewBindings.findChildViewById(rootView, id);
      if (tsbllOneKeySvSensorHfRange == null) {
        break missingId;
      }

      id = R.id.tsll_one_key_sv_sensor_on_off;
      TextSwitchLL tsllOneKeySvSensorOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tsllOneKeySvSensorOnOff == null) {
        break missingId;
      }

      // T1 and T2 use the same widget class but separate ids. Swapping the two ids in the layout
      // would silently swap these fields, because only the type is checked.
      id = R.id.ttsbll_one_key_sv_sensor_t1_time;
      TimeTextSeekBarLL ttsbllOneKeySvSensorT1Time = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllOneKeySvSensorT1Time == null) {
        break missingId;
      }

      id = R.id.ttsbll_one_key_sv_sensor_t2_time;
      TimeTextSeekBarLL ttsbllOneKeySvSensorT2Time = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllOneKeySvSensorT2Time == null) {
        break missingId;
      }

      // This point is reached only when all six lookups succeeded. The root appears twice, as the
      // binding's root and as llOneKeySvSensorSetting.
      return new ItemOneKeySvDeviceMotionSensorSettingBinding((LinearLayout) rootView,
          llOneKeySvSensorSetting, llOneKeySvSensorTriggerOperation, tctllOneKeySvSensorControlObject,
          tsbllOneKeySvSensorHfRange, tsllOneKeySvSensorOnOff, ttsbllOneKeySvSensorT1Time,
          ttsbllOneKeySvSensorT2Time);
    }
    // This code runs only after a break. The stored id is turned into its full resource name so
    // that the message identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
