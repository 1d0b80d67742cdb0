/*
 * Inflates or binds the activity_gateway_chagne_wifi layout, whose only required child is one
 * TextView under a LinearLayout root. inflate passes the new tree to bind, which either returns a
 * binding holding both views or throws naming the absent id.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ActivityGatewayChagneWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGatewayChangeWifiTip;

  private ActivityGatewayChagneWifiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGatewayChangeWifiTip) {
    this.rootView = rootView;
    this.tvGatewayChangeWifiTip = tvGatewayChangeWifiTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayChagneWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayChagneWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to parent only when asked, so true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_gateway_chagne_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayChagneWifiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // With a single lookup, any break means id is tv_gateway_change_wifi_tip, so the error always
    // names that view.
    missingId: {
      id = R.id.tv_gateway_change_wifi_tip;
      TextView tvGatewayChangeWifiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayChangeWifiTip == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException if the layout root has another
      // type.
      return new ActivityGatewayChagneWifiBinding((LinearLayout) rootView, tvGatewayChangeWifiTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
