/*
 * Gives typed access to the views of the item_select_emergency_control layout, a LinearLayout root
 * with two required children. bind looks up the image child, takes the root itself as
 * llSelectEmergencyControlAll, then looks up the text child. It throws on the first missing id, so
 * a returned instance has every field set. The inflate overloads only create the tree and then
 * defer to bind.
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

public final class ItemSelectEmergencyControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectEmergencyControlAllSuccess;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llSelectEmergencyControlAll;

  @NonNull
  public final TextView tvSelectEmergencyControlAllName;

  private ItemSelectEmergencyControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectEmergencyControlAllSuccess,
      @NonNull LinearLayout llSelectEmergencyControlAll,
      @NonNull TextView tvSelectEmergencyControlAllName) {
    this.rootView = rootView;
    this.ivSelectEmergencyControlAllSuccess = ivSelectEmergencyControlAllSuccess;
    this.llSelectEmergencyControlAll = llSelectEmergencyControlAll;
    this.tvSelectEmergencyControlAllName = tvSelectEmergencyControlAllName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectEmergencyControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectEmergencyControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so the returned view is the new root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_select_emergency_control, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectEmergencyControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break leaves id holding the failed lookup. For example, if only
    // tv_select_emergency_control_all_name is missing, id ends as that value and the throw reports
    // it.
    missingId: {
      id = R.id.iv_select_emergency_control_all_success;
      ImageView ivSelectEmergencyControlAllSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectEmergencyControlAllSuccess == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because the child lookup does not match the
      // root itself.
      LinearLayout llSelectEmergencyControlAll = (LinearLayout) rootView;

      id = R.id.tv_select_emergency_control_all_name;
      TextView tvSelectEmergencyControlAllName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEmergencyControlAllName == null) {
        break missingId;
      }

      return new ItemSelectEmergencyControlBinding((LinearLayout) rootView,
          ivSelectEmergencyControlAllSuccess, llSelectEmergencyControlAll,
          tvSelectEmergencyControlAllName);
    }
    // The failing id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
