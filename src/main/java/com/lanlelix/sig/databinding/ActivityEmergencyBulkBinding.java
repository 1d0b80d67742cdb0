/*
 * Binds R.layout.activity_emergency_bulk, whose root is a LinearLayout holding two required child
 * views. Both inflate methods inflate the layout and then pass its root to bind. bind finds each
 * child by ID and either builds the binding or throws, naming the first absent ID.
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

public final class ActivityEmergencyBulkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextLinearLayout itllOneKeyModuleDaliEmergency;

  @NonNull
  public final IconTextLinearLayout itllOneKeyModuleEmergency;

  private ActivityEmergencyBulkBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextLinearLayout itllOneKeyModuleDaliEmergency,
      @NonNull IconTextLinearLayout itllOneKeyModuleEmergency) {
    this.rootView = rootView;
    this.itllOneKeyModuleDaliEmergency = itllOneKeyModuleDaliEmergency;
    this.itllOneKeyModuleEmergency = itllOneKeyModuleEmergency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyBulkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyBulkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The root is added by addView only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_emergency_bulk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyBulkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // This view is checked first, so if both children are absent the exception reports
      // itll_one_key_module_dali_emergency.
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

      // The cast requires a LinearLayout root. A root of any other class throws ClassCastException
      // here, even after both lookups have succeeded.
      return new ActivityEmergencyBulkBinding((LinearLayout) rootView, itllOneKeyModuleDaliEmergency,
          itllOneKeyModuleEmergency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
