/*
 * Binds the item_emergency_list row, whose InterceptTouchLL root holds an icon ImageView, a
 * LinearLayout, two TextViews and a plain View. An inflate overload creates the tree and passes it
 * to bind, which resolves the five children by ID in order and casts the root for llEmergencyList.
 * Only a complete set reaches the private constructor. The root is kept in two fields, rootView
 * for getRoot and llEmergencyList, and both point at the same object.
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
import com.lanlelix.sig.widget.InterceptTouchLL;

public final class ItemEmergencyListBinding implements ViewBinding {
  /**
   * getRoot returns this widget type, so callers get its methods without a cast. bind's cast fails
   * with ClassCastException if the layout root is another class.
   */
  @NonNull
  private final InterceptTouchLL rootView;

  @NonNull
  public final ImageView ivItemEmergencyDeviceIcon;

  @NonNull
  public final LinearLayout llDeviceMainItem;

  @NonNull
  public final InterceptTouchLL llEmergencyList;

  @NonNull
  public final TextView tvItemEmergencyDes;

  @NonNull
  public final TextView tvItemEmergencyName;

  @NonNull
  public final View vRedIcon;

  private ItemEmergencyListBinding(@NonNull InterceptTouchLL rootView,
      @NonNull ImageView ivItemEmergencyDeviceIcon, @NonNull LinearLayout llDeviceMainItem,
      @NonNull InterceptTouchLL llEmergencyList, @NonNull TextView tvItemEmergencyDes,
      @NonNull TextView tvItemEmergencyName, @NonNull View vRedIcon) {
    this.rootView = rootView;
    this.ivItemEmergencyDeviceIcon = ivItemEmergencyDeviceIcon;
    this.llDeviceMainItem = llDeviceMainItem;
    this.llEmergencyList = llEmergencyList;
    this.tvItemEmergencyDes = tvItemEmergencyDes;
    this.tvItemEmergencyName = tvItemEmergencyName;
    this.vRedIcon = vRedIcon;
  }

  @Override
  @NonNull
  public InterceptTouchLL getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the InterceptTouchLL root. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_emergency_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv_item_emergency_device_icon;
      ImageView ivItemEmergencyDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemEmergencyDeviceIcon == null) {
        break missingId;
      }

      // The ll_device_main_item ID here, and v_red_icon below, are also used by the device row
      // binding. R.id constants are shared per name across layouts, so each lookup searches only
      // this row's own tree.
      id = R.id.ll_device_main_item;
      LinearLayout llDeviceMainItem = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceMainItem == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only descendants. The cast sits
      // mid-sequence, so a wrong root type surfaces before the text and red-icon lookups run.
      InterceptTouchLL llEmergencyList = (InterceptTouchLL) rootView;

      id = R.id.tv_item_emergency_des;
      TextView tvItemEmergencyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEmergencyDes == null) {
        break missingId;
      }

      id = R.id.tv_item_emergency_name;
      TextView tvItemEmergencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEmergencyName == null) {
        break missingId;
      }

      id = R.id.v_red_icon;
      View vRedIcon = ViewBindings.findChildViewById(rootView, id);
      if (vRedIcon == null) {
        break missingId;
      }

      return new ItemEmergencyListBinding((InterceptTouchLL) rootView, ivItemEmergencyDeviceIcon,
          llDeviceMainItem, llEmergencyList, tvItemEmergencyDes, tvItemEmergencyName, vRedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
