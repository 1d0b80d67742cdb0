/*
 * Binds the view_main_right_light_room_head layout: a FrameLayout root with two image views, a
 * LinearLayout and a TextView, each exposed as a final public field. The inflate overloads inflate
 * the layout, add it to a parent if asked, and delegate to bind. bind finds the four children in
 * declaration order and builds the binding only when all are present. A missing child stops the
 * search at that ID and raises a NullPointerException naming it, so later IDs are not checked.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ViewMainRightLightRoomHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMainRightLightEdit;

  @NonNull
  public final ImageView ivMainRightLightList;

  @NonNull
  public final LinearLayout llMainRightLightListRoomName;

  @NonNull
  public final TextView tvMainRightLightListRoomName;

  /**
   * Private, so the only way to get an instance is through bind, which ensures every argument is
   * non-null.
   */
  private ViewMainRightLightRoomHeadBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMainRightLightEdit, @NonNull ImageView ivMainRightLightList,
      @NonNull LinearLayout llMainRightLightListRoomName,
      @NonNull TextView tvMainRightLightListRoomName) {
    this.rootView = rootView;
    this.ivMainRightLightEdit = ivMainRightLightEdit;
    this.ivMainRightLightList = ivMainRightLightList;
    this.llMainRightLightListRoomName = llMainRightLightListRoomName;
    this.tvMainRightLightListRoomName = tvMainRightLightListRoomName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainRightLightRoomHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainRightLightRoomHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_main_right_light_room_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainRightLightRoomHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // id is overwritten before each lookup, so a break leaves this block holding the first missing
    // ID; if both the list icon and the room name text were absent, only the list icon would be
    // reported.
    missingId: {
      id = R.id.iv_main_right_light_edit;
      ImageView ivMainRightLightEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMainRightLightEdit == null) {
        break missingId;
      }

      id = R.id.iv_main_right_light_list;
      ImageView ivMainRightLightList = ViewBindings.findChildViewById(rootView, id);
      if (ivMainRightLightList == null) {
        break missingId;
      }

      id = R.id.ll_main_right_light_list_room_name;
      LinearLayout llMainRightLightListRoomName = ViewBindings.findChildViewById(rootView, id);
      if (llMainRightLightListRoomName == null) {
        break missingId;
      }

      id = R.id.tv_main_right_light_list_room_name;
      TextView tvMainRightLightListRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainRightLightListRoomName == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root; any other root type throws ClassCastException
      // here, after all four lookups succeed.
      return new ViewMainRightLightRoomHeadBinding((FrameLayout) rootView, ivMainRightLightEdit,
          ivMainRightLightList, llMainRightLightListRoomName, tvMainRightLightListRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
