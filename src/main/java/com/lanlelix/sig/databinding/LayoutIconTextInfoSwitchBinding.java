/*
 * Wraps the layout_icon_text_info_switch layout, exposing an InfoTextLL, an ImageView and a
 * SwitchButton found under a LinearLayout root. inflate builds the tree and delegates to bind,
 * which checks the three children in order and builds the object only when all are present,
 * otherwise throwing.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.InfoTextLL;
import com.suke.widget.SwitchButton;

public final class LayoutIconTextInfoSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoTextLL infoTllItisInfoText;

  @NonNull
  public final ImageView ivItisImage;

  @NonNull
  public final SwitchButton sbItisSwitchButton;

  private LayoutIconTextInfoSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull InfoTextLL infoTllItisInfoText, @NonNull ImageView ivItisImage,
      @NonNull SwitchButton sbItisSwitchButton) {
    this.rootView = rootView;
    this.infoTllItisInfoText = infoTllItisInfoText;
    this.ivItisImage = ivItisImage;
    this.sbItisSwitchButton = sbItisSwitchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconTextInfoSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIconTextInfoSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation rather than by the inflater, so parent
    // must be non-null whenever it is true.
    View root = inflater.inflate(R.layout.layout_icon_text_info_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIconTextInfoSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path; id always holds the
    // identifier of the lookup that just ran, so the message names exactly the missing view.
    missingId: {
      id = R.id.info_tll_itis_info_text;
      InfoTextLL infoTllItisInfoText = ViewBindings.findChildViewById(rootView, id);
      if (infoTllItisInfoText == null) {
        break missingId;
      }

      id = R.id.iv_itis_image;
      ImageView ivItisImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItisImage == null) {
        break missingId;
      }

      id = R.id.sb_itis_switch_button;
      SwitchButton sbItisSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (sbItisSwitchButton == null) {
        break missingId;
      }

      return new LayoutIconTextInfoSwitchBinding((LinearLayout) rootView, infoTllItisInfoText,
          ivItisImage, sbItisSwitchButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so when the
    // image is absent the message ends in id/iv_itis_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
