/*
 * Gives typed access to three views of the items dialog layout under a LinearLayout root: a
 * content LinearLayout, a cancel TextView and a title TextView. Both inflate overloads end in
 * bind. bind builds the binding only when all three views are found, and otherwise throws, naming
 * the first missing ID.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class DialogItemsIosStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemsIosDialogContent;

  @NonNull
  public final TextView tvItemsIosStyleCancel;

  @NonNull
  public final TextView tvItemsIosStyleTitle;

  /**
   * Private; only bind calls it, with three views it has checked for null.
   */
  private DialogItemsIosStyleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemsIosDialogContent, @NonNull TextView tvItemsIosStyleCancel,
      @NonNull TextView tvItemsIosStyleTitle) {
    this.rootView = rootView;
    this.llItemsIosDialogContent = llItemsIosDialogContent;
    this.tvItemsIosStyleCancel = tvItemsIosStyleCancel;
    this.tvItemsIosStyleTitle = tvItemsIosStyleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemsIosStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemsIosStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but does not attach. Attaching below, when attachToParent is
    // true, needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_items_ios_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemsIosStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_items_ios_dialog_content;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment. A
      // view of another type with this ID throws ClassCastException rather than breaking to the
      // missing-view error.
      LinearLayout llItemsIosDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemsIosDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_items_ios_style_cancel;
      TextView tvItemsIosStyleCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsIosStyleCancel == null) {
        break missingId;
      }

      id = R.id.tv_items_ios_style_title;
      TextView tvItemsIosStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsIosStyleTitle == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new DialogItemsIosStyleBinding((LinearLayout) rootView, llItemsIosDialogContent,
          tvItemsIosStyleCancel, tvItemsIosStyleTitle);
    }
    // If the missing ID cannot be resolved to a name, Resources.NotFoundException is thrown
    // instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
