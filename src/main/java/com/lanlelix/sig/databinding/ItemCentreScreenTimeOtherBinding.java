/*
 * Binds the item_centre_screen_time_other layout, rooted in a LinearLayout, to typed fields: two
 * image views, one text view and the root itself. Both inflate overloads funnel into bind. bind
 * finds the three children by ID in order and throws a NullPointerException naming the first one
 * missing.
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

public final class ItemCentreScreenTimeOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCentreScreenTimeOtherBle;

  @NonNull
  public final ImageView ivCentreScreenTimeSettings;

  /**
   * Holds a LinearLayout that bind sets to the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout mcvItem;

  @NonNull
  public final TextView tvCentreScreenTimeOtherMqtt;

  private ItemCentreScreenTimeOtherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCentreScreenTimeOtherBle,
      @NonNull ImageView ivCentreScreenTimeSettings, @NonNull LinearLayout mcvItem,
      @NonNull TextView tvCentreScreenTimeOtherMqtt) {
    this.rootView = rootView;
    this.ivCentreScreenTimeOtherBle = ivCentreScreenTimeOtherBle;
    this.ivCentreScreenTimeSettings = ivCentreScreenTimeSettings;
    this.mcvItem = mcvItem;
    this.tvCentreScreenTimeOtherMqtt = tvCentreScreenTimeOtherMqtt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCentreScreenTimeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCentreScreenTimeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The root is attached through addView afterwards,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_centre_screen_time_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCentreScreenTimeOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id naming the view not found. The code after
    // the block turns that ID into a resource name.
    missingId: {
      id = R.id.iv_centre_screen_time_other_ble;
      ImageView ivCentreScreenTimeOtherBle = ViewBindings.findChildViewById(rootView, id);
      if (ivCentreScreenTimeOtherBle == null) {
        break missingId;
      }

      id = R.id.iv_centre_screen_time_settings;
      ImageView ivCentreScreenTimeSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivCentreScreenTimeSettings == null) {
        break missingId;
      }

      // Cast, not searched. A root that is not a LinearLayout throws ClassCastException here,
      // after the first two lookups succeed.
      LinearLayout mcvItem = (LinearLayout) rootView;

      id = R.id.tv_centre_screen_time_other_mqtt;
      TextView tvCentreScreenTimeOtherMqtt = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenTimeOtherMqtt == null) {
        break missingId;
      }

      return new ItemCentreScreenTimeOtherBinding((LinearLayout) rootView,
          ivCentreScreenTimeOtherBle, ivCentreScreenTimeSettings, mcvItem,
          tvCentreScreenTimeOtherMqtt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child ends binding with an exception, so callers never receive a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
