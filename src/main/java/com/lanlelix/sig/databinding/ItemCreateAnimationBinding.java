/*
 * Wraps the item_create_animation layout in typed references to a drag-handle image, four
 * LinearLayouts and two TextViews. inflate creates the views and bind collects them. bind reads
 * five descendants by id and reuses the root itself as llCreateAnimation, so that field and
 * getRoot() return the same object. Any absent descendant aborts bind with a NullPointerException
 * naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ItemCreateAnimationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrag;

  /**
   * Holds the same LinearLayout as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout llCreateAnimation;

  @NonNull
  public final LinearLayout llCreateAnimationItem;

  @NonNull
  public final LinearLayout llCreateAnimationScene;

  @NonNull
  public final LinearLayout llCreateAnimationTime;

  @NonNull
  public final TextView tvCreateAnimationScene;

  @NonNull
  public final TextView tvCreateAnimationTimeScene;

  private ItemCreateAnimationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDrag,
      @NonNull LinearLayout llCreateAnimation, @NonNull LinearLayout llCreateAnimationItem,
      @NonNull LinearLayout llCreateAnimationScene, @NonNull LinearLayout llCreateAnimationTime,
      @NonNull TextView tvCreateAnimationScene, @NonNull TextView tvCreateAnimationTimeScene) {
    this.rootView = rootView;
    this.ivDrag = ivDrag;
    this.llCreateAnimation = llCreateAnimation;
    this.llCreateAnimationItem = llCreateAnimationItem;
    this.llCreateAnimationScene = llCreateAnimationScene;
    this.llCreateAnimationTime = llCreateAnimationTime;
    this.tvCreateAnimationScene = tvCreateAnimationScene;
    this.tvCreateAnimationTimeScene = tvCreateAnimationTimeScene;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item detached and without parent-derived layout params; the caller must add it to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and false keeps the inflater from attaching, so
    // the returned view is this layout's root.
    View root = inflater.inflate(R.layout.item_create_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateAnimationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before every lookup so that the code after the block can always name the
      // last id tried, which is the one that came back null.
      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      // This field's view is the root, so it is taken from rootView by cast rather than searched
      // among the descendants, and no id is set or checked for it.
      LinearLayout llCreateAnimation = (LinearLayout) rootView;

      id = R.id.ll_create_animation_item;
      LinearLayout llCreateAnimationItem = ViewBindings.findChildViewById(rootView, id);
      if (llCreateAnimationItem == null) {
        break missingId;
      }

      id = R.id.ll_create_animation_scene;
      LinearLayout llCreateAnimationScene = ViewBindings.findChildViewById(rootView, id);
      if (llCreateAnimationScene == null) {
        break missingId;
      }

      id = R.id.ll_create_animation_time;
      LinearLayout llCreateAnimationTime = ViewBindings.findChildViewById(rootView, id);
      if (llCreateAnimationTime == null) {
        break missingId;
      }

      id = R.id.tv_create_animation_scene;
      TextView tvCreateAnimationScene = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAnimationScene == null) {
        break missingId;
      }

      id = R.id.tv_create_animation_time_scene;
      TextView tvCreateAnimationTimeScene = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAnimationTimeScene == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field; both casts produce the same
      // object.
      return new ItemCreateAnimationBinding((LinearLayout) rootView, ivDrag, llCreateAnimation,
          llCreateAnimationItem, llCreateAnimationScene, llCreateAnimationTime,
          tvCreateAnimationScene, tvCreateAnimationTimeScene);
    }
    // For example, if only tv_create_animation_time_scene is absent, all earlier lookups succeed
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
