/*
 * Binds the NCS config list layout. inflate builds it from R.layout.activity_ncsconfig_list and
 * passes the root to bind. bind finds a RecyclerView, a SmartRefreshLayout and a TextView by ID
 * and keeps them, with the root, in an immutable holder. The root is exposed both through
 * getRoot() and as the public field main.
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

public final class ActivityNcsconfigListBinding implements ViewBinding {
  /**
   * Same instance as main; both come from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvProductConfig;

  @NonNull
  public final SmartRefreshLayout srlNcsConfigList;

  @NonNull
  public final TextView tvNcsProductConfigStart;

  /**
   * Private, so instances are created only by bind after every lookup succeeds.
   */
  private ActivityNcsconfigListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull RecyclerView rvProductConfig, @NonNull SmartRefreshLayout srlNcsConfigList,
      @NonNull TextView tvNcsProductConfigStart) {
    this.rootView = rootView;
    this.main = main;
    this.rvProductConfig = rvProductConfig;
    this.srlNcsConfigList = srlNcsConfigList;
    this.tvNcsProductConfigStart = tvNcsProductConfigStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNcsconfigListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is created detached and receives no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNcsconfigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. A given parent only supplies layout params until the addView
    // below.
    View root = inflater.inflate(R.layout.activity_ncsconfig_list, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNcsconfigListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception below.
    int id;
    // Each assignment to id precedes its lookup, so a break reports the first absent view in this
    // order.
    missingId: {
      // Cast first: a non-LinearLayout root throws ClassCastException before any child lookup.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_product_config;
      RecyclerView rvProductConfig = ViewBindings.findChildViewById(rootView, id);
      if (rvProductConfig == null) {
        break missingId;
      }

      id = R.id.srl_ncs_config_list;
      // Cast on assignment to the library's SmartRefreshLayout, so a view with this ID of another
      // class throws ClassCastException.
      SmartRefreshLayout srlNcsConfigList = ViewBindings.findChildViewById(rootView, id);
      if (srlNcsConfigList == null) {
        break missingId;
      }

      id = R.id.tv_ncs_product_config_start;
      TextView tvNcsProductConfigStart = ViewBindings.findChildViewById(rootView, id);
      if (tvNcsProductConfigStart == null) {
        break missingId;
      }

      return new ActivityNcsconfigListBinding((LinearLayout) rootView, main, rvProductConfig,
          srlNcsConfigList, tvNcsProductConfigStart);
    }
    // Example: if rv_product_config is absent, the first lookup breaks and the message ends in
    // :id/rv_product_config.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
