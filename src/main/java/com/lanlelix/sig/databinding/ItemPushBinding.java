/*
 * Wraps the item_push layout. bind takes its LinearLayout root and finds an InfoTextLL, two image
 * views and a RelativeLayout by id, keeping them in final fields for callers to set. The root also
 * fills llLayoutIconText, so that field and getRoot refer to the same view. inflate always goes
 * through bind, so a layout lacking any of the four ids fails with a NullPointerException naming
 * the first one missing.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.InfoTextLL;

public final class ItemPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoTextLL itllIconTextLl;

  @NonNull
  public final ImageView ivIconRightMore;

  @NonNull
  public final ImageView ivIconTextLl;

  @NonNull
  public final LinearLayout llLayoutIconText;

  @NonNull
  public final RelativeLayout rlIconRightMore;

  private ItemPushBinding(@NonNull LinearLayout rootView, @NonNull InfoTextLL itllIconTextLl,
      @NonNull ImageView ivIconRightMore, @NonNull ImageView ivIconTextLl,
      @NonNull LinearLayout llLayoutIconText, @NonNull RelativeLayout rlIconRightMore) {
    this.rootView = rootView;
    this.itllIconTextLl = itllIconTextLl;
    this.ivIconRightMore = ivIconRightMore;
    this.ivIconTextLl = ivIconTextLl;
    this.llLayoutIconText = llLayoutIconText;
    this.rlIconRightMore = rlIconRightMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; the root is attached separately below, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it at the missing child. The children are
    // checked in the order itll_icon_text_ll, iv_icon_right_more, iv_icon_text_ll,
    // rl_icon_right_more.
    missingId: {
      id = R.id.itll_icon_text_ll;
      // The view under this id must be an InfoTextLL. Any other view class found there throws a
      // ClassCastException during bind rather than a NullPointerException.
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

      // The root is used as llLayoutIconText without a lookup, and this cast runs before the
      // RelativeLayout is searched. A non-LinearLayout root therefore fails here first.
      LinearLayout llLayoutIconText = (LinearLayout) rootView;

      id = R.id.rl_icon_right_more;
      RelativeLayout rlIconRightMore = ViewBindings.findChildViewById(rootView, id);
      if (rlIconRightMore == null) {
        break missingId;
      }

      return new ItemPushBinding((LinearLayout) rootView, itllIconTextLl, ivIconRightMore,
          ivIconTextLl, llLayoutIconText, rlIconRightMore);
    }
    // This code is reached only through a break. getResourceName turns the stored id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
