/*
 * Binds the activity_select_light_sensor layout, a LinearLayout root holding a RecyclerView and a
 * TextView. inflate creates the tree and passes it to bind, which finds both children by id. If
 * either is missing, bind throws instead of returning, so a returned binding always has both
 * fields set.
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

public final class ActivitySelectLightSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelectLightSensor;

  @NonNull
  public final TextView tvSelectLightSensorDone;

  private ActivitySelectLightSensorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelectLightSensor, @NonNull TextView tvSelectLightSensorDone) {
    this.rootView = rootView;
    this.rvSelectLightSensor = rvSelectLightSensor;
    this.tvSelectLightSensorDone = tvSelectLightSensorDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLightSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLightSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but detached; it is added only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_light_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLightSensorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Both lookups run in order, and the first null result breaks out with id naming that view.
    missingId: {
      id = R.id.rv_select_light_sensor;
      RecyclerView rvSelectLightSensor = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectLightSensor == null) {
        break missingId;
      }

      id = R.id.tv_select_light_sensor_done;
      TextView tvSelectLightSensorDone = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLightSensorDone == null) {
        break missingId;
      }

      // Reached only when both views were found; a root that is not a LinearLayout fails the cast
      // here.
      return new ActivitySelectLightSensorBinding((LinearLayout) rootView, rvSelectLightSensor,
          tvSelectLightSensorDone);
    }
    // For example, if rv_select_light_sensor is found but tv_select_light_sensor_done is not, id
    // holds the second id and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
