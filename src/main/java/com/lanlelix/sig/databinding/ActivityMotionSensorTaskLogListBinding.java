/*
 * Binds the motion sensor task log list layout. inflate builds it from
 * R.layout.activity_motion_sensor_task_log_list and hands the root to bind. bind checks for two
 * required descendants, a RecyclerView and a TextView, and wraps them with the root in an
 * immutable holder. The root is exposed twice, privately through getRoot() and publicly as main.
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

public final class ActivityMotionSensorTaskLogListBinding implements ViewBinding {
  /**
   * Same instance as main; getRoot() returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvMotionSensorTestLog;

  @NonNull
  public final TextView tvMotionSensorTestLogImport;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityMotionSensorTaskLogListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvMotionSensorTestLog,
      @NonNull TextView tvMotionSensorTestLogImport) {
    this.rootView = rootView;
    this.main = main;
    this.rvMotionSensorTestLog = rvMotionSensorTestLog;
    this.tvMotionSensorTestLogImport = tvMotionSensorTestLogImport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotionSensorTaskLogListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotionSensorTaskLogListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_motion_sensor_task_log_list, parent, false);
    // parent must be non-null here. The root was inflated unattached above, so it is added exactly
    // once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotionSensorTaskLogListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception below.
    int id;
    // id is set before each lookup, so a break reports the first absent view.
    missingId: {
      // Casting before any lookup means a root that is not a LinearLayout fails with
      // ClassCastException before any missing child can be reported.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_motion_sensor_test_log;
      RecyclerView rvMotionSensorTestLog = ViewBindings.findChildViewById(rootView, id);
      if (rvMotionSensorTestLog == null) {
        break missingId;
      }

      id = R.id.tv_motion_sensor_test_log_import;
      TextView tvMotionSensorTestLogImport = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionSensorTestLogImport == null) {
        break missingId;
      }

      return new ActivityMotionSensorTaskLogListBinding((LinearLayout) rootView, main,
          rvMotionSensorTestLog, tvMotionSensorTestLogImport);
    }
    // Example: a missing tv_motion_sensor_test_log_import leaves id at that resource, so the
    // message ends in :id/tv_motion_sensor_test_log_import.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
