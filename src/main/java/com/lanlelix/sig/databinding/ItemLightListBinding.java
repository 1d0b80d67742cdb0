/*
 * Binds the item_light_list layout, whose root is an InterceptTouchLL, to fields for three
 * looked-up children plus the root. inflate builds the tree and calls bind, which finds each child
 * id in order and throws a NullPointerException naming the first one absent.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.ImageCheckBox;
import com.lanlelix.sig.widget.InterceptTouchLL;

public final class ItemLightListBinding implements ViewBinding {
  @NonNull
  private final InterceptTouchLL rootView;

  @NonNull
  public final ImageCheckBox icbRoomChildSelect;

  @NonNull
  public final InterceptTouchLL interceptRoom;

  @NonNull
  public final ImageView ivLightList;

  @NonNull
  public final TextView tvRoomChildName;

  private ItemLightListBinding(@NonNull InterceptTouchLL rootView,
      @NonNull ImageCheckBox icbRoomChildSelect, @NonNull InterceptTouchLL interceptRoom,
      @NonNull ImageView ivLightList, @NonNull TextView tvRoomChildName) {
    this.rootView = rootView;
    this.icbRoomChildSelect = icbRoomChildSelect;
    this.interceptRoom = interceptRoom;
    this.ivLightList = ivLightList;
    this.tvRoomChildName = tvRoomChildName;
  }

  @Override
  @NonNull
  public InterceptTouchLL getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_light_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still naming that view, which the throw below turns into
    // a resource name for the message.
    missingId: {
      id = R.id.icb_room_child_select;
      ImageCheckBox icbRoomChildSelect = ViewBindings.findChildViewById(rootView, id);
      if (icbRoomChildSelect == null) {
        break missingId;
      }

      // No lookup here: interceptRoom is the root itself, so it can never be missing and getRoot
      // and interceptRoom return the same object; a root of another type fails this cast with
      // ClassCastException, but only after icb_room_child_select was found.
      InterceptTouchLL interceptRoom = (InterceptTouchLL) rootView;

      id = R.id.iv_light_list;
      ImageView ivLightList = ViewBindings.findChildViewById(rootView, id);
      if (ivLightList == null) {
        break missingId;
      }

      id = R.id.tv_room_child_name;
      TextView tvRoomChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomChildName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so every field is non-null.
      return new ItemLightListBinding((InterceptTouchLL) rootView, icbRoomChildSelect,
          interceptRoom, ivLightList, tvRoomChildName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
