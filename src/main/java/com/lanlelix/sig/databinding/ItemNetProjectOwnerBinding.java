/*
 * Binds one inflated item_net_project_owner layout. The binding holds an ImageCheckBox and two
 * TextViews found by id, and a LinearLayout root that also fills the llItem field. inflate creates
 * the tree and calls bind, which returns the binding, or throws naming the first missing id.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.ImageCheckBox;

/**
 * getRoot and llItem refer to the same LinearLayout object; the other three fields are views found
 * under it.
 */
public final class ItemNetProjectOwnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCheckBox icbSelectOwner;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvNetworkCount;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Private; bind calls it only once every lookup has returned a view.
   */
  private ItemNetProjectOwnerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCheckBox icbSelectOwner, @NonNull LinearLayout llItem,
      @NonNull TextView tvNetworkCount, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.icbSelectOwner = icbSelectOwner;
    this.llItem = llItem;
    this.tvNetworkCount = tvNetworkCount;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetProjectOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetProjectOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is a separate step controlled by
    // attachToParent.
    View root = inflater.inflate(R.layout.item_net_project_owner, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetProjectOwnerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The ImageCheckBox is found like any other child; if the view with this id is of another
      // type, the assignment throws ClassCastException.
      id = R.id.icb_select_owner;
      ImageCheckBox icbSelectOwner = ViewBindings.findChildViewById(rootView, id);
      if (icbSelectOwner == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so llItem can never be the reported missing view.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_network_count;
      TextView tvNetworkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkCount == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      return new ItemNetProjectOwnerBinding((LinearLayout) rootView, icbSelectOwner, llItem,
          tvNetworkCount, tvProjectName);
    }
    // id keeps the value of the lookup that returned null, so the message names the first missing
    // view by its package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
