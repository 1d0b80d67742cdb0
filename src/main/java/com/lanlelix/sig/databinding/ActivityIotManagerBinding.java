/*
 * Gives typed access to the root, a RecyclerView, a SmartRefreshLayout and two TextViews of the
 * activity_iot_manager layout. inflate builds the tree and passes it to bind, which casts the
 * root, looks up the four children in a fixed order and throws on the first one not found, so a
 * returned binding never has a null field.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityIotManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvIotList;

  @NonNull
  public final SmartRefreshLayout srlIot;

  @NonNull
  public final TextView tvAddIotEnvironmental;

  @NonNull
  public final TextView tvAddIotTerabee;

  private ActivityIotManagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull RecyclerView rvIotList, @NonNull SmartRefreshLayout srlIot,
      @NonNull TextView tvAddIotEnvironmental, @NonNull TextView tvAddIotTerabee) {
    this.rootView = rootView;
    this.main = main;
    this.rvIotList = rvIotList;
    this.srlIot = srlIot;
    this.tvAddIotEnvironmental = tvAddIotEnvironmental;
    this.tvAddIotTerabee = tvAddIotTerabee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIotManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIotManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent; attaching
    // is then done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_iot_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIotManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The root itself, cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here before any child is searched, and main ends up the same object as
      // getRoot().
      LinearLayout main = (LinearLayout) rootView;

      // Lookup order decides which id is reported: if both rv_iot_list and srl_iot were missing,
      // only rv_iot_list would appear in the message.
      id = R.id.rv_iot_list;
      RecyclerView rvIotList = ViewBindings.findChildViewById(rootView, id);
      if (rvIotList == null) {
        break missingId;
      }

      id = R.id.srl_iot;
      SmartRefreshLayout srlIot = ViewBindings.findChildViewById(rootView, id);
      if (srlIot == null) {
        break missingId;
      }

      id = R.id.tv_add_iot_environmental;
      TextView tvAddIotEnvironmental = ViewBindings.findChildViewById(rootView, id);
      if (tvAddIotEnvironmental == null) {
        break missingId;
      }

      id = R.id.tv_add_iot_terabee;
      TextView tvAddIotTerabee = ViewBindings.findChildViewById(rootView, id);
      if (tvAddIotTerabee == null) {
        break missingId;
      }

      return new ActivityIotManagerBinding((LinearLayout) rootView, main, rvIotList, srlIot,
          tvAddIotEnvironmental, tvAddIotTerabee);
    }
    // Only reached through a break; id then holds the failed child's id and is turned into its
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
