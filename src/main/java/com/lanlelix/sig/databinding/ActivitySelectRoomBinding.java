/*
 * Binds the activity_select_room layout to typed fields. inflate builds the tree from the resource
 * and passes its root to bind. bind looks up five child views by id, in a fixed order, and gives
 * them with the LinearLayout root to the private constructor. A missing id stops bind with an
 * exception naming it, so a returned binding never holds a null field.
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

public final class ActivitySelectRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelectRoomBottom;

  @NonNull
  public final RecyclerView rvSelectRoom;

  @NonNull
  public final TextView tvSelectRoomCreateRoom;

  @NonNull
  public final TextView tvSelectRoomNext;

  @NonNull
  public final TextView tvVirtualDeviceTip;

  /**
   * Private, so every instance comes from bind, after each argument has been checked as non-null.
   */
  private ActivitySelectRoomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelectRoomBottom, @NonNull RecyclerView rvSelectRoom,
      @NonNull TextView tvSelectRoomCreateRoom, @NonNull TextView tvSelectRoomNext,
      @NonNull TextView tvVirtualDeviceTip) {
    this.rootView = rootView;
    this.llSelectRoomBottom = llSelectRoomBottom;
    this.rvSelectRoom = rvSelectRoom;
    this.tvSelectRoomCreateRoom = tvSelectRoomCreateRoom;
    this.tvSelectRoomNext = tvSelectRoomNext;
    this.tvVirtualDeviceTip = tvVirtualDeviceTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; addView below attaches the root when
    // asked, and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_select_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRoomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order decides what is reported: if both tv_select_room_next and tv_virtual_device_tip
    // are missing, the fourth lookup breaks first and only tv_select_room_next is named.
    missingId: {
      id = R.id.ll_select_room_bottom;
      LinearLayout llSelectRoomBottom = ViewBindings.findChildViewById(rootView, id);
      if (llSelectRoomBottom == null) {
        break missingId;
      }

      id = R.id.rv_select_room;
      RecyclerView rvSelectRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectRoom == null) {
        break missingId;
      }

      id = R.id.tv_select_room_create_room;
      TextView tvSelectRoomCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRoomCreateRoom == null) {
        break missingId;
      }

      id = R.id.tv_select_room_next;
      TextView tvSelectRoomNext = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRoomNext == null) {
        break missingId;
      }

      id = R.id.tv_virtual_device_tip;
      TextView tvVirtualDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualDeviceTip == null) {
        break missingId;
      }

      // Reached only when all five views were found; rootView must be a LinearLayout or the cast
      // throws a ClassCastException.
      return new ActivitySelectRoomBinding((LinearLayout) rootView, llSelectRoomBottom,
          rvSelectRoom, tvSelectRoomCreateRoom, tvSelectRoomNext, tvVirtualDeviceTip);
    }
    // getResourceName turns the id into its full name for the message, and itself throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
