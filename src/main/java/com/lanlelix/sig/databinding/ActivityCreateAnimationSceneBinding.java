/*
 * Wraps the create-animation-scene layout: inflate builds R.layout.activity_create_animation_scene
 * and hands its root to bind, which resolves nine child views by id, takes the root itself as
 * main, and stores all ten in final public fields. The fields cover the add and picture images,
 * the scene list, a TextContentTextLL for the name, three TextSwitchLL rows and the save text
 * view. A missing child makes bind throw a NullPointerException carrying that child's resource
 * name, so no partly filled binding is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSwitchLL;

public final class ActivityCreateAnimationSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCreateAnimationAdd;

  @NonNull
  public final ImageView ivTimeAnimationScenePic;

  @NonNull
  public final LinearLayout llTimeAnimationScenePic;

  /**
   * Refers to the same LinearLayout as rootView, so main and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvCreateAnimationScene;

  @NonNull
  public final TextContentTextLL tecllAnimationSceneName;

  @NonNull
  public final TextSwitchLL tsllAnimationReload;

  @NonNull
  public final TextSwitchLL tsllAnimationRestart;

  @NonNull
  public final TextSwitchLL tsllNeedBindGroup;

  @NonNull
  public final TextView tvCreateAnimationSceneSave;

  /**
   * Called only from bind with values already checked, so every field is non-null.
   */
  private ActivityCreateAnimationSceneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCreateAnimationAdd, @NonNull ImageView ivTimeAnimationScenePic,
      @NonNull LinearLayout llTimeAnimationScenePic, @NonNull LinearLayout main,
      @NonNull RecyclerView rvCreateAnimationScene,
      @NonNull TextContentTextLL tecllAnimationSceneName,
      @NonNull TextSwitchLL tsllAnimationReload, @NonNull TextSwitchLL tsllAnimationRestart,
      @NonNull TextSwitchLL tsllNeedBindGroup,
      @NonNull TextView tvCreateAnimationSceneSave) {
    this.rootView = rootView;
    this.ivCreateAnimationAdd = ivCreateAnimationAdd;
    this.ivTimeAnimationScenePic = ivTimeAnimationScenePic;
    this.llTimeAnimationScenePic = llTimeAnimationScenePic;
    this.main = main;
    this.rvCreateAnimationScene = rvCreateAnimationScene;
    this.tecllAnimationSceneName = tecllAnimationSceneName;
    this.tsllAnimationReload = tsllAnimationReload;
    this.tsllAnimationRestart = tsllAnimationRestart;
    this.tsllNeedBindGroup = tsllNeedBindGroup;
    this.tvCreateAnimationSceneSave = tvCreateAnimationSceneSave;
  }

  /**
   * Returns the LinearLayout type rather than View, saving callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAnimationSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated unattached and with no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAnimationSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root for bind; the optional addView then
    // attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_animation_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAnimationSceneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first absent view; id is reassigned before each one, so after a break it
    // names exactly the view that failed.
    missingId: {
      id = R.id.iv_create_animation_add;
      ImageView ivCreateAnimationAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateAnimationAdd == null) {
        break missingId;
      }

      id = R.id.iv_time_animation_scene_pic;
      ImageView ivTimeAnimationScenePic = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeAnimationScenePic == null) {
        break missingId;
      }

      id = R.id.ll_time_animation_scene_pic;
      LinearLayout llTimeAnimationScenePic = ViewBindings.findChildViewById(rootView, id);
      if (llTimeAnimationScenePic == null) {
        break missingId;
      }

      // main is the root itself rather than a child, so it is taken by cast with no lookup and no
      // null check; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_create_animation_scene;
      RecyclerView rvCreateAnimationScene = ViewBindings.findChildViewById(rootView, id);
      if (rvCreateAnimationScene == null) {
        break missingId;
      }

      id = R.id.tecll_animation_scene_name;
      TextContentTextLL tecllAnimationSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tecllAnimationSceneName == null) {
        break missingId;
      }

      id = R.id.tsll_animation_reload;
      TextSwitchLL tsllAnimationReload = ViewBindings.findChildViewById(rootView, id);
      if (tsllAnimationReload == null) {
        break missingId;
      }

      id = R.id.tsll_animation_restart;
      TextSwitchLL tsllAnimationRestart = ViewBindings.findChildViewById(rootView, id);
      if (tsllAnimationRestart == null) {
        break missingId;
      }

      id = R.id.tsll_need_bind_group;
      TextSwitchLL tsllNeedBindGroup = ViewBindings.findChildViewById(rootView, id);
      if (tsllNeedBindGroup == null) {
        break missingId;
      }

      id = R.id.tv_create_animation_scene_save;
      TextView tvCreateAnimationSceneSave = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAnimationSceneSave == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as main.
      return new ActivityCreateAnimationSceneBinding((LinearLayout) rootView, ivCreateAnimationAdd,
          ivTimeAnimationScenePic, llTimeAnimationScenePic, main, rvCreateAnimationScene,
          tecllAnimationSceneName, tsllAnimationReload, tsllAnimationRestart, tsllNeedBindGroup,
          tvCreateAnimationSceneSave);
    }
    // For example, if only tv_create_animation_scene_save is missing, the eight earlier lookups
    // pass, id still holds its id, and the message names that save view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
