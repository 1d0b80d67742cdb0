/*
 * Wraps the inflated activity_recover_network layout so its four child views can be reached as
 * typed final fields instead of repeated lookups. Either inflate overload inflates the layout and
 * hands the root to bind, or bind is called directly on a view tree the caller already has. bind
 * resolves every child first and only then builds the object, so a binding either exists with all
 * four views set or is never created.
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

public final class ActivityRecoverNetworkBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDeletedNetwork;

  @NonNull
  public final SmartRefreshLayout srlDeletedNetwork;

  @NonNull
  public final TextView tvDeletedNetworkHint;

  @NonNull
  public final TextView tvDeletedNetworkRecover;

  private ActivityRecoverNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDeletedNetwork, @NonNull SmartRefreshLayout srlDeletedNetwork,
      @NonNull TextView tvDeletedNetworkHint, @NonNull TextView tvDeletedNetworkRecover) {
    this.rootView = rootView;
    this.rvDeletedNetwork = rvDeletedNetwork;
    this.srlDeletedNetwork = srlDeletedNetwork;
    this.tvDeletedNetworkHint = tvDeletedNetworkHint;
    this.tvDeletedNetworkRecover = tvDeletedNetworkRecover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoverNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent without adding it, and the addView below attaches it only when asked;
    // attachToParent true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.activity_recover_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoverNetworkBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id on the first missing
    // view and the message below names that view.
    missingId: {
      id = R.id.rv_deleted_network;
      RecyclerView rvDeletedNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rvDeletedNetwork == null) {
        break missingId;
      }

      id = R.id.srl_deleted_network;
      SmartRefreshLayout srlDeletedNetwork = ViewBindings.findChildViewById(rootView, id);
      if (srlDeletedNetwork == null) {
        break missingId;
      }

      id = R.id.tv_deleted_network_hint;
      TextView tvDeletedNetworkHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletedNetworkHint == null) {
        break missingId;
      }

      id = R.id.tv_deleted_network_recover;
      TextView tvDeletedNetworkRecover = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletedNetworkRecover == null) {
        break missingId;
      }

      return new ActivityRecoverNetworkBinding((LinearLayout) rootView, rvDeletedNetwork,
          srlDeletedNetwork, tvDeletedNetworkHint, tvDeletedNetworkRecover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
