/*
 * Binds the item_create_scene_room_list layout: two ImageCheckBox views, two IndicatorSeekBar
 * sliders, a content LinearLayout, a RecyclerView and a name TextView under a LinearLayout root.
 * Both inflate overloads end in bind, which looks up all seven views as descendants of the root.
 * If all are found, bind builds the instance through the private constructor. Otherwise it throws
 * a NullPointerException naming the first absent id, so a returned binding never holds a null
 * field.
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
import com.lanlelix.sig.widget.ImageCheckBox;
import com.warkiz.widget.IndicatorSeekBar;

public final class ItemCreateSceneRoomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCheckBox icbCreateSceneRoomOpen;

  @NonNull
  public final ImageCheckBox icbCreateSceneRoomSelect;

  @NonNull
  public final IndicatorSeekBar isbCreateSceneRoomCct;

  @NonNull
  public final IndicatorSeekBar isbCreateSceneRoomLight;

  @NonNull
  public final LinearLayout llCreateSceneRoomContent;

  /**
   * bind only locates this list; any adapter or layout manager has to be set by whoever uses the
   * binding.
   */
  @NonNull
  public final RecyclerView rvCreateSceneRoomLightList;

  @NonNull
  public final TextView tvCreateSceneRoomName;

  /**
   * Reached only from bind, after all seven lookups have returned non-null views.
   */
  private ItemCreateSceneRoomListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCheckBox icbCreateSceneRoomOpen,
      @NonNull ImageCheckBox icbCreateSceneRoomSelect, @NonNull IndicatorSeekBar isbCreateSceneRoomCct,
      @NonNull IndicatorSeekBar isbCreateSceneRoomLight,
      @NonNull LinearLayout llCreateSceneRoomContent,
      @NonNull RecyclerView rvCreateSceneRoomLightList, @NonNull TextView tvCreateSceneRoomName) {
    this.rootView = rootView;
    this.icbCreateSceneRoomOpen = icbCreateSceneRoomOpen;
    this.icbCreateSceneRoomSelect = icbCreateSceneRoomSelect;
    this.isbCreateSceneRoomCct = isbCreateSceneRoomCct;
    this.isbCreateSceneRoomLight = isbCreateSceneRoomLight;
    this.llCreateSceneRoomContent = llCreateSceneRoomContent;
    this.rvCreateSceneRoomLightList = rvCreateSceneRoomLightList;
    this.tvCreateSceneRoomName = tvCreateSceneRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateSceneRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // The item comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateSceneRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing false gives correct layout params without attaching, so the
    // view handed to bind is the item root; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_create_scene_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateSceneRoomListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; for example, with both seek
      // bars absent, the message names isb_create_scene_room_cct, not the light bar.
      id = R.id.icb_create_scene_room_open;
      ImageCheckBox icbCreateSceneRoomOpen = ViewBindings.findChildViewById(rootView, id);
      if (icbCreateSceneRoomOpen == null) {
        break missingId;
      }

      id = R.id.icb_create_scene_room_select;
      ImageCheckBox icbCreateSceneRoomSelect = ViewBindings.findChildViewById(rootView, id);
      if (icbCreateSceneRoomSelect == null) {
        break missingId;
      }

      id = R.id.isb_create_scene_room_cct;
      IndicatorSeekBar isbCreateSceneRoomCct = ViewBindings.findChildViewById(rootView, id);
      if (isbCreateSceneRoomCct == null) {
        break missingId;
      }

      id = R.id.isb_create_scene_room_light;
      IndicatorSeekBar isbCreateSceneRoomLight = ViewBindings.findChildViewById(rootView, id);
      if (isbCreateSceneRoomLight == null) {
        break missingId;
      }

      id = R.id.ll_create_scene_room_content;
      LinearLayout llCreateSceneRoomContent = ViewBindings.findChildViewById(rootView, id);
      if (llCreateSceneRoomContent == null) {
        break missingId;
      }

      id = R.id.rv_create_scene_room_light_list;
      RecyclerView rvCreateSceneRoomLightList = ViewBindings.findChildViewById(rootView, id);
      if (rvCreateSceneRoomLightList == null) {
        break missingId;
      }

      id = R.id.tv_create_scene_room_name;
      TextView tvCreateSceneRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateSceneRoomName == null) {
        break missingId;
      }

      // A root of any other type than LinearLayout makes this cast throw a ClassCastException
      // after all lookups have succeeded.
      return new ItemCreateSceneRoomListBinding((LinearLayout) rootView, icbCreateSceneRoomOpen,
          icbCreateSceneRoomSelect, isbCreateSceneRoomCct, isbCreateSceneRoomLight,
          llCreateSceneRoomContent, rvCreateSceneRoomLightList, tvCreateSceneRoomName);
    }
    // The id left in the variable is the one whose lookup returned null, and getResourceName turns
    // it into a readable "package:type/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
