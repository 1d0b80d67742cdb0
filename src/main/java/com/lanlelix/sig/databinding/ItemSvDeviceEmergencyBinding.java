/*
 * Binds the emergency device row layout, exposing six child views plus the root under a second
 * name as final fields. Both inflate overloads end in bind, which resolves the children by ID in a
 * fixed order and reuses the root for the container field. It builds the binding only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the missing resource.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.InfoTextLL;

public final class ItemSvDeviceEmergencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoTextLL itllIconTextLl;

  @NonNull
  public final ImageView ivIconRightMore;

  @NonNull
  public final ImageView ivIconTextLl;

  /**
   * Holds the same object as the private root; bind assigns it from a cast of the root rather than
   * from a lookup.
   */
  @NonNull
  public final LinearLayout llLayoutIconText;

  @NonNull
  public final RelativeLayout rlIconRightMore;

  @NonNull
  public final TextView tvIconTextContent;

  /**
   * Declared as plain View, so whatever class the layout uses under this ID is accepted without a
   * cast failure.
   */
  @NonNull
  public final View vRedIconTextLl;

  private ItemSvDeviceEmergencyBinding(@NonNull LinearLayout rootView,
      @NonNull InfoTextLL itllIconTextLl, @NonNull ImageView ivIconRightMore,
      @NonNull ImageView ivIconTextLl, @NonNull LinearLayout llLayoutIconText,
      @NonNull RelativeLayout rlIconRightMore, @NonNull TextView tvIconTextContent,
      @NonNull View vRedIconTextLl) {
    this.rootView = rootView;
    this.itllIconTextLl = itllIconTextLl;
    this.ivIconRightMore = ivIconRightMore;
    this.ivIconTextLl = ivIconTextLl;
    this.llLayoutIconText = llLayoutIconText;
    this.rlIconRightMore = rlIconRightMore;
    this.tvIconTextContent = tvIconTextContent;
    this.vRedIconTextLl = vRedIconTextLl;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvDeviceEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvDeviceEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the row root rather than parent. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_sv_device_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvDeviceEmergencyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.itll_icon_text_ll;
      InfoTextLL itllIconTextLl = ViewBindings.findChildViewById(rootView, id);
      if (itllIconTextLl == null) {
        break missingId;
      }

      id = R.id.iv_icon_right_more;
      ImageView ivIconRightMore = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRightMore == null) {
        break missingId;
      }

      id = R.id.iv_icon_text_ll;
      ImageView ivIconTextLl = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTextLl == null) {
        break missingId;
      }

      // Assigned between the image and layout lookups with no null check, because it is the root
      // itself rather than a child search, so it cannot be reported missing.
      LinearLayout llLayoutIconText = (LinearLayout) rootView;

      id = R.id.rl_icon_right_more;
      RelativeLayout rlIconRightMore = ViewBindings.findChildViewById(rootView, id);
      if (rlIconRightMore == null) {
        break missingId;
      }

      id = R.id.tv_icon_text_content;
      TextView tvIconTextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIconTextContent == null) {
        break missingId;
      }

      id = R.id.v_red_icon_text_ll;
      View vRedIconTextLl = ViewBindings.findChildViewById(rootView, id);
      if (vRedIconTextLl == null) {
        break missingId;
      }

      // The first constructor argument and llLayoutIconText are the same root view, so getRoot()
      // and llLayoutIconText return one object.
      return new ItemSvDeviceEmergencyBinding((LinearLayout) rootView, itllIconTextLl, ivIconRightMore,
          ivIconTextLl, llLayoutIconText, rlIconRightMore, tvIconTextContent, vRedIconTextLl);
    }
    // id names the lookup that failed. For example, if only the content text is absent, the first
    // three lookups pass and this reports the content text's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
