/*
 * Binds R.layout.activity_emergency_log, a LinearLayout root with four required children: a
 * BlueTabSelectLinearLayout, a RecyclerView, a SmartRefreshLayout and a TextView. Both inflate
 * paths end in bind, which looks the children up in that order and throws on the first one it
 * cannot find. Each field is final and set once by the private constructor, so a binding either
 * holds all four views or is never created.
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
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityEmergencyLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllEmergencyLog;

  @NonNull
  public final RecyclerView rvEmergencyLog;

  @NonNull
  public final SmartRefreshLayout srlEmergencyLog;

  @NonNull
  public final TextView tvEmergencyError;

  private ActivityEmergencyLogBinding(@NonNull LinearLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllEmergencyLog,
      @NonNull RecyclerView rvEmergencyLog, @NonNull SmartRefreshLayout srlEmergencyLog,
      @NonNull TextView tvEmergencyError) {
    this.rootView = rootView;
    this.btsllEmergencyLog = btsllEmergencyLog;
    this.rvEmergencyLog = rvEmergencyLog;
    this.srlEmergencyLog = srlEmergencyLog;
    this.tvEmergencyError = tvEmergencyError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater. This way the view handed to bind
    // is always the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_emergency_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyLogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btsll_emergency_log;
      BlueTabSelectLinearLayout btsllEmergencyLog = ViewBindings.findChildViewById(rootView, id);
      if (btsllEmergencyLog == null) {
        break missingId;
      }

      // Found by ID anywhere below the root, so the lookup does not depend on where the list sits
      // in the hierarchy, for example inside the refresh layout.
      id = R.id.rv_emergency_log;
      RecyclerView rvEmergencyLog = ViewBindings.findChildViewById(rootView, id);
      if (rvEmergencyLog == null) {
        break missingId;
      }

      id = R.id.srl_emergency_log;
      SmartRefreshLayout srlEmergencyLog = ViewBindings.findChildViewById(rootView, id);
      if (srlEmergencyLog == null) {
        break missingId;
      }

      id = R.id.tv_emergency_error;
      TextView tvEmergencyError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyError == null) {
        break missingId;
      }

      return new ActivityEmergencyLogBinding((LinearLayout) rootView, btsllEmergencyLog,
          rvEmergencyLog, srlEmergencyLog, tvEmergencyError);
    }
    // getResourceName resolves the ID left by the break, so the message names the entry, such as
    // package:id/tv_emergency_error, instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
