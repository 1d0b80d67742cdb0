/*
 * Binds the item_sv_device_model layout, whose LinearLayout root holds an info row, two image
 * views, a RelativeLayout, a text view and a plain View. inflate creates the views from the layout
 * resource and passes the root to bind. bind looks up each child by id, stops at the first id that
 * is absent, and otherwise builds the object with all references filled in.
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

public final class ItemSvDeviceModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoTextLL itllIconTextLl;

  @NonNull
  public final ImageView ivIconRightMore;

  @NonNull
  public final ImageView ivIconTextLl;

  /**
   * Not found by id: bind uses the root view itself, so this is the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llLayoutIconText;

  @NonNull
  public final RelativeLayout rlIconRightMore;

  @NonNull
  public final TextView tvIconTextContent;

  @NonNull
  public final View vRedIconTextLl;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private ItemSvDeviceModelBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvDeviceModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvDeviceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root is returned, then adds it to parent only on
    // request. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sv_device_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvDeviceModelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported by resource name.
    int id;
    // The reported id is the first absent one in lookup order. For example, if iv_icon_right_more
    // and v_red_icon_text_ll were both absent, the message would name iv_icon_right_more.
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

      // This cast happens in the middle of the lookups, so a root that is not a LinearLayout fails
      // only after the first three children have been found.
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

      // The root view is passed twice, as rootView and as llLayoutIconText.
      return new ItemSvDeviceModelBinding((LinearLayout) rootView, itllIconTextLl, ivIconRightMore,
          ivIconTextLl, llLayoutIconText, rlIconRightMore, tvIconTextContent, vRedIconTextLl);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
