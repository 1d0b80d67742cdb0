/*
 * Gives typed access to the single dismiss TextView of the gateway logo layout, whose root is a
 * FrameLayout; bind throws if that TextView is not found.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class DialogGatewayLogoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvGatewayLogoDismiss;

  private DialogGatewayLogoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvGatewayLogoDismiss) {
    this.rootView = rootView;
    this.tvGatewayLogoDismiss = tvGatewayLogoDismiss;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGatewayLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGatewayLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; it is added below only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_gateway_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGatewayLogoBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here can only mean tv_gateway_logo_dismiss is absent under the
    // root.
    missingId: {
      id = R.id.tv_gateway_logo_dismiss;
      TextView tvGatewayLogoDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayLogoDismiss == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogGatewayLogoBinding((FrameLayout) rootView, tvGatewayLogoDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
