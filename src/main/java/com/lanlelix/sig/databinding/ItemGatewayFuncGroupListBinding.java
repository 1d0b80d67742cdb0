/*
 * Binds item_gateway_func_group_list, a LinearLayout row with an ImageCheckBox, a room ImageView
 * and two TextViews. llItem is the root itself. inflate builds the tree and passes it to bind.
 * bind resolves the four children by id in order and takes the row from the root. It throws on the
 * first child that is missing.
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
import com.lanlelix.sig.widget.ImageCheckBox;

public final class ItemGatewayFuncGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCheckBox icbItem;

  @NonNull
  public final ImageView ivRoomImage;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvLightCount;

  @NonNull
  public final TextView tvRoomName;

  private ItemGatewayFuncGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCheckBox icbItem, @NonNull ImageView ivRoomImage,
      @NonNull LinearLayout llItem, @NonNull TextView tvLightCount,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.icbItem = icbItem;
    this.ivRoomImage = ivRoomImage;
    this.llItem = llItem;
    this.tvLightCount = tvLightCount;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatewayFuncGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatewayFuncGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gateway_func_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatewayFuncGroupListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icb_item;
      ImageCheckBox icbItem = ViewBindings.findChildViewById(rootView, id);
      if (icbItem == null) {
        break missingId;
      }

      id = R.id.iv_room_image;
      ImageView ivRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomImage == null) {
        break missingId;
      }

      // llItem is the root, cast without a search, so it cannot be missing and does not change id;
      // the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      // A failure here reports tv_light_count, because id is set to it before the lookup, and the
      // root-cast step just above left id alone.
      id = R.id.tv_light_count;
      TextView tvLightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLightCount == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      return new ItemGatewayFuncGroupListBinding((LinearLayout) rootView, icbItem, ivRoomImage,
          llItem, tvLightCount, tvRoomName);
    }
    // Reached only after a break, with id naming the first of icb_item, iv_room_image,
    // tv_light_count or tv_room_name that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
