/*
 * Binds item_expand_text_title, a LinearLayout row with four action or indicator ImageViews, an
 * inner LinearLayout and two TextViews. inflate builds the tree and calls bind, which resolves all
 * seven children by id. bind returns the binding only when each child is present and throws as
 * soon as one lookup returns null.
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

public final class ItemExpandTextTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandDelete;

  @NonNull
  public final ImageView ivExpandEdit;

  @NonNull
  public final ImageView ivExpandIndicator;

  @NonNull
  public final ImageView ivExpandRefresh;

  @NonNull
  public final LinearLayout llExpandTextAll;

  @NonNull
  public final TextView tvExpandStrClick;

  @NonNull
  public final TextView tvExpandTextTitle;

  private ItemExpandTextTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpandDelete, @NonNull ImageView ivExpandEdit,
      @NonNull ImageView ivExpandIndicator, @NonNull ImageView ivExpandRefresh,
      @NonNull LinearLayout llExpandTextAll, @NonNull TextView tvExpandStrClick,
      @NonNull TextView tvExpandTextTitle) {
    this.rootView = rootView;
    this.ivExpandDelete = ivExpandDelete;
    this.ivExpandEdit = ivExpandEdit;
    this.ivExpandIndicator = ivExpandIndicator;
    this.ivExpandRefresh = ivExpandRefresh;
    this.llExpandTextAll = llExpandTextAll;
    this.tvExpandStrClick = tvExpandStrClick;
    this.tvExpandTextTitle = tvExpandTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandTextTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandTextTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent as the LayoutParams source; the optional addView below
    // attaches it, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_expand_text_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandTextTitleBinding bind(@NonNull View rootView) {
    int id;
    // Seven sequential lookups; the first null ends the search, so later views are not looked up
    // once an earlier one is missing.
    missingId: {
      id = R.id.iv_expand_delete;
      ImageView ivExpandDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandDelete == null) {
        break missingId;
      }

      id = R.id.iv_expand_edit;
      ImageView ivExpandEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandEdit == null) {
        break missingId;
      }

      id = R.id.iv_expand_indicator;
      ImageView ivExpandIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandIndicator == null) {
        break missingId;
      }

      id = R.id.iv_expand_refresh;
      ImageView ivExpandRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandRefresh == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others in this layout, so it must match the
      // layout's attribute exactly as written.
      id = R.id.llExpandTextAll;
      LinearLayout llExpandTextAll = ViewBindings.findChildViewById(rootView, id);
      if (llExpandTextAll == null) {
        break missingId;
      }

      id = R.id.tv_expand_str_click;
      TextView tvExpandStrClick = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandStrClick == null) {
        break missingId;
      }

      id = R.id.tv_expand_text_title;
      TextView tvExpandTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandTextTitle == null) {
        break missingId;
      }

      // All seven found views go to the constructor in the same order as its parameters; the root
      // cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemExpandTextTitleBinding((LinearLayout) rootView, ivExpandDelete, ivExpandEdit,
          ivExpandIndicator, ivExpandRefresh, llExpandTextAll, tvExpandStrClick, tvExpandTextTitle);
    }
    // Builds the message from the id of the lookup that failed. For example, if only
    // tv_expand_str_click is absent, the six earlier lookups succeed and id is left at
    // R.id.tv_expand_str_click.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
