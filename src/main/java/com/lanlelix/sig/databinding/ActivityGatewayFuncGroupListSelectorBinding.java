/*
 * Inflates or binds the activity_gateway_func_group_list_selector layout, holding the root
 * LinearLayout, a RecyclerView and two TextViews. The root is also exposed a second time as the
 * public field main, so rootView and main are one object. inflate hands the new tree to bind,
 * which checks the three children in order and throws naming the first one absent.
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

public final class ActivityGatewayFuncGroupListSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root itself in bind rather than from a child lookup, so main and getRoot return
   * the same view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvFuncGroupList;

  @NonNull
  public final TextView tvFuncGroupListAddRoom;

  @NonNull
  public final TextView tvFuncGroupListSelectorDone;

  private ActivityGatewayFuncGroupListSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvFuncGroupList,
      @NonNull TextView tvFuncGroupListAddRoom, @NonNull TextView tvFuncGroupListSelectorDone) {
    this.rootView = rootView;
    this.main = main;
    this.rvFuncGroupList = rvFuncGroupList;
    this.tvFuncGroupListAddRoom = tvFuncGroupListAddRoom;
    this.tvFuncGroupListSelectorDone = tvFuncGroupListSelectorDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayFuncGroupListSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayFuncGroupListSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent is used for layout params, and the view is added only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_gateway_func_group_list_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayFuncGroupListSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_func_group_list;
      // Searches below the root; if both the RecyclerView and a TextView are absent, the
      // RecyclerView's id is the one reported because it is checked first.
      RecyclerView rvFuncGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvFuncGroupList == null) {
        break missingId;
      }

      id = R.id.tv_func_group_list_add_room;
      TextView tvFuncGroupListAddRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncGroupListAddRoom == null) {
        break missingId;
      }

      id = R.id.tv_func_group_list_selector_done;
      TextView tvFuncGroupListSelectorDone = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncGroupListSelectorDone == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, once as rootView and once as main.
      return new ActivityGatewayFuncGroupListSelectorBinding((LinearLayout) rootView, main,
          rvFuncGroupList, tvFuncGroupListAddRoom, tvFuncGroupListSelectorDone);
    }
    // Only a break reaches this line, and id then holds the last lookup tried, the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
