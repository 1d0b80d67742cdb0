/*
 * Holds typed references into an inflated item_deleted_network row: a status ImageView and two
 * TextViews found beneath a LinearLayout root. The inflate overloads create the tree and route it
 * through bind, the single place that resolves views, so a layout missing any required ID fails
 * when the binding is created, not on first use. The root is stored twice, as rootView for getRoot
 * and as llDeletedNetwork.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ItemDeletedNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeletedNetworkStatus;

  @NonNull
  public final LinearLayout llDeletedNetwork;

  @NonNull
  public final TextView tvDeletedNetworkName;

  @NonNull
  public final TextView tvDeletedNetworkTime;

  private ItemDeletedNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeletedNetworkStatus, @NonNull LinearLayout llDeletedNetwork,
      @NonNull TextView tvDeletedNetworkName, @NonNull TextView tvDeletedNetworkTime) {
    this.rootView = rootView;
    this.ivDeletedNetworkStatus = ivDeletedNetworkStatus;
    this.llDeletedNetwork = llDeletedNetwork;
    this.tvDeletedNetworkName = tvDeletedNetworkName;
    this.tvDeletedNetworkTime = tvDeletedNetworkTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeletedNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeletedNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind casts to
    // LinearLayout. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_deleted_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeletedNetworkBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv_deleted_network_status;
      ImageView ivDeletedNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletedNetworkStatus == null) {
        break missingId;
      }

      // The root itself has this ID, and findChildViewById only searches descendants, so the root
      // is taken by cast. A root that is not a LinearLayout fails here with ClassCastException
      // before the remaining lookups run.
      LinearLayout llDeletedNetwork = (LinearLayout) rootView;

      id = R.id.tv_deleted_network_name;
      TextView tvDeletedNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletedNetworkName == null) {
        break missingId;
      }

      id = R.id.tv_deleted_network_time;
      TextView tvDeletedNetworkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletedNetworkTime == null) {
        break missingId;
      }

      return new ItemDeletedNetworkBinding((LinearLayout) rootView, ivDeletedNetworkStatus,
          llDeletedNetwork, tvDeletedNetworkName, tvDeletedNetworkTime);
    }
    // id still holds the last ID tried, so the message names the first absent view in lookup
    // order, in the resource's package:id/entry form. Any later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
