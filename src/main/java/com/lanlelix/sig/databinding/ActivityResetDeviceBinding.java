/*
 * Binds the reset-device layout to typed fields: an IndicatorSeekBar and an ImageView for scan
 * scope, a bottom tool LinearLayout, a RecyclerView, a SmartRefreshLayout and three TextViews. The
 * inflate overloads inflate the layout and pass the root to bind. bind checks eight ids in order
 * before constructing the object, so a returned binding has every one of those views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityResetDeviceBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout when the object is constructed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorSeekBar isbScanScope;

  @NonNull
  public final ImageView ivScanScope;

  @NonNull
  public final LinearLayout llResetDeviceBottomTool;

  @NonNull
  public final RecyclerView rvResetDevice;

  @NonNull
  public final SmartRefreshLayout srlResetDevice;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvResetStart;

  @NonNull
  public final TextView tvScanScopeStr;

  private ActivityResetDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar isbScanScope, @NonNull ImageView ivScanScope,
      @NonNull LinearLayout llResetDeviceBottomTool, @NonNull RecyclerView rvResetDevice,
      @NonNull SmartRefreshLayout srlResetDevice, @NonNull TextView tvIdentify,
      @NonNull TextView tvResetStart, @NonNull TextView tvScanScopeStr) {
    this.rootView = rootView;
    this.isbScanScope = isbScanScope;
    this.ivScanScope = ivScanScope;
    this.llResetDeviceBottomTool = llResetDeviceBottomTool;
    this.rvResetDevice = rvResetDevice;
    this.srlResetDevice = srlResetDevice;
    this.tvIdentify = tvIdentify;
    this.tvResetStart = tvResetStart;
    this.tvScanScopeStr = tvScanScopeStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to the addView that follows, and
    // calling with attachToParent true but a null parent throws there.
    View root = inflater.inflate(R.layout.activity_reset_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first; on a null result the break skips to the exception code,
    // carrying the id of the first missing view among the eight.
    missingId: {
      id = R.id.isb_scan_scope;
      IndicatorSeekBar isbScanScope = ViewBindings.findChildViewById(rootView, id);
      if (isbScanScope == null) {
        break missingId;
      }

      id = R.id.iv_scan_scope;
      ImageView ivScanScope = ViewBindings.findChildViewById(rootView, id);
      if (ivScanScope == null) {
        break missingId;
      }

      id = R.id.ll_reset_device_bottom_tool;
      LinearLayout llResetDeviceBottomTool = ViewBindings.findChildViewById(rootView, id);
      if (llResetDeviceBottomTool == null) {
        break missingId;
      }

      // The RecyclerView and the SmartRefreshLayout are looked up separately among rootView's
      // descendants, with no assumption about which one contains the other.
      id = R.id.rv_reset_device;
      RecyclerView rvResetDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvResetDevice == null) {
        break missingId;
      }

      id = R.id.srl_reset_device;
      SmartRefreshLayout srlResetDevice = ViewBindings.findChildViewById(rootView, id);
      if (srlResetDevice == null) {
        break missingId;
      }

      id = R.id.tv_identify;
      TextView tvIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tv_reset_start;
      TextView tvResetStart = ViewBindings.findChildViewById(rootView, id);
      if (tvResetStart == null) {
        break missingId;
      }

      id = R.id.tv_scan_scope_str;
      TextView tvScanScopeStr = ViewBindings.findChildViewById(rootView, id);
      if (tvScanScopeStr == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ActivityResetDeviceBinding((LinearLayout) rootView, isbScanScope, ivScanScope,
          llResetDeviceBottomTool, rvResetDevice, srlResetDevice, tvIdentify, tvResetStart,
          tvScanScopeStr);
    }
    // getResourceName maps the failing id to its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
