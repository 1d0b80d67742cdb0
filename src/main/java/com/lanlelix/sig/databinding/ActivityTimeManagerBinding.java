/*
 * Binds the activity_time_manager layout to typed fields: inflate builds the view tree and passes
 * it to bind, which looks up nine descendants by id and hands them, with the LinearLayout root, to
 * the private constructor. Either all fields are set or bind throws, so code holding an instance
 * can use every field without null checks. Nothing is kept in static state, so callers must keep
 * the returned object to reach the views.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ActivityTimeManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker dpTimeManager;

  @NonNull
  public final LinearLayout llTimeManagerSync;

  @NonNull
  public final TimePicker tpTimeManager;

  @NonNull
  public final TextView tvTimeManagerDeviceTime;

  @NonNull
  public final TextView tvTimeManagerPhoneTime;

  @NonNull
  public final TextView tvTimeManagerSunriseAndSunset;

  @NonNull
  public final TextView tvTimeManagerSyncSun;

  @NonNull
  public final TextView tvTimeManagerSyncTime;

  @NonNull
  public final ViewSwitcher vsTimeManager;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument.
   */
  private ActivityTimeManagerBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker dpTimeManager, @NonNull LinearLayout llTimeManagerSync,
      @NonNull TimePicker tpTimeManager, @NonNull TextView tvTimeManagerDeviceTime,
      @NonNull TextView tvTimeManagerPhoneTime, @NonNull TextView tvTimeManagerSunriseAndSunset,
      @NonNull TextView tvTimeManagerSyncSun, @NonNull TextView tvTimeManagerSyncTime,
      @NonNull ViewSwitcher vsTimeManager) {
    this.rootView = rootView;
    this.dpTimeManager = dpTimeManager;
    this.llTimeManagerSync = llTimeManagerSync;
    this.tpTimeManager = tpTimeManager;
    this.tvTimeManagerDeviceTime = tvTimeManagerDeviceTime;
    this.tvTimeManagerPhoneTime = tvTimeManagerPhoneTime;
    this.tvTimeManagerSunriseAndSunset = tvTimeManagerSunriseAndSunset;
    this.tvTimeManagerSyncSun = tvTimeManagerSyncSun;
    this.tvTimeManagerSyncTime = tvTimeManagerSyncTime;
    this.vsTimeManager = vsTimeManager;
  }

  /**
   * Returns the LinearLayout root, the view to place on screen, for instance with setContentView;
   * the narrower return type spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent but with attaching off, so the parent's layout params are applied to
   * the root, then attaches by hand only when asked; bind runs in both cases. A true flag with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityTimeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_time_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeManagerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Control leaves this labeled block either by returning a complete binding or by break, which
    // carries the last id tried down to the error path. For example, if both the time picker and
    // the sync-time text view are absent, the lookups stop at tp_time_manager and that name is
    // reported, because lookups run in field order and the first gap wins.
    missingId: {
      id = R.id.dp_time_manager;
      // findChildViewById returns null when no view with this id exists under rootView; a view of
      // another class throws ClassCastException on assignment instead.
      DatePicker dpTimeManager = ViewBindings.findChildViewById(rootView, id);
      if (dpTimeManager == null) {
        break missingId;
      }

      id = R.id.ll_time_manager_sync;
      LinearLayout llTimeManagerSync = ViewBindings.findChildViewById(rootView, id);
      if (llTimeManagerSync == null) {
        break missingId;
      }

      id = R.id.tp_time_manager;
      TimePicker tpTimeManager = ViewBindings.findChildViewById(rootView, id);
      if (tpTimeManager == null) {
        break missingId;
      }

      id = R.id.tv_time_manager_device_time;
      TextView tvTimeManagerDeviceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeManagerDeviceTime == null) {
        break missingId;
      }

      id = R.id.tv_time_manager_phone_time;
      TextView tvTimeManagerPhoneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeManagerPhoneTime == null) {
        break missingId;
      }

      id = R.id.tv_time_manager_sunrise_and_sunset;
      TextView tvTimeManagerSunriseAndSunset = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeManagerSunriseAndSunset == null) {
        break missingId;
      }

      id = R.id.tv_time_manager_sync_sun;
      TextView tvTimeManagerSyncSun = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeManagerSyncSun == null) {
        break missingId;
      }

      id = R.id.tv_time_manager_sync_time;
      TextView tvTimeManagerSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeManagerSyncTime == null) {
        break missingId;
      }

      id = R.id.vs_time_manager;
      ViewSwitcher vsTimeManager = ViewBindings.findChildViewById(rootView, id);
      if (vsTimeManager == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast still requires the layout's top
      // view to be a LinearLayout.
      return new ActivityTimeManagerBinding((LinearLayout) rootView, dpTimeManager,
          llTimeManagerSync, tpTimeManager, tvTimeManagerDeviceTime, tvTimeManagerPhoneTime,
          tvTimeManagerSunriseAndSunset, tvTimeManagerSyncSun, tvTimeManagerSyncTime,
          vsTimeManager);
    }
    // Turns the last id tried into its full resource name, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
