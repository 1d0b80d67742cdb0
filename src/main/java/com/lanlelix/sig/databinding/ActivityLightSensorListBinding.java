/*
 * Binds the activity_light_sensor_list layout to a RecyclerView and two TextView fields, held
 * beside the LinearLayout root. Either inflate overload ends in bind, which looks the three views
 * up by ID in a fixed order and builds the object only when all of them are present. Otherwise
 * bind throws a NullPointerException naming the first missing ID.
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

public final class ActivityLightSensorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final TextView tvAddMultiMeter;

  @NonNull
  public final TextView tvSelectLightSensorDone;

  private ActivityLightSensorListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvActivity, @NonNull TextView tvAddMultiMeter,
      @NonNull TextView tvSelectLightSensorDone) {
    this.rootView = rootView;
    this.rvActivity = rvActivity;
    this.tvAddMultiMeter = tvAddMultiMeter;
    this.tvSelectLightSensorDone = tvSelectLightSensorDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightSensorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightSensorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflated root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.activity_light_sensor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightSensorListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Example of the lookup order: if tv_add_multi_meter is absent, rv_activity is found first,
    // the break leaves id at R.id.tv_add_multi_meter, and tv_select_light_sensor_done is never
    // looked up.
    missingId: {
      id = R.id.rv_activity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.tv_add_multi_meter;
      TextView tvAddMultiMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMultiMeter == null) {
        break missingId;
      }

      id = R.id.tv_select_light_sensor_done;
      TextView tvSelectLightSensorDone = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLightSensorDone == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is of another type.
      return new ActivityLightSensorListBinding((LinearLayout) rootView, rvActivity,
          tvAddMultiMeter, tvSelectLightSensorDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
