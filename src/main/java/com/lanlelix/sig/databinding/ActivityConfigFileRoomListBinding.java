/*
 * Wraps the room-list config layout: inflate builds R.layout.activity_config_file_room_list and
 * bind resolves its RecyclerView and SmartRefreshLayout by id, returning them with the
 * LinearLayout root or throwing when either is absent.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityConfigFileRoomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvConfigFileRoomList;

  @NonNull
  public final SmartRefreshLayout srlConfigFileRoomList;

  /**
   * Reached only from bind, after both children have been checked non-null.
   */
  private ActivityConfigFileRoomListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvConfigFileRoomList,
      @NonNull SmartRefreshLayout srlConfigFileRoomList) {
    this.rootView = rootView;
    this.rvConfigFileRoomList = rvConfigFileRoomList;
    this.srlConfigFileRoomList = srlConfigFileRoomList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigFileRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigFileRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root, not parent; the addView
    // below performs the attachment and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_config_file_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigFileRoomListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // With two lookups, a missing RecyclerView stops at the first check and is the one reported
    // even if the refresh layout is also absent.
    missingId: {
      id = R.id.rv_config_file_room_list;
      RecyclerView rvConfigFileRoomList = ViewBindings.findChildViewById(rootView, id);
      if (rvConfigFileRoomList == null) {
        break missingId;
      }

      id = R.id.srl_config_file_room_list;
      SmartRefreshLayout srlConfigFileRoomList = ViewBindings.findChildViewById(rootView, id);
      if (srlConfigFileRoomList == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout.
      return new ActivityConfigFileRoomListBinding((LinearLayout) rootView, rvConfigFileRoomList,
          srlConfigFileRoomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
