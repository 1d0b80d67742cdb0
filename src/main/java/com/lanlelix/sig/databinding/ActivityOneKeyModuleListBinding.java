/*
 * Gives typed access to the six IconTextLinearLayout rows of the activity_one_key_module_list
 * layout, which sit under a LinearLayout root. inflate creates the tree and passes its root to
 * bind. bind finds the six children in a fixed order and hands them to the private constructor,
 * and the resulting fields are final and never reassigned. When any child is absent, bind throws
 * an exception carrying that child's resource name instead of returning an instance.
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
import com.lanlelix.sig.widget.IconTextLinearLayout;

public final class ActivityOneKeyModuleListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so binding a tree whose root is
   * another ViewGroup type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextLinearLayout itllOneKeyModuleClearData;

  @NonNull
  public final IconTextLinearLayout itllOneKeyModuleDaliEmergency;

  @NonNull
  public final IconTextLinearLayout itllOneKeyModuleEmergency;

  @NonNull
  public final IconTextLinearLayout itllOneKeyModuleLight;

  @NonNull
  public final IconTextLinearLayout itllOneKeyModuleLightPower;

  @NonNull
  public final IconTextLinearLayout itllOneKeyModuleMotionSensor;

  private ActivityOneKeyModuleListBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextLinearLayout itllOneKeyModuleClearData,
      @NonNull IconTextLinearLayout itllOneKeyModuleDaliEmergency,
      @NonNull IconTextLinearLayout itllOneKeyModuleEmergency,
      @NonNull IconTextLinearLayout itllOneKeyModuleLight,
      @NonNull IconTextLinearLayout itllOneKeyModuleLightPower,
      @NonNull IconTextLinearLayout itllOneKeyModuleMotionSensor) {
    this.rootView = rootView;
    this.itllOneKeyModuleClearData = itllOneKeyModuleClearData;
    this.itllOneKeyModuleDaliEmergency = itllOneKeyModuleDaliEmergency;
    this.itllOneKeyModuleEmergency = itllOneKeyModuleEmergency;
    this.itllOneKeyModuleLight = itllOneKeyModuleLight;
    this.itllOneKeyModuleLightPower = itllOneKeyModuleLightPower;
    this.itllOneKeyModuleMotionSensor = itllOneKeyModuleMotionSensor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyModuleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyModuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then adds the view explicitly, so bind always
    // receives the inflated root and not the parent. A true attachToParent with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_one_key_module_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyModuleListBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups share one label. A null result jumps past the return with id set to the
    // failed lookup. For example, if only the motion sensor row is missing, five lookups succeed
    // and id ends as R.id.itll_one_key_module_motion_sensor.
    missingId: {
      id = R.id.itll_one_key_module_clear_data;
      // The result is cast to IconTextLinearLayout here, so a view of another class with this ID
      // raises ClassCastException rather than breaking out of the block.
      IconTextLinearLayout itllOneKeyModuleClearData = ViewBindings.findChildViewById(rootView, id);
      if (itllOneKeyModuleClearData == null) {
        break missingId;
      }

      id = R.id.itll_one_key_module_dali_emergency;
      IconTextLinearLayout itllOneKeyModuleDaliEmergency = ViewBindings.findChildViewById(rootView, id);
      if (itllOneKeyModuleDaliEmergency == null) {
        break missingId;
      }

      id = R.id.itll_one_key_module_emergency;
      IconTextLinearLayout itllOneKeyModuleEmergency = ViewBindings.findChildViewById(rootView, id);
      if (itllOneKeyModuleEmergency == null) {
        break missingId;
      }

      id = R.id.itll_one_key_module_light;
      IconTextLinearLayout itllOneKeyModuleLight = ViewBindings.findChildViewById(rootView, id);
      if (itllOneKeyModuleLight == null) {
        break missingId;
      }

      id = R.id.itll_one_key_module_light_power;
      IconTextLinearLayout itllOneKeyModuleLightPower = ViewBindings.findChildViewById(rootView, id);
      if (itllOneKeyModuleLightPower == null) {
        break missingId;
      }

      id = R.id.itll_one_key_module_motion_sensor;
      IconTextLinearLayout itllOneKeyModuleMotionSensor = ViewBindings.findChildViewById(rootView, id);
      if (itllOneKeyModuleMotionSensor == null) {
        break missingId;
      }

      // All six arguments are IconTextLinearLayout, so the compiler won't catch a reordering. The
      // order must follow the constructor's parameters.
      return new ActivityOneKeyModuleListBinding((LinearLayout) rootView,
          itllOneKeyModuleClearData, itllOneKeyModuleDaliEmergency, itllOneKeyModuleEmergency,
          itllOneKeyModuleLight, itllOneKeyModuleLightPower, itllOneKeyModuleMotionSensor);
    }
    // Reached only through a break, so id is always the ID of a view that was not found. Its
    // resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
