/*
 * Gives typed access to the views of the item_config_file_room layout, whose root must be a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind, which looks
 * up five required descendants by id and hands them, with the root, to the private constructor. A
 * successful bind leaves every field non-null. A missing descendant ends bind with a
 * NullPointerException that names the absent id, so no partly filled instance is ever returned.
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

public final class ItemConfigFileRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemConfigFileImage;

  @NonNull
  public final ImageView ivItemConfigFileRoomCorridor;

  @NonNull
  public final TextView tvItemConfigFileDetail;

  @NonNull
  public final TextView tvItemConfigFileRoomName;

  @NonNull
  public final View vRedItemConfigFile;

  private ItemConfigFileRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemConfigFileImage, @NonNull ImageView ivItemConfigFileRoomCorridor,
      @NonNull TextView tvItemConfigFileDetail, @NonNull TextView tvItemConfigFileRoomName,
      @NonNull View vRedItemConfigFile) {
    this.rootView = rootView;
    this.ivItemConfigFileImage = ivItemConfigFileImage;
    this.ivItemConfigFileRoomCorridor = ivItemConfigFileRoomCorridor;
    this.tvItemConfigFileDetail = tvItemConfigFileDetail;
    this.tvItemConfigFileRoomName = tvItemConfigFileRoomName;
    this.vRedItemConfigFile = vRedItemConfigFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigFileRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigFileRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done below instead, so bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_config_file_room, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call fails, so callers that ask for
      // attachment must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigFileRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored in the shared variable before its lookup, so after any break it holds
      // the id that failed; since lookups run in this order, only the first missing view is
      // reported.
      id = R.id.iv_item_config_file_image;
      ImageView ivItemConfigFileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemConfigFileImage == null) {
        break missingId;
      }

      id = R.id.iv_item_config_file_room_corridor;
      ImageView ivItemConfigFileRoomCorridor = ViewBindings.findChildViewById(rootView, id);
      if (ivItemConfigFileRoomCorridor == null) {
        break missingId;
      }

      id = R.id.tv_item_config_file_detail;
      TextView tvItemConfigFileDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvItemConfigFileDetail == null) {
        break missingId;
      }

      id = R.id.tv_item_config_file_room_name;
      TextView tvItemConfigFileRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemConfigFileRoomName == null) {
        break missingId;
      }

      id = R.id.v_red_item_config_file;
      View vRedItemConfigFile = ViewBindings.findChildViewById(rootView, id);
      if (vRedItemConfigFile == null) {
        break missingId;
      }

      return new ItemConfigFileRoomBinding((LinearLayout) rootView, ivItemConfigFileImage,
          ivItemConfigFileRoomCorridor, tvItemConfigFileDetail, tvItemConfigFileRoomName,
          vRedItemConfigFile);
    }
    // getResourceName turns the numeric id into a "package:type/name" string; for example, a
    // missing detail text yields a message ending in ":id/tv_item_config_file_detail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
