/*
 * Binds the activity_sync_floorplan_config layout to a RecyclerView, a TextView and a field named
 * main that refers to the root LinearLayout itself. bind resolves the two child IDs in order and
 * builds the binding only when both exist; otherwise it throws NullPointerException naming the
 * missing ID.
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

public final class ActivitySyncFloorplanConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind passes the one cast root for both, so main and getRoot() return
   * the same view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvSyncConfig;

  @NonNull
  public final TextView tvSyncConfigRetry;

  private ActivitySyncFloorplanConfigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvSyncConfig,
      @NonNull TextView tvSyncConfigRetry) {
    this.rootView = rootView;
    this.main = main;
    this.rvSyncConfig = rvSyncConfig;
    this.tvSyncConfigRetry = tvSyncConfigRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncFloorplanConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncFloorplanConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sync_floorplan_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the lookups below, the root cast comes first, so a root that is not a LinearLayout
   * throws ClassCastException before any child is searched.
   */
  @NonNull
  public static ActivitySyncFloorplanConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout main = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_sync_config;
      RecyclerView rvSyncConfig = ViewBindings.findChildViewById(rootView, id);
      if (rvSyncConfig == null) {
        break missingId;
      }

      id = R.id.tv_sync_config_retry;
      TextView tvSyncConfigRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncConfigRetry == null) {
        break missingId;
      }

      return new ActivitySyncFloorplanConfigBinding((LinearLayout) rootView, main, rvSyncConfig,
          tvSyncConfigRetry);
    }
    // The message names the ID held in id; for example, it ends in id/tv_sync_config_retry when
    // the RecyclerView is present but the TextView is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
