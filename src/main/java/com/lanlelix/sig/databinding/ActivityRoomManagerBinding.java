/*
 * Gives typed access to the views of the activity_room_manager layout: a FrameLayout root and six
 * children found by id. inflate builds the view tree from the layout and passes it to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks the children up in a fixed
 * order. It either returns a binding with every field set or throws with the name of the first id
 * it could not find, so a returned binding never holds a null view.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;
import com.lanlelix.sig.widget.TipChatBgTextViewLL;

/**
 * Only bind calls the private constructor, so every instance holds views that were all present
 * under one root.
 */
public final class ActivityRoomManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllRoomManager;

  @NonNull
  public final RecyclerView rvRoomManager;

  @NonNull
  public final TipChatBgTextViewLL tcbtvllRoomManagerAddDevice;

  @NonNull
  public final TipChatBgTextViewLL tcbtvllRoomManagerCreateZone;

  @NonNull
  public final TextView tvRoomManagerAdd;

  @NonNull
  public final TextView tvRoomManagerAddDevice;

  private ActivityRoomManagerBinding(@NonNull FrameLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllRoomManager, @NonNull RecyclerView rvRoomManager,
      @NonNull TipChatBgTextViewLL tcbtvllRoomManagerAddDevice,
      @NonNull TipChatBgTextViewLL tcbtvllRoomManagerCreateZone, @NonNull TextView tvRoomManagerAdd,
      @NonNull TextView tvRoomManagerAddDevice) {
    this.rootView = rootView;
    this.btsllRoomManager = btsllRoomManager;
    this.rvRoomManager = rvRoomManager;
    this.tcbtvllRoomManagerAddDevice = tcbtvllRoomManagerAddDevice;
    this.tcbtvllRoomManagerCreateZone = tcbtvllRoomManagerCreateZone;
    this.tvRoomManagerAdd = tvRoomManagerAdd;
    this.tvRoomManagerAddDevice = tvRoomManagerAddDevice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere,
    // so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params.
    // Attaching is done below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_room_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and reaches the throw, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.btsll_room_manager;
      // findChildViewById searches only the descendants of rootView, so the root itself is never
      // matched by any of these lookups.
      BlueTabSelectLinearLayout btsllRoomManager = ViewBindings.findChildViewById(rootView, id);
      if (btsllRoomManager == null) {
        break missingId;
      }

      id = R.id.rv_room_manager;
      RecyclerView rvRoomManager = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomManager == null) {
        break missingId;
      }

      id = R.id.tcbtvll_room_manager_add_device;
      TipChatBgTextViewLL tcbtvllRoomManagerAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tcbtvllRoomManagerAddDevice == null) {
        break missingId;
      }

      id = R.id.tcbtvll_room_manager_create_zone;
      TipChatBgTextViewLL tcbtvllRoomManagerCreateZone = ViewBindings.findChildViewById(rootView, id);
      if (tcbtvllRoomManagerCreateZone == null) {
        break missingId;
      }

      id = R.id.tv_room_manager_add;
      TextView tvRoomManagerAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomManagerAdd == null) {
        break missingId;
      }

      id = R.id.tv_room_manager_add_device;
      TextView tvRoomManagerAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomManagerAddDevice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; another root type throws
      // ClassCastException instead.
      return new ActivityRoomManagerBinding((FrameLayout) rootView, btsllRoomManager, rvRoomManager,
          tcbtvllRoomManagerAddDevice, tcbtvllRoomManagerCreateZone, tvRoomManagerAdd,
          tvRoomManagerAddDevice);
    }
    // getResourceName turns the integer id into its "package:id/entry" name, so a missing
    // rv_room_manager is reported by that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
