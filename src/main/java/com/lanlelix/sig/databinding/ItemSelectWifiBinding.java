/*
 * Binds the item_select_wifi layout, a LinearLayout root, to two ImageViews and three TextViews,
 * all found by id beneath the root. bind checks the five ids in order and throws on the first that
 * is missing, so a returned instance always has every field set. The root is reachable only
 * through getRoot, as no public field aliases it. The inflate overloads create the tree and then
 * call bind.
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

public final class ItemSelectWifiBinding implements ViewBinding {
  /**
   * The layout root, available through getRoot only.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectWifiLevel;

  @NonNull
  public final ImageView ivSelectWifiLock;

  @NonNull
  public final TextView tvSelectWifiCipherType;

  @NonNull
  public final TextView tvSelectWifiMac;

  @NonNull
  public final TextView tvSelectWifiName;

  /**
   * Invoked solely by bind once all five children are found.
   */
  private ItemSelectWifiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectWifiLevel, @NonNull ImageView ivSelectWifiLock,
      @NonNull TextView tvSelectWifiCipherType, @NonNull TextView tvSelectWifiMac,
      @NonNull TextView tvSelectWifiName) {
    this.rootView = rootView;
    this.ivSelectWifiLevel = ivSelectWifiLevel;
    this.ivSelectWifiLock = ivSelectWifiLock;
    this.tvSelectWifiCipherType = tvSelectWifiCipherType;
    this.tvSelectWifiMac = tvSelectWifiMac;
    this.tvSelectWifiName = tvSelectWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is attached nowhere and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; attaching here would make inflate return the parent
    // instead of the row.
    View root = inflater.inflate(R.layout.item_select_wifi, parent, false);
    // If attachToParent is true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectWifiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // For example, if tv_select_wifi_mac is absent, the two image lookups and the cipher-type
    // lookup succeed, id stays at tv_select_wifi_mac, and that entry is reported.
    missingId: {
      id = R.id.iv_select_wifi_level;
      // Children may sit at any depth below the root; the root itself is not matched.
      ImageView ivSelectWifiLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectWifiLevel == null) {
        break missingId;
      }

      id = R.id.iv_select_wifi_lock;
      ImageView ivSelectWifiLock = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectWifiLock == null) {
        break missingId;
      }

      id = R.id.tv_select_wifi_cipher_type;
      TextView tvSelectWifiCipherType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWifiCipherType == null) {
        break missingId;
      }

      id = R.id.tv_select_wifi_mac;
      TextView tvSelectWifiMac = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWifiMac == null) {
        break missingId;
      }

      id = R.id.tv_select_wifi_name;
      TextView tvSelectWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWifiName == null) {
        break missingId;
      }

      return new ItemSelectWifiBinding((LinearLayout) rootView, ivSelectWifiLevel, ivSelectWifiLock,
          tvSelectWifiCipherType, tvSelectWifiMac, tvSelectWifiName);
    }
    // Converts the failed int id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
