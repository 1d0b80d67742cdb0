/*
 * Binds the item_create_time_scene layout, whose LinearLayout root is also exposed as
 * llItemTimeScene, together with two TextContentTextLL widgets found by id. inflate builds the
 * views and passes the root to bind. bind throws a NullPointerException naming the first of the
 * two ids it cannot find.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TextContentTextLL;

public final class ItemCreateTimeSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemTimeScene;

  @NonNull
  public final TextContentTextLL tctllItemTimeSceneScene;

  @NonNull
  public final TextContentTextLL tctllItemTimeSceneTime;

  private ItemCreateTimeSceneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemTimeScene,
      @NonNull TextContentTextLL tctllItemTimeSceneScene,
      @NonNull TextContentTextLL tctllItemTimeSceneTime) {
    this.rootView = rootView;
    this.llItemTimeScene = llItemTimeScene;
    this.tctllItemTimeSceneScene = tctllItemTimeSceneScene;
    this.tctllItemTimeSceneTime = tctllItemTimeSceneTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateTimeSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateTimeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params; attaching, if requested, happens next, so bind
    // gets this layout's root.
    View root = inflater.inflate(R.layout.item_create_time_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateTimeSceneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken before any id is assigned; this is fine because every break follows a
      // lookup that has already set id.
      LinearLayout llItemTimeScene = (LinearLayout) rootView;

      // If both widgets are absent, only this first id is reported, since the block is left at the
      // first null.
      id = R.id.tctll_item_time_scene_scene;
      TextContentTextLL tctllItemTimeSceneScene = ViewBindings.findChildViewById(rootView, id);
      if (tctllItemTimeSceneScene == null) {
        break missingId;
      }

      id = R.id.tctll_item_time_scene_time;
      TextContentTextLL tctllItemTimeSceneTime = ViewBindings.findChildViewById(rootView, id);
      if (tctllItemTimeSceneTime == null) {
        break missingId;
      }

      // llItemTimeScene and the private root field end up as the same view object.
      return new ItemCreateTimeSceneBinding((LinearLayout) rootView, llItemTimeScene,
          tctllItemTimeSceneScene, tctllItemTimeSceneTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
