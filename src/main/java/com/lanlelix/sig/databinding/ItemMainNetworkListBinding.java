/*
 * Wraps one inflated item_main_network_list layout in a binding. The binding exposes two
 * ImageViews and a TextView found by id under a LinearLayout root. inflate builds the tree and
 * calls bind, which either returns the filled binding or throws, naming the first id it could not
 * find.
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

/**
 * Fields are final and filled once by bind; getRoot returns the LinearLayout that contains the
 * three child views.
 */
public final class ItemMainNetworkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMainNetworkEyeClose;

  @NonNull
  public final ImageView tvMainNetworkEdit;

  @NonNull
  public final TextView tvMainNetworkName;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private ItemMainNetworkListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMainNetworkEyeClose, @NonNull ImageView tvMainNetworkEdit,
      @NonNull TextView tvMainNetworkName) {
    this.rootView = rootView;
    this.ivMainNetworkEyeClose = ivMainNetworkEyeClose;
    this.tvMainNetworkEdit = tvMainNetworkEdit;
    this.tvMainNetworkName = tvMainNetworkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainNetworkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainNetworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; the view is attached, if at all, by the explicit addView
    // that follows.
    View root = inflater.inflate(R.layout.item_main_network_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainNetworkListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_main_network_eye_close;
      ImageView ivMainNetworkEyeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMainNetworkEyeClose == null) {
        break missingId;
      }

      // tvMainNetworkEdit is taken as an ImageView, so the view with this id in the layout must be
      // an ImageView, or the assignment fails with ClassCastException.
      id = R.id.tv_main_network_edit;
      ImageView tvMainNetworkEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvMainNetworkEdit == null) {
        break missingId;
      }

      id = R.id.tv_main_network_name;
      TextView tvMainNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainNetworkName == null) {
        break missingId;
      }

      return new ItemMainNetworkListBinding((LinearLayout) rootView, ivMainNetworkEyeClose,
          tvMainNetworkEdit, tvMainNetworkName);
    }
    // id holds the last id tried, which is the one whose lookup returned null, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
