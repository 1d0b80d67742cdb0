/*
 * Binds item_expand_text_title_all_selector, a LinearLayout row with an ImageCheckBox, an
 * indicator ImageView and a title TextView. llExpandTitle is the root itself rather than a child.
 * bind finds the other three by id and throws on the first one missing. inflate produces the tree
 * and then delegates to bind.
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

public final class ItemExpandTextTitleAllSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCheckBox icbAllSelect;

  @NonNull
  public final ImageView ivExpandIndicator;

  @NonNull
  public final LinearLayout llExpandTitle;

  @NonNull
  public final TextView tvExpandTextTitle;

  private ItemExpandTextTitleAllSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCheckBox icbAllSelect, @NonNull ImageView ivExpandIndicator,
      @NonNull LinearLayout llExpandTitle, @NonNull TextView tvExpandTextTitle) {
    this.rootView = rootView;
    this.icbAllSelect = icbAllSelect;
    this.ivExpandIndicator = ivExpandIndicator;
    this.llExpandTitle = llExpandTitle;
    this.tvExpandTextTitle = tvExpandTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandTextTitleAllSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandTextTitleAllSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expand_text_title_all_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandTextTitleAllSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Three id lookups can fail in this block; the llExpandTitle step cannot, because it has no
    // lookup.
    missingId: {
      id = R.id.icb_all_select;
      ImageCheckBox icbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (icbAllSelect == null) {
        break missingId;
      }

      id = R.id.iv_expand_indicator;
      ImageView ivExpandIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandIndicator == null) {
        break missingId;
      }

      // The row layout is the root view itself, so it is cast instead of searched; id is left
      // unchanged, and llExpandTitle and rootView are the same object.
      LinearLayout llExpandTitle = (LinearLayout) rootView;

      // If this lookup fails, id holds R.id.tv_expand_text_title, because the root-cast step
      // before it did not touch id.
      id = R.id.tv_expand_text_title;
      TextView tvExpandTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandTextTitle == null) {
        break missingId;
      }

      return new ItemExpandTextTitleAllSelectorBinding((LinearLayout) rootView, icbAllSelect,
          ivExpandIndicator, llExpandTitle, tvExpandTextTitle);
    }
    // Turns the failed lookup's id into its resource name for the exception, for example the
    // tv_expand_text_title entry when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
