/*
 * Binds the views of the item_centre_screen_scene layout, whose root is a MaterialCardView, to
 * typed final fields. Inflating through either inflate overload and passing an existing view to
 * bind both end in bind. bind checks six child IDs in order and takes the root itself as mcvItem.
 * It throws a NullPointerException naming the first ID it cannot find.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanlelix.sig.R;

public final class ItemCentreScreenSceneBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCentreScreenScene;

  @NonNull
  public final MaterialCardView mcvItem;

  /**
   * Typed as ImageView despite the tv prefix, as is tvCentreScreenSceneLightSensor, so code that
   * treats either as a TextView will not compile.
   */
  @NonNull
  public final ImageView tvCentreScreenSceneGroup;

  @NonNull
  public final TextView tvCentreScreenSceneLightCount;

  @NonNull
  public final ImageView tvCentreScreenSceneLightSensor;

  @NonNull
  public final TextView tvCentreScreenSceneName;

  @NonNull
  public final View vBtnCentreScreenScene;

  private ItemCentreScreenSceneBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivCentreScreenScene, @NonNull MaterialCardView mcvItem,
      @NonNull ImageView tvCentreScreenSceneGroup,
      @NonNull TextView tvCentreScreenSceneLightCount,
      @NonNull ImageView tvCentreScreenSceneLightSensor,
      @NonNull TextView tvCentreScreenSceneName, @NonNull View vBtnCentreScreenScene) {
    this.rootView = rootView;
    this.ivCentreScreenScene = ivCentreScreenScene;
    this.mcvItem = mcvItem;
    this.tvCentreScreenSceneGroup = tvCentreScreenSceneGroup;
    this.tvCentreScreenSceneLightCount = tvCentreScreenSceneLightCount;
    this.tvCentreScreenSceneLightSensor = tvCentreScreenSceneLightSensor;
    this.tvCentreScreenSceneName = tvCentreScreenSceneName;
    this.vBtnCentreScreenScene = vBtnCentreScreenScene;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCentreScreenSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCentreScreenSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent gives only layout params. When attachToParent is true
    // the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_centre_screen_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCentreScreenSceneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the missing ID there for
    // the message after the block.
    missingId: {
      id = R.id.iv_centre_screen_scene;
      ImageView ivCentreScreenScene = ViewBindings.findChildViewById(rootView, id);
      if (ivCentreScreenScene == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so mcvItem and rootView are the same card. A root
      // of any other class throws ClassCastException here, after the first lookup has passed.
      MaterialCardView mcvItem = (MaterialCardView) rootView;

      id = R.id.tv_centre_screen_scene_group;
      ImageView tvCentreScreenSceneGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenSceneGroup == null) {
        break missingId;
      }

      id = R.id.tv_centre_screen_scene_light_count;
      TextView tvCentreScreenSceneLightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenSceneLightCount == null) {
        break missingId;
      }

      id = R.id.tv_centre_screen_scene_light_sensor;
      ImageView tvCentreScreenSceneLightSensor = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenSceneLightSensor == null) {
        break missingId;
      }

      id = R.id.tv_centre_screen_scene_name;
      TextView tvCentreScreenSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenSceneName == null) {
        break missingId;
      }

      id = R.id.v_btn_centre_screen_scene;
      View vBtnCentreScreenScene = ViewBindings.findChildViewById(rootView, id);
      if (vBtnCentreScreenScene == null) {
        break missingId;
      }

      return new ItemCentreScreenSceneBinding((MaterialCardView) rootView, ivCentreScreenScene,
          mcvItem, tvCentreScreenSceneGroup, tvCentreScreenSceneLightCount,
          tvCentreScreenSceneLightSensor, tvCentreScreenSceneName, vBtnCentreScreenScene);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as an exception, so no returned binding holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
