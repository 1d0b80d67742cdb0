/*
 * Binds the activity_select_emergency_control_object layout to typed fields: inflate builds the
 * tree from the resource, bind finds five ids under its root, and the private constructor stores
 * the results with the LinearLayout root. One of the five is an included layout, which is not kept
 * as a raw view but wrapped in an ItemSelectEmergencyControlBinding, so its children are reached
 * through that nested object. bind stops at the first id it cannot find and throws, so a returned
 * binding has no null fields.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;

public final class ActivitySelectEmergencyControlObjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllSelectEmergencyControl;

  /**
   * Nested binding for the included item layout, built in bind from the view found under
   * include_select_all_emergency_control.
   */
  @NonNull
  public final ItemSelectEmergencyControlBinding includeSelectAllEmergencyControl;

  @NonNull
  public final RecyclerView rvSelectEmergencyControl;

  @NonNull
  public final TextView tvSelectEmergencyNewGroup;

  @NonNull
  public final TextView tvSelectEmergencyNext;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private ActivitySelectEmergencyControlObjectBinding(@NonNull LinearLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllSelectEmergencyControl,
      @NonNull ItemSelectEmergencyControlBinding includeSelectAllEmergencyControl,
      @NonNull RecyclerView rvSelectEmergencyControl, @NonNull TextView tvSelectEmergencyNewGroup,
      @NonNull TextView tvSelectEmergencyNext) {
    this.rootView = rootView;
    this.btsllSelectEmergencyControl = btsllSelectEmergencyControl;
    this.includeSelectAllEmergencyControl = includeSelectAllEmergencyControl;
    this.rvSelectEmergencyControl = rvSelectEmergencyControl;
    this.tvSelectEmergencyNewGroup = tvSelectEmergencyNewGroup;
    this.tvSelectEmergencyNext = tvSelectEmergencyNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectEmergencyControlObjectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params here; when attachToParent is true the root is attached by
   * addView, which then requires a non-null parent.
   */
  @NonNull
  public static ActivitySelectEmergencyControlObjectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_emergency_control_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectEmergencyControlObjectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btsll_select_emergency_control;
      BlueTabSelectLinearLayout btsllSelectEmergencyControl = ViewBindings.findChildViewById(rootView, id);
      if (btsllSelectEmergencyControl == null) {
        break missingId;
      }

      // The include is first looked up as a plain View so that its absence is reported under this
      // id, before the nested bind is given anything.
      id = R.id.include_select_all_emergency_control;
      View includeSelectAllEmergencyControl = ViewBindings.findChildViewById(rootView, id);
      if (includeSelectAllEmergencyControl == null) {
        break missingId;
      }
      // Wraps the included view's subtree in its own binding; only this binding, not the raw view,
      // is passed to the constructor.
      ItemSelectEmergencyControlBinding binding_includeSelectAllEmergencyControl = ItemSelectEmergencyControlBinding.bind(includeSelectAllEmergencyControl);

      id = R.id.rv_select_emergency_control;
      RecyclerView rvSelectEmergencyControl = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectEmergencyControl == null) {
        break missingId;
      }

      id = R.id.tv_select_emergency_new_group;
      TextView tvSelectEmergencyNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEmergencyNewGroup == null) {
        break missingId;
      }

      id = R.id.tv_select_emergency_next;
      TextView tvSelectEmergencyNext = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEmergencyNext == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast to LinearLayout fails with a
      // ClassCastException if the layout's outer element is another type.
      return new ActivitySelectEmergencyControlObjectBinding((LinearLayout) rootView,
          btsllSelectEmergencyControl, binding_includeSelectAllEmergencyControl,
          rvSelectEmergencyControl, tvSelectEmergencyNewGroup, tvSelectEmergencyNext);
    }
    // id still holds the failed lookup's id: if the first two lookups succeed and
    // rv_select_emergency_control returns null, that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
