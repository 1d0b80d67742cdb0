/*
 * Wraps one item_room_manager_big row: a LinearLayout root with two image views and two text views
 * for a count and a name. The inflate overloads build the row and pass it to bind, which looks up
 * the four children in a fixed order. bind throws an exception naming the first missing child, or
 * else returns one immutable binding holding all four plus the root.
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

public final class ItemRoomManagerBigBinding implements ViewBinding {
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
   * Private, so instances exist only after bind has found all four children.
   */
  private ItemRoomManagerBigBinding(@NonNull LinearLayout rootView,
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
  public static ItemRoomManagerBigBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomManagerBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false keeps layout params suited to parent while deferring the
    // add. The add below runs only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_room_manager_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomManagerBigBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    // Declaring id outside the labelled block lets the code after it read the value set by the
    // lookup that broke out.
    missingId: {
      id = R.id.iv_room_manager_item;
      ImageView ivRoomManagerItem = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomManagerItem == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching. A failure here reports
      // iv_room_manager_item_light, not the image found just before it.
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

      // The root cast comes last, so a root of the wrong type surfaces as ClassCastException only
      // after all four children were found.
      return new ItemRoomManagerBigBinding((LinearLayout) rootView, ivRoomManagerItem,
          ivRoomManagerItemLight, tvRoomManagerCount, tvRoomManagerName);
    }
    // For example, if both images and tv_room_manager_count are found but tv_room_manager_name is
    // not, id equals R.id.tv_room_manager_name and the message ends with that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
