/*
 * Binds the activity_brightness_monitoring_log layout, a LinearLayout root holding a RecyclerView
 * and a TextView, to typed fields. Both inflate overloads end in bind, which looks up the two
 * children and throws, naming the first absent one; the root itself needs no lookup.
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

public final class ActivityBrightnessMonitoringLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind casts the root rather than searching for it, so main and
   * getRoot() return one view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvBrightnessMonitoringLog;

  @NonNull
  public final TextView tvBrightnessMonitoringLogImport;

  private ActivityBrightnessMonitoringLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvBrightnessMonitoringLog,
      @NonNull TextView tvBrightnessMonitoringLogImport) {
    this.rootView = rootView;
    this.main = main;
    this.rvBrightnessMonitoringLog = rvBrightnessMonitoringLog;
    this.tvBrightnessMonitoringLogImport = tvBrightnessMonitoringLogImport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrightnessMonitoringLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrightnessMonitoringLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_brightness_monitoring_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrightnessMonitoringLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches the root's children, not the
      // root itself; if the root is not a LinearLayout, this cast throws ClassCastException before
      // any child lookup.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_brightness_monitoring_log;
      RecyclerView rvBrightnessMonitoringLog = ViewBindings.findChildViewById(rootView, id);
      if (rvBrightnessMonitoringLog == null) {
        break missingId;
      }

      id = R.id.tv_brightness_monitoring_log_import;
      TextView tvBrightnessMonitoringLogImport = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessMonitoringLogImport == null) {
        break missingId;
      }

      return new ActivityBrightnessMonitoringLogBinding((LinearLayout) rootView, main,
          rvBrightnessMonitoringLog, tvBrightnessMonitoringLogImport);
    }
    // Reached only through a break; e.g. with the RecyclerView present but the TextView absent, id
    // is R.id.tv_brightness_monitoring_log_import.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
