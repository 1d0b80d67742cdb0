/*
 * Holds typed references to the activity_firmware_version layout: its LinearLayout root, a
 * RecyclerView and a SmartRefreshLayout. The root is exposed both through getRoot and through the
 * main field. inflate builds the tree, optionally attaches it, then bind looks up each id in order
 * and throws on the first one missing.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFirmwareVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvVersion;

  @NonNull
  public final SmartRefreshLayout srlVersionRefresh;

  private ActivityFirmwareVersionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvVersion,
      @NonNull SmartRefreshLayout srlVersionRefresh) {
    this.rootView = rootView;
    this.main = main;
    this.rvVersion = rvVersion;
    this.srlVersionRefresh = srlVersionRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so inflate returns the layout's root, not parent. The caller's flag is
    // applied by the addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_firmware_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareVersionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The root cast comes first here, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is looked up.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_version;
      RecyclerView rvVersion = ViewBindings.findChildViewById(rootView, id);
      if (rvVersion == null) {
        break missingId;
      }

      id = R.id.srl_version_refresh;
      SmartRefreshLayout srlVersionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlVersionRefresh == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; main and the private root field receive the same
      // object.
      return new ActivityFirmwareVersionBinding((LinearLayout) rootView, main, rvVersion,
          srlVersionRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
