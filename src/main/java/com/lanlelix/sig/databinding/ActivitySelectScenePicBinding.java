/*
 * Binds the activity_select_scene_pic layout, a LinearLayout root with a RecyclerView and a
 * TextView, to typed fields. inflate builds the tree and passes it to bind, which finds both views
 * by id. A missing view ends bind with an exception naming its id, so a returned binding always
 * has both fields set.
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

public final class ActivitySelectScenePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelectScenePic;

  @NonNull
  public final TextView tvSelectScenePicDone;

  private ActivitySelectScenePicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelectScenePic, @NonNull TextView tvSelectScenePicDone) {
    this.rootView = rootView;
    this.rvSelectScenePic = rvSelectScenePic;
    this.tvSelectScenePicDone = tvSelectScenePicDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectScenePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectScenePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params; the root is attached afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_scene_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectScenePicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in order, and the first null result breaks out with id set to that view's id.
      id = R.id.rv_select_scene_pic;
      RecyclerView rvSelectScenePic = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectScenePic == null) {
        break missingId;
      }

      id = R.id.tv_select_scene_pic_done;
      TextView tvSelectScenePicDone = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectScenePicDone == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a LinearLayout for the cast to
      // succeed.
      return new ActivitySelectScenePicBinding((LinearLayout) rootView, rvSelectScenePic,
          tvSelectScenePicDone);
    }
    // For example, if rv_select_scene_pic is absent, the first lookup breaks at once and that id's
    // name is reported, even if tv_select_scene_pic_done is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
