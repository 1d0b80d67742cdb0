/*
 * Maps the item_create_room layout onto typed fields: an image, a text, a background View and the
 * LinearLayout root. inflate creates the tree and bind resolves three descendants by id. The root
 * is reused as llItemCreateRoom. The first descendant that cannot be found makes bind throw a
 * NullPointerException naming it.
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

public final class ItemCreateRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemCreateRoom;

  @NonNull
  public final LinearLayout llItemCreateRoom;

  @NonNull
  public final TextView tvItemCreateRoom;

  @NonNull
  public final View vCreateRoomBackground;

  private ItemCreateRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemCreateRoom, @NonNull LinearLayout llItemCreateRoom,
      @NonNull TextView tvItemCreateRoom, @NonNull View vCreateRoomBackground) {
    this.rootView = rootView;
    this.ivItemCreateRoom = ivItemCreateRoom;
    this.llItemCreateRoom = llItemCreateRoom;
    this.tvItemCreateRoom = tvItemCreateRoom;
    this.vCreateRoomBackground = vCreateRoomBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout params; attaching is done explicitly, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.item_create_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup lets the error path report exactly the view that was not
      // found, e.g. tv_item_create_room when only the text is absent.
      id = R.id.iv_item_create_room;
      ImageView ivItemCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCreateRoom == null) {
        break missingId;
      }

      // The root is the LinearLayout this field refers to, so no id lookup or null check is
      // needed; a non-LinearLayout root fails with a ClassCastException here.
      LinearLayout llItemCreateRoom = (LinearLayout) rootView;

      id = R.id.tv_item_create_room;
      TextView tvItemCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCreateRoom == null) {
        break missingId;
      }

      id = R.id.v_create_room_background;
      View vCreateRoomBackground = ViewBindings.findChildViewById(rootView, id);
      if (vCreateRoomBackground == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as llItemCreateRoom, so both
      // refer to one view.
      return new ItemCreateRoomBinding((LinearLayout) rootView, ivItemCreateRoom, llItemCreateRoom,
          tvItemCreateRoom, vCreateRoomBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
