/*
 * Binds the layout_text_select layout, whose root is a RelativeLayout holding two ImageViews and a
 * TextView. bind looks up those three children by id in a fixed order and throws on the first one
 * absent. The root is stored twice, as rootView and as llPushPressSelectInvalid, so both name the
 * same RelativeLayout.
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

public final class LayoutTextSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImageInfo;

  @NonNull
  public final ImageView ivTextSelectTitle;

  @NonNull
  public final RelativeLayout llPushPressSelectInvalid;

  @NonNull
  public final TextView tvTextSelectTitle;

  private LayoutTextSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImageInfo, @NonNull ImageView ivTextSelectTitle,
      @NonNull RelativeLayout llPushPressSelectInvalid, @NonNull TextView tvTextSelectTitle) {
    this.rootView = rootView;
    this.ivImageInfo = ivImageInfo;
    this.ivTextSelectTitle = ivTextSelectTitle;
    this.llPushPressSelectInvalid = llPushPressSelectInvalid;
    this.tvTextSelectTitle = tvTextSelectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater hands back this layout's root for bind. addView then
    // attaches it when asked, and fails if parent is null.
    View root = inflater.inflate(R.layout.layout_text_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextSelectBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first child view that was not found.
    int id;
    missingId: {
      id = R.id.iv_image_info;
      ImageView ivImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivImageInfo == null) {
        break missingId;
      }

      id = R.id.iv_text_select_title;
      ImageView ivTextSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTextSelectTitle == null) {
        break missingId;
      }

      // Taken from the root without a lookup, because findChildViewById only searches views below
      // the root. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout llPushPressSelectInvalid = (RelativeLayout) rootView;

      id = R.id.tv_text_select_title;
      TextView tvTextSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSelectTitle == null) {
        break missingId;
      }

      // All three looked-up children are non-null here, matching the @NonNull fields. The first
      // and fourth arguments are the same object.
      return new LayoutTextSelectBinding((RelativeLayout) rootView, ivImageInfo, ivTextSelectTitle,
          llPushPressSelectInvalid, tvTextSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree missing only the TextView reports tv_text_select_title, since the two
    // ImageViews were found first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
