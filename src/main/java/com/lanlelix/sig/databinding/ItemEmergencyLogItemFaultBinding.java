/*
 * Holds typed references to the six views of the item_emergency_log_item_fault layout, so callers
 * reach them as fields instead of repeating lookups. Both inflate overloads turn the layout into a
 * view tree and pass its root to bind. bind can also be called on its own with a root that was
 * already inflated. bind looks up each child by id in a fixed order and builds an instance only
 * when every view is found; otherwise it throws. getRoot returns the LinearLayout at the top of
 * the tree, which is what a caller adds to a screen or list row.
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

public final class ItemEmergencyLogItemFaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmergencyLogFaultItem;

  @NonNull
  public final ImageView ivEmergencyLogRemark;

  @NonNull
  public final LinearLayout llDeviceMainItem;

  @NonNull
  public final LinearLayout llEmergencyLogFaultRemark;

  @NonNull
  public final TextView tvEmergencyLogFaultItemMode;

  @NonNull
  public final TextView tvEmergencyLogFaultItemTime;

  /**
   * Private, so instances come only from bind, and every argument is then a non-null view found
   * under rootView.
   */
  private ItemEmergencyLogItemFaultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmergencyLogFaultItem, @NonNull ImageView ivEmergencyLogRemark,
      @NonNull LinearLayout llDeviceMainItem, @NonNull LinearLayout llEmergencyLogFaultRemark,
      @NonNull TextView tvEmergencyLogFaultItemMode, @NonNull TextView tvEmergencyLogFaultItemTime) {
    this.rootView = rootView;
    this.ivEmergencyLogFaultItem = ivEmergencyLogFaultItem;
    this.ivEmergencyLogRemark = ivEmergencyLogRemark;
    this.llDeviceMainItem = llDeviceMainItem;
    this.llEmergencyLogFaultRemark = llEmergencyLogFaultRemark;
    this.tvEmergencyLogFaultItemMode = tvEmergencyLogFaultItemMode;
    this.tvEmergencyLogFaultItemTime = tvEmergencyLogFaultItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyLogItemFaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyLogItemFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent still supplies LayoutParams for the root,
    // and the inflater returns the layout root instead of the parent; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_emergency_log_item_fault, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyLogItemFaultBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; reaching the
    // return means all six views were found.
    missingId: {
      id = R.id.iv_emergency_log_fault_item;
      ImageView ivEmergencyLogFaultItem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmergencyLogFaultItem == null) {
        break missingId;
      }

      id = R.id.iv_emergency_log_remark;
      ImageView ivEmergencyLogRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivEmergencyLogRemark == null) {
        break missingId;
      }

      id = R.id.ll_device_main_item;
      LinearLayout llDeviceMainItem = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceMainItem == null) {
        break missingId;
      }

      id = R.id.ll_emergency_log_fault_remark;
      LinearLayout llEmergencyLogFaultRemark = ViewBindings.findChildViewById(rootView, id);
      if (llEmergencyLogFaultRemark == null) {
        break missingId;
      }

      id = R.id.tv_emergency_log_fault_item_mode;
      TextView tvEmergencyLogFaultItemMode = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyLogFaultItemMode == null) {
        break missingId;
      }

      id = R.id.tv_emergency_log_fault_item_time;
      TextView tvEmergencyLogFaultItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyLogFaultItemTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ItemEmergencyLogItemFaultBinding((LinearLayout) rootView, ivEmergencyLogFaultItem,
          ivEmergencyLogRemark, llDeviceMainItem, llEmergencyLogFaultRemark,
          tvEmergencyLogFaultItemMode, tvEmergencyLogFaultItemTime);
    }
    // getResourceName turns the integer id into its package:type/name form. For example, if the
    // third lookup fails, id still holds R.id.ll_device_main_item, and the message ends with that
    // entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
