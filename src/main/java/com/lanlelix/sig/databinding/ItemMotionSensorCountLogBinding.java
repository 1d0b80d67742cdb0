/*
 * Binds one inflated item_motion_sensor_count_log layout: a LinearLayout root holding another
 * LinearLayout and two TextViews. inflate creates the tree and calls bind, which finds all three
 * children by id. bind then returns a binding, or throws naming the first id it could not find.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

/**
 * Fields are final and filled once from a single root; llTaskLogItem is a child found by id, not
 * the root itself.
 */
public final class ItemMotionSensorCountLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTaskLogItem;

  @NonNull
  public final TextView tvTaskLogCount;

  @NonNull
  public final TextView tvTaskLogCountTime;

  /**
   * Private; bind calls it only after all three lookups returned views.
   */
  private ItemMotionSensorCountLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTaskLogItem, @NonNull TextView tvTaskLogCount,
      @NonNull TextView tvTaskLogCountTime) {
    this.rootView = rootView;
    this.llTaskLogItem = llTaskLogItem;
    this.tvTaskLogCount = tvTaskLogCount;
    this.tvTaskLogCountTime = tvTaskLogCountTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMotionSensorCountLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotionSensorCountLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root matching layout params, while false defers any attaching to
    // the addView call below.
    View root = inflater.inflate(R.layout.item_motion_sensor_count_log, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMotionSensorCountLogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Unlike layouts whose item container is the root, llTaskLogItem is searched for under the
      // root, so its absence raises the missing-view error.
      id = R.id.ll_task_log_item;
      LinearLayout llTaskLogItem = ViewBindings.findChildViewById(rootView, id);
      if (llTaskLogItem == null) {
        break missingId;
      }

      id = R.id.tv_task_log_count;
      TextView tvTaskLogCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLogCount == null) {
        break missingId;
      }

      id = R.id.tv_task_log_count_time;
      TextView tvTaskLogCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLogCountTime == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemMotionSensorCountLogBinding((LinearLayout) rootView, llTaskLogItem,
          tvTaskLogCount, tvTaskLogCountTime);
    }
    // id still holds the value from the failed step, and it is turned into its package:type/name
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
