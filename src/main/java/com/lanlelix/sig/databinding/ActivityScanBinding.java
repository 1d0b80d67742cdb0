/*
 * Gives typed access to the views of the activity_scan layout: a LinearLayout root and seventeen
 * children found by id, including a seek bar and two refresh layouts from third-party libraries.
 * inflate builds the tree and hands it to bind, and bind can also wrap a tree inflated elsewhere.
 * bind checks each id in turn and returns a binding only when all seventeen are present. Otherwise
 * it throws with the name of the first absent id, so callers never need null checks on the fields.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Fields are final and set once by the private constructor, which only bind reaches after every
 * lookup has succeeded.
 */
public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * IndicatorSeekBar and SmartRefreshLayout come from libraries, so the layout must declare those
   * exact classes for the typed lookups in bind to succeed.
   */
  @NonNull
  public final IndicatorSeekBar isbScanScope;

  @NonNull
  public final ImageView ivScanScope;

  @NonNull
  public final ImageView ivScanSelectAll;

  @NonNull
  public final LinearLayout llNcsDeviceUpgradePb;

  @NonNull
  public final LinearLayout llScanBottom;

  @NonNull
  public final LinearLayout llScanSelectAll;

  @NonNull
  public final ProgressBar pbNcsDeviceUpgrade;

  @NonNull
  public final RecyclerView rvNcsConfig;

  @NonNull
  public final RecyclerView rvScanDevice;

  @NonNull
  public final SmartRefreshLayout srlNcsConfig;

  @NonNull
  public final SmartRefreshLayout srlScan;

  @NonNull
  public final TextView tvNcsDeviceUpgradePb;

  @NonNull
  public final TextView tvNcsUpgrade;

  @NonNull
  public final TextView tvReplaceDeviceTip;

  @NonNull
  public final TextView tvScanAdd;

  @NonNull
  public final TextView tvScanPreinstall;

  @NonNull
  public final TextView tvScanScopeStr;

  private ActivityScanBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar isbScanScope, @NonNull ImageView ivScanScope,
      @NonNull ImageView ivScanSelectAll, @NonNull LinearLayout llNcsDeviceUpgradePb,
      @NonNull LinearLayout llScanBottom, @NonNull LinearLayout llScanSelectAll,
      @NonNull ProgressBar pbNcsDeviceUpgrade, @NonNull RecyclerView rvNcsConfig,
      @NonNull RecyclerView rvScanDevice, @NonNull SmartRefreshLayout srlNcsConfig,
      @NonNull SmartRefreshLayout srlScan, @NonNull TextView tvNcsDeviceUpgradePb,
      @NonNull TextView tvNcsUpgrade, @NonNull TextView tvReplaceDeviceTip,
      @NonNull TextView tvScanAdd, @NonNull TextView tvScanPreinstall,
      @NonNull TextView tvScanScopeStr) {
    this.rootView = rootView;
    this.isbScanScope = isbScanScope;
    this.ivScanScope = ivScanScope;
    this.ivScanSelectAll = ivScanSelectAll;
    this.llNcsDeviceUpgradePb = llNcsDeviceUpgradePb;
    this.llScanBottom = llScanBottom;
    this.llScanSelectAll = llScanSelectAll;
    this.pbNcsDeviceUpgrade = pbNcsDeviceUpgrade;
    this.rvNcsConfig = rvNcsConfig;
    this.rvScanDevice = rvScanDevice;
    this.srlNcsConfig = srlNcsConfig;
    this.srlScan = srlScan;
    this.tvNcsDeviceUpgradePb = tvNcsDeviceUpgradePb;
    this.tvNcsUpgrade = tvNcsUpgrade;
    this.tvReplaceDeviceTip = tvReplaceDeviceTip;
    this.tvScanAdd = tvScanAdd;
    this.tvScanPreinstall = tvScanPreinstall;
    this.tvScanScopeStr = tvScanScopeStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned root detached and
    // without parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a non-null parent only shapes the root's layout params.
    // The manual addView below then places the root, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order. If both srl_scan and tv_scan_add are absent, srl_scan is the one
    // reported, because the break at its check comes first.
    missingId: {
      id = R.id.isb_scan_scope;
      // findChildViewById is generic, so a view that has this id but is not an IndicatorSeekBar
      // fails with ClassCastException at this assignment rather than taking the break; the same
      // holds for every lookup below.
      IndicatorSeekBar isbScanScope = ViewBindings.findChildViewById(rootView, id);
      if (isbScanScope == null) {
        break missingId;
      }

      id = R.id.iv_scan_scope;
      ImageView ivScanScope = ViewBindings.findChildViewById(rootView, id);
      if (ivScanScope == null) {
        break missingId;
      }

      id = R.id.iv_scan_select_all;
      ImageView ivScanSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_ncs_device_upgrade_pb;
      LinearLayout llNcsDeviceUpgradePb = ViewBindings.findChildViewById(rootView, id);
      if (llNcsDeviceUpgradePb == null) {
        break missingId;
      }

      id = R.id.ll_scan_bottom;
      LinearLayout llScanBottom = ViewBindings.findChildViewById(rootView, id);
      if (llScanBottom == null) {
        break missingId;
      }

      id = R.id.ll_scan_select_all;
      LinearLayout llScanSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llScanSelectAll == null) {
        break missingId;
      }

      id = R.id.pb_ncs_device_upgrade;
      ProgressBar pbNcsDeviceUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (pbNcsDeviceUpgrade == null) {
        break missingId;
      }

      id = R.id.rv_ncs_config;
      RecyclerView rvNcsConfig = ViewBindings.findChildViewById(rootView, id);
      if (rvNcsConfig == null) {
        break missingId;
      }

      id = R.id.rv_scan_device;
      RecyclerView rvScanDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvScanDevice == null) {
        break missingId;
      }

      id = R.id.srl_ncs_config;
      SmartRefreshLayout srlNcsConfig = ViewBindings.findChildViewById(rootView, id);
      if (srlNcsConfig == null) {
        break missingId;
      }

      id = R.id.srl_scan;
      SmartRefreshLayout srlScan = ViewBindings.findChildViewById(rootView, id);
      if (srlScan == null) {
        break missingId;
      }

      id = R.id.tv_ncs_device_upgrade_pb;
      TextView tvNcsDeviceUpgradePb = ViewBindings.findChildViewById(rootView, id);
      if (tvNcsDeviceUpgradePb == null) {
        break missingId;
      }

      id = R.id.tv_ncs_upgrade;
      TextView tvNcsUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvNcsUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_replace_device_tip;
      TextView tvReplaceDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceDeviceTip == null) {
        break missingId;
      }

      id = R.id.tv_scan_add;
      TextView tvScanAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvScanAdd == null) {
        break missingId;
      }

      id = R.id.tv_scan_preinstall;
      TextView tvScanPreinstall = ViewBindings.findChildViewById(rootView, id);
      if (tvScanPreinstall == null) {
        break missingId;
      }

      id = R.id.tv_scan_scope_str;
      TextView tvScanScopeStr = ViewBindings.findChildViewById(rootView, id);
      if (tvScanScopeStr == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; the views found above are all
      // descendants of it, never the root itself.
      return new ActivityScanBinding((LinearLayout) rootView, isbScanScope, ivScanScope,
          ivScanSelectAll, llNcsDeviceUpgradePb, llScanBottom, llScanSelectAll, pbNcsDeviceUpgrade,
          rvNcsConfig, rvScanDevice, srlNcsConfig, srlScan, tvNcsDeviceUpgradePb, tvNcsUpgrade,
          tvReplaceDeviceTip, tvScanAdd, tvScanPreinstall, tvScanScopeStr);
    }
    // Reaching here means one of the breaks fired, and getResourceName converts that id into its
    // "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name; for example, it ends in id/tv_scan_scope_str
    // when only the last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
