/*
 * Binds the signal-node selection row layout, holding nine child views plus the LinearLayout root
 * as final fields. The single-argument inflate delegates to the three-argument one, which inflates
 * the layout and passes the result to bind. bind resolves every child by ID in a fixed order and
 * constructs the binding only once all nine are found, so an instance never holds a null view. A
 * missing child aborts with a NullPointerException naming its resource.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.ImageCheckBox;
import com.lanlelix.sig.widget.InterceptTouchLL;

public final class ItemSimpleSelectSigNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSimpleSelectSigNodeIdentify;

  @NonNull
  public final ImageCheckBox icbSimpleSelectSigNodeSelect;

  @NonNull
  public final InterceptTouchLL itllSimpleSelectSigNodeItem;

  @NonNull
  public final ImageView ivSimpleSelectSigNodeConnect;

  @NonNull
  public final ImageView ivSimpleSelectSigNodeEnOcean;

  @NonNull
  public final ImageView ivSimpleSelectSigNodeTime;

  @NonNull
  public final ImageView ivSimpleSelectSigNodeType;

  @NonNull
  public final TextView tvSimpleSelectSigNodeDes;

  @NonNull
  public final TextView tvSimpleSelectSigNodeName;

  private ItemSimpleSelectSigNodeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSimpleSelectSigNodeIdentify,
      @NonNull ImageCheckBox icbSimpleSelectSigNodeSelect,
      @NonNull InterceptTouchLL itllSimpleSelectSigNodeItem,
      @NonNull ImageView ivSimpleSelectSigNodeConnect,
      @NonNull ImageView ivSimpleSelectSigNodeEnOcean,
      @NonNull ImageView ivSimpleSelectSigNodeTime, @NonNull ImageView ivSimpleSelectSigNodeType,
      @NonNull TextView tvSimpleSelectSigNodeDes, @NonNull TextView tvSimpleSelectSigNodeName) {
    this.rootView = rootView;
    this.flSimpleSelectSigNodeIdentify = flSimpleSelectSigNodeIdentify;
    this.icbSimpleSelectSigNodeSelect = icbSimpleSelectSigNodeSelect;
    this.itllSimpleSelectSigNodeItem = itllSimpleSelectSigNodeItem;
    this.ivSimpleSelectSigNodeConnect = ivSimpleSelectSigNodeConnect;
    this.ivSimpleSelectSigNodeEnOcean = ivSimpleSelectSigNodeEnOcean;
    this.ivSimpleSelectSigNodeTime = ivSimpleSelectSigNodeTime;
    this.ivSimpleSelectSigNodeType = ivSimpleSelectSigNodeType;
    this.tvSimpleSelectSigNodeDes = tvSimpleSelectSigNodeDes;
    this.tvSimpleSelectSigNodeName = tvSimpleSelectSigNodeName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleSelectSigNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // own layout attributes are not turned into LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleSelectSigNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, even when attachToParent is true. parent is only used for
    // layout parameters, and the addView below does the attaching after inflation completes.
    View root = inflater.inflate(R.layout.item_simple_select_sig_node, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null, since nothing
      // checks parent first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleSelectSigNodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several children are absent only the first is
      // reported. For example, if both the time icon and the name text are missing, the time ID is
      // named because it is checked earlier.
      id = R.id.fl_simple_select_sig_node_identify;
      FrameLayout flSimpleSelectSigNodeIdentify = ViewBindings.findChildViewById(rootView, id);
      if (flSimpleSelectSigNodeIdentify == null) {
        break missingId;
      }

      id = R.id.icb_simple_select_sig_node_select;
      // findChildViewById is generic in its return type, so a view found under this ID that is not
      // an ImageCheckBox fails with a ClassCastException at this assignment rather than with the
      // missing-view error.
      ImageCheckBox icbSimpleSelectSigNodeSelect = ViewBindings.findChildViewById(rootView, id);
      if (icbSimpleSelectSigNodeSelect == null) {
        break missingId;
      }

      id = R.id.itll_simple_select_sig_node_item;
      InterceptTouchLL itllSimpleSelectSigNodeItem = ViewBindings.findChildViewById(rootView, id);
      if (itllSimpleSelectSigNodeItem == null) {
        break missingId;
      }

      id = R.id.iv_simple_select_sig_node_connect;
      ImageView ivSimpleSelectSigNodeConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleSelectSigNodeConnect == null) {
        break missingId;
      }

      id = R.id.iv_simple_select_sig_node_en_ocean;
      ImageView ivSimpleSelectSigNodeEnOcean = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleSelectSigNodeEnOcean == null) {
        break missingId;
      }

      id = R.id.iv_simple_select_sig_node_time;
      ImageView ivSimpleSelectSigNodeTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleSelectSigNodeTime == null) {
        break missingId;
      }

      id = R.id.iv_simple_select_sig_node_type;
      ImageView ivSimpleSelectSigNodeType = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleSelectSigNodeType == null) {
        break missingId;
      }

      id = R.id.tv_simple_select_sig_node_des;
      TextView tvSimpleSelectSigNodeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleSelectSigNodeDes == null) {
        break missingId;
      }

      id = R.id.tv_simple_select_sig_node_name;
      TextView tvSimpleSelectSigNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleSelectSigNodeName == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast to LinearLayout, which
      // throws a ClassCastException if the layout's top view is another type.
      return new ItemSimpleSelectSigNodeBinding((LinearLayout) rootView,
          flSimpleSelectSigNodeIdentify, icbSimpleSelectSigNodeSelect, itllSimpleSelectSigNodeItem,
          ivSimpleSelectSigNodeConnect, ivSimpleSelectSigNodeEnOcean, ivSimpleSelectSigNodeTime,
          ivSimpleSelectSigNodeType, tvSimpleSelectSigNodeDes, tvSimpleSelectSigNodeName);
    }
    // id is the value set just before the failing lookup, so it identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
