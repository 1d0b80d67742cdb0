/*
 * Builds a holder of typed references to the views of the item_scene_fragment layout, whose root
 * must be a FrameLayout. Both inflate overloads end in bind, which looks up eleven required ids in
 * a fixed order. It either returns a fully populated instance or throws on the first id it cannot
 * find. Every field is final and set once in the private constructor, so a returned instance never
 * holds a null view.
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

public final class ItemSceneFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemCreateRoom;

  @NonNull
  public final ImageView ivItemDoubleClick;

  @NonNull
  public final ImageView ivSceneEdit;

  @NonNull
  public final ImageView ivSceneLight;

  /**
   * Declared as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View llItemCreateRoom;

  @NonNull
  public final LinearLayout llSceneAdapterLightCount;

  @NonNull
  public final LinearLayout llSceneAdapterStudy;

  @NonNull
  public final TextView tvItemCreateRoom;

  @NonNull
  public final TextView tvSceneAdapterLightCount;

  @NonNull
  public final TextView tvSceneAdapterStudyTime;

  @NonNull
  public final View vCreateRoomBackground;

  private ItemSceneFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivItemCreateRoom,
      @NonNull ImageView ivItemDoubleClick, @NonNull ImageView ivSceneEdit,
      @NonNull ImageView ivSceneLight, @NonNull View llItemCreateRoom,
      @NonNull LinearLayout llSceneAdapterLightCount, @NonNull LinearLayout llSceneAdapterStudy,
      @NonNull TextView tvItemCreateRoom, @NonNull TextView tvSceneAdapterLightCount,
      @NonNull TextView tvSceneAdapterStudyTime, @NonNull View vCreateRoomBackground) {
    this.rootView = rootView;
    this.ivItemCreateRoom = ivItemCreateRoom;
    this.ivItemDoubleClick = ivItemDoubleClick;
    this.ivSceneEdit = ivSceneEdit;
    this.ivSceneLight = ivSceneLight;
    this.llItemCreateRoom = llItemCreateRoom;
    this.llSceneAdapterLightCount = llSceneAdapterLightCount;
    this.llSceneAdapterStudy = llSceneAdapterStudy;
    this.tvItemCreateRoom = tvItemCreateRoom;
    this.tvSceneAdapterLightCount = tvSceneAdapterLightCount;
    this.tvSceneAdapterStudyTime = tvSceneAdapterStudyTime;
    this.vCreateRoomBackground = vCreateRoomBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attachment
    // stays off here because LayoutInflater returns the parent instead of the new view when it
    // attaches, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.item_scene_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, such as a reused item view. That root must be a
   * FrameLayout, or the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static ItemSceneFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each break leaves this block with id still set to the lookup that just failed, skipping the
    // return and landing on the throw. Reaching the return means all eleven views were found.
    missingId: {
      id = R.id.iv_item_create_room;
      // The search covers the views beneath the root but never the root itself, so a child nested
      // inside another child group is still found.
      ImageView ivItemCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCreateRoom == null) {
        break missingId;
      }

      id = R.id.iv_item_double_click;
      ImageView ivItemDoubleClick = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDoubleClick == null) {
        break missingId;
      }

      id = R.id.iv_scene_edit;
      ImageView ivSceneEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneEdit == null) {
        break missingId;
      }

      id = R.id.iv_scene_light;
      ImageView ivSceneLight = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneLight == null) {
        break missingId;
      }

      id = R.id.ll_item_create_room;
      View llItemCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (llItemCreateRoom == null) {
        break missingId;
      }

      id = R.id.ll_scene_adapter_light_count;
      LinearLayout llSceneAdapterLightCount = ViewBindings.findChildViewById(rootView, id);
      if (llSceneAdapterLightCount == null) {
        break missingId;
      }

      id = R.id.ll_scene_adapter_study;
      LinearLayout llSceneAdapterStudy = ViewBindings.findChildViewById(rootView, id);
      if (llSceneAdapterStudy == null) {
        break missingId;
      }

      id = R.id.tv_item_create_room;
      TextView tvItemCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCreateRoom == null) {
        break missingId;
      }

      id = R.id.tv_scene_adapter_light_count;
      TextView tvSceneAdapterLightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneAdapterLightCount == null) {
        break missingId;
      }

      id = R.id.tv_scene_adapter_study_time;
      TextView tvSceneAdapterStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneAdapterStudyTime == null) {
        break missingId;
      }

      id = R.id.v_create_room_background;
      View vCreateRoomBackground = ViewBindings.findChildViewById(rootView, id);
      if (vCreateRoomBackground == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup has succeeded, so a root of the wrong
      // type fails with ClassCastException rather than with a missing-id message.
      return new ItemSceneFragmentBinding((FrameLayout) rootView, ivItemCreateRoom,
          ivItemDoubleClick, ivSceneEdit, ivSceneLight, llItemCreateRoom, llSceneAdapterLightCount,
          llSceneAdapterStudy, tvItemCreateRoom, tvSceneAdapterLightCount, tvSceneAdapterStudyTime,
          vCreateRoomBackground);
    }
    // Turns the failing int id into its package:id/entry name. For example, a layout lacking
    // tv_scene_adapter_study_time passes the first nine lookups and reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
