/*
 * Binds the activity_shelly_add layout, whose root must be a LinearLayout, to a RecyclerView and a
 * SmartRefreshLayout found by id. inflate creates the tree and bind checks both children before
 * building the object, throwing NullPointerException if either is absent.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityShellyAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvShellyAdd;

  @NonNull
  public final SmartRefreshLayout srlShellyAdd;

  private ActivityShellyAddBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvShellyAdd, @NonNull SmartRefreshLayout srlShellyAdd) {
    this.rootView = rootView;
    this.rvShellyAdd = rvShellyAdd;
    this.srlShellyAdd = srlShellyAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShellyAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is created detached and without layout parameters taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShellyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_shelly_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShellyAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_shelly_add;
      RecyclerView rvShellyAdd = ViewBindings.findChildViewById(rootView, id);
      if (rvShellyAdd == null) {
        break missingId;
      }

      id = R.id.srl_shelly_add;
      // The RecyclerView is looked up first, so if both views are absent the error names
      // rv_shelly_add, not this one.
      SmartRefreshLayout srlShellyAdd = ViewBindings.findChildViewById(rootView, id);
      if (srlShellyAdd == null) {
        break missingId;
      }

      return new ActivityShellyAddBinding((LinearLayout) rootView, rvShellyAdd, srlShellyAdd);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
