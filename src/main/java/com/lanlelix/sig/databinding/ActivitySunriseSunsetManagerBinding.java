/*
 * Binds the activity_sunrise_sunset_manager layout to two typed fields, a RecyclerView and a
 * TextView, held together with the LinearLayout root. Callers either inflate a fresh tree or pass
 * an existing one to bind, and both paths end in bind. bind throws NullPointerException naming the
 * first absent ID rather than return a partly filled binding.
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

public final class ActivitySunriseSunsetManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSunriseSunsetManager;

  @NonNull
  public final TextView tvSunriseSunsetManagerSyncAll;

  private ActivitySunriseSunsetManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSunriseSunsetManager,
      @NonNull TextView tvSunriseSunsetManagerSyncAll) {
    this.rootView = rootView;
    this.rvSunriseSunsetManager = rvSunriseSunsetManager;
    this.tvSunriseSunsetManagerSyncAll = tvSunriseSunsetManagerSyncAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: with no parent, the root's layout_ attributes from the XML are
   * not applied until a caller adds it to some container.
   */
  @NonNull
  public static ActivitySunriseSunsetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySunriseSunsetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sunrise_sunset_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySunriseSunsetManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, with id updated before each one; the
    // RecyclerView is checked first, so if both views are absent only rv_sunrise_sunset_manager
    // appears in the message.
    missingId: {
      id = R.id.rv_sunrise_sunset_manager;
      RecyclerView rvSunriseSunsetManager = ViewBindings.findChildViewById(rootView, id);
      if (rvSunriseSunsetManager == null) {
        break missingId;
      }

      id = R.id.tv_sunrise_sunset_manager_sync_all;
      TextView tvSunriseSunsetManagerSyncAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSunriseSunsetManagerSyncAll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups pass, so a root of another
      // type throws ClassCastException rather than the missing-ID exception.
      return new ActivitySunriseSunsetManagerBinding((LinearLayout) rootView,
          rvSunriseSunsetManager, tvSunriseSunsetManagerSyncAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
