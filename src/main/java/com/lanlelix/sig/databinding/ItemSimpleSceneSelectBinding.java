/*
 * Wraps one inflated scene-selection row layout and exposes its image, text and container views as
 * final fields, so callers read children without repeating lookups. Both inflate overloads route
 * into bind, which fetches each child by resource ID and builds the instance only when all of them
 * are present, and otherwise throws.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ItemSimpleSceneSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSimpleSceneSelectSuccess;

  @NonNull
  public final RelativeLayout llSimpleSceneSelect;

  @NonNull
  public final TextView tvSimpleSceneSelectDes;

  private ItemSimpleSceneSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSimpleSceneSelectSuccess, @NonNull RelativeLayout llSimpleSceneSelect,
      @NonNull TextView tvSimpleSceneSelectDes) {
    this.rootView = rootView;
    this.ivSimpleSceneSelectSuccess = ivSimpleSceneSelectSuccess;
    this.llSimpleSceneSelect = llSimpleSceneSelect;
    this.tvSimpleSceneSelectDes = tvSimpleSceneSelectDes;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleSceneSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleSceneSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters for the root without attaching it.
    // Attaching is done separately, so a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_simple_scene_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleSceneSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_simple_scene_select_success;
      ImageView ivSimpleSceneSelectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleSceneSelectSuccess == null) {
        break missingId;
      }

      // There is no lookup here: this field is the root view itself cast to RelativeLayout, so it
      // is the same object getRoot returns and can never be reported missing.
      RelativeLayout llSimpleSceneSelect = (RelativeLayout) rootView;

      id = R.id.tv_simple_scene_select_des;
      TextView tvSimpleSceneSelectDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleSceneSelectDes == null) {
        break missingId;
      }

      return new ItemSimpleSceneSelectBinding((RelativeLayout) rootView, ivSimpleSceneSelectSuccess,
          llSimpleSceneSelect, tvSimpleSceneSelectDes);
    }
    // id still holds the ID last assigned before the break, which is the one whose lookup returned
    // null. getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
