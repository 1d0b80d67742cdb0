/*
 * Binds the item_select_group_or_room layout, whose LinearLayout root is also exposed as
 * llSelectGroupOrRoomItem. bind finds the ImageCheckBox child, aliases the root, then finds the
 * text child, throwing on the first id that is absent. inflate creates the tree and passes it
 * straight to bind, so both paths apply the same checks.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.ImageCheckBox;

public final class ItemSelectGroupOrRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCheckBox icbSelectGroupOrRoomAll;

  /**
   * The root view itself, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout llSelectGroupOrRoomItem;

  @NonNull
  public final TextView tvSelectGroupOrRoomNameCount;

  /**
   * Reached only from bind once both child lookups have succeeded.
   */
  private ItemSelectGroupOrRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCheckBox icbSelectGroupOrRoomAll,
      @NonNull LinearLayout llSelectGroupOrRoomItem,
      @NonNull TextView tvSelectGroupOrRoomNameCount) {
    this.rootView = rootView;
    this.icbSelectGroupOrRoomAll = icbSelectGroupOrRoomAll;
    this.llSelectGroupOrRoomItem = llSelectGroupOrRoomItem;
    this.tvSelectGroupOrRoomNameCount = tvSelectGroupOrRoomNameCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectGroupOrRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectGroupOrRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_select_group_or_room, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectGroupOrRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.icb_select_group_or_room_all;
      // The lookup result is cast to ImageCheckBox on assignment, so a view with this id of
      // another type throws ClassCastException instead of breaking to the missing-id throw.
      ImageCheckBox icbSelectGroupOrRoomAll = ViewBindings.findChildViewById(rootView, id);
      if (icbSelectGroupOrRoomAll == null) {
        break missingId;
      }

      // The root is aliased rather than searched for, and a non-LinearLayout root throws here.
      LinearLayout llSelectGroupOrRoomItem = (LinearLayout) rootView;

      id = R.id.tv_select_group_or_room_name_count;
      TextView tvSelectGroupOrRoomNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGroupOrRoomNameCount == null) {
        break missingId;
      }

      return new ItemSelectGroupOrRoomBinding((LinearLayout) rootView, icbSelectGroupOrRoomAll,
          llSelectGroupOrRoomItem, tvSelectGroupOrRoomNameCount);
    }
    // Reports whichever id the failed lookup left in id, for example
    // tv_select_group_or_room_name_count when only the text child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
