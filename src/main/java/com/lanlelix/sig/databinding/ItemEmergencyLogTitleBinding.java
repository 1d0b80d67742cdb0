/*
 * Binds the item_emergency_log_title layout: a LinearLayout root holding an indicator ImageView
 * and a title TextView. The inflate overloads inflate the layout and hand its root to bind, which
 * finds both children by id and throws if either is absent.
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

public final class ItemEmergencyLogTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmergencyLogItemIndicator;

  @NonNull
  public final TextView tvEmergencyLogItemTitle;

  private ItemEmergencyLogTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmergencyLogItemIndicator, @NonNull TextView tvEmergencyLogItemTitle) {
    this.rootView = rootView;
    this.ivEmergencyLogItemIndicator = ivEmergencyLogItemIndicator;
    this.tvEmergencyLogItemTitle = tvEmergencyLogItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyLogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyLogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout's own root even when a parent is
    // supplied; the parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_emergency_log_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyLogTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run indicator first, then title, so a layout missing both reports the indicator's
    // id.
    missingId: {
      id = R.id.iv_emergency_log_item_indicator;
      ImageView ivEmergencyLogItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivEmergencyLogItemIndicator == null) {
        break missingId;
      }

      id = R.id.tv_emergency_log_item_title;
      TextView tvEmergencyLogItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyLogItemTitle == null) {
        break missingId;
      }

      return new ItemEmergencyLogTitleBinding((LinearLayout) rootView, ivEmergencyLogItemIndicator,
          tvEmergencyLogItemTitle);
    }
    // Reached only through a break, with id still set to the lookup that returned null; the
    // resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
