/*
 * Holds typed references to the views of the view_centre_screen_main_energy_info layout, whose
 * root is a MaterialCardView. Both inflate overloads inflate that layout and hand its root to
 * bind. bind resolves nine child IDs in a fixed order and calls the private constructor only after
 * every one is found, so each instance has all its fields non-null. The fields are final and set
 * once, and callers reach the views through them and getRoot.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanlelix.sig.R;

public final class ViewCentreScreenMainEnergyInfoBinding implements ViewBinding {
  /**
   * The root card that getRoot returns; bind passes in the same object that it also stores as
   * mcvItem.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCentreScreenMainAutoClear;

  @NonNull
  public final ImageView ivCentreScreenMainBp;

  @NonNull
  public final ImageView ivCentreScreenMainLock;

  @NonNull
  public final ImageView ivCentreScreenMainNetwork;

  @NonNull
  public final ImageView ivCentreScreenMainRefresh;

  @NonNull
  public final ImageView ivCentreScreenMainSetting;

  @NonNull
  public final LinearLayout llCentreScreenHomeTimeSettings;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot refer to
   * one card.
   */
  @NonNull
  public final MaterialCardView mcvItem;

  @NonNull
  public final MaterialSpinner msCentreScreenHomeInfoType;

  @NonNull
  public final RecyclerView rvCentreScreenHomeTag;

  /**
   * Private so that instances come only from bind, after every child lookup has succeeded; it only
   * stores the references.
   */
  private ViewCentreScreenMainEnergyInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivCentreScreenMainAutoClear, @NonNull ImageView ivCentreScreenMainBp,
      @NonNull ImageView ivCentreScreenMainLock, @NonNull ImageView ivCentreScreenMainNetwork,
      @NonNull ImageView ivCentreScreenMainRefresh, @NonNull ImageView ivCentreScreenMainSetting,
      @NonNull LinearLayout llCentreScreenHomeTimeSettings, @NonNull MaterialCardView mcvItem,
      @NonNull MaterialSpinner msCentreScreenHomeInfoType,
      @NonNull RecyclerView rvCentreScreenHomeTag) {
    this.rootView = rootView;
    this.ivCentreScreenMainAutoClear = ivCentreScreenMainAutoClear;
    this.ivCentreScreenMainBp = ivCentreScreenMainBp;
    this.ivCentreScreenMainLock = ivCentreScreenMainLock;
    this.ivCentreScreenMainNetwork = ivCentreScreenMainNetwork;
    this.ivCentreScreenMainRefresh = ivCentreScreenMainRefresh;
    this.ivCentreScreenMainSetting = ivCentreScreenMainSetting;
    this.llCentreScreenHomeTimeSettings = llCentreScreenHomeTimeSettings;
    this.mcvItem = mcvItem;
    this.msCentreScreenHomeInfoType = msCentreScreenHomeInfoType;
    this.rvCentreScreenHomeTag = rvCentreScreenHomeTag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCentreScreenMainEnergyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCentreScreenMainEnergyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and attach
    // stays false so inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_centre_screen_main_energy_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCentreScreenMainEnergyInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, which skips the constructor call.
    missingId: {
      id = R.id.iv_centre_screen_main_auto_clear;
      ImageView ivCentreScreenMainAutoClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCentreScreenMainAutoClear == null) {
        break missingId;
      }

      id = R.id.iv_centre_screen_main_bp;
      ImageView ivCentreScreenMainBp = ViewBindings.findChildViewById(rootView, id);
      if (ivCentreScreenMainBp == null) {
        break missingId;
      }

      id = R.id.iv_centre_screen_main_lock;
      ImageView ivCentreScreenMainLock = ViewBindings.findChildViewById(rootView, id);
      if (ivCentreScreenMainLock == null) {
        break missingId;
      }

      id = R.id.iv_centre_screen_main_network;
      ImageView ivCentreScreenMainNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivCentreScreenMainNetwork == null) {
        break missingId;
      }

      id = R.id.iv_centre_screen_main_refresh;
      ImageView ivCentreScreenMainRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivCentreScreenMainRefresh == null) {
        break missingId;
      }

      id = R.id.iv_centre_screen_main_setting;
      ImageView ivCentreScreenMainSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivCentreScreenMainSetting == null) {
        break missingId;
      }

      id = R.id.ll_centre_screen_home_time_settings;
      LinearLayout llCentreScreenHomeTimeSettings = ViewBindings.findChildViewById(rootView, id);
      if (llCentreScreenHomeTimeSettings == null) {
        break missingId;
      }

      // No lookup happens here; the root is cast instead, so a root that is not a MaterialCardView
      // throws ClassCastException before the last two lookups run.
      MaterialCardView mcvItem = (MaterialCardView) rootView;

      id = R.id.ms_centre_screen_home_info_type;
      MaterialSpinner msCentreScreenHomeInfoType = ViewBindings.findChildViewById(rootView, id);
      if (msCentreScreenHomeInfoType == null) {
        break missingId;
      }

      id = R.id.rv_centre_screen_home_tag;
      RecyclerView rvCentreScreenHomeTag = ViewBindings.findChildViewById(rootView, id);
      if (rvCentreScreenHomeTag == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ViewCentreScreenMainEnergyInfoBinding((MaterialCardView) rootView,
          ivCentreScreenMainAutoClear, ivCentreScreenMainBp, ivCentreScreenMainLock,
          ivCentreScreenMainNetwork, ivCentreScreenMainRefresh, ivCentreScreenMainSetting,
          llCentreScreenHomeTimeSettings, mcvItem, msCentreScreenHomeInfoType,
          rvCentreScreenHomeTag);
    }
    // Turns the failing ID into its full resource name; for example, a missing spinner yields a
    // name ending in id/ms_centre_screen_home_info_type, and that name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
