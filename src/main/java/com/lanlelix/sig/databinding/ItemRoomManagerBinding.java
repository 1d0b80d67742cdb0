/*
 * Binds the four child views of the item_room_manager layout to public final fields: two
 * ImageViews and two TextViews under a LinearLayout root. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each child by ID in a fixed order and fails on the first
 * one that is absent. Callers then use the fields and getRoot directly, with no further lookups.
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

public final class ItemRoomManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRoomManagerItem;

  @NonNull
  public final ImageView ivRoomManagerItemLight;

  @NonNull
  public final TextView tvRoomManagerCount;

  @NonNull
  public final TextView tvRoomManagerName;

  /**
   * Private, so instances come only from bind, which has already null-checked every view argument.
   */
  private ItemRoomManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRoomManagerItem, @NonNull ImageView ivRoomManagerItemLight,
      @NonNull TextView tvRoomManagerCount, @NonNull TextView tvRoomManagerName) {
    this.rootView = rootView;
    this.ivRoomManagerItem = ivRoomManagerItem;
    this.ivRoomManagerItemLight = ivRoomManagerItemLight;
    this.tvRoomManagerCount = tvRoomManagerCount;
    this.tvRoomManagerName = tvRoomManagerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to build layout parameters
    // from; whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build the root's layout parameters.
    // Attaching is done here instead, so the item root is returned rather than the parent. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_room_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomManagerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_room_manager_item;
      ImageView ivRoomManagerItem = ViewBindings.findChildViewById(rootView, id);
      // For example, if this view is absent, id still holds R.id.iv_room_manager_item and the
      // exception names that ID; none of the later IDs are checked.
      if (ivRoomManagerItem == null) {
        break missingId;
      }

      id = R.id.iv_room_manager_item_light;
      ImageView ivRoomManagerItemLight = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomManagerItemLight == null) {
        break missingId;
      }

      id = R.id.tv_room_manager_count;
      TextView tvRoomManagerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomManagerCount == null) {
        break missingId;
      }

      id = R.id.tv_room_manager_name;
      TextView tvRoomManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomManagerName == null) {
        break missingId;
      }

      return new ItemRoomManagerBinding((LinearLayout) rootView, ivRoomManagerItem,
          ivRoomManagerItemLight, tvRoomManagerCount, tvRoomManagerName);
    }
    // The name has the form package:id/entry, for example
    // com.lanlelix.sig:id/tv_room_manager_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
