/*
 * Binds item_expand_select_text_title: a LinearLayout root containing an ImageCheckBox, an
 * indicator ImageView and a title TextView. The inflate overloads create the tree and delegate to
 * bind, which finds the three children by id in declaration order. It returns the binding only
 * when all three exist and otherwise throws, naming the first missing id.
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
import com.lanlelix.sig.widget.ImageCheckBox;

public final class ItemExpandSelectTextTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCheckBox icbSelectExpandTextAll;

  @NonNull
  public final ImageView ivSelectExpandIndicator;

  @NonNull
  public final TextView tvSelectExpandTextTitle;

  private ItemExpandSelectTextTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCheckBox icbSelectExpandTextAll, @NonNull ImageView ivSelectExpandIndicator,
      @NonNull TextView tvSelectExpandTextTitle) {
    this.rootView = rootView;
    this.icbSelectExpandTextAll = icbSelectExpandTextAll;
    this.ivSelectExpandIndicator = ivSelectExpandIndicator;
    this.tvSelectExpandTextTitle = tvSelectExpandTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandSelectTextTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandSelectTextTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute the root's LayoutParams; attaching happens afterwards
    // through addView when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_expand_select_text_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandSelectTextTitleBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting: the check box is looked up first, then the indicator,
    // then the title, and the first null stops the search.
    missingId: {
      id = R.id.icb_select_expand_text_all;
      ImageCheckBox icbSelectExpandTextAll = ViewBindings.findChildViewById(rootView, id);
      if (icbSelectExpandTextAll == null) {
        break missingId;
      }

      id = R.id.iv_select_expand_indicator;
      ImageView ivSelectExpandIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectExpandIndicator == null) {
        break missingId;
      }

      id = R.id.tv_select_expand_text_title;
      TextView tvSelectExpandTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectExpandTextTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a LinearLayout; any other type
      // throws ClassCastException here.
      return new ItemExpandSelectTextTitleBinding((LinearLayout) rootView, icbSelectExpandTextAll,
          ivSelectExpandIndicator, tvSelectExpandTextTitle);
    }
    // id still holds whichever of the three lookups returned null, so the message points at that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
