/*
 * Wraps one item_remote_network row: a LinearLayout root holding a network name text and a tip
 * text. The inflate overloads create the row and pass it to bind, which checks that both text
 * views exist before building the binding. llRemoteItem is the root itself, so llRemoteItem and
 * getRoot return the same object.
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

public final class ItemRemoteNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRemoteItem;

  @NonNull
  public final TextView tvRemoteNetworkName;

  @NonNull
  public final TextView tvRemoteNetworkTip;

  /**
   * Reached only from bind, which supplies the root twice, once as rootView and once as
   * llRemoteItem.
   */
  private ItemRemoteNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRemoteItem, @NonNull TextView tvRemoteNetworkName,
      @NonNull TextView tvRemoteNetworkTip) {
    this.rootView = rootView;
    this.llRemoteItem = llRemoteItem;
    this.tvRemoteNetworkName = tvRemoteNetworkName;
    this.tvRemoteNetworkTip = tvRemoteNetworkTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoteNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoteNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The row is added to parent below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_remote_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoteNetworkBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    missingId: {
      // Taken from the root by cast with no id assigned, so this step cannot break out. A root of
      // any other type fails with ClassCastException.
      LinearLayout llRemoteItem = (LinearLayout) rootView;

      id = R.id.tv_remote_network_name;
      TextView tvRemoteNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteNetworkName == null) {
        break missingId;
      }

      // Reached only after the name view was found. If this lookup fails, id now names
      // tv_remote_network_tip in the exception.
      id = R.id.tv_remote_network_tip;
      TextView tvRemoteNetworkTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteNetworkTip == null) {
        break missingId;
      }

      return new ItemRemoteNetworkBinding((LinearLayout) rootView, llRemoteItem, tvRemoteNetworkName,
          tvRemoteNetworkTip);
    }
    // Converts the numeric id into its resource name so the failure names the layout entry rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
