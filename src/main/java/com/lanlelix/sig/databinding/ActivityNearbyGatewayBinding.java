/*
 * Binds the nearby gateway layout. inflate builds it from R.layout.activity_nearby_gateway and
 * passes the root to bind. bind resolves a RecyclerView, a SmartRefreshLayout and a TextView by ID
 * into an immutable holder. The root is reachable only through getRoot(), with no separate public
 * field for it.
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

public final class ActivityNearbyGatewayBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is filled from the root cast to LinearLayout at the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNearbyGateway;

  @NonNull
  public final SmartRefreshLayout srlNearbyGateway;

  @NonNull
  public final TextView tvScanAdd;

  /**
   * Private, so instances come only from bind with every child already found.
   */
  private ActivityNearbyGatewayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNearbyGateway, @NonNull SmartRefreshLayout srlNearbyGateway,
      @NonNull TextView tvScanAdd) {
    this.rootView = rootView;
    this.rvNearbyGateway = rvNearbyGateway;
    this.srlNearbyGateway = srlNearbyGateway;
    this.tvScanAdd = tvScanAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is inflated detached, without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A given parent only shapes layout params before the optional addView
    // below.
    View root = inflater.inflate(R.layout.activity_nearby_gateway, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyGatewayBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception below.
    int id;
    // Each break leaves id set to the lookup that returned null.
    missingId: {
      id = R.id.rv_nearby_gateway;
      RecyclerView rvNearbyGateway = ViewBindings.findChildViewById(rootView, id);
      if (rvNearbyGateway == null) {
        break missingId;
      }

      id = R.id.srl_nearby_gateway;
      SmartRefreshLayout srlNearbyGateway = ViewBindings.findChildViewById(rootView, id);
      if (srlNearbyGateway == null) {
        break missingId;
      }

      id = R.id.tv_scan_add;
      TextView tvScanAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvScanAdd == null) {
        break missingId;
      }

      // The LinearLayout cast runs only here, after all three lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new ActivityNearbyGatewayBinding((LinearLayout) rootView, rvNearbyGateway,
          srlNearbyGateway, tvScanAdd);
    }
    // Example: a missing srl_nearby_gateway gives a message ending in :id/srl_nearby_gateway.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
