/*
 * Binds the NCS device upgrade layout. inflate builds the tree from
 * R.layout.activity_ncs_device_upgrade and hands the root to bind. bind resolves six required
 * descendants and stores them, with the root, in one immutable holder: a LinearLayout, ProgressBar
 * and TextView whose IDs carry the pb suffix, a RecyclerView, a SmartRefreshLayout and a second
 * TextView. bind fails fast with a NullPointerException naming the first missing ID in lookup
 * order. It throws ClassCastException when a found view or the root has an unexpected type.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNcsDeviceUpgradeBinding implements ViewBinding {
  /**
   * The same object as main, since bind casts the one rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNcsDeviceUpgradePb;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar pbNcsDeviceUpgrade;

  @NonNull
  public final RecyclerView rvNcsProductConfigList;

  @NonNull
  public final SmartRefreshLayout srlNcsProductConfigList;

  @NonNull
  public final TextView tvNcsDeviceUpgradePb;

  @NonNull
  public final TextView tvNcsProductConfigUpgrade;

  /**
   * Private, so construction goes through bind, which has null-checked every view.
   */
  private ActivityNcsDeviceUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNcsDeviceUpgradePb, @NonNull LinearLayout main,
      @NonNull ProgressBar pbNcsDeviceUpgrade, @NonNull RecyclerView rvNcsProductConfigList,
      @NonNull SmartRefreshLayout srlNcsProductConfigList,
      @NonNull TextView tvNcsDeviceUpgradePb, @NonNull TextView tvNcsProductConfigUpgrade) {
    this.rootView = rootView;
    this.llNcsDeviceUpgradePb = llNcsDeviceUpgradePb;
    this.main = main;
    this.pbNcsDeviceUpgrade = pbNcsDeviceUpgrade;
    this.rvNcsProductConfigList = rvNcsProductConfigList;
    this.srlNcsProductConfigList = srlNcsProductConfigList;
    this.tvNcsDeviceUpgradePb = tvNcsDeviceUpgradePb;
    this.tvNcsProductConfigUpgrade = tvNcsProductConfigUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNcsDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated detached and without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNcsDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately below, so inflate never attaches the root itself and
    // addView runs at most once.
    View root = inflater.inflate(R.layout.activity_ncs_device_upgrade, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNcsDeviceUpgradeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception below.
    int id;
    // id is updated before every lookup, so after a break it identifies the first view not found.
    missingId: {
      id = R.id.ll_ncs_device_upgrade_pb;
      // findChildViewById searches only below the root. The generic result is cast to LinearLayout
      // on assignment.
      LinearLayout llNcsDeviceUpgradePb = ViewBindings.findChildViewById(rootView, id);
      if (llNcsDeviceUpgradePb == null) {
        break missingId;
      }

      // main is the root, not a child. A non-LinearLayout root throws ClassCastException here,
      // after ll_ncs_device_upgrade_pb has been found.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pb_ncs_device_upgrade;
      ProgressBar pbNcsDeviceUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (pbNcsDeviceUpgrade == null) {
        break missingId;
      }

      id = R.id.rv_ncs_product_config_list;
      RecyclerView rvNcsProductConfigList = ViewBindings.findChildViewById(rootView, id);
      if (rvNcsProductConfigList == null) {
        break missingId;
      }

      id = R.id.srl_ncs_product_config_list;
      // The lookup reaches descendants at any depth below the root. The result is cast to the
      // library's SmartRefreshLayout class on assignment.
      SmartRefreshLayout srlNcsProductConfigList = ViewBindings.findChildViewById(rootView, id);
      if (srlNcsProductConfigList == null) {
        break missingId;
      }

      id = R.id.tv_ncs_device_upgrade_pb;
      TextView tvNcsDeviceUpgradePb = ViewBindings.findChildViewById(rootView, id);
      if (tvNcsDeviceUpgradePb == null) {
        break missingId;
      }

      id = R.id.tv_ncs_product_config_upgrade;
      TextView tvNcsProductConfigUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvNcsProductConfigUpgrade == null) {
        break missingId;
      }

      return new ActivityNcsDeviceUpgradeBinding((LinearLayout) rootView, llNcsDeviceUpgradePb,
          main, pbNcsDeviceUpgrade, rvNcsProductConfigList, srlNcsProductConfigList,
          tvNcsDeviceUpgradePb, tvNcsProductConfigUpgrade);
    }
    // Example: if pb_ncs_device_upgrade is missing, the first lookup passes and the second breaks.
    // The message then ends in :id/pb_ncs_device_upgrade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
