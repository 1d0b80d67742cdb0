/*
 * Binds the NCS create product config layout. inflate builds it from
 * R.layout.activity_ncscreate_product_config and gives the root to bind. bind finds two
 * RecyclerViews, a SmartRefreshLayout and a TextView by ID and stores them with the root in an
 * immutable holder. A missing view fails at bind with a NullPointerException naming the first
 * absent ID. A root that is not a LinearLayout fails with ClassCastException before any lookup.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNcscreateProductConfigBinding implements ViewBinding {
  /**
   * Same object as main, both filled from the cast rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvNcsConfig;

  @NonNull
  public final RecyclerView rvNcsDevices;

  @NonNull
  public final SmartRefreshLayout srlNcsConfigList;

  @NonNull
  public final TextView tvNcsConfigNext;

  /**
   * Private, so only bind creates instances, after null-checking every child.
   */
  private ActivityNcscreateProductConfigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvNcsConfig,
      @NonNull RecyclerView rvNcsDevices, @NonNull SmartRefreshLayout srlNcsConfigList,
      @NonNull TextView tvNcsConfigNext) {
    this.rootView = rootView;
    this.main = main;
    this.rvNcsConfig = rvNcsConfig;
    this.rvNcsDevices = rvNcsDevices;
    this.srlNcsConfigList = srlNcsConfigList;
    this.tvNcsConfigNext = tvNcsConfigNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNcscreateProductConfigBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNcscreateProductConfigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent is applied below with one explicit addView.
    View root = inflater.inflate(R.layout.activity_ncscreate_product_config, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNcscreateProductConfigBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception below.
    int id;
    // id tracks the current lookup, so a break leaves it at the first missing view.
    missingId: {
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_ncs_config;
      // The two RecyclerViews are told apart only by their IDs, rv_ncs_config and rv_ncs_devices.
      // Swapping the IDs in the layout would swap the fields without any error.
      RecyclerView rvNcsConfig = ViewBindings.findChildViewById(rootView, id);
      if (rvNcsConfig == null) {
        break missingId;
      }

      id = R.id.rv_ncs_devices;
      RecyclerView rvNcsDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvNcsDevices == null) {
        break missingId;
      }

      // srl_ncs_config_list is also used by the NCS config list layout. R.id values are app-wide,
      // so both share one integer, and this lookup searches only this root's descendants.
      id = R.id.srl_ncs_config_list;
      SmartRefreshLayout srlNcsConfigList = ViewBindings.findChildViewById(rootView, id);
      if (srlNcsConfigList == null) {
        break missingId;
      }

      id = R.id.tv_ncs_config_next;
      TextView tvNcsConfigNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNcsConfigNext == null) {
        break missingId;
      }

      return new ActivityNcscreateProductConfigBinding((LinearLayout) rootView, main, rvNcsConfig,
          rvNcsDevices, srlNcsConfigList, tvNcsConfigNext);
    }
    // Example: without tv_ncs_config_next, all three earlier lookups pass, and the message ends in
    // :id/tv_ncs_config_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
