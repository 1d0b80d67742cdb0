/*
 * Binds the popup image layout: an ImageView and a TextView are found by ID under a LinearLayout
 * root and stored as final fields. Both inflate overloads produce a view tree and pass it to bind,
 * which looks up the image before the text and either returns the binding or throws, naming the
 * first absent ID.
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

public final class PopupWindowLayoutImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopupInfoImg;

  @NonNull
  public final TextView tvPopupInfoText;

  private PopupWindowLayoutImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPopupInfoImg, @NonNull TextView tvPopupInfoText) {
    this.rootView = rootView;
    this.ivPopupInfoImg = ivPopupInfoImg;
    this.tvPopupInfoText = tvPopupInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowLayoutImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the popup content is returned without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowLayoutImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying a parent only affects layout params here, because attaching is done by the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_layout_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowLayoutImgBinding bind(@NonNull View rootView) {
    int id;
    // A miss on iv_popup_info_img breaks out with that ID still in id, so tv_popup_info_text is
    // never searched and the message names the image.
    missingId: {
      id = R.id.iv_popup_info_img;
      ImageView ivPopupInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupInfoImg == null) {
        break missingId;
      }

      id = R.id.tv_popup_info_text;
      TextView tvPopupInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupInfoText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new PopupWindowLayoutImgBinding((LinearLayout) rootView, ivPopupInfoImg,
          tvPopupInfoText);
    }
    // Converts the failing numeric ID into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
