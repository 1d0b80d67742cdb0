/*
 * Gives typed access to one inflated item_motion_sensor_task_log layout: an ImageView and two
 * TextViews under a LinearLayout root. The inflate overloads build the tree and pass the root to
 * bind. bind looks up each child by id and returns a binding, or throws naming the first id it did
 * not find.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

/**
 * One instance per inflated row; the three public view fields are final and set once by bind.
 */
public final class ItemMotionSensorTaskLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTaskLogArrow;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskStartTime;

  /**
   * Private, so a binding can only come from bind after every required view was found.
   */
  private ItemMotionSensorTaskLogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTaskLogArrow, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskStartTime) {
    this.rootView = rootView;
    this.ivTaskLogArrow = ivTaskLogArrow;
    this.tvTaskName = tvTaskName;
    this.tvTaskStartTime = tvTaskStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMotionSensorTaskLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotionSensorTaskLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; false keeps the view unattached until the
    // optional addView.
    View root = inflater.inflate(R.layout.item_motion_sensor_task_log, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMotionSensorTaskLogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id is updated before each lookup, in field order, so on failure it names the first of the
      // three views that is absent.
      id = R.id.iv_task_log_arrow;
      ImageView ivTaskLogArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskLogArrow == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_start_time;
      TextView tvTaskStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStartTime == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemMotionSensorTaskLogBinding((LinearLayout) rootView, ivTaskLogArrow, tvTaskName,
          tvTaskStartTime);
    }
    // Converts the failed lookup's id into its package:type/name resource name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
