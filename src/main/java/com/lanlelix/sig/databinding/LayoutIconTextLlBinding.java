/*
 * Wraps the layout_icon_text_ll layout, holding seven public view fields: six children found by id
 * plus the LinearLayout root, which is also exposed as llLayoutIconText. inflate creates the tree
 * and passes it to bind, which checks the children one by one and throws on the first absent one.
 * The root-derived field needs no lookup, so it can never trigger the error path.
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

public final class LayoutIconTextLlBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvIconTextContent;

  /**
   * Declared as plain View, so callers get no type-specific methods, and bind accepts a view of
   * any type under this id.
   */
  @NonNull
  public final View vRedIconTextLl;

  private LayoutIconTextLlBinding(@NonNull LinearLayout rootView,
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
  public static LayoutIconTextLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIconTextLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so layout params come from parent without attaching; the
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_icon_text_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIconTextLlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; for example, with both iv_icon_right_more and v_red_icon_text_ll
    // missing, iv_icon_right_more is reported, because the block breaks at the first null before
    // later ids are tried.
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

      // llLayoutIconText is the root itself, so id is not reassigned here; if the next lookup
      // fails, id holds rl_icon_right_more, since it is set before that search.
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

      // Both rootView and llLayoutIconText receive the same LinearLayout.
      return new LayoutIconTextLlBinding((LinearLayout) rootView, itllIconTextLl, ivIconRightMore,
          ivIconTextLl, llLayoutIconText, rlIconRightMore, tvIconTextContent, vRedIconTextLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
