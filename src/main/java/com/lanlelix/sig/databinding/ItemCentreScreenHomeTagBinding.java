/*
 * Gives typed access to the item_centre_screen_home_tag layout, which has two images and two text
 * views in a FrameLayout root. inflate creates the tree and passes it to bind, which can also take
 * an existing tree. bind checks the ids in a fixed order and stops at the first missing one, so a
 * returned binding never holds a null field.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ItemCentreScreenHomeTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCentreScreenTagChoose;

  @NonNull
  public final ImageView ivCentreScreenTagIcon;

  @NonNull
  public final TextView tvCentreScreenTagBigText;

  @NonNull
  public final TextView tvCentreScreenTagLittleText;

  /**
   * Private so that the only way in is through bind, after all four views were found.
   */
  private ItemCentreScreenHomeTagBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCentreScreenTagChoose, @NonNull ImageView ivCentreScreenTagIcon,
      @NonNull TextView tvCentreScreenTagBigText, @NonNull TextView tvCentreScreenTagLittleText) {
    this.rootView = rootView;
    this.ivCentreScreenTagChoose = ivCentreScreenTagChoose;
    this.ivCentreScreenTagIcon = ivCentreScreenTagIcon;
    this.tvCentreScreenTagBigText = tvCentreScreenTagBigText;
    this.tvCentreScreenTagLittleText = tvCentreScreenTagLittleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCentreScreenHomeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCentreScreenHomeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout params even when the view is not attached.
    View root = inflater.inflate(R.layout.item_centre_screen_home_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCentreScreenHomeTagBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked one by one, so when several views are missing only the first in this order
    // is reported.
    missingId: {
      id = R.id.iv_centre_screen_tag_choose;
      // findChildViewById is generic, so the declared type is its cast target; a view of another
      // class under this id throws ClassCastException rather than giving null.
      ImageView ivCentreScreenTagChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivCentreScreenTagChoose == null) {
        break missingId;
      }

      id = R.id.iv_centre_screen_tag_icon;
      ImageView ivCentreScreenTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCentreScreenTagIcon == null) {
        break missingId;
      }

      id = R.id.tv_centre_screen_tag_big_text;
      TextView tvCentreScreenTagBigText = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenTagBigText == null) {
        break missingId;
      }

      id = R.id.tv_centre_screen_tag_little_text;
      TextView tvCentreScreenTagLittleText = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenTagLittleText == null) {
        break missingId;
      }

      return new ItemCentreScreenHomeTagBinding((FrameLayout) rootView, ivCentreScreenTagChoose,
          ivCentreScreenTagIcon, tvCentreScreenTagBigText, tvCentreScreenTagLittleText);
    }
    // If the icon is the first absent view, id still equals R.id.iv_centre_screen_tag_icon and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
