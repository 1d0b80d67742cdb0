/*
 * Binds the layout_text_content_text layout, whose LinearLayout root contains an InfoTextLL, an
 * ImageView and a TextView. bind looks up the three children by id in order and throws on the
 * first one absent. The root is exposed twice, through getRoot and the llTextContent field, which
 * hold the same object.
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
import com.lanlelix.sig.widget.InfoTextLL;

public final class LayoutTextContentTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoTextLL infoTllTextContentText;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llTextContent;

  @NonNull
  public final TextView tvTextContentContent;

  private LayoutTextContentTextBinding(@NonNull LinearLayout rootView,
      @NonNull InfoTextLL infoTllTextContentText, @NonNull ImageView ivRightArrow,
      @NonNull LinearLayout llTextContent, @NonNull TextView tvTextContentContent) {
    this.rootView = rootView;
    this.infoTllTextContentText = infoTllTextContentText;
    this.ivRightArrow = ivRightArrow;
    this.llTextContent = llTextContent;
    this.tvTextContentContent = tvTextContentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return this layout's root, which bind requires.
    // addView then attaches it when asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_text_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextContentTextBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first child view that was not found.
    int id;
    missingId: {
      id = R.id.info_tll_text_content_text;
      InfoTextLL infoTllTextContentText = ViewBindings.findChildViewById(rootView, id);
      if (infoTllTextContentText == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // llTextContent is taken from the root itself rather than searched for, since
      // findChildViewById looks only at views below the given root and never matches the root. No
      // null check is needed for it.
      LinearLayout llTextContent = (LinearLayout) rootView;

      id = R.id.tv_text_content_content;
      TextView tvTextContentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextContentContent == null) {
        break missingId;
      }

      // The first argument and llTextContent are the same rootView cast to LinearLayout, so a
      // change made through either field shows in the other.
      return new LayoutTextContentTextBinding((LinearLayout) rootView, infoTllTextContentText,
          ivRightArrow, llTextContent, tvTextContentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
