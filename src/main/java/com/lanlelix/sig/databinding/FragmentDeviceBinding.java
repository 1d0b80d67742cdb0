/*
 * Wraps the fragment_device layout, whose root is a FrameLayout, in typed references to six
 * required child views. inflate creates the tree and passes it to bind, which checks each id in
 * order and builds the binding only when all six exist. Otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TipChatBgTextViewLL;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances exist only through bind, so every public field is non-null once a binding is returned.
 */
public final class FragmentDeviceBinding implements ViewBinding {
  /**
   * Typed as FrameLayout; bind casts the root to it, so a layout with any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnHomeDeviceExpand;

  @NonNull
  public final ImageView btnHomeDeviceScan;

  @NonNull
  public final RecyclerView rvMainDevice;

  @NonNull
  public final SmartRefreshLayout rvMainDeviceRefresh;

  @NonNull
  public final TipChatBgTextViewLL tcbtvllDeviceAddDeviceTip;

  @NonNull
  public final TextView tvFragmentBarTitle;

  private FragmentDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnHomeDeviceExpand, @NonNull ImageView btnHomeDeviceScan,
      @NonNull RecyclerView rvMainDevice, @NonNull SmartRefreshLayout rvMainDeviceRefresh,
      @NonNull TipChatBgTextViewLL tcbtvllDeviceAddDeviceTip,
      @NonNull TextView tvFragmentBarTitle) {
    this.rootView = rootView;
    this.btnHomeDeviceExpand = btnHomeDeviceExpand;
    this.btnHomeDeviceScan = btnHomeDeviceScan;
    this.rvMainDevice = rvMainDevice;
    this.rvMainDeviceRefresh = rvMainDeviceRefresh;
    this.tcbtvllDeviceAddDeviceTip = tcbtvllDeviceAddDeviceTip;
    this.tvFragmentBarTitle = tvFragmentBarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and returns the root unattached.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is dereferenced only when attachToParent is true, so null is accepted only when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed check breaks out of this block, skipping the constructor and keeping the failing
    // lookup in id for the message.
    missingId: {
      id = R.id.btn_home_device_expand;
      ImageView btnHomeDeviceExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeDeviceExpand == null) {
        break missingId;
      }

      id = R.id.btn_home_device_scan;
      ImageView btnHomeDeviceScan = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeDeviceScan == null) {
        break missingId;
      }

      id = R.id.rv_main_device;
      RecyclerView rvMainDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvMainDevice == null) {
        break missingId;
      }

      // A SmartRefreshLayout despite the rv prefix; the generic lookup returns whatever type the
      // variable declares.
      id = R.id.rv_main_device_refresh;
      SmartRefreshLayout rvMainDeviceRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rvMainDeviceRefresh == null) {
        break missingId;
      }

      id = R.id.tcbtvll_device_add_device_tip;
      TipChatBgTextViewLL tcbtvllDeviceAddDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tcbtvllDeviceAddDeviceTip == null) {
        break missingId;
      }

      id = R.id.tv_fragment_bar_title;
      TextView tvFragmentBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBarTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the FrameLayout cast is the last check.
      return new FragmentDeviceBinding((FrameLayout) rootView, btnHomeDeviceExpand,
          btnHomeDeviceScan, rvMainDevice, rvMainDeviceRefresh, tcbtvllDeviceAddDeviceTip,
          tvFragmentBarTitle);
    }
    // Resolves the int id to its package:type/entry name; for example, a layout without
    // btn_home_device_scan is reported under that name, because the expand button is checked
    // before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
