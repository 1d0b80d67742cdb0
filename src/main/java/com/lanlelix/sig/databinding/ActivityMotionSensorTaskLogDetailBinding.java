/*
 * Binds the views of the motion sensor task log detail layout. inflate builds the tree from
 * R.layout.activity_motion_sensor_task_log_detail and passes its root to bind. bind looks up six
 * required descendants by ID and wraps them, together with the root, in one immutable holder.
 * Callers reach the root through getRoot() and each child through a public final field. A layout
 * edit that drops or renames one of these views fails here, at bind time, with a
 * NullPointerException naming the first absent ID.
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

public final class ActivityMotionSensorTaskLogDetailBinding implements ViewBinding {
  /**
   * The same object as main, because bind fills both from the one rootView cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTaskLogSensor;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvTaskLogCount;

  @NonNull
  public final TextView tvTaskLogSensorEdit;

  @NonNull
  public final TextView tvTaskLogSensorIdentify;

  @NonNull
  public final TextView tvTaskLogTotal;

  @NonNull
  public final TextView tvTaskLogTotalStartTime;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityMotionSensorTaskLogDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTaskLogSensor, @NonNull LinearLayout main,
      @NonNull RecyclerView rvTaskLogCount, @NonNull TextView tvTaskLogSensorEdit,
      @NonNull TextView tvTaskLogSensorIdentify, @NonNull TextView tvTaskLogTotal,
      @NonNull TextView tvTaskLogTotalStartTime) {
    this.rootView = rootView;
    this.llTaskLogSensor = llTaskLogSensor;
    this.main = main;
    this.rvTaskLogCount = rvTaskLogCount;
    this.tvTaskLogSensorEdit = tvTaskLogSensorEdit;
    this.tvTaskLogSensorIdentify = tvTaskLogSensorIdentify;
    this.tvTaskLogTotal = tvTaskLogTotal;
    this.tvTaskLogTotalStartTime = tvTaskLogTotalStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotionSensorTaskLogDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is created detached and LayoutInflater generates no
    // parent-based layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotionSensorTaskLogDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand below. A non-null parent here only
    // supplies layout params for the root element.
    View root = inflater.inflate(R.layout.activity_motion_sensor_task_log_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotionSensorTaskLogDetailBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception below.
    int id;
    // Each lookup stores its ID in id before searching. A break out of this labeled block
    // therefore leaves id naming the first missing view in lookup order.
    missingId: {
      id = R.id.ll_task_log_sensor;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to LinearLayout on assignment, so a view with this ID but another class throws
      // ClassCastException.
      LinearLayout llTaskLogSensor = ViewBindings.findChildViewById(rootView, id);
      if (llTaskLogSensor == null) {
        break missingId;
      }

      // main is the root itself rather than a looked-up child. The cast throws ClassCastException
      // for a non-LinearLayout root, but only after the first lookup has succeeded.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_task_log_count;
      RecyclerView rvTaskLogCount = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskLogCount == null) {
        break missingId;
      }

      id = R.id.tv_task_log_sensor_edit;
      TextView tvTaskLogSensorEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLogSensorEdit == null) {
        break missingId;
      }

      id = R.id.tv_task_log_sensor_identify;
      TextView tvTaskLogSensorIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLogSensorIdentify == null) {
        break missingId;
      }

      id = R.id.tv_task_log_total;
      TextView tvTaskLogTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLogTotal == null) {
        break missingId;
      }

      id = R.id.tv_task_log_total_start_time;
      TextView tvTaskLogTotalStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLogTotalStartTime == null) {
        break missingId;
      }

      return new ActivityMotionSensorTaskLogDetailBinding((LinearLayout) rootView, llTaskLogSensor,
          main, rvTaskLogCount, tvTaskLogSensorEdit, tvTaskLogSensorIdentify, tvTaskLogTotal,
          tvTaskLogTotalStartTime);
    }
    // Reached only through a break. Example: if tv_task_log_total is absent, id is
    // R.id.tv_task_log_total, and getResourceName returns a name of the form
    // <package>:id/tv_task_log_total, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
