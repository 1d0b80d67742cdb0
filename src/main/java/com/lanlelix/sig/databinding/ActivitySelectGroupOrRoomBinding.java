/*
 * Binds the activity_select_group_or_room layout to typed fields: inflate builds the tree from the
 * resource, bind looks up four ids under the root in a fixed order, and the private constructor
 * stores them with the LinearLayout root. The included layout found by one of those ids is wrapped
 * in an ItemSelectGroupOrRoomBinding, not exposed as a raw view. The first id that is not found
 * ends bind with an exception naming it, so no binding is ever built with a null field.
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
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;

public final class ActivitySelectGroupOrRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllSelectGroupOrRoomDevices;

  /**
   * Nested binding wrapping the view found under include_select_group_or_room; its children are
   * reached through this object.
   */
  @NonNull
  public final ItemSelectGroupOrRoomBinding includeSelectGroupOrRoom;

  @NonNull
  public final RecyclerView rvSelectGroupOrRoom;

  @NonNull
  public final TextView tvSelectGroupOrRoomSave;

  private ActivitySelectGroupOrRoomBinding(@NonNull LinearLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllSelectGroupOrRoomDevices,
      @NonNull ItemSelectGroupOrRoomBinding includeSelectGroupOrRoom,
      @NonNull RecyclerView rvSelectGroupOrRoom, @NonNull TextView tvSelectGroupOrRoomSave) {
    this.rootView = rootView;
    this.btsllSelectGroupOrRoomDevices = btsllSelectGroupOrRoomDevices;
    this.includeSelectGroupOrRoom = includeSelectGroupOrRoom;
    this.rvSelectGroupOrRoom = rvSelectGroupOrRoom;
    this.tvSelectGroupOrRoomSave = tvSelectGroupOrRoomSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGroupOrRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupOrRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while attaching waits for attachToParent; a
    // true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_select_group_or_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupOrRoomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btsll_select_group_or_room_devices;
      BlueTabSelectLinearLayout btsllSelectGroupOrRoomDevices = ViewBindings.findChildViewById(rootView, id);
      if (btsllSelectGroupOrRoomDevices == null) {
        break missingId;
      }

      // Looked up as a plain View and checked for null before the nested bind, so a missing
      // include is reported under this id.
      id = R.id.include_select_group_or_room;
      View includeSelectGroupOrRoom = ViewBindings.findChildViewById(rootView, id);
      if (includeSelectGroupOrRoom == null) {
        break missingId;
      }
      ItemSelectGroupOrRoomBinding binding_includeSelectGroupOrRoom = ItemSelectGroupOrRoomBinding.bind(includeSelectGroupOrRoom);

      id = R.id.rv_select_group_or_room;
      RecyclerView rvSelectGroupOrRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectGroupOrRoom == null) {
        break missingId;
      }

      id = R.id.tv_select_group_or_room_save;
      TextView tvSelectGroupOrRoomSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGroupOrRoomSave == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed; rootView must be a LinearLayout or the cast
      // throws.
      return new ActivitySelectGroupOrRoomBinding((LinearLayout) rootView,
          btsllSelectGroupOrRoomDevices, binding_includeSelectGroupOrRoom, rvSelectGroupOrRoom,
          tvSelectGroupOrRoomSave);
    }
    // id names the lookup that broke out: for example, with the include present but
    // rv_select_group_or_room absent, the third lookup's id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
