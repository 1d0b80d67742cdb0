/*
 * Binds the item_select_room layout, a LinearLayout root, to an ImageCheckBox, an ImageView and
 * two TextViews, with the root also exposed as llItemSelectRoom. bind looks up the four children
 * in order and throws on the first absent one. Only after all four are found does it alias and
 * cast the root. inflate creates the tree and defers all checking to bind.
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

public final class ItemSelectRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCheckBox icbSelectRoomItem;

  @NonNull
  public final ImageView ivSelectRoomItem;

  /**
   * Holds a TextView despite the iv prefix; it is typed and looked up as a TextView.
   */
  @NonNull
  public final TextView ivSelectRoomItemName;

  /**
   * Also a TextView, found under the iv_select_room_item_number id.
   */
  @NonNull
  public final TextView ivSelectRoomItemNumber;

  /**
   * The root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llItemSelectRoom;

  private ItemSelectRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCheckBox icbSelectRoomItem, @NonNull ImageView ivSelectRoomItem,
      @NonNull TextView ivSelectRoomItemName, @NonNull TextView ivSelectRoomItemNumber,
      @NonNull LinearLayout llItemSelectRoom) {
    this.rootView = rootView;
    this.icbSelectRoomItem = icbSelectRoomItem;
    this.ivSelectRoomItem = ivSelectRoomItem;
    this.ivSelectRoomItemName = ivSelectRoomItemName;
    this.ivSelectRoomItemNumber = ivSelectRoomItemNumber;
    this.llItemSelectRoom = llItemSelectRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so the new root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_select_room, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // For example, if iv_select_room_item_number is missing, the first three lookups pass, id
    // stays at that value and the throw reports it.
    missingId: {
      id = R.id.icb_select_room_item;
      // The result is cast to ImageCheckBox on assignment, so a differently typed view under this
      // id throws ClassCastException rather than breaking out.
      ImageCheckBox icbSelectRoomItem = ViewBindings.findChildViewById(rootView, id);
      if (icbSelectRoomItem == null) {
        break missingId;
      }

      id = R.id.iv_select_room_item;
      ImageView ivSelectRoomItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectRoomItem == null) {
        break missingId;
      }

      id = R.id.iv_select_room_item_name;
      TextView ivSelectRoomItemName = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectRoomItemName == null) {
        break missingId;
      }

      id = R.id.iv_select_room_item_number;
      TextView ivSelectRoomItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectRoomItemNumber == null) {
        break missingId;
      }

      // Aliased from the root instead of looked up, since the child search does not match the root
      // itself.
      LinearLayout llItemSelectRoom = (LinearLayout) rootView;

      return new ItemSelectRoomBinding((LinearLayout) rootView, icbSelectRoomItem, ivSelectRoomItem,
          ivSelectRoomItemName, ivSelectRoomItemNumber, llItemSelectRoom);
    }
    // Names the id the failed lookup left behind in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
