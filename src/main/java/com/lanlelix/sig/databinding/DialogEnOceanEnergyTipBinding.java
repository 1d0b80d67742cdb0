/*
 * Gives typed access to the image and text views of the EnOcean energy tip layout under a
 * LinearLayout root; inflate leads to bind, which throws if either view is missing.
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

public final class DialogEnOceanEnergyTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnOceanLuxEnergyTip;

  @NonNull
  public final TextView tvEnOceanLuxEnergyTip;

  /**
   * Only bind constructs this, after both lookups return non-null views.
   */
  private DialogEnOceanEnergyTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEnOceanLuxEnergyTip, @NonNull TextView tvEnOceanLuxEnergyTip) {
    this.rootView = rootView;
    this.ivEnOceanLuxEnergyTip = ivEnOceanLuxEnergyTip;
    this.tvEnOceanLuxEnergyTip = tvEnOceanLuxEnergyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnOceanEnergyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnOceanEnergyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only. The view is added to it just when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_en_ocean_energy_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnOceanEnergyTipBinding bind(@NonNull View rootView) {
    int id;
    // The image view is searched first, so when both views are absent the message names
    // iv_en_ocean_lux_energy_tip.
    missingId: {
      id = R.id.iv_en_ocean_lux_energy_tip;
      ImageView ivEnOceanLuxEnergyTip = ViewBindings.findChildViewById(rootView, id);
      if (ivEnOceanLuxEnergyTip == null) {
        break missingId;
      }

      id = R.id.tv_en_ocean_lux_energy_tip;
      TextView tvEnOceanLuxEnergyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEnOceanLuxEnergyTip == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new DialogEnOceanEnergyTipBinding((LinearLayout) rootView, ivEnOceanLuxEnergyTip,
          tvEnOceanLuxEnergyTip);
    }
    // Turns the missing int ID into its resource name for the message; throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
